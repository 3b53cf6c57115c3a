package com.dallevex.nimo.libpayment.server.bean;

import java.io.Serializable;

/**
 * The server's answer to an order: the business order id that the store purchase is tied to.
 */
public class OrderResponseBean implements Serializable {

    private String businessOrderId;

    public String getBusinessOrderId() {
        return businessOrderId;
    }
}
