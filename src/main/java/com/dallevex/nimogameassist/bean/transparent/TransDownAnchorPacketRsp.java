/*
 * Carries a fan name and an anchor name as a downstream packet, along with the TransType string
 * inherited from its base. An instance can be built empty and filled through setters, or built
 * with both names at once.
 */
package com.dallevex.nimogameassist.bean.transparent;

import java.io.Serializable;

public class TransDownAnchorPacketRsp extends BaseTransDownPacketRsp implements Serializable {

    private static final long serialVersionUID = 3386330315434235837L;

    private String fanName;
    private String anchorName;


    public TransDownAnchorPacketRsp() {
    }

    public TransDownAnchorPacketRsp(String fanName, String anchorName) {
        this.fanName = fanName;
        this.anchorName = anchorName;
    }

    public String getFanName() {
        return fanName;
    }

    public void setFanName(String fanName) {
        this.fanName = fanName;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }
}
