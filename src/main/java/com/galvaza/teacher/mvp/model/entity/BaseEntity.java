package com.galvaza.teacher.mvp.model.entity;

/**
 * Envelope of every server reply: flag "1" is success, "005"/"006" end the login
 * (GlobalHttpHandlerImpl), any other flag is a refusal whose reason is in msg.
 */
public class BaseEntity<T> {
    private String flag;
    private String msg;
    private T data;
    // appRoleList puts the teacher's name next to data
    private String teachername;

    public boolean isSuccess() {
        return "1".equals(flag);
    }

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getTeachername() {
        return teachername;
    }
}
