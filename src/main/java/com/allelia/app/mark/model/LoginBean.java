/*
 * Holds the login reply that getloginInfo parses (a flag, a message and the lsh value), plus a
 * helper that parses the same JSON from a raw string.
 */
package com.allelia.app.mark.model;

import com.google.gson.Gson;

//登录
public class LoginBean {

    private String lsh;
    private String flag;
    private String msg;

    /**
     * Creates a new Gson on each call; null or empty input returns null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static LoginBean objectFromData(String str) {

        return new Gson().fromJson(str, LoginBean.class);
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getLsh() {
        return lsh;
    }


    public String getFlag() {
        return flag;
    }


    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("LoginBean{");
        sb.append("lsh='").append(lsh).append('\'');
        sb.append(", flag='").append(flag).append('\'');
        sb.append(", msg='").append(msg).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
