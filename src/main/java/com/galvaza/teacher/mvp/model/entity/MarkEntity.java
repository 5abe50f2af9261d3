package com.galvaza.teacher.mvp.model.entity;

/**
 * Answer of startMark: the marking login serial, the teacher's marking id and the marking server.
 */
public class MarkEntity {
    private String lsh;
    private String teacherId;
    private String markUrl;

    public String getLsh() {
        return lsh;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getMarkUrl() {
        return markUrl;
    }
}
