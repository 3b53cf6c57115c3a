/*
 * Balance record read by Gson with the usable balance taken from the "useableBalance" key. It also
 * carries a level, a multiple, a ratio and a dollar amount, all kept as strings. Only the usable
 * balance is converted, into a whole number, when it is read.
 */
package com.dallevex.nimo.payment.balance.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BalanceAccountGemV3Bean implements Serializable {
    /*可用余额*/
    @SerializedName(value = "useableBalance")
    public String usableBalance;
    /*账户类型 */
    private String accountType;
    /*等级 */
    private String level;
    /*multiple */
    private String multiple;
    /*汇率 */
    private String USDRatio;
    /*美元 */
    private String USD;

    /**
     * Truncates the parsed value, so "30.99" gives 30. A null or unparsable string prints its
     * stack trace and yields 0 instead of throwing.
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getUSDRatio() {
        return USDRatio;
    }

    public void setUSDRatio(String USDRatio) {
        this.USDRatio = USDRatio;
    }

    public String getUSD() {
        return USD;
    }

    public void setUSD(String USD) {
        this.USD = USD;
    }

    /**
     * The multiple field is exposed through getMultipe and setMultipe and is never parsed here.
     */
    public String getMultipe() {
        return multiple;
    }

    public void setMultipe(String multiple) {
        this.multiple = multiple;
    }
}
