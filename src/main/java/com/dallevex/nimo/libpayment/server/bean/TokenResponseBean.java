package com.dallevex.nimo.libpayment.server.bean;

import java.io.Serializable;

/**
 * The payment token the server hands out before an order is placed.
 */
public class TokenResponseBean implements Serializable {

    private String token;

    public String getToken() {
        return token;
    }
}
