/*
 * Balance record read by Gson that handles the usable balance the same way as the base balance
 * bean. It adds a ratio and a dollar amount, both kept as unparsed strings.
 */
package com.dallevex.nimo.payment.balance.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * V3
 * 奖励号
 */
public class BalanceAccountBonusV3Bean implements Serializable {
    /*可用余额*/
    @SerializedName(value = "useableBalance")
    public String usableBalance;
    /*账户类型 */
    private String accountType;
    /*汇率 */
    private String USDRatio;
    /*美元 */
    private String USD;

    /**
     * Same parsing as the other balance beans. "7.5" becomes 7, and a null, empty or malformed
     * string prints the exception and yields 0.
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

    /**
     * The ratio and dollar amount are passed through exactly as received; nothing here checks or
     * converts them.
     */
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
}
