package com.dallevex.nimo.libpayment.server.bean;

import java.io.Serializable;

/**
 * The state of an order on the server (see OrderStatus), the account it paid into ("yb" coins,
 * "jb" diamonds), that account's balance after it, and whether the buyer became a richer;
 * with the order's lucky-user mark, currency and bonus diamonds.
 */
public class OrderStatusBean implements Serializable {

    private int status;
    private String accountType;
    private long usableBalance;
    private boolean richer;
    private int luckUser;
    private int appCurrency;
    private int couponDiamond;
    private int presentedDiamond;

    public int getStatus() {
        return status;
    }

    public String getAccountType() {
        return accountType;
    }

    public long getUsableBalance() {
        return usableBalance;
    }

    public boolean isRicher() {
        return richer;
    }

    public int getLuckUser() {
        return luckUser;
    }

    public int getAppCurrency() {
        return appCurrency;
    }

    public int getCouponDiamond() {
        return couponDiamond;
    }

    public int getPresentedDiamond() {
        return presentedDiamond;
    }
}
