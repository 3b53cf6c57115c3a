package com.dallevex.nimo.repository.living_room.bean;

/**
 * Where a picture for a report was uploaded.
 */
public class UploadResultBean {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
