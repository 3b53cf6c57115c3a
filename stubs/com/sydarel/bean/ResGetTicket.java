/*
 * Stand-in for com.sydarel.bean.ResGetTicket (the UDB sign-in SDK, which no registry serves): a
 * token the SDK issued.
 */
package com.sydarel.bean;

public class ResGetTicket {
    private String token;

    public String getToken() {
        return token;
    }
}
