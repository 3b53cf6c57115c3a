/*
 * Holds one wallet ledger entry read by Gson and turns its raw string fields into display text
 * through the DetailsBean methods. Amounts, balances and times arrive as strings. The getters
 * parse them again on every call and fall back to 0 or to the current time when parsing fails, so
 * bad data shows up as a plain value rather than an exception. accountType decides the number of
 * decimals and the unit label, and changeType decides whether a sign is shown. getDescription and
 * getUnit read string resources through ResourceUtils.
 */
package com.dallevex.nimo.repository.payments.bean;

import com.google.gson.annotations.SerializedName;
import com.dallevex.nimo.payment.charge.data.bean.ChargeInfoBean;
import com.dallevex.nimo.repository.R;
import com.dallevex.nimo.utils.ResourceUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 兼容金币订单，钻石兑换订单
 */
public class ChargeDetailsBean implements DetailsBean, Serializable {
    private static final long serialVersionUID = 7600976201473520128L;
    /**
     * The JSON key is spelled "useableBalance". If the key and the annotation drift apart, the
     * field stays null and getUseableBalance quietly returns 0.
     */
    @SerializedName("useableBalance")
    private String usableBalance;
    private ChargeInfoBean info;
    private String description;
    private String debit;
    private String dealTime;
    private String uid;
    private String amount;
    private String credit;
    private String changeType;
    private String dealId;
    /**
     * Epoch milliseconds. getDealTime formats it only for "rdiamond" accounts, and only for them
     * is dealTime ignored.
     */
    private long opTime;
    //订单号
    private String bizOrderId;
    private String accountType;


    @Override
    public String getAccountType() {
        return accountType;
    }

    @Override
    public String getAmount() {
        // Debit and credit are parsed independently; a value that fails to parse stays 0.
        double expense = 0;
        double get = 0;
        String expenseStr;
        String getStr;
        try {
            expense = Double.parseDouble(debit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            get = Double.parseDouble(credit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // "jyb" and "bonus" keep two decimals with an English locale, so 12.5 becomes "12.50" with
        // a dot on any device. Other account types cast to long, which truncates toward zero, so
        // 12.9 becomes "12".
        if("jyb".equals(accountType) || "bonus".equals(accountType)){
            expenseStr = String.format(Locale.ENGLISH, "%.2f", expense) ;
            getStr = String.format(Locale.ENGLISH, "%.2f", get) ;
        }else{
            expenseStr = String.valueOf((long) expense);
            getStr = String.valueOf((long)get);
        }

        // Debit is checked before credit, so an entry with both above zero shows only the debit.
        // For non-frozen entries a positive debit is shown with "+ " and a positive credit with "-
        // ". For example, with debit "30", credit "0" and account "jb", the result is "+ 30".
        if ("frozen".equals(changeType) || "unfrozen".equals(changeType)) {
            //冻结和解冻不带正负号
            if (expense > 0) {
                return expenseStr;
            } else if (get > 0) {
                return getStr;
            } else {
                // When neither side is positive, the raw debit string comes back unformatted. If
                // debit is null, the text is "null".
                return String.valueOf(debit);
            }
        } else {
            if (expense > 0) {
                return "+ " + expenseStr;
            } else if (get > 0) {
                return "- " + getStr;
            }

            return String.valueOf(debit);
        }
    }

    public String getChangeType() {
        return changeType;
    }

    /**
     * The value goes through a double and is then truncated, so "15.7" gives 15. A null or
     * non-numeric credit gives 0.
     */
    public long getCredit() {
        long credit = 0;
        try {
            credit = Double.valueOf(Double.parseDouble(this.credit)).longValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return credit;
    }

    public String getDealId() {
        return dealId;
    }

    @Override
    public String getDealTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        try {
            // Offset-zero formatting of opTime applies only here. Every other account type is read
            // from dealTime in the device time zone.
            if("rdiamond".equals(accountType)){
                formatter.setTimeZone(TimeZone.getTimeZone("UTC+0"));
                String timeStr = formatter.format(new Date(opTime));
                return timeStr;
            }

            // dealTime must be fourteen digits, year through second, with no separators. The
            // result is shown again as day/month/year hour:minute.
            SimpleDateFormat dealTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            Date date = dealTimeFormat.parse(dealTime);
            String timeStr = formatter.format(date);
            return timeStr;
        } catch (Exception e) {
            e.printStackTrace();
            Date date = new Date();
            return formatter.format(date);
        }
    }

    public long getDebit() {
        long debit = 0;
        try {
            debit = Double.valueOf(Double.parseDouble(this.debit)).longValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return debit;
    }

    @Override
    public String getDescription() {
        // System entries get the localized type label in brackets before the text. For example,
        // the description "refund" becomes "[label] refund".
        if (null != info && "system".equals(info.getTitleType())) {
            String systemDesc = ResourceUtils.getString2(R.string.me_wallet_detail_type1);
            return "[" + systemDesc + "] " + description;
        }
        return description;
    }

    @Override
    public ChargeInfoBean getInfo() {
        return info;
    }

    public long getOpTime() {
        return opTime;
    }

    @Override
    public String getOrderId() {
        return bizOrderId;
    }

    @Override
    public String getSourceDealTime() {
        return dealTime;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public String getUnit() {
        String unit = "";
        // Frozen and unfrozen entries get no unit, matching their unsigned amount. Unknown account
        // types also fall through to the empty string.
        if ("frozen".equals(changeType) || "unfrozen".equals(changeType)) {
        } else {
            if("jb".equals(accountType)){
                unit = ResourceUtils.getString2(R.string.charge_diamonds_text);
            }else if("jyb".equals(accountType) || "bonus".equals(accountType)){
                unit = ResourceUtils.getString2(R.string.commission_gems_text);
            }else if("yb".equals(accountType)){
                unit = ResourceUtils.getString2(R.string.account_unit_coin);
            }else if("rdiamond".equals(accountType)){
                unit = ResourceUtils.getString2(R.string.wallet_rdiamond);
            }else if("chips".equals(accountType)){
                unit = ResourceUtils.getString2(R.string.golden_bean);
            }

        }
        return unit;
    }

    /**
     * Uses the same truncating parse as getCredit. A missing "useableBalance" key yields 0.
     */
    public long getUseableBalance() {
        long credit = 0;
        try {
            credit = Double.valueOf(Double.parseDouble(this.usableBalance)).longValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return credit;
    }

    @Override
    public boolean isExpend() {
        // Only "consume" counts as an expense. The sign that getAmount prints comes from debit and
        // credit, not from this flag.
        return "consume".equals(changeType);
    }


    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInfo(ChargeInfoBean info) {
        this.info = info;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUseableBalance(String useableBalance) {
        this.usableBalance = useableBalance;
    }
}
