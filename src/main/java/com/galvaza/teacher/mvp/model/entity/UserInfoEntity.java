/*
 * Carries four profile texts read from the server. There are only getters, so the values are set
 * only by code that fills the fields directly.
 */
package com.galvaza.teacher.mvp.model.entity;

/**
 * The profile shown on the Mine page.
 */
public class UserInfoEntity {
    private String userName;
    private String phone;
    private String schoolName;
    private String className;

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getClassName() {
        return className;
    }
}
