package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;

/**
 * An article of a game's region: title, cover and publishing time; its page is opened by id.
 */
public class Article implements Serializable {

    private long id;
    private String title;
    private String showScreenshots;
    private long publishTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShowScreenshots() {
        return showScreenshots;
    }

    public void setShowScreenshots(String showScreenshots) {
        this.showScreenshots = showScreenshots;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }
}
