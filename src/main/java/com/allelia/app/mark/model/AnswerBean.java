/*
 * Holds the parsed getAnswer reply. The answer image URLs sit one level down, in data.answer. No
 * field has a default, so any level the reply leaves out reads as null.
 */
package com.allelia.app.mark.model;

import java.util.List;

/**
 * Reply of getAnswer: {flag, msg, data:{answer:[image url, ...]}}.
 */
public class AnswerBean {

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
        private List<String> answer;

        public List<String> getAnswer() {
            return answer;
        }
    }
}
