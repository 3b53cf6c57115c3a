/*
 * Holds an account balance together with USD-named fields, filled by Gson from JSON. Only the
 * usable amount is parsed into a number, by the same Double-then-truncate path the other balance
 * beans use; the account type, USD fields and freezeBalance are returned as stored strings.
 */
package com.dallevex.nimo.libpayment.server.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BalanceOperativeV3Bean implements Serializable {

    private String accountType;

    /**
     * Gson maps the JSON key "useableBalance" onto this field.
     */
    @SerializedName("useableBalance")
    public String usableBalance;

    private String USDRatio;

    private String USD;

    private String freezeBalance;

    /**
     * 获取账户类型
     *
     * @return accountType
     */
    public String getAccountType() {
        return accountType;
    }

    public String getFreezeBalance() {
        return freezeBalance;
    }

    public String getUSD() {
        return USD;
    }

    public String getUSDRatio() {
        return USDRatio;
    }

    /**
     * 获取账户余额
     *
     * @return useableBalance
     */
    public long getUsableBalance() {
        // "7.99" parses to 7.99 and longValue gives 7. A null or non-numeric value throws inside
        // the try, is printed, and the method returns 0 instead of failing.
        Double tempUseableBalance = null;
        try {
            tempUseableBalance = Double.valueOf(usableBalance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tempUseableBalance != null)
            return tempUseableBalance.longValue();
        return 0;
    }

    /**
     * 设置账户类型
     *
     * @param accountType
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setFreezeBalance(String freezeBalance) {
        this.freezeBalance = freezeBalance;
    }

    public void setUSD(String USD) {
        this.USD = USD;
    }

    public void setUSDRatio(String USDRatio) {
        this.USDRatio = USDRatio;
    }

    /**
     * 设置账户余额
     *
     * @param usableBalance
     */
    public void setUsableBalance(String usableBalance) {
        this.usableBalance = usableBalance;
    }

    @Override
    public String toString() {
        // Builds a single-line dump of the five fields, with string values in single quotes; a
        // null field appears as 'null'.
        return "BalanceOperativeV3Bean{" +
                "usableBalance='" + usableBalance +
                "', accountType='" + accountType+"'" +
                ", USDRatio='" + USDRatio+"'" +
                ", USD='" + USD+"'" +
                ", freezeBalance='" + freezeBalance+"'" +
                '}';
    }
}
