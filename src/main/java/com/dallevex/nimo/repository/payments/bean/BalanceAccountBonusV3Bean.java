/*
 * Holds one bonus balance entry as strings and exposes the usable balance as a whole number.
 */
package com.dallevex.nimo.repository.payments.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *
 * Desc: 余额信息子 数据层类
 */
public class BalanceAccountBonusV3Bean implements Serializable {

    private String accountType;
    private String USD;
    private String USDRatio;

    @SerializedName("useableBalance")
    public String usableBalance;

    public String getAccountType() {
        return accountType;
    }


    public String getUSD() {
        return USD;
    }

    public String getUSDRatio() {
        return USDRatio;
    }

    /**
     * Parses the string and truncates toward zero, so "12.9" gives 12 and "-3.7" gives -3. A null
     * or unparseable value is caught, its stack trace printed, and 0 returned.
     */
    public long getUsableBalance() {
        Double r = null;
        try {
            r = Double.valueOf(usableBalance);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return r != null ?r.longValue() : 0;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }


    public void setUSD(String USD) {
        this.USD = USD;
    }

    public void setUSDRatio(String USDRatio) {
        this.USDRatio = USDRatio;
    }

    public void setUsableBalance(String useableBalance) {
        this.usableBalance = useableBalance;
    }
}
