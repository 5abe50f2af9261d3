/*
 * Static helpers for app-wide UI flows: encoding a value for an HTTP header, the new-version
 * prompt, and the session-expired prompt that ends in logout. logoutPop moves to the UI thread and
 * its confirm button calls logout. logout deletes stored users and starts the login screen in a
 * cleared task.
 */
package com.galvaza.teacher.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.galvaza.teacher.app.AppController;
import com.galvaza.teacher.app.db.UserDao;
import com.galvaza.teacher.mvp.model.entity.CheckVersionEntity;
import com.galvaza.teacher.mvp.ui.activity.LoginActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 应用级的弹窗与登录状态处理
 */
public class AppUtils {
    private AppUtils() {
    }

    /**
     * 请求头的值只能是可见 ASCII 字符, 含其他字符时整体做 URL 编码
     */
    public static String getValueEncoded(String value) {
        if (value == null) {
            return "";
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // One control character (0x00–0x1F) or any char at 0x7F or above encodes the whole
            // string: "a\tb" becomes "a%09b", while "abc" is returned unchanged.
            if (c <= '\u001f' || c >= '\u007f') {
                try {
                    return URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    return "";
                }
            }
        }
        return value;
    }

    /**
     * 新版本提示, 每次启动只提示一次; 点击更新用浏览器打开下载地址
     */
    public static void checkVersionPop(Activity activity, CheckVersionEntity entity) {
        // The flag is set before the dialog appears, so the prompt counts as shown even if the
        // user picks the later button.
        AppController.getInstance().setHasShowUpdate(true);
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (entity.getVersion() == null ? "" : entity.getVersion()))
                .setMessage(entity.getContent())
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    // With a null or empty download URL the update button only closes the dialog.
                    if (!TextUtils.isEmpty(entity.getDownloadUrl())) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl())));
                    }
                })
                .show();
    }

    /**
     * 登录失效提示, 确定后退出登录; 可在任意线程调用
     */
    public static void logoutPop(Activity activity, String message) {
        activity.runOnUiThread(() -> {
            // Skipped for a finishing Activity, since showing a dialog on it can fail. The dialog
            // is not cancelable, so the confirm button, which logs out, is the only way to close
            // it.
            if (activity.isFinishing()) {
                return;
            }
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("确定", (dialog, which) -> logout(activity))
                    .show();
        });
    }

    /**
     * 清除登录用户, 关闭所有页面并打开登录页
     */
    public static void logout(Activity activity) {
        // Users are deleted before navigating, so the login screen starts with no stored user.
        UserDao.getInstance().deleteAll();
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, leaving only
        // LoginActivity; finish() then ends the caller as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
