package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;

/**
 * A label shown on a streamer's room card, taken from the room list's AnchorLabelView.
 */
public class AnchorLabelBean implements Serializable {

    private int labelId;
    private int sort;
    private String labelName;
    private int anchorLabelType;

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public int getAnchorLabelType() {
        return anchorLabelType;
    }

    public void setAnchorLabelType(int anchorLabelType) {
        this.anchorLabelType = anchorLabelType;
    }
}
