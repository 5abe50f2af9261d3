/*
 * Holds a three-string response (lsh, flag, msg) with accessors and a toString that quotes each
 * value. A fresh instance prints ResetPswdBean{lsh='null', flag='null', msg='null'}, and
 * implementing Serializable lets it go through Java object serialization.
 */
package com.allelia.app.mark.model;

import java.io.Serializable;

public class ResetPswdBean implements Serializable {

    private String lsh;
    private String flag;
    private String msg;

    public String getLsh() {
        return lsh;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ResetPswdBean{");
        sb.append("lsh='").append(lsh).append('\'');
        sb.append(", flag='").append(flag).append('\'');
        sb.append(", msg='").append(msg).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
