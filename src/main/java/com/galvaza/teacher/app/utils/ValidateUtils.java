/*
 * Static checks on form input; each returns false for null input.
 */
package com.galvaza.teacher.app.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class ValidateUtils {
    /**
     * matches() must consume the whole input: "1" plus ten digits passes, while twelve digits or a
     * leading 2 fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern CODE = Pattern.compile("^\\d{4,6}$");

    private ValidateUtils() {
    }

    //用户名(账号或手机号) 不能为空
    public static boolean isUsernameValid(String username) {
        // A whitespace-only name such as "   " fails because of the trim.
        return !TextUtils.isEmpty(username) && username.trim().length() > 0;
    }

    //密码 6-16位
    public static boolean isPasswordValid(CharSequence password) {
        // Counts characters, inclusive at both ends: 6 and 16 pass, 5 and 17 fail; content is not
        // checked.
        return password != null && password.length() >= 6 && password.length() <= 16;
    }

    //手机号 1开头的11位数字
    public static boolean isPhoneValid(CharSequence phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    //验证码 4-6位数字
    public static boolean isCodeValid(CharSequence code) {
        return code != null && CODE.matcher(code).matches();
    }
}
