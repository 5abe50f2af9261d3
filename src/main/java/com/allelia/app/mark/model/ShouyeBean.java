/*
 * Holds a response made of flag and msg strings and a list of DataBean project entries. Each entry
 * has a project id and name, nodeurl and markurl strings, a gradeid and a bz value. Both levels
 * are plain Serializable holders with accessors and toString, and nothing here parses, checks or
 * joins the URL strings. Printing the outer bean prints each entry through DataBean.toString, so
 * one call shows the whole list.
 */
package com.allelia.app.mark.model;

import java.io.Serializable;
import java.util.List;

public class ShouyeBean implements Serializable {
  private String flag;
  private String msg;
  /**
   * Stored and returned by reference and null until set, so callers must check it before
   * iterating.
   */
  private List<DataBean> data;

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

  public List<DataBean> getData() {
    return data;
  }

  public void setData(List<DataBean> data) {
    this.data = data;
  }

  @Override
  public String toString() {
    final StringBuffer sb = new StringBuffer("ShouyeBean{");
    sb.append("flag='").append(flag).append('\'');
    sb.append(", msg='").append(msg).append('\'');
    sb.append(", data=").append(data);
    sb.append('}');
    return sb.toString();
  }

  /**
   * Also Serializable, so the entries can be written along with the outer bean when the list
   * implementation itself is serializable.
   */
  public static class DataBean implements Serializable {
    private String projectid;
    private String projectname;
    /**
     * nodeurl and markurl are kept as given, and nothing here checks their format or combines them
     * with another base.
     */
    private String nodeurl;
    private String markurl;
    private String gradeid;//年级
    private String bz;//备注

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

    public String getGradeid() {
      return gradeid;
    }

    public void setGradeid(String gradeid) {
      this.gradeid = gradeid;
    }

    public String getBz() {
      return bz;
    }

    public void setBz(String bz) {
      this.bz = bz;
    }

    @Override
    public String toString() {
      final StringBuffer sb = new StringBuffer("DataBean{");
      sb.append("projectid='").append(projectid).append('\'');
      sb.append(", projectname='").append(projectname).append('\'');
      sb.append(", nodeurl='").append(nodeurl).append('\'');
      sb.append(", markurl='").append(markurl).append('\'');
      sb.append(", gradeid='").append(gradeid).append('\'');
      sb.append(", bz='").append(bz).append('\'');
      sb.append('}');
      return sb.toString();
    }
  }
}
