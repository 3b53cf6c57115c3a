/*
 * Holds a tag with two strings, tagName and reqName, a checked flag that starts false, and the
 * view type and span size kept in BaseDiscoveryBean.
 */
package com.dallevex.nimo.repository.room_list.bean;

import com.dallevex.nimo.commons.list.BaseDiscoveryBean;

public class LiveTagBean extends BaseDiscoveryBean{
    private String tagName;
    private String reqName;
    private boolean isCheck = false;

    public final static int TYPE_LCID = 0;//分区标签
    public final static int TYPE_LABEL = 1;//标签
    public final static int TYPE_ALL = 2;//全部标签


    public LiveTagBean(){
    }

    public LiveTagBean(String tagName){
        this.tagName = tagName;
    }

    public LiveTagBean(String tagName , String reqName){
        this.tagName = tagName;
        this.reqName = reqName;
    }


    /**
     * Copies both names, the checked flag, the view type and the span size from bean. A null bean
     * throws NullPointerException.
     */
    public LiveTagBean(LiveTagBean bean){
        this.tagName = bean.getTagName();
        this.reqName = bean.getReqName();
        this.isCheck = bean.isCheck;
        setViewType(bean.getViewType());
        setSpanSize(bean.getSpanSize());
    }

    public String getReqName() {
        return reqName;
    }


    public String getTagName() {
        return tagName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Sets tagName and reqName in one call, the same as the two-argument constructor; isCheck is
     * left unchanged.
     */
    public void setLanguage(String tagName , String reqName) {
        this.tagName = tagName;
        this.reqName = reqName;
    }

    public void setReqName(String reqName) {
        this.reqName = reqName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
