/*
 * Describes one display item with its type, icon, texts and flags, compared by value. equals and
 * hashCode use the same twelve fields, so items that are equal always hash alike and work as keys
 * in sets and maps; clone gives a shallow copy and toString shows only a subset.
 */
package com.dallevex.nimo.repository.account.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Objects;

public class ItemDataBean implements Serializable,Cloneable {

    private static final long serialVersionUID = 6363222897956530969L;

    // 大类型
    private int type;

    // 资源id
    private int iconResId;
    // 页面显示内容
    private String content;
    // 图标名称
    private String iconIdName;
    // 显示资源
    private String showContent;
    // 是否可点击
    private boolean enable;
    // 是否需要通知
    private boolean needNotify;
    // 描述
    private String showTips;
    // 是否显示new
    private boolean isShowNew;

    /**
     * Compared in equals and hashed in hashCode, so two items that differ only here are unequal.
     */
    private boolean divider;
    private String name;
    /**
     * Compared through its own equals, so its type decides item equality; clone copies only this
     * reference, so a clone shares the same object.
     */
    private Object extendObject;

    /**
     * Object.clone copies every field as is, so Strings and extendObject are shared with the copy.
     * Because the class implements Cloneable, super.clone does not throw here, and the method
     * returns the copy rather than null.
     */
    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        ItemDataBean itemDataBean = null;
        try {
            itemDataBean = (ItemDataBean) super.clone();
        } catch (CloneNotSupportedException e){
            e.printStackTrace();
        }

        return itemDataBean;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // ItemDataBean even with the same fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ItemDataBean that = (ItemDataBean) o;
        return type == that.type &&
                iconResId == that.iconResId &&
                enable == that.enable &&
                needNotify == that.needNotify &&
                Objects.equals(showTips, that.showTips) &&
                isShowNew == that.isShowNew&&
                divider == that.divider&&
                Objects.equals(content, that.content) &&
                Objects.equals(iconIdName, that.iconIdName) &&
                Objects.equals(showContent, that.showContent) &&
                Objects.equals(name, that.name) &&
                Objects.equals(extendObject, that.extendObject);
    }

    @Override
    public String toString() {
        // Prints five fields only, so two unequal items, for example with a different type or
        // content, can print the same text.
        return "ItemDataBean{" +
                "enable=" + enable +
                ", needNotify=" + needNotify +
                ", showTips=" + showTips +
                ", isShowNew=" + isShowNew +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields that equals compares, so changing any of them after the
        // item is put in a HashSet or HashMap leaves it under the old hash.
        return Objects.hash(type,  content, iconIdName, showContent, iconResId, enable, needNotify, showTips, isShowNew, divider, name, extendObject);
    }

    public boolean isShowNew() {
        return isShowNew;
    }

    public void setShowNew(boolean showNew) {
        isShowNew = showNew;
    }

    public Object getExtendObject() {
        return extendObject;
    }

    public void setExtendObject(Object extendObject) {
        this.extendObject = extendObject;
    }

    public String getIconIdName() {
        return iconIdName;
    }

    public void setIconIdName(String iconIdName) {
        this.iconIdName = iconIdName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowTips() {
        return showTips;
    }

    public void setShowTips(String showTips) {
        this.showTips = showTips;
    }
    public boolean isNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(boolean needNotify) {
        this.needNotify = needNotify;
    }
    public String getContent() {
        return content;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getShowContent() {
        return showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
