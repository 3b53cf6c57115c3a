/*
 * Carries a single unionId string, which stays null until setUnionId is called.
 */
package com.sydarel.bean;

public class ReqGetUidFromUnionId {

    String unionId;

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
