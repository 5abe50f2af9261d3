package com.galvaza.teacher.mvp.model.entity;

import java.util.List;

/**
 * The user's projects (exams), as getProjectList returns them.
 */
public class ProjectDataEntity {
    private List<ProjectEntity> projectList;

    public List<ProjectEntity> getProjectList() {
        return projectList;
    }
}
