/*
 * Holds the values for one video upload: region, serveName, identityPool, buckeyName, uploadPath,
 * fullUrl, fileName and authorId. Each one is set separately through its setter, with no defaults.
 * Any unset string reads null and authorId reads 0 until it is assigned.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.io.Serializable;

public class UploadVideoBean implements Serializable {


    private String region;
    private String serveName;

    private String identityPool;

    private String buckeyName;

    private String uploadPath;

    /**
     * fullUrl is stored on its own and is not built from uploadPath and fileName here, so callers
     * must keep the three consistent.
     */
    private String fullUrl;

    private String fileName;

    private long authorId;


    public String getRegion() {
        return region;
    }

    public String getServeName() {
        return serveName;
    }

    public String getIdentityPool() {
        return identityPool;
    }

    public String getBuckeyName() {
        return buckeyName;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }


    public void setBuckeyName(String buckeyName) {
        this.buckeyName = buckeyName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public void setIdentityPool(String identityPool) {
        this.identityPool = identityPool;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setServeName(String serveName) {
        this.serveName = serveName;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }
}
