/*
 * Holds one gem balance entry as strings, adding level and multiple to the bonus fields, and
 * exposes the usable balance as a whole number.
 */
package com.dallevex.nimo.repository.payments.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *
 * Desc: 余额信息子 数据层类
 */
public class BalanceAccountGemV3Bean implements Serializable {

    private String accountType;
    private String level;
    private String multiple;
    private String USD;
    private String USDRatio;

    @SerializedName("useableBalance")
    public String usableBalance;

    public String getAccountType() {
        return accountType;
    }

    public String getLevel() {
        return level;
    }

    /**
     * The accessors are named getMultipe and setMultipe while the field is multiple; Gson reads
     * fields, so the JSON key stays multiple.
     */
    public String getMultipe() {
        return multiple;
    }


    public String getUSD() {
        return USD;
    }

    public String getUSDRatio() {
        return USDRatio;
    }

    /**
     * Parses the same way as the bonus bean: "1e3" gives 1000, "7.99" gives 7, and null or text
     * such as "abc" falls into the catch and yields 0. A result of 0 therefore cannot tell an
     * empty balance from a bad value.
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


    public void setLevel(String level) {
        this.level = level;
    }

    public void setMultipe(String multipe) {
        this.multiple = multipe;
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
