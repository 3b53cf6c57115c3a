/*
 * Carries whether the VIP description should show. The no-arg constructor leaves it false.
 */
package com.dallevex.nimo.event;

/**
 * 点击某个频道控制显示vip描述
 */
public class ShowSubscribeVipDesEvent {

    private boolean showVipDes;

    public ShowSubscribeVipDesEvent() {
    }

    public ShowSubscribeVipDesEvent(boolean showVipDes){
        this.showVipDes = showVipDes;
    }
}
