/*
 * Holds the parsed getNewTask reply. The tasks sit at data.task, each with an id, a type, an image
 * path and an encryptid, all as strings. Nothing sets a default, so any level the reply leaves out
 * stays null.
 */
package com.allelia.app.mark.model;

import java.util.List;

/**
 * Reply of getNewTask: {flag, msg, data:{task:[{taskid, tasktype, imagepath, encryptid}]}}.
 */
public class NewTaskBean {

    private String flag;
    private String msg;
    private DataBean data;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TaskBean> task;

        public List<TaskBean> getTask() {
            return task;
        }

        /**
         * One task. Because it is nested inside DataBean, code outside this class names it
         * NewTaskBean.DataBean.TaskBean.
         */
        public static class TaskBean {
            private String taskid;
            private String tasktype;
            private String imagepath;
            private String encryptid;

            public String getTaskid() {
                return taskid;
            }

            public String getTasktype() {
                return tasktype;
            }

            public String getImagepath() {
                return imagepath;
            }

            public String getEncryptid() {
                return encryptid;
            }
        }
    }
}
