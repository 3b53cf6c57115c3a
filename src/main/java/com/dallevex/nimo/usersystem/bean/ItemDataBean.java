/*
 * Serializable description of one list row: a type code, main text, right-hand text, an icon given
 * both as an int resource ID and as a name string, and three flags for clickability, a notify
 * marker and a divider. Every field is plain state behind an unchecked getter and setter.
 */
package com.dallevex.nimo.usersystem.bean;

import java.io.Serializable;

public class ItemDataBean implements Serializable {

    private static final long serialVersionUID = 6363222897956530969L;
    /**
     * Int code with no range check here; its values come from the callers that fill the row.
     */
    private int type;
    private String content; // 内容
    private String showContent; // 右侧内容
    /**
     * The icon is kept in two forms, iconResId and iconIdName; nothing here keeps them in step, so
     * a caller may set either, both or neither.
     */
    private int iconResId; // 资源id
    private String iconIdName; // id String名字
    private boolean enable; //true可以点击跳转  内容是否能找点击
    private boolean needNotify;// 右侧是否有提醒特效是否可见
    private boolean divider;//分割线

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

    public String getShowContent() {
        return showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getIconIdName() {
        return iconIdName;
    }

    public void setIconIdName(String iconIdName) {
        this.iconIdName = iconIdName;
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

    public boolean isNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(boolean needNotify) {
        this.needNotify = needNotify;
    }

    public boolean isDivider() {
        return divider;
    }

    public void setDivider(boolean divider) {
        this.divider = divider;
    }
}
