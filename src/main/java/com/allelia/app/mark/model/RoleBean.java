/*
 * Parses a JSON string into a RoleBean tree through Gson and exposes it through plain accessors.
 * The top level has flag, msg, teachername, two _base64 strings and a list of DataEntity. Each
 * DataEntity has a project id and name plus a list of PaperroleEntity, and each PaperroleEntity
 * has fourteen strings. Every level has its own objectFromData factory, so a fragment can be
 * parsed alone as well as the whole tree. Gson fills fields directly by name, not through the
 * setters, so JSON keys must match these field spellings exactly.
 */
package com.allelia.app.mark.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Field names, not accessor names, decide which JSON keys are read. A key with no matching field
 * is ignored, and a field with no matching key stays null.
 */
public class RoleBean implements Serializable {

    private String password_base64;
    private String flag;
    private String teacherid_base64;
    private String msg;
    private String teachername;
    /**
     * Declared with its element type so Gson can read it from the field and build a DataEntity for
     * each array element.
     */
    private List<DataEntity> data;

    /**
     * Makes a new Gson instance on every call. A null or empty string yields null rather than an
     * empty bean. Text that is not valid JSON for this shape makes Gson throw a
     * JsonSyntaxException, which is not caught here.
     */
    public static RoleBean objectFromData(String str) {

        return new Gson().fromJson(str, RoleBean.class);
    }

