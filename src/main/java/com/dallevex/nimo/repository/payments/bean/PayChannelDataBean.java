/*
 * Wraps the list of PayChannelBean entries under the key "channel". The list is null until it is
 * set or deserialized.
 */
package com.dallevex.nimo.repository.payments.bean;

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
