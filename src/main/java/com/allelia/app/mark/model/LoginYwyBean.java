/*
 * Gson target for the markAppLogin reply read through getloginInfos: a flag and message, the
 * teacher ID, and a list of projects, each with its own nodeurl, markurl and lsh. Both the outer
 * class and ProjectListEntity can also be parsed from a raw JSON string.
 */
package com.allelia.app.mark.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

//登录
public class LoginYwyBean {

    private String flag;
    private String msg;
    private String teacherid;
    private List<ProjectListEntity> projectList;

    /**
     * Follows the same rules as LoginBean.objectFromData: null or empty input yields null.
     */
    public static LoginYwyBean objectFromData(String str) {

        return new Gson().fromJson(str, LoginYwyBean.class);
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }

    public List<ProjectListEntity> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<ProjectListEntity> projectList) {
        this.projectList = projectList;
    }

    /**
     * Serializable, so one entry can go through Java serialization; all of its fields are Strings.
     */
    public static class ProjectListEntity implements Serializable {

        private String projectid;
        private String projectname;
        private String nodeurl;
        private String markurl;
        private String lsh;

        /**
         * Parses a single project object, not the whole login reply.
         */
        public static ProjectListEntity objectFromData(String str) {

            return new Gson().fromJson(str, ProjectListEntity.class);
        }

        /**
         * The upper-case accessor names have no effect on parsing, because Gson reads the field
         * projectid directly, so the JSON key must be lowercase projectid.
         */
        public String getPROJECTID() {
            return projectid;
        }

        public void setPROJECTID(String PROJECTID) {
            this.projectid = PROJECTID;
        }

        public String getPROJECTNAME() {
            return projectname;
        }

        public void setPROJECTNAME(String PROJECTNAME) {
            this.projectname = PROJECTNAME;
        }

        public String getNodeurl() {
            return nodeurl;
        }

        public void setNodeurl(String nodeurl) {
            this.nodeurl = nodeurl;
        }

        public String getMarkurl() {
            return markurl;
        }

        public void setMarkurl(String markurl) {
            this.markurl = markurl;
        }

        public String getLsh() {
            return lsh;
        }

        public void setLsh(String lsh) {
            this.lsh = lsh;
        }
    }
}
