/*
 * Holds the parsed getExaminationPaper reply. The paper image URLs sit in data.examinationPaper.
 * No field has a default, so an absent level reads as null.
 */
package com.allelia.app.mark.model;

import java.util.List;

/**
 * Reply of getExaminationPaper: {flag, msg, data:{examinationPaper:[image url, ...]}}.
 */
public class PaperBean {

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
        private List<String> examinationPaper;

        public List<String> getExaminationPaper() {
            return examinationPaper;
        }
    }
}
