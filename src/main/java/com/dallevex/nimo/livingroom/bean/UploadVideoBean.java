/*
 * Serializable holder for the values one video upload needs: mostly strings plus a numeric author
 * id. Each is read and written through a plain getter and setter with no checks. Nothing derives
 * one field from another, so every string starts null and authorId starts at 0 until set.
 */
package com.dallevex.nimo.livingroom.bean;

import java.io.Serializable;

public class UploadVideoBean implements Serializable {
    private String identityPool;
    private String region;
    private String uploadPath;
    /**
     * Java serialization records the field under this exact name, so renaming it changes the
     * serialized form.
     */
    private String buckeyName;
    private String fileName;
    private String serveName;
    private long authorId;
    /**
     * Stored as given. No accessor builds it from uploadPath, fileName or any other field.
     */
    private String fullUrl;

    public String getIdentityPool() {
        return identityPool;
    }

    public void setIdentityPool(String identityPool) {
        this.identityPool = identityPool;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    public String getBuckeyName() {
        return buckeyName;
    }

    public void setBuckeyName(String buckeyName) {
        this.buckeyName = buckeyName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getServeName() {
        return serveName;
    }

    public void setServeName(String serveName) {
        this.serveName = serveName;
    }

    public long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }
}
