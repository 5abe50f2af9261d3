package com.allelia.app.mark.utils;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class PermissionUtils {
    public static final int REQUEST_CODE = 110;
    public static final String[] INTENET = {Manifest.permission.INTERNET};

    /** Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult with code 110. */
    public static void apply(String[] permissions, Activity activity) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }
}
