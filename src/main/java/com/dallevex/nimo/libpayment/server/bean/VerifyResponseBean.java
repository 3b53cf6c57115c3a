/*
 * Serializable bean that carries one gateway code string, read and set through a plain getter and
 * setter.
 */
package com.dallevex.nimo.libpayment.server.bean;

import java.io.Serializable;

public class VerifyResponseBean implements Serializable{

    private static final long serialVersionUID = -4954165531546627167L;

    private String gatewayCode;

    public String getGatewayCode() {
        return gatewayCode;
    }

    public void setGatewayCode(String gatewayCode) {
        this.gatewayCode = gatewayCode;
    }
}
