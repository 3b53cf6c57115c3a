/*
 * Models an account balance record whose usable balance arrives as a string and is read back as a
 * whole number.
 */
package com.dallevex.nimogameassist.bean.commission.charge;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BalanceAccountBean implements Serializable {

    private static final long serialVersionUID = 3043995922272281467L;
    /**
     * 可用余额
     */
    @SerializedName("useableBalance")
    private String usableBalance;

    /**
     * 账户类型
     */
    private String accountType;

    /**
     * Parses the string as a double and truncates toward zero, so "9919.98" gives 9919. A null or
     * non-numeric value throws inside the try, is printed, and yields 0.
     */
    public long getUsableBalance() {
        Double balance = null;
        try {
            balance = Double.valueOf(usableBalance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (balance != null) {
            return balance.longValue();
        }
        return 0;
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
