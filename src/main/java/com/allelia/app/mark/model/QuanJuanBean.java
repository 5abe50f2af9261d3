/*
 * Holds the parsed getFullimage reply. The image URLs sit in data.fullimage. With no defaults, any
 * level the reply leaves out reads as null.
 */
package com.allelia.app.mark.model;

import java.util.List;

/**
 * Reply of getFullimage: {flag, msg, data:{fullimage:[image url, ...]}}.
 */
public class QuanJuanBean {

    private String flag;
    private String msg;
    private DataBean data;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> fullimage;

        public List<String> getFullimage() {
            return fullimage;
        }
    }
}
