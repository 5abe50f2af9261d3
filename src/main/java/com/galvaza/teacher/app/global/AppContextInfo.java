/*
 * Lazily created singleton that holds the app version and the device IMEI; the IMEI stays empty
 * until initContextInfo reads it. getParamsMap builds a new map on each call from these two values
 * plus the fixed platform, OS version and model, so a later IMEI change shows up in the next
 * request.
 */
package com.galvaza.teacher.app.global;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.galvaza.teacher.BuildConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备与应用信息, 启动页申请权限后初始化; 每个请求的 client 请求头由 getParamsMap 生成
 */
public class AppContextInfo {
    private static AppContextInfo mInstance;

    private String mAppv = BuildConfig.VERSION_NAME;
    private String mImei = "";

    private AppContextInfo() {
    }

    public static synchronized AppContextInfo getInstance() {
        if (mInstance == null) {
            mInstance = new AppContextInfo();
        }
        return mInstance;
    }

    /**
     * @param isGranted 是否已获得读取手机状态的权限, 未获得时 imei 为空
     */
    public void initContextInfo(Context context, boolean isGranted) {
        // Without the permission, any IMEI read earlier is cleared to empty.
        mImei = isGranted ? readImei(context) : "";
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private String readImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId can return null, for example on devices without telephony, and a
            // SecurityException is also caught, so mImei is never null.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public Map<String, Object> getParamsMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", "Android");
        map.put("appv", mAppv);
        map.put("imei", mImei);
        map.put("osv", Build.VERSION.RELEASE);
        map.put("model", Build.MODEL);
        return map;
    }

    public String getAppv() {
        return mAppv;
    }

    public String getImei() {
        return mImei;
    }
}
