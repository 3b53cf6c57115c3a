/*
 * Models one account transaction record that implements DetailsBean, with most values stored as
 * strings. The debit, credit and balance getters parse those strings into truncated longs and fall
 * back to 0, while getAmount builds a signed display string and hands it to
 * DigitUtil.formatAmount. The account and unit overrides return null.
 */
package com.dallevex.nimogameassist.bean.commission.charge;

import com.google.gson.annotations.SerializedName;
import com.dallevex.nimogameassist.bean.commission.DetailsBean;
import com.dallevex.nimogameassist.utils.DigitUtil;

import java.io.Serializable;
import java.math.BigDecimal;

public class ChargeDetailsBean implements DetailsBean, Serializable {

    private static final long serialVersionUID = 7600976201473520128L;
    /**
     * uid : 0
     * accountType : 0
     * changeType : 0
     * dealId : 47090622462603264
     * dealTime : 16777215
     * debit : 8.4
     * credit : 0
     * useableBalance : 9919.98
     * amount : 10000
     * description : send 1 Red panda to xxxxxxx
     * info
     */

    private String uid;
    private String accountType;
    /** 付款：充值  收款：消费 */
    private String changeType;
    /**
     * The id, time and money values are all strings, so any numeric meaning is applied only in the
     * getters below.
     */
    private String dealId;
    private String dealTime;
    private String debit;
    private String credit;
    /**
     * Maps the JSON key "useableBalance" onto a field spelled without the first e.
     */
    @SerializedName("useableBalance")
    private String usableBalance;
    private String amount;
    private String description;
    private Info info;
    private String bizOrderId;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    @Override
    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    /**
     * Parses then truncates toward zero, so "8.4" gives 8 and "-8.4" gives -8. A null or
     * unparsable value is printed and returns 0, and "Infinity" becomes Long.MAX_VALUE through
     * longValue.
     */
    public long getDebit() {
        long debitInLongValue = 0;
        try {
            debitInLongValue = Double.valueOf(Double.parseDouble(debit)).longValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return debitInLongValue;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    /**
     * Uses the same parse-and-truncate rule as getDebit: "0" gives 0, "12.9" gives 12, and null or
     * bad input gives 0.
     */
    public long getCredit() {
        long creditInLongValue = 0;
        try {
            creditInLongValue = Double.valueOf(Double.parseDouble(credit)).longValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return creditInLongValue;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    /**
     * The getter and setter names keep the "useable" spelling while reading the usableBalance
     * field. For example, "9919.98" returns 9919.
     */
    public long getUseableBalance() {
        long useableBalanceInLongValue = 0;
        try {
            useableBalanceInLongValue = Double.valueOf(Double.parseDouble(usableBalance)).longValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return useableBalanceInLongValue;
    }

    public void setUseableBalance(String usableBalance) {
        this.usableBalance = usableBalance;
    }

    /**
     * BigDecimal.toPlainString drops exponent notation, so "1E+4" becomes "10000". A minus sign is
     * added only when changeType is exactly "consume", so amount "10000" becomes "-10000" before
     * formatting. If amount is null or not a number, the constructor throws, and the raw amount is
     * formatted without any sign.
     */
    @Override
    public String getAmount() {
        try {
            String amountDisplay = new BigDecimal(amount).toPlainString();
            if (!"charge".equals(changeType) && "consume".equals(changeType)) {
                amountDisplay = "-" + amountDisplay;
            }
            return DigitUtil.formatAmount(amountDisplay);
        } catch (Exception e) {
            e.printStackTrace();
            return DigitUtil.formatAmount(amount);
        }
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public String getBizOrderId() {
        return bizOrderId;
    }

    public void setBizOrderId(String bizOrderId) {
        this.bizOrderId = bizOrderId;
    }

    /**
     * This record has no account or unit to report, so both overrides return null.
     */
    @Override
    public String account() {
        return null;
    }

    @Override
    public String unit() {
        return null;
    }

    /**
     * Carries the nested info object of a record. Its single titleType value is kept as a string.
     */
    public static class Info {
        /**
         * titleType : 885
         */

        private String titleType;

        public String getTitleType() {
            return titleType;
        }

        public void setTitleType(String titleType) {
            this.titleType = titleType;
        }
    }

}
