/*
 * Holds one selectable tag for a discovery list: a display name, a request name and a checked
 * flag, on top of the inherited view type and span size.
 */
package com.dallevex.nimo.discovery.model.serviceapi.response;

public class LiveTagBean extends BaseDiscoveryBean {

    private String tagName;
    private boolean isCheck = false;
    private String reqName;


    public LiveTagBean() {

    }

    /**
     * Copies both names, the checked flag, view type and span size, so toggling the copy's flag
     * leaves the source alone. A null argument throws NullPointerException.
     */
    public LiveTagBean(LiveTagBean liveTagBean) {
        this.tagName = liveTagBean.getTagName();
        this.reqName = liveTagBean.getReqName();
        this.isCheck = liveTagBean.isCheck;
        setViewType(liveTagBean.getViewType());
        setSpanSize(liveTagBean.getSpanSize());
    }

    public LiveTagBean(String tagName) {
        this.tagName = tagName;
    }

    public LiveTagBean(String tagName, String reqName) {
        this.tagName = tagName;
        this.reqName = reqName;
    }

    public static final int TYPE_LCID = 0;//坑
    public static final int TYPE_LABEL = 1;//具体的tag标签
    public static final int TYPE_ALL = 2;//all 具体tag标签

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Despite its name, it overwrites both tagName and reqName, the same pair the two-string
     * constructor sets.
     */
    public void setLanguage(String tagName, String reqName) {
        this.tagName = tagName;
        this.reqName = reqName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getReqName() {
        return reqName;
    }

    public void setReqName(String reqName) {
        this.reqName = reqName;
    }
}
