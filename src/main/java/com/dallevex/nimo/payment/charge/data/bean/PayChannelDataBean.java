/*
 * Serializable wrapper that holds the list of PayChannelBean entries under the field name channel.
 */
package com.dallevex.nimo.payment.charge.data.bean;

import java.io.Serializable;
import java.util.List;

public class PayChannelDataBean implements Serializable {

    private List<PayChannelBean> channel;

    public List<PayChannelBean> getChannel() {
        return channel;
    }

    public void setChannel(List<PayChannelBean> channel) {
        this.channel = channel;
    }
}
