/*
 * Holds one home-page row as parsed data. The same type carries both the paper fields and, for the
 * head row, the project summary. It also nests further PaperEntity rows in otherPaper for the
 * all-papers rows. Apart from the two constructors and setPaperState, nothing here writes a field,
 * so every value comes from whatever fills the fields directly.
 */
package com.galvaza.teacher.mvp.model.entity;

import java.util.List;

/**
 * One row of the home page. paperState picks the row: -1 head (project summary), 1 pending,
 * 2-5 scanning, 6-7 marking, 8 published, 9 progress of all papers, 10 scores of all papers
 * (those two list the papers in otherPaper).
 */
public class PaperEntity {
    private String paperId;
    private String paperName;
    /**
     * This is the only field with a setter. The nine-argument constructor leaves it at 0, which is
     * none of the row kinds, so code building a head row must call setPaperState(-1) afterwards.
     */
    private int paperState;
    private int totalCount;
    private int scanCount;
    private int taskCount;
    private int markCount;
    private int isDtUnion;
    private int isOnlyMarkTeacher;
    /**
     * The three marks are kept as text, exactly as received. Convert them before any comparison,
     * because as strings "95" sorts after "100".
     */
    private String fullMark;
    private String maxMark;
    private String avgMark;
    /**
     * This is null unless filled, and the getter hands back the list itself. Callers therefore
     * check for null before iterating, and any change they make to the list shows in this row.
     */
    private List<PaperEntity> otherPaper;
    // the head row's project summary
    private String projectName;
    private int state;
    private int isUnion;
    private String projectTime;
    private String gradeName;
    /**
     * These four counts are strings, unlike the int counts above. They are shown as received and
     * need parsing before any sum.
     */
    private String paperCount;
    private String schoolCount;
    private String classCount;
    private String studentCount;

    public PaperEntity() {
    }

    /**
     * Fills only the head-row summary; every paper field stays at null or 0, including paperState.
     */
    public PaperEntity(String projectName, int state, int isUnion, String projectTime, String gradeName,
                       String paperCount, String schoolCount, String classCount, String studentCount) {
        this.projectName = projectName;
        this.state = state;
        this.isUnion = isUnion;
        this.projectTime = projectTime;
        this.gradeName = gradeName;
        this.paperCount = paperCount;
        this.schoolCount = schoolCount;
        this.classCount = classCount;
        this.studentCount = studentCount;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public int getPaperState() {
        return paperState;
    }

    public void setPaperState(int paperState) {
        this.paperState = paperState;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getScanCount() {
        return scanCount;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public int getMarkCount() {
        return markCount;
    }

    public int getIsDtUnion() {
        return isDtUnion;
    }

    public int getIsOnlyMarkTeacher() {
        return isOnlyMarkTeacher;
    }

    public String getFullMark() {
        return fullMark;
    }

    public String getMaxMark() {
        return maxMark;
    }

    public String getAvgMark() {
        return avgMark;
    }

    public List<PaperEntity> getOtherPaper() {
        return otherPaper;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getIsUnion() {
        return isUnion;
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
