package com.galvaza.teacher.app.global;

/**
 * Device and app facts sent with requests.
 */
public class AppContextInfo {

    private static final AppContextInfo INSTANCE = new AppContextInfo();

    // The device id; empty until the launch reads it.
    private String imei = "";

    private AppContextInfo() {
    }

    public static AppContextInfo getInstance() {
        return INSTANCE;
    }

    public String getImei() {
        return imei;
    }
}
