/*
 * Holds the appChangepwd reply: a status flag and a message, both kept as strings.
 */
package com.allelia.app.mark.model;

/**
 * Reply of appChangepwd: {flag, msg}.
 */
public class ResetPswd1Bean {

    private String flag;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
