/*
 * Holds one account's balance fields as strings, as Gson fills them from a JSON object whose
 * usable amount arrives under the key "useableBalance". getUsableBalance turns that string into a
 * whole number each time it is called, while the account type and freezeBalance are handed back
 * exactly as stored.
 */
package com.dallevex.nimo.libpayment.server.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BalanceAccountBean implements Serializable {
    private static final long serialVersionUID = 3043995922272281467L;

    private String accountType;

    /**
     * Gson reads and writes this field under the JSON key "useableBalance", so renaming the Java
     * field leaves the wire name unchanged.
     */
    @SerializedName("useableBalance")
    public String usableBalance;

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

    /**
     * 获取账户余额
     *
     * @return useableBalance
     */
    public long getUsableBalance() {
        // Parses through Double so decimal strings are accepted, and longValue truncates toward
        // zero: "12.9" gives 12. A null or non-numeric string throws inside the try, the stack
        // trace is printed, the value stays null and 0 is returned.
        Double tempUseableBalance = null;
        try {
            tempUseableBalance = Double.valueOf(usableBalance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tempUseableBalance != null) {
            return tempUseableBalance.longValue();
        }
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

    /**
     * 设置账户余额
     *
     * @param usableBalance
     */
    public void setUsableBalance(String usableBalance) {
        this.usableBalance = usableBalance;
    }

}
