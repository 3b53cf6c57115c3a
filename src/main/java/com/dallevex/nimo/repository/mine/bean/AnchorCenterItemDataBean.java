/*
 * Serializable, mutable holder for one item's icon (resource id and id name), type, text and
 * enabled flag. Each field has a plain getter and setter with no checks, so unset fields keep Java
 * defaults: zero, false or null.
 */
package com.dallevex.nimo.repository.mine.bean;

import java.io.Serializable;

public class AnchorCenterItemDataBean implements Serializable {
    private int iconResId;
    private int type;
    private String iconIdName;
    private String content;
    /**
     * Starts false until setEnable is called; isEnable returns it unchanged.
     */
    private boolean enable;
    /**
     * Kept apart from content; neither setter derives one from the other.
     */
    private String showContent;

    public String getContent() {
        return content;
    }

    public String getIconIdName() {
        return iconIdName;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getShowContent() {
        return showContent;
    }

    public int getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setIconIdName(String iconIdName) {
        this.iconIdName = iconIdName;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public void setType(int type) {
        this.type = type;
    }
}
