/*
 * Holds one response as a tree of plain mutable objects. The top level has systime, flag and msg
 * strings plus a single DataBean. DataBean groups one project, paper, item and teacher record with
 * lists of subitems, mark notes, problem images, tasks, task type names and buffer tasks. No type
 * here validates, copies or derives anything, so readers see exactly what was stored, and null for
 * any field never set. Callers reach the payload through getData() and then the nested getters,
 * checking each object or list for null first. Only DataBean, ItemBean and BuffertaskBean override
 * toString.
 */
package com.allelia.app.mark.model;

import java.util.List;

/**
 * This outer envelope has no toString override, so printing it shows only the default
 * class-name@hash form. Printing getData() gives the field-by-field summary.
 */
public class MarkXinePingBean {

    /**
     * The three envelope values are kept as raw strings and none is parsed or compared here, so
     * any test of flag or conversion of systime is up to the caller.
     */
    private String systime;
    private String flag;
    /**
     * The payload is a single DataBean, not a list, and it stays null until setData is called.
     */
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
     * Holds four single records and six lists. Setters store the reference they are given, so a
     * list later changed by whoever passed it in also changes what these getters return.
     */
    public static class DataBean {

        private ProjectBean project;
        private PaperBean paper;
        private ItemBean item;
        private TeacherBean teacher;
        private List<SubitemBean> subitem;
        /**
         * The underscored field names are mirrored in the accessors (getMark_notes,
         * getProblem_image). Any mapping that matches keys to field names stops filling these
         * fields if they are renamed.
         */
        private List<MarkNotesBean> mark_notes;
        private List<ProblemImageBean> problem_image;
        private List<TaskBean> task;
        private List<TasktypenameBean> tasktypename;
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
         * Returns the stored list itself, not a copy, so a caller that adds or removes elements
         * changes this bean's contents.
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

