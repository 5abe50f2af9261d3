package com.galvaza.teacher.mvp.model.entity;

/**
 * The logged-in user as userLogin returns it; UserDao stores it and reads the id and token back.
 */
public class UserEntity {
    private String userId;
    private String account;
    private String userName;
    private String token;

    public UserEntity() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
