/*
 * Serializable decoration entry with an app id, view type, icon URL and name, each behind a plain
 * getter and setter. The defaults are zero for both ints, null for the icon URL and an empty
 * string for the name.
 */
package com.dallevex.nimo.search.api.response;

import java.io.Serializable;

public class DecorationSimpleInfoBean implements Serializable {
    private int iAppId = 0;
    private int iViewType = 0;
    private String iconUrl = null;
    private String sName = "";

    public int getiAppId() {
        return iAppId;
    }

    public void setiAppId(int iAppId) {
        this.iAppId = iAppId;
    }

    public int getiViewType() {
        return iViewType;
    }

    public void setiViewType(int iViewType) {
        this.iViewType = iViewType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }
}
