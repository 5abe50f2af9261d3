package com.galvaza.teacher.mvp.model.entity;

import java.util.List;

/**
 * One project's marking roles of a teacher, as appRoleList returns them.
 */
public class RoleEntity {
    private List<PaperRoleEntity> paperrole;

    public List<PaperRoleEntity> getPaperrole() {
        return paperrole;
    }

    public void setPaperrole(List<PaperRoleEntity> paperrole) {
        this.paperrole = paperrole;
    }
}
