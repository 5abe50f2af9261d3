/*
 * Gson target for the getBufferTask and getAllBufferTask replies: systime, flag and msg wrap a
 * data object that holds the list of buffer tasks. Each BufferTaskBean carries one task's image
 * path, IDs, group score and total mark. BufferTaskBean defines equality on encryptid plus taskid
 * and hashes on encryptid alone, so two beans parsed from separate replies compare equal in
 * List.contains, remove and HashSet when both IDs match. The toString methods nest, so printing a
 * BufferBean prints every task.
 */
package com.allelia.app.mark.model;

import java.util.List;

public class BufferBean {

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

    @Override
    public String toString() {
        // Appends data through DataBean.toString, which in turn prints each task, giving one line
        // that holds the whole reply.
        final StringBuffer sb = new StringBuffer("BufferBean{");
        sb.append("systime='").append(systime).append('\'');
        sb.append(", flag='").append(flag).append('\'');
        sb.append(", data=").append(data);
        sb.append(", msg='").append(msg).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Mirrors the JSON data object; bufferTask is null when the key is absent and an empty list
     * when the server sends [].
     */
    public static class DataBean {
        private List<BufferTaskBean> bufferTask;

        public List<BufferTaskBean> getBufferTask() {
            return bufferTask;
        }

        public void setBufferTask(List<BufferTaskBean> bufferTask) {
            this.bufferTask = bufferTask;
        }

        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("DataBean{");
            sb.append("bufferTask=").append(bufferTask);
            sb.append('}');
            return sb.toString();
        }

        public static class BufferTaskBean {

            private String subitemmark;//题组分值

            public String getSubitemmark() {
                return subitemmark;
            }

            public void setSubitemmark(String subitemmark) {
                this.subitemmark = subitemmark;
            }

            private String tasktype;//类型

            public String getTasktype() {
                return tasktype;
            }

            public void setTasktype(String tasktype) {
                this.tasktype = tasktype;
            }

            private String detail;//题组ID
            private String imagepath;//图片路径
            private String taskid;//任务id
            /**
             * An int here, while TaskBean in MarkBean holds encryptid as a String; Gson throws on
             * a non-numeric value and leaves 0 when the key is missing.
             */
            private int encryptid;
            private String problemtype;//题组编号
            private String createtime;//评卷时间
            /**
             * A float, so a total such as 7.5 keeps its fraction; a missing key reads as 0, the
             * same as a sent 0.
             */
            private float marksum;//评卷总分
            /**
             * The element type is unknown, so Gson falls back to its default mapping, for example
             * LinkedTreeMap for objects and Double for numbers.
             */
            private List<?> ordertable;


            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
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

            public int getEncryptid() {
                return encryptid;
            }

            public void setEncryptid(int encryptid) {
                this.encryptid = encryptid;
            }

            public String getProblemtype() {
                return problemtype;
            }

            public void setProblemtype(String problemtype) {
                this.problemtype = problemtype;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public float getMarksum() {
                return marksum;
            }

            public void setMarksum(float marksum) {
                this.marksum = marksum;
            }

            public List<?> getOrdertable() {
                return ordertable;
            }

            public void setOrdertable(List<?> ordertable) {
                this.ordertable = ordertable;
            }

            @Override
            public boolean equals(Object obj) {
                // instanceof is also false for null, so equals(null) returns false without a cast.
                if (!(obj instanceof BufferTaskBean)) {
                    return false;
                }
                BufferTaskBean bean = (BufferTaskBean) obj;
                // taskid is compared only once encryptid matches, and equals is called on this
                // bean's taskid, so that value must be non-null. Example: encryptid 12 and taskid
                // "a" on both sides gives true; 12 against 13 gives false without reading taskid.
                if (this.getEncryptid() == bean.getEncryptid()) {
                    return this.getTaskid().equals(bean.getTaskid());
                }

                return false;
            }

            /**
             * Hashing on encryptid alone keeps the equals and hashCode contract: equal beans share
             * encryptid and so share a hash, and beans with the same encryptid but different
             * taskid merely collide.
             */
            @Override
            public int hashCode() {
                return encryptid;
            }

            @Override
            public String toString() {
                final StringBuffer sb = new StringBuffer("BufferTaskBean{");
                sb.append("subitemmark='").append(subitemmark).append('\'');
                sb.append(", tasktype='").append(tasktype).append('\'');
                sb.append(", detail='").append(detail).append('\'');
                sb.append(", imagepath='").append(imagepath).append('\'');
                sb.append(", taskid='").append(taskid).append('\'');
                sb.append(", encryptid=").append(encryptid);
                sb.append(", createtime='").append(createtime).append('\'');
                sb.append(", problemtype='").append(problemtype).append('\'');
                sb.append(", marksum=").append(marksum);
                sb.append(", ordertable=").append(ordertable);
                sb.append('}');
                return sb.toString();
            }

        }
    }
}
