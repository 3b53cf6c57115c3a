/*
 * Holds an account's balance snapshot, filled from JSON by Gson, with level, multiple and
 * USD-named fields kept as raw strings. Three getters, getUsableBalance, getAdditionBalance and
 * getFrozenBalance, each parse a string field into a long the same way and return 0 when the field
 * is null or not numeric. Every other getter returns its stored value unchanged, and toString
 * dumps most fields in one line for logging.
 */
package com.dallevex.nimo.libpayment.server.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BalanceGemstoneV3Bean implements Serializable {

    private String accountType;
    private String level;
    private String USDRatio;
    private String USD;
    private String multiple;
    private String isWhite;
    private String isConfig;

    /**
     * 附加宝石值
     */
    public String additionBalance;

    public String freezeBalance;

    /**
     * A primitive int, so when the JSON omits it the field keeps its default of 0 rather than
     * null.
     */
    public int isMax;

    public String nextLevel;

    public String difference;

    /**
     * Bound to the JSON key "useableBalance", not to the Java field name.
     */
    @SerializedName("useableBalance")
    public String usableBalance;

    private String originalUSD;

    /**
     * 获取账户类型
     *
     * @return accountType
     */
    public String getAccountType() {
        return accountType;
    }

    /**
     * 获取附加宝石值
     *
     * @return additionBalance
     */
    public long getAdditionBalance() {
        // Same Double-then-truncate parse as getUsableBalance: "250.7" becomes 250. Null or
        // unparseable text is caught, printed as a stack trace, and yields 0.
        Double tempUseableBalance = null;
        try {
            tempUseableBalance = Double.valueOf(additionBalance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tempUseableBalance != null)
            return tempUseableBalance.longValue();
        return 0;
    }

    public String getDifference() {
        return difference;
    }

    /**
     * 获取冻结余额
     * @return
     */
    public long getFrozenBalance() {
        // Parses freezeBalance, the field written by setFreezeBalance, in the same way; e.g. "3.0"
        // gives 3, and a missing value gives 0.
        Double tempUseableBalance = null;
        try {
            tempUseableBalance = Double.valueOf(freezeBalance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tempUseableBalance != null)
            return tempUseableBalance.longValue();
        return 0;
    }

    public String getIsConfig() {
        return isConfig;
    }

    public int getIsMax() {
        return isMax;
    }

    public String getIsWhite() {
        return isWhite;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Returns the multiple field; its matching setter is setMultipe, so both accessors use this
     * spelling.
     */
    public String getMultipe() {
        return multiple;
    }

    public String getNextLevel() {
        return nextLevel;
    }

    public String getOriginalUSD() {
        return originalUSD;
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

    public void setAdditionBalance(String additionBalance) {
        this.additionBalance = additionBalance;
    }

    public void setDifference(String difference) {
        this.difference = difference;
    }

    public void setFreezeBalance(String freezeBalance) {
        this.freezeBalance = freezeBalance;
    }

    public void setIsConfig(String isConfig) {
        this.isConfig = isConfig;
    }

    public void setIsMax(int isMax) {
        this.isMax = isMax;
    }

    public void setIsWhite(String isWhite) {
        this.isWhite = isWhite;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMultipe(String multiple) {
        this.multiple = multiple;
    }

    public void setNextLevel(String nextLevel) {
        this.nextLevel = nextLevel;
    }

    public void setOriginalUSD(String originalUSD) {
        this.originalUSD = originalUSD;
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
        // Prints every field except originalUSD, with string values in single quotes so a null
        // shows as 'null'; isMax is printed without quotes because it is an int.
        return "BalanceGemstoneV3Bean{" +
                "usableBalance='" + usableBalance+"'" +
                ", accountType='" + accountType+"'" +
                ", level='" + level+"'" +
                ", USDRatio='" + USDRatio+"'" +
                ", USD='" + USD+"'" +
                ", multiple='" + multiple+"'" +
                ", isWhite='" + isWhite+"'" +
                ", isConfig='" + isConfig+"'" +
                ", additionBalance='" + additionBalance+"'" +
                ", freezeBalance='" + freezeBalance+"'" +
                ", isMax=" + isMax +
                ", nextLevel='" + nextLevel+"'" +
                ", difference='" + difference+"'" +
                '}';
    }
}
