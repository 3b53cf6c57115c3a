package com.dallevex.nimo.common.websocket.bean;

import com.calnorel.wup.nimobase.GiftItem;

/**
 * 礼物弹幕 event
 */
public class GiftBarrageEvent {
    /**
     * No constructor; unset fields stay 0 or null.
     */
    public String nickName; //礼物发送者昵称
    public int giftNum; //礼物数量
    public GiftItem giftItem; //礼物信息
    public int comboCount; //combo数
    public long sendTime; //发送时间
}
