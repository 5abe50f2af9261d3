package com.galvaza.teacher.mvp.model.entity;

/**
 * Answer of checkNewVersion. hasNewVersion is 1 when the server holds a newer version.
 */
public class CheckVersionEntity {
    private int hasNewVersion;
    private String version;
    private String content;
    private String downloadUrl;

    public int getHasNewVersion() {
        return hasNewVersion;
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
