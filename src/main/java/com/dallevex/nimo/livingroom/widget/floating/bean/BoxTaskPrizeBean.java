/*
 * Holds a box-task prize response together with an int position in a Serializable object whose two
 * public fields are set by the constructor.
 */
package com.dallevex.nimo.livingroom.widget.floating.bean;

import huya.com.libcommon.udb.bean.taf.GetBoxTaskPrizeRsp;

import java.io.Serializable;

public class BoxTaskPrizeBean implements Serializable {
    public BoxTaskPrizeBean(GetBoxTaskPrizeRsp getBoxTaskPrizeRsp, int position) {
        this.getBoxTaskPrizeRsp = getBoxTaskPrizeRsp;
        this.position = position;
    }

    /**
     * Serializing this bean also serializes the response, whose class must itself be Serializable,
     * or writeObject throws NotSerializableException.
     */
    public GetBoxTaskPrizeRsp getBoxTaskPrizeRsp;
    public int position;
}
