package com.dallevex.nimo.minebase.bean;

import java.io.Serializable;

/**
 * A post that an H5 page hands to the post screen (extra "postFromH5Gift"): text, one picture,
 * hashtag, mentions as JSON (assign) and the page it came from.
 */
public class PersonalPostFromH5BeanForSdk implements Serializable {
    String text;
    String imageUrlFilePath;
    String imageUrlFileUri;
    String hashtagId;
    String hashtagName;
    String assign;
    String from;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrlFilePath() {
        return imageUrlFilePath;
    }

    public void setImageUrlFilePath(String imageUrlFilePath) {
        this.imageUrlFilePath = imageUrlFilePath;
    }

    public String getImageUrlFileUri() {
        return imageUrlFileUri;
    }

    public void setImageUrlFileUri(String imageUrlFileUri) {
        this.imageUrlFileUri = imageUrlFileUri;
    }

    public String getHashtagId() {
        return hashtagId;
    }

    public void setHashtagId(String hashtagId) {
        this.hashtagId = hashtagId;
    }

    public String getHashtagName() {
        return hashtagName;
    }

    public void setHashtagName(String hashtagName) {
        this.hashtagName = hashtagName;
    }

    public String getAssign() {
        return assign;
    }

    public void setAssign(String assign) {
        this.assign = assign;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
