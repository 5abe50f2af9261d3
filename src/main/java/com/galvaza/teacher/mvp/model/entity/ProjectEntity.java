package com.galvaza.teacher.mvp.model.entity;

/**
 * One project (exam). state 3 = published. check is the row's tick on the switch screen only.
 */
public class ProjectEntity {
    private String projectId;
    private String projectName;
    private int state;
    private transient boolean check;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getState() {
        return state;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
