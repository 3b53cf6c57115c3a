/*
 * Carries a user name and an anchor name as a downstream packet, along with the inherited
 * TransType string.
 */
package com.dallevex.nimogameassist.bean.transparent;

import java.io.Serializable;

public class TransDownAnchorSubscritionRsp extends BaseTransDownPacketRsp implements Serializable {


    private String userName;
    private String anchorName;


    public TransDownAnchorSubscritionRsp() {
    }

    public TransDownAnchorSubscritionRsp(String fanName, String anchorName) {
        this.userName = fanName;
        this.anchorName = anchorName;
    }

    /**
     * The fan name getter and setter, and the constructor's first argument, all read or write the
     * userName field.
     */
    public String getFanName() {
        return userName;
    }

    public void setFanName(String fanName) {
        this.userName = fanName;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }
}
