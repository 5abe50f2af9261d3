/*
 * Holds the parsed appRoleList reply: a flag, a message, a teacher name and a list of data
 * entries, each carrying its own paperrole list. To reach one role, a caller walks data and then
 * an entry's paperrole. No field has a default, so any level the reply leaves out reads as null.
 */
package com.allelia.app.mark.model;

import java.util.List;

/**
 * Reply of appRoleList: {flag, msg, teachername, data:[{paperrole:[{itemid, paperid, markrole,
 * itemname, roleid, itemflags, papername, teacherMaxWorkCnt, finishcnt}]}]}.
 * The counts come as strings; teacherMaxWorkCnt and finishcnt are read as ints.
 */
public class BasePaperRoleModel {

    private String flag;
    private String msg;
    private String teachername;
    private List<DataBean> data;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public String getTeachername() {
        return teachername;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Wrapper whose only content is a paperrole list, so data is a list of lists of roles.
     */
    public static class DataBean {
        private List<Paperrole> paperrole;

        public List<Paperrole> getPaperrole() {
            return paperrole;
        }
    }

    public static class Paperrole {
        private String itemid;
        private String paperid;
        private String markrole;
        private String itemname;
        private String roleid;
        private String itemflags;
        private String papername;
        /**
         * Kept as text exactly as the reply gives it, like the finished count below. Any numeric
         * reading happens where the value is used.
         */
        private String teacherMaxWorkCnt;
        private String finishcnt;

        public String getItemid() {
            return itemid;
        }

        public String getPaperid() {
            return paperid;
        }

        public String getMarkrole() {
            return markrole;
        }

        public String getItemname() {
            return itemname;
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

        public String getTeacherMaxWorkCnt() {
            return teacherMaxWorkCnt;
        }

        public String getFinishcnt() {
            return finishcnt;
        }
    }
}