    public void setPassword_base64(String password_base64) {
        this.password_base64 = password_base64;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setTeacherid_base64(String teacherid_base64) {
        this.teacherid_base64 = teacherid_base64;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getPassword_base64() {
        return password_base64;
    }

    public String getFlag() {
        return flag;
    }

    public String getTeacherid_base64() {
        return teacherid_base64;
    }

    public String getMsg() {
        return msg;
    }

    public String getTeachername() {
        return teachername;
    }

    public List<DataEntity> getData() {
        return data;
    }

    @Override
    public String toString() {
        // Strings are quoted, while data is appended unquoted through the list's own toString.
        // That call reaches DataEntity.toString and PaperroleEntity.toString, so with standard
        // lists the whole tree prints on one line, for example data=[DataEntity{projectname='A',
        // projectid='1', paperrole=[]}].
        final StringBuffer sb = new StringBuffer("RoleBean{");
        sb.append("password_base64='").append(password_base64).append('\'');
        sb.append(", flag='").append(flag).append('\'');
        sb.append(", teacherid_base64='").append(teacherid_base64).append('\'');
        sb.append(", msg='").append(msg).append('\'');
        sb.append(", teachername='").append(teachername).append('\'');
        sb.append(", data=").append(data);
        sb.append('}');
        return sb.toString();
    }

    /**
     * As a static nested class, instances exist without an outer RoleBean and can be built
     * directly by objectFromData.
     */
    public static class DataEntity implements Serializable {
        private String projectname;
        private String projectid;
        private List<PaperroleEntity> paperrole;

        /**
         * Parses a single project object alone, with the same null, empty and malformed-input
         * behaviour as RoleBean.objectFromData.
         */
        public static DataEntity objectFromData(String str) {

            return new Gson().fromJson(str, DataEntity.class);
        }

        public void setProjectname(String projectname) {
            this.projectname = projectname;
        }

        public void setProjectid(String projectid) {
            this.projectid = projectid;
        }

        public void setPaperrole(List<PaperroleEntity> paperrole) {
            this.paperrole = paperrole;
        }

        public String getProjectname() {
            return projectname;
        }

        public String getProjectid() {
            return projectid;
        }

        public List<PaperroleEntity> getPaperrole() {
            return paperrole;
        }

        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("DataEntity{");
            sb.append("projectname='").append(projectname).append('\'');
            sb.append(", projectid='").append(projectid).append('\'');
            sb.append(", paperrole=").append(paperrole);
            sb.append('}');
            return sb.toString();
        }

        /**
         * Every count here (remarkcnt, markcnt, problemcnt, judgecnt) is a String. Gson turns a
         * JSON number such as 3 into the text "3", so any arithmetic needs parsing first.
         */
        public static class PaperroleEntity implements Serializable {
            private String markrolename;
            private String roleid;
            private String remarkcnt;
            /**
             * diffctlType has a capital T, unlike diffctltype in ItemBean, so the JSON key must
             * carry that capital for Gson to fill this field.
             */
            private String diffctlType;
            private String itemflags;
            private String itemid;
            private String itemflagsName;
            private String markcnt;
            private String itemname;
            private String markrole;
            private String problemcnt;
            private String judgecnt;
            private String paperid;
            private String papername;

            /**
             * Parses one paper-role object without its enclosing project, following the same input
             * rules as the other two factories.
             */
            public static PaperroleEntity objectFromData(String str) {

                return new Gson().fromJson(str, PaperroleEntity.class);
            }

            public void setMarkrolename(String markrolename) {
                this.markrolename = markrolename;
            }

            public void setRoleid(String roleid) {
                this.roleid = roleid;
            }

            public void setRemarkcnt(String remarkcnt) {
                this.remarkcnt = remarkcnt;
            }

            public void setDiffctlType(String diffctlType) {
                this.diffctlType = diffctlType;
            }

            public void setItemflags(String itemflags) {
                this.itemflags = itemflags;
            }

            public void setItemid(String itemid) {
                this.itemid = itemid;
            }

            public void setItemflagsName(String itemflagsName) {
                this.itemflagsName = itemflagsName;
            }

            public void setMarkcnt(String markcnt) {
                this.markcnt = markcnt;
            }

            public void setItemname(String itemname) {
                this.itemname = itemname;
            }

            public void setMarkrole(String markrole) {
                this.markrole = markrole;
            }

            public void setProblemcnt(String problemcnt) {
                this.problemcnt = problemcnt;
            }

            public void setJudgecnt(String judgecnt) {
                this.judgecnt = judgecnt;
            }

            public void setPaperid(String paperid) {
                this.paperid = paperid;
            }

            public void setPapername(String papername) {
                this.papername = papername;
            }

            public String getMarkrolename() {
                return markrolename;
            }

            public String getRoleid() {
                return roleid;
            }

            public String getRemarkcnt() {
                return remarkcnt;
            }

            public String getDiffctlType() {
                return diffctlType;
            }

            public String getItemflags() {
                return itemflags;
            }

            public String getItemid() {
                return itemid;
            }

            public String getItemflagsName() {
                return itemflagsName;
            }

            public String getMarkcnt() {
                return markcnt;
            }

            public String getItemname() {
                return itemname;
            }

            public String getMarkrole() {
                return markrole;
            }

            public String getProblemcnt() {
                return problemcnt;
            }

            public String getJudgecnt() {
                return judgecnt;
            }

            public String getPaperid() {
                return paperid;
            }

            public String getPapername() {
                return papername;
            }

            @Override
            public String toString() {
                // Quotes every value, so a null count prints as markcnt='null' and is easy to
                // confuse with the text null.
                final StringBuffer sb = new StringBuffer("PaperroleEntity{");
                sb.append("markrolename='").append(markrolename).append('\'');
                sb.append(", roleid='").append(roleid).append('\'');
                sb.append(", remarkcnt='").append(remarkcnt).append('\'');
                sb.append(", diffctlType='").append(diffctlType).append('\'');
                sb.append(", itemflags='").append(itemflags).append('\'');
                sb.append(", itemid='").append(itemid).append('\'');
                sb.append(", itemflagsName='").append(itemflagsName).append('\'');
                sb.append(", markcnt='").append(markcnt).append('\'');
                sb.append(", itemname='").append(itemname).append('\'');
                sb.append(", markrole='").append(markrole).append('\'');
                sb.append(", problemcnt='").append(problemcnt).append('\'');
                sb.append(", judgecnt='").append(judgecnt).append('\'');
                sb.append(", paperid='").append(paperid).append('\'');
                sb.append(", papername='").append(papername).append('\'');
                sb.append('}');
                return sb.toString();
            }
        }
    }
}
