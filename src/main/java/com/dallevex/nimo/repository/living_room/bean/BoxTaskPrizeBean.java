/*
 * Pairs the reply from claiming a gift box prize with the position of the box that was claimed.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.calnorel.wup.nimobase.GetBoxTaskPrizeRsp;

import java.io.Serializable;

/**
 * 领取礼袋的返回实体类
 */
public class BoxTaskPrizeBean implements Serializable {

    public GetBoxTaskPrizeRsp getBoxTaskPrizeRsp;
    public int position;

    public BoxTaskPrizeBean(GetBoxTaskPrizeRsp getBoxTaskPrizeRsp, int position){
        this.getBoxTaskPrizeRsp = getBoxTaskPrizeRsp;
        this.position = position;

    }

}
