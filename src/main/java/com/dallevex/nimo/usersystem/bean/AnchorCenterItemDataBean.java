/*
 * Describes one option row: its type, its title, optional display text, an icon given either as a
 * name or as a resource ID, and whether the row is enabled. It is Serializable, so it can be
 * placed in a Bundle or Intent.
 */
package com.dallevex.nimo.usersystem.bean;

import java.io.Serializable;

public class AnchorCenterItemDataBean implements Serializable{

    private int type;
    private String iconIdName ;//主播头像的name
    private String content;//选项标题
    private String showContent;//显示的内容,可以为空
    /**
     * Defaults to 0 until set, and 0 is never a valid Android resource ID.
     */
    private int iconResId;//资源图片
    /**
     * Defaults to false, so a new item is disabled until setEnable(true) is called.
     */
    private boolean enable;//true可用,false不可用


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIconIdName() {
        return iconIdName;
    }

    public void setIconIdName(String iconIdName) {
        this.iconIdName = iconIdName;
    }

    public String getShowContent() {
        return showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
