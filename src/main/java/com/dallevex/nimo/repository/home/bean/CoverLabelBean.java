package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;

/**
 * A label drawn on a room cover, taken from the room list's CoverLabelView (labelType "B" is the badge kind).
 */
public class CoverLabelBean implements Serializable {

    private int id;
    private int colorType;
    private String labelType;
    private int sort;
    private String title;
    private int number;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public String getLabelType() {
        return labelType;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
