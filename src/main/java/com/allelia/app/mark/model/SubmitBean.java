/*
 * Holds a submit response of systime, flag, updatecnt and msg, all strings, with accessors and a
 * toString that quotes each value. Unlike ResetPswdBean, RoleBean and ShouyeBean, it does not
 * implement Serializable. updatecnt is text, so a caller that needs a count must parse it and
 * handle null.
 */
package com.allelia.app.mark.model;

public class SubmitBean {

    private String systime;
    private String flag;
    private String updatecnt;
    private String msg;

    public String getSystime() {
        return systime;
    }

    public void setSystime(String systime) {
        this.systime = systime;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getUpdatecnt() {
        return updatecnt;
    }

    public void setUpdatecnt(String updatecnt) {
        this.updatecnt = updatecnt;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("SubmitBean{");
        sb.append("systime='").append(systime).append('\'');
        sb.append(", flag='").append(flag).append('\'');
        sb.append(", updatecnt='").append(updatecnt).append('\'');
        sb.append(", msg='").append(msg).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
