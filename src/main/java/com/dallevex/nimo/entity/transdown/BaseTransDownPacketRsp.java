/*
 * Base for downstream packets, holding one public TransType string that can also be reached
 * through accessors.
 */
package com.dallevex.nimo.entity.transdown;

public abstract class BaseTransDownPacketRsp {

    public String TransType;

    public String getTransType() {
        return TransType;
    }

    public void setTransType(String transType) {
        TransType = transType;
    }

}
