/*
 * Shared base for the downstream packet classes; each of them inherits one TransType string with
 * its getter and setter.
 */
package com.dallevex.nimogameassist.bean.transparent;

public abstract class BaseTransDownPacketRsp {

    private String TransType;

    public String getTransType() {
        return TransType;
    }

    public void setTransType(String transType) {
        TransType = transType;
    }
}
