package com.galvaza.teacher.mvp.model.entity;

import java.util.List;

/**
 * Summary of one project for the home page. state 3 = published, isUnion 1 = union exam. The
 * counts are text because the head row shows them as they are.
 */
public class HomePageEntity {
    private String projectName;
    private String projectTime;
    private String gradeName;
    private int state;
    private int isUnion;
    private String paperCount;
    private String schoolCount;
    private String classCount;
    private String studentCount;
    private List<PaperEntity> paper;

    public List<PaperEntity> getPaper() {
        return paper;
    }

    public int getState() {
        return state;
    }

    public int getIsUnion() {
        return isUnion;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectTime() {
        return projectTime;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getPaperCount() {
        return paperCount;
    }

    public String getSchoolCount() {
        return schoolCount;
    }

    public String getClassCount() {
        return classCount;
    }

    public String getStudentCount() {
        return studentCount;
    }
}
