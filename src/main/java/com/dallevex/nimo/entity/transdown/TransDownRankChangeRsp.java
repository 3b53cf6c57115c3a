/*
 * Serializable downstream packet carrying one int type code; no code values are defined here.
 */
package com.dallevex.nimo.entity.transdown;

import java.io.Serializable;

/**
 * 排行榜变化
 */
public class TransDownRankChangeRsp extends BaseTransDownPacketRsp implements Serializable{

    private static final long serialVersionUID = 3386330315434235837L;

    /**
     * Package-private, so same-package code can reach it without the accessors.
     */
    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
