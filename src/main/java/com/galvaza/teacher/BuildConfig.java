package com.galvaza.teacher;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "teacher";
  public static final int VERSION_CODE = 204;
  public static final String VERSION_NAME = "2.0.4";
  public static final String OEM_CHANNEL = "teacher";
  public static final String APPLICATION_ID = "com.allelia.zhuoyun.teacher";
}
