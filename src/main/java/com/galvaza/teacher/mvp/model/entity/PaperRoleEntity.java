/*
 * Describes one marking assignment of the teacher on one paper item: the server's counts plus a
 * flag that the list screen keeps on the object.
 */
package com.galvaza.teacher.mvp.model.entity;

/**
 * One marking role: an item of a paper the teacher marks, with the count done and the cap
 * (1000000 = no cap). showProgress is set by the list, not by the server.
 */
public class PaperRoleEntity {
    private String itemid;
    private String paperid;
    private String markrole;
    private String roleid;
    private String itemflags;
    private String papername;
    private String itemname;
    private String teachername;
    private int finishcnt;
    /**
     * This is compared against finishcnt. A role with finishcnt 40 and this at 1000000 has no real
     * limit, rather than 999960 items left.
     */
    private int teacherMaxWorkCnt;
    /**
     * transient keeps this out of Java serialization and out of serializers that honor the
     * modifier. It therefore starts false on every new object, and the list must set it each time.
     */
    private transient boolean showProgress;

    public String getItemid() {
        return itemid;
    }

    public String getPaperid() {
        return paperid;
    }

    public String getMarkrole() {
        return markrole;
    }

    public String getRoleid() {
        return roleid;
    }

    public String getItemflags() {
        return itemflags;
    }

    public String getPapername() {
        return papername;
    }

    public String getItemname() {
        return itemname;
    }

    public String getTeachername() {
        return teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public int getFinishcnt() {
        return finishcnt;
    }

    public void setFinishcnt(int finishcnt) {
        this.finishcnt = finishcnt;
    }

    public int getTeacherMaxWorkCnt() {
        return teacherMaxWorkCnt;
    }

    public void setTeacherMaxWorkCnt(int teacherMaxWorkCnt) {
        this.teacherMaxWorkCnt = teacherMaxWorkCnt;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }
}
