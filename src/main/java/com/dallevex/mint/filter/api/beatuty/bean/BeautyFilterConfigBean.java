package com.dallevex.mint.filter.api.beatuty.bean;

/**
 * A colour filter: its id, its name and the path of its effect files.
 */
public class BeautyFilterConfigBean {

    private String id;

    private String name;

    private String filePath;

    public BeautyFilterConfigBean() {
    }

    public BeautyFilterConfigBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
