/*
 * Holds the quitSystem reply, which has only a status flag and a message, both strings.
 */
package com.allelia.app.mark.model;

/**
 * Reply of quitSystem: {flag, msg}.
 */
public class QuitSystemBean {

    private String flag;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
