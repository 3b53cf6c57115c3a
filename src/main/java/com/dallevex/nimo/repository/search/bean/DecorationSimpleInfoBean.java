/*
 * Holds one decoration's app id, view type, icon URL and display text as a Serializable bean.
 */
package com.dallevex.nimo.repository.search.bean;

import java.io.Serializable;

public class DecorationSimpleInfoBean implements Serializable {
    /**
     * The getters and setters keep the field prefix in their names, as in getiAppId and getsName.
     * Renaming them changes the public accessor names.
     */
    private int iAppId = 0;
    private int iViewType = 0;
    /**
     * Starts as null, while the text starts as an empty string. Code reading both must handle a
     * missing icon separately.
     */
    private String iconUrl = null;
    private String sName = ""; // 文字

    public String getIconUrl() {
        return iconUrl;
    }

    public int getiAppId() {
        return iAppId;
    }

    public int getiViewType() {
        return iViewType;
    }

    public String getsName() {
        return sName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setiAppId(int iAppId) {
        this.iAppId = iAppId;
    }

    public void setiViewType(int iViewType) {
        this.iViewType = iViewType;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }
}
