/*
 * Holds one account's balance as read from JSON by Gson. The usable balance is kept as the raw
 * string from the "useableBalance" key and is turned into a whole number only when it is read.
 */
package com.dallevex.nimo.payment.balance.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BalanceAccountBean implements Serializable{

    private static final long serialVersionUID = 3043995922272281467L;
    /*可用余额*/
    @SerializedName(value = "useableBalance")
    public String usableBalance;
    /*账户类型 */
    private String accountType;

    /**
     * Parses the stored string as a double and cuts off the fraction, so "12.9" gives 12. A null
     * or non-numeric string is caught, its stack trace is printed, and 0 is returned.
     */
    public long getUsableBalance() {
        Double du = null;
        try {
            du = Double.valueOf(usableBalance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (du != null) {
            return du.longValue();
        }
        return 0 ;
    }

    public void setUsableBalance(String usableBalance) {
        this.usableBalance = usableBalance;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