        @Override
        public String toString() {
            // Appends each member in declaration order, and nested records print through their own
            // toString. ItemBean and each BuffertaskBean show their fields, while ProjectBean,
            // PaperBean, TeacherBean and the other list element types, which do not override
            // toString, show the default class-name@hash form. Null members print as null.
            final StringBuffer sb = new StringBuffer("DataBean{");
            sb.append("project=").append(project);
            sb.append(", paper=").append(paper);
            sb.append(", item=").append(item);
            sb.append(", teacher=").append(teacher);
            sb.append(", subitem=").append(subitem);
            sb.append(", mark_notes=").append(mark_notes);
            sb.append(", problem_image=").append(problem_image);
            sb.append(", task=").append(task);
            sb.append(", tasktypename=").append(tasktypename);
            sb.append(", bufferTask=").append(bufferTask);
            sb.append('}');
            return sb.toString();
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

            /**
             * imageurl is kept as plain text, and nothing here checks that it is well formed.
             */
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
         * Every item attribute, including minreadtime and step, is held as text. A caller that
         * needs a number must parse it and handle null or non-numeric values itself.
         */
        public static class ItemBean {

            private String itemid;
            private String itemtype;
            private String minreadtime;
            private String imageshow;
            private String pagename;
            private String shortcut;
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

            public String getPagename() {
                return pagename;
            }

            public void setPagename(String pagename) {
                this.pagename = pagename;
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

            @Override
            public String toString() {
                // Prints itemtype first and itemid fifth, which is not declaration order, and
                // wraps each value in single quotes. A null value therefore shows as
                // itemid='null', which looks the same as the literal text null.
                final StringBuffer sb = new StringBuffer("ItemBean{");
                sb.append("itemtype='").append(itemtype).append('\'');
                sb.append(", minreadtime='").append(minreadtime).append('\'');
                sb.append(", imageshow='").append(imageshow).append('\'');
                sb.append(", pagename='").append(pagename).append('\'');
                sb.append(", itemid='").append(itemid).append('\'');
                sb.append(", shortcut='").append(shortcut).append('\'');
                sb.append(", diffctltype='").append(diffctltype).append('\'');
                sb.append(", itemname='").append(itemname).append('\'');
                sb.append(", step='").append(step).append('\'');
                sb.append('}');
                return sb.toString();
            }
        }

        /**
         * finishcnt and teacherMaxWorkCnt are strings, so they must be parsed before being
         * compared as counts. Comparing the raw strings would put "10" before "9".
         */
        public static class TeacherBean {

            private String markrolename;
            private String finishcnt;
            private String teacherMaxWorkCnt;

            public String getMarkrolename() {
                return markrolename;
            }

            public void setMarkrolename(String markrolename) {
                this.markrolename = markrolename;
            }

            /**
             * This field is declared after the first accessor pair, and member order inside the
             * class has no effect on accessors or defaults.
             */
            private String teachername;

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
         * Mixes text identifiers with primitive numbers. The numeric fields read 0 or 0.0 when
         * never set, so a missing value cannot be told apart from a real zero.
         */
        public static class SubitemBean {

            private String subitemid;
            private String itemid;
            private String markchoice;
            private String subitemname;
            /**
             * minmark and maxmark are double, while ltx, lty, rbx and rby are float. Passing a
             * double to one of the float setters needs an explicit cast and keeps only about seven
             * significant digits.
             */
            private double minmark;
            private double maxmark;
            private float ltx;
            private int tolerance;
            private float lty;
            private float rbx;
            private float rby;
            private String paperid;
            /**
             * Nothing enforces mintagqty <= maxtagqty or minmark <= maxmark, because the setters
             * store whatever they receive.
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

            public double getMinmark() {
                return minmark;
            }

            public void setMinmark(double minmark) {
                this.minmark = minmark;
            }

            public float getLty() {
                return lty;
            }

            public void setLty(float lty) {
                this.lty = lty;
            }

            public double getMaxmark() {
                return maxmark;
            }

            public void setMaxmark(double maxmark) {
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
         * Has the same id/name string pair shape as ProblemImageBean and TasktypenameBean. They
         * are separate types, so a list of one cannot be assigned to a field of another even
         * though the contents match.
         */
        public static class MarkNotesBean {
            private String dictionaryname;

            public String getDictionaryname() {
                return dictionaryname;
            }

            public void setDictionaryname(String dictionaryname) {
                this.dictionaryname = dictionaryname;
            }

            private String dictionaryid;

            public String getDictionaryid() {
                return dictionaryid;
            }

            public void setDictionaryid(String dictionaryid) {
                this.dictionaryid = dictionaryid;
            }
        }

        public static class ProblemImageBean {

            private String dictionaryname;

            public String getDictionaryname() {
                return dictionaryname;
            }

            public void setDictionaryname(String dictionaryname) {
                this.dictionaryname = dictionaryname;
            }

            private String dictionaryid;
            public String getDictionaryid() {
                return dictionaryid;
            }

            public void setDictionaryid(String dictionaryid) {
                this.dictionaryid = dictionaryid;
            }
        }

        /**
         * encryptid is stored exactly as given, and nothing in this class encodes or decodes it.
         */
        public static class TaskBean {

            private String imagepath;
            private String tasktype;
            private String taskid;
            private String encryptid;
            /**
             * The wildcard type accepts any list, but readers get only Object elements and cannot
             * add anything but null. Callers must cast each element to the type they expect.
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
         * Holds one id/name pair per task type. Nothing here links a TaskBean's tasktype value to
         * an entry in this list, so any lookup between them is left to the caller.
         */
        public static class TasktypenameBean {
            private String dictionaryname;

            public String getDictionaryname() {
                return dictionaryname;
            }

            public void setDictionaryname(String dictionaryname) {
                this.dictionaryname = dictionaryname;
            }

            private String dictionaryid;

            public String getDictionaryid() {
                return dictionaryid;
            }

            public void setDictionaryid(String dictionaryid) {
                this.dictionaryid = dictionaryid;
            }
        }

        /**
         * Holds only a task id. It is the one list element type in DataBean whose toString shows
         * its contents, for example BuffertaskBean{taskid='42'}.
         */
        public static class BuffertaskBean {

            private String taskid;

            public void setTaskid(String taskid) {
                this.taskid = taskid;
            }

            public String getTaskid() {
                return taskid;
            }

            @Override
            public String toString() {
                // A null taskid prints as taskid='null'.
                final StringBuffer sb = new StringBuffer("BuffertaskBean{");
                sb.append("taskid='").append(taskid).append('\'');
                sb.append('}');
                return sb.toString();
            }
        }
    }
}
