/*
 * Carries an appId and a nested data object created when the class is built. getData therefore
 * returns non-null unless setData(null) has been called.
 */
package com.sydarel.bean;

public class ReqCheckHyName {
    String appId;
    ReqCheckHyNameData data = new ReqCheckHyNameData();

    public String getAppId() {
        return appId;
    }

    public ReqCheckHyNameData getData() {
        return data;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setData(ReqCheckHyNameData data) {
        this.data = data;
    }

}
