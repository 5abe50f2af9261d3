/*
 * Gson target for the initMark reply read by getMark: systime, flag and msg wrap one data object
 * that describes a marking session. That data groups the project, paper, item and teacher records,
 * the subitems with their score limits and coordinates, three lists of id-name pairs, the tasks
 * handed out and the IDs of buffered tasks. Every class is plain fields with getters and setters.
 * Gson fills fields by JSON key, so a missing key leaves objects and lists null and int or float
 * fields at 0.
 */
package com.allelia.app.mark.model;

import java.util.List;

/**
 * Gson skips JSON keys that have no matching field, so extra keys in the reply are ignored.
 */
public class MarkBean {

    private String systime;
    private String flag;
    private DataBean data;
    private String msg;

    public String getSystime() {
        return systime;
    }

    public void setSystime(String systime) {
        this.systime = systime;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    /**
     * Field names must match the JSON keys exactly, which is why mark_notes, problem_image and
     * bufferTask keep the server's spelling; renaming one without a SerializedName annotation
     * leaves it null.
     */
    public static class DataBean {

        private ProjectBean project;
        /**
         * The nested PaperBean below shadows com.allelia.app.mark.model.PaperBean, which
         * getPaperimage returns, so here PaperBean means only the image URL and name class.
         */
        private PaperBean paper;
        private ItemBean item;
        private TeacherBean teacher;
        /**
         * Each entry describes one subitem of the item, with its score range and position.
         */
        private List<SubitemBean> subitem;
        private List<MarkNotesBean> mark_notes;
        private List<ProblemImageBean> problem_image;
        private List<TaskBean> task;
        private List<TasktypenameBean> tasktypename;
        /**
         * Each entry carries only a taskid, unlike BufferBean.BufferTaskBean, which carries the
         * whole task record.
         */
        private List<BuffertaskBean> bufferTask;


        public ProjectBean getProject() {
            return project;
        }

        public void setProject(ProjectBean project) {
            this.project = project;
        }

        public PaperBean getPaper() {
            return paper;
        }

        public void setPaper(PaperBean paper) {
            this.paper = paper;
        }

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        /**
         * Returns the list object itself, so changes made through it are seen by every holder of
         * this bean.
         */
        public List<SubitemBean> getSubitem() {
            return subitem;
        }

        public void setSubitem(List<SubitemBean> subitem) {
            this.subitem = subitem;
        }

        public List<MarkNotesBean> getMark_notes() {
            return mark_notes;
        }

        public void setMark_notes(List<MarkNotesBean> mark_notes) {
            this.mark_notes = mark_notes;
        }

        public List<ProblemImageBean> getProblem_image() {
            return problem_image;
        }

        public void setProblem_image(List<ProblemImageBean> problem_image) {
            this.problem_image = problem_image;
        }

        public List<TaskBean> getTask() {
            return task;
        }

        public void setTask(List<TaskBean> task) {
            this.task = task;
        }

        public List<TasktypenameBean> getTasktypename() {
            return tasktypename;
        }

        public void setTasktypename(List<TasktypenameBean> tasktypename) {
            this.tasktypename = tasktypename;
        }

        public List<BuffertaskBean> getBufferTask() {
            return bufferTask;
        }

        public void setBufferTask(List<BuffertaskBean> bufferTask) {
            this.bufferTask = bufferTask;
        }

        public static class ProjectBean {

            private String projectid;
            private String projectname;

            public String getProjectid() {
                return projectid;
            }

            public void setProjectid(String projectid) {
                this.projectid = projectid;
            }

            public String getProjectname() {
                return projectname;
            }

            public void setProjectname(String projectname) {
                this.projectname = projectname;
            }
        }

        public static class PaperBean {

            private String imageurl;
            private String papername;

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }

            public String getPapername() {
                return papername;
            }

            public void setPapername(String papername) {
                this.papername = papername;
            }
        }

        /**
         * Every field is a String, including minreadtime and step; Gson stores a numeric JSON
         * value such as 30 as the string "30", so callers convert it themselves and must allow for
         * null.
         */
        public static class ItemBean {
            private String itemtype;
            private String itemid;
            private String pagenamecut;
            private String shortcut;
            private String imageshow;
            private String minreadtime;
            private String diffctltype;
            private String itemname;
            private String step;

            public String getItemtype() {
                return itemtype;
            }

            public void setItemtype(String itemtype) {
                this.itemtype = itemtype;
            }

            public String getMinreadtime() {
                return minreadtime;
            }

            public void setMinreadtime(String minreadtime) {
                this.minreadtime = minreadtime;
            }

            public String getImageshow() {
                return imageshow;
            }

            public void setImageshow(String imageshow) {
                this.imageshow = imageshow;
            }

            public String getPagenamecut() {
                return pagenamecut;
            }

            public void setPagenamecut(String pagenamecut) {
                this.pagenamecut = pagenamecut;
            }

            public String getItemid() {
                return itemid;
            }

            public void setItemid(String itemid) {
                this.itemid = itemid;
            }

            public String getShortcut() {
                return shortcut;
            }

            public void setShortcut(String shortcut) {
                this.shortcut = shortcut;
            }

            public String getDiffctltype() {
                return diffctltype;
            }

            public void setDiffctltype(String diffctltype) {
                this.diffctltype = diffctltype;
            }

            public String getItemname() {
                return itemname;
            }

            public void setItemname(String itemname) {
                this.itemname = itemname;
            }

            public String getStep() {
                return step;
            }

            public void setStep(String step) {
                this.step = step;
            }
        }

        public static class TeacherBean {

            private String markrolename;
            /**
             * The count fields are Strings, so arithmetic needs Integer.parseInt, which throws
             * NumberFormatException on null or on text that is not digits, for example finishcnt
             * "12" becomes 12.
             */
            private String teacherMaxWorkCnt;
            private String finishcnt;
            private String teachername;

            public String getMarkrolename() {
                return markrolename;
            }

            public void setMarkrolename(String markrolename) {
                this.markrolename = markrolename;
            }

            public String getTeacherMaxWorkCnt() {
                return teacherMaxWorkCnt;
            }

            public void setTeacherMaxWorkCnt(String teacherMaxWorkCnt) {
                this.teacherMaxWorkCnt = teacherMaxWorkCnt;
            }

            public String getFinishcnt() {
                return finishcnt;
            }

            public void setFinishcnt(String finishcnt) {
                this.finishcnt = finishcnt;
            }

            public String getTeachername() {
                return teachername;
            }

            public void setTeachername(String teachername) {
                this.teachername = teachername;
            }
        }

        /**
         * Same id-name shape as MarkNotesBean and ProblemImageBean, but the three are distinct
         * types, so a list of one cannot be passed to another's setter.
         */
        public static class TasktypenameBean {

            private String dictionaryname;
            private String dictionaryid;

            public String getDictionaryname() {
                return dictionaryname;
            }

            public void setDictionaryname(String dictionaryname) {
                this.dictionaryname = dictionaryname;
            }

            public String getDictionaryid() {
                return dictionaryid;
            }

            public void setDictionaryid(String dictionaryid) {
                this.dictionaryid = dictionaryid;
            }
        }

        /**
         * minmark and maxmark are Strings while the coordinates are floats and the counts and
         * tolerance are ints, so numeric limits must be parsed before they are compared with a
         * float score.
         */
        public static class SubitemBean {

            private String itemid;
            private String markchoice;
            private String subitemname;
            private String minmark;
            private String paperid;
            /**
             * A float, so a coordinate such as 12.5 keeps its fraction; a missing key gives 0.
             */
            private float lty;
            private String maxmark;
            private float ltx;
            /**
             * An int, so a fractional JSON value such as 0.5 makes Gson throw JsonSyntaxException
             * instead of truncating it.
             */
            private int tolerance;
            private String subitemid;
            /**
             * No check ties mintagqty to maxtagqty here; the bean keeps whatever pair the server
             * sends, and both read 0 if absent.
             */
            private int mintagqty;
            private int maxtagqty;

            public String getSubitemid() {
                return subitemid;
            }

            public void setSubitemid(String subitemid) {
                this.subitemid = subitemid;
            }

            public int getMintagqty() {
                return mintagqty;
            }

            public void setMintagqty(int mintagqty) {
                this.mintagqty = mintagqty;
            }

            public int getMaxtagqty() {
                return maxtagqty;
            }

            public void setMaxtagqty(int maxtagqty) {
                this.maxtagqty = maxtagqty;
            }

            /**
             * Declared after the accessors above; field order has no effect on Gson parsing.
             */
            private float rbx;
            private float rby;


            public float getRbx() {
                return rbx;
            }

            public void setRbx(float rbx) {
                this.rbx = rbx;
            }

            public float getRby() {
                return rby;
            }

            public void setRby(float rby) {
                this.rby = rby;
            }


            public String getItemid() {
                return itemid;
            }

            public void setItemid(String itemid) {
                this.itemid = itemid;
            }

            public String getMarkchoice() {
                return markchoice;
            }

            public void setMarkchoice(String markchoice) {
                this.markchoice = markchoice;
            }

            public String getSubitemname() {
                return subitemname;
            }

            public void setSubitemname(String subitemname) {
                this.subitemname = subitemname;
            }

            public String getMinmark() {
                return minmark;
            }

            public void setMinmark(String minmark) {
                this.minmark = minmark;
            }

            public float getLty() {
                return lty;
            }

            public void setLty(float lty) {
                this.lty = lty;
            }

            public String getMaxmark() {
                return maxmark;
            }

            public void setMaxmark(String maxmark) {
                this.maxmark = maxmark;
            }

            public float getLtx() {
                return ltx;
            }

            public void setLtx(float ltx) {
                this.ltx = ltx;
            }

            public int getTolerance() {
                return tolerance;
            }

            public void setTolerance(int tolerance) {
                this.tolerance = tolerance;
            }

            public String getPaperid() {
                return paperid;
            }

            public void setPaperid(String paperid) {
                this.paperid = paperid;
            }
        }

        /**
         * Same id-name pair shape as TasktypenameBean, filled from the mark_notes array.
         */
        public static class MarkNotesBean {

            private String dictionaryname;
            private String dictionaryid;

            public String getDictionaryname() {
                return dictionaryname;
            }

            public void setDictionaryname(String dictionaryname) {
                this.dictionaryname = dictionaryname;
            }

            public String getDictionaryid() {
                return dictionaryid;
            }

            public void setDictionaryid(String dictionaryid) {
                this.dictionaryid = dictionaryid;
            }
        }

        /**
         * Same id-name pair shape again, filled from the problem_image array.
         */
        public static class ProblemImageBean {

            private String dictionaryname;
            private String dictionaryid;

            public String getDictionaryname() {
                return dictionaryname;
            }

            public void setDictionaryname(String dictionaryname) {
                this.dictionaryname = dictionaryname;
            }

            public String getDictionaryid() {
                return dictionaryid;
            }

            public void setDictionaryid(String dictionaryid) {
                this.dictionaryid = dictionaryid;
            }
        }

        /**
         * One task handed out at session start, with its type, id, image path and encryptid.
         */
        public static class TaskBean {

            private String tasktype;     //任务类别
            private String taskid;       //任务id
            private String imagepath;   //图片路径
            /**
             * A String here but an int in BufferBean.BufferTaskBean, so matching a task against a
             * buffer task needs a conversion, for example Integer.parseInt("12") == 12.
             */
            private String encryptid;
            /**
             * Element type is unknown, so Gson fills it with default types such as LinkedTreeMap
             * for objects and Double for numbers.
             */
            private List<?> ordertable;

            public String getTasktype() {
                return tasktype;
            }

            public void setTasktype(String tasktype) {
                this.tasktype = tasktype;
            }

            public String getImagepath() {
                return imagepath;
            }

            public void setImagepath(String imagepath) {
                this.imagepath = imagepath;
            }

            public String getTaskid() {
                return taskid;
            }

            public void setTaskid(String taskid) {
                this.taskid = taskid;
            }


            public String getEncryptid() {
                return encryptid;
            }

            public void setEncryptid(String encryptid) {
                this.encryptid = encryptid;
            }

            public List<?> getOrdertable() {
                return ordertable;
            }

            public void setOrdertable(List<?> ordertable) {
                this.ordertable = ordertable;
            }
        }

        /**
         * Has no equals or hashCode, so two instances with the same taskid differ under
         * List.contains; compare getTaskid() values instead.
         */
        public static class BuffertaskBean {
            private String taskid;

            public void setTaskid(String taskid) {
                this.taskid = taskid;
            }

            public String getTaskid() {
                return taskid;
            }

            /**
             * Prints the taskid, the class's only field, so buffered IDs show up when the list is
             * logged.
             */
            @Override
            public String toString() {
                final StringBuffer sb = new StringBuffer("BuffertaskBean{");
                sb.append("taskid='").append(taskid).append('\'');
                sb.append('}');
                return sb.toString();
            }
        }
    }
}
