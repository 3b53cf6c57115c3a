/*
 * Serializable holder for the pay channel list. It declares no serialVersionUID, so Java derives
 * one from the class shape. The getter returns the stored list itself.
 */
package com.dallevex.nimogameassist.bean.commission.charge;

import java.io.Serializable;
import java.util.List;

public class PayChannelDataBean implements Serializable{

    /**
     * 支付渠道集合
     */
    private List<PayChannelBean> channel;

    public List<PayChannelBean> getChannel() {
        return channel;
    }

    public void setChannel(List<PayChannelBean> channel) {
        this.channel = channel;
    }
}
