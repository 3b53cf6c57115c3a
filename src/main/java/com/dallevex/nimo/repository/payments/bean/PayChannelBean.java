package com.dallevex.nimo.repository.payments.bean;

import java.io.Serializable;

/**
 * 一个支付渠道（PayChannelDataBean.channel 的元素）
 */
public class PayChannelBean implements Serializable {
}
