/*
 * One charge-account journal entry, exposed through DetailsBean for display. Amounts and balances
 * arrive as strings and are parsed on every read, so malformed values fall back to 0 or an empty
 * string instead of throwing. The account type and change type together decide how time, amount,
 * unit and sign are rendered.
 */
package com.dallevex.nimo.payment.charge.data.bean;

import com.google.gson.annotations.SerializedName;
import com.dallevex.nimo.R;
import com.dallevex.nimo.payment.balance.data.bean.DetailsBean;

import huya.com.libcommon.utils.ResourceUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ChargeDetailsBean implements DetailsBean, Serializable {

    private static final long serialVersionUID = 7600976201473520128L;
    /**
     * 交易时间
     */
    private String dealTime;
    /**
     * Epoch milliseconds; used in place of dealTime only for the rdiamond account type.
     */
    private long opTime;
    /**
     * 借方资金
     */
    private String debit;
    /**
     * 贷方资金
     */
    private String credit;
    /**
     * 账户余额
     */
    @SerializedName("useableBalance")
    private String usableBalance;
    /**
     * 订单号
     */
    private String bizOrderId;
    /**
     * 描述
     */
    private String description;
    private String uid;
    private String accountType; //账户类型
    /**
     * 成交ID
     */
    private String dealId;
    /**
     * 成交类型
     */
    private String changeType;

    private String amount;

    private ChargeInfoBean info;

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
        // Display pattern is day/month/year hour:minute in the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        // rdiamond 账户使用时间戳
        try {
            // rdiamond rows take their time from opTime, formatted at UTC offset zero rather than
            // the device zone.
            if ("rdiamond".equals(accountType)) {
                format.setTimeZone(TimeZone.getTimeZone("UTC+0"));
                return format.format(new Date(opTime));
            } else {
                // Other rows expect dealTime as yyyyMMddHHmmss with no separators. The parsed
                // value is read in the device time zone and shown in the same zone.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                Date date = formatter.parse(dealTime);
                return format.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, for example a null or malformed dealTime; the current
        // time is shown instead.
        return format.format(new Date());
    }

    @Override
    public String getSourceDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public long getOpTime() {
        return opTime;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    /**
     * A null or non-numeric debit is caught and yields 0. Other values are truncated toward zero,
     * so "12.9" gives 12 and "-3.7" gives -3.
     */
    public long getDebit() {
        double d = 0;
        try {
            d = Double.valueOf(debit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Double.longValue drops the fraction; values beyond the long range clamp to
        // Long.MAX_VALUE or Long.MIN_VALUE.
        return Double.valueOf(d).longValue();
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public long getCredit() {
        double d = 0;
        try {
            d = Double.valueOf(credit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Double.valueOf(d).longValue();
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public long getUseableBalance() {
        double d = 0;
        try {
            d = Double.valueOf(usableBalance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Double.valueOf(d).longValue();
    }

    public void setUseableBalance(String usableBalance) {
        this.usableBalance = usableBalance;
    }

    @Override
    public String getAmount() {
        String debitStr = "";
        String creditStr = "";
        Double debitVal;
        // Each side starts, or ends after a failed parse, as null. The later checks use null to
        // mean the side is missing and must not be shown.
        Double creditval = null;
        try {
            debitVal = Double.parseDouble(debit);
        } catch (Exception e) {
            debitVal = null;
            e.printStackTrace();
        }
        // credit is parsed independently of debit
        try {
            creditval = Double.parseDouble(credit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // jyb and bonus amounts keep their fraction through the format resource, rendered in
            // English so the decimal separator is the same in every locale.
            if ("jyb".equals(accountType) || "bonus".equals(accountType)) {
                if (debitVal != null) {
                    debitStr = String.format(Locale.ENGLISH, ResourceUtils.getString(R.string.commission_balance_format), debitVal);
                }
                if (creditval != null) {
                    creditStr = String.format(Locale.ENGLISH, ResourceUtils.getString(R.string.commission_balance_format), creditval);
                }
            } else {
                // Other account types show whole units, truncated; debit "50.7" shows as "50".
                if (debitVal != null) {
                    debitStr = String.valueOf(debitVal.longValue());
                }
                if (creditval != null) {
                    creditStr = String.valueOf(creditval.longValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Freeze and unfreeze rows carry no sign. Whichever side is positive is shown, with debit
        // checked first.
        if ("frozen".equals(changeType) || "unfrozen".equals(changeType)) {
            // 冻结，解冻
            if (debitVal != null && debitVal > 0) {
                return debitStr;
            } else if (creditval != null && creditval > 0) {
                return creditStr;
            } else {
                return String.valueOf(debit);
            }
        } else {
            // 正负
            if (debitVal != null && debitVal > 0) {
                // A positive debit shows as an increase, for example a yb row with debit "50" and
                // credit "0" gives "+ 50". Only when debit is not positive is credit checked, so
                // credit "20.5" gives "- 20".
                return "+ " + debitStr;
            } else if (creditval != null && creditval > 0) {
                return "- " + creditStr;
            } else {
                // When neither side is positive, for example both are "0", the raw debit string is
                // returned unformatted.
                return String.valueOf(debit);
            }
        }
    }

    @Override
    public String getUnit() {
        String unit = "";
        // Freeze rows get no unit. Other rows map the account type to a string resource, and
        // unknown types get an empty string.
        if ("frozen".equals(changeType) || "unfrozen".equals(changeType)) {
            unit = "";
        } else {
            if ("jb".equals(accountType)) {
                unit = ResourceUtils.getString(R.string.charge_diamonds_text);
            } else if ("jyb".equals(accountType) || "bonus".equals(accountType)) {
                unit = ResourceUtils.getString(R.string.commission_gems_text);
            } else if ("yb".equals(accountType)) {
                unit = ResourceUtils.getString(R.string.account_unit_coin);
            } else if ("rdiamond".equals(accountType)) {
                unit = ResourceUtils.getString(R.string.wallet_rdiamond);
            }
        }

        return unit;
    }

    @Override
    public boolean isExpend() {
        // Only the consume change type counts as spending; all other types, including frozen,
        // return false.
        return "consume".equals(changeType);
    }

    @Override
    public String getOrderId() {
        return bizOrderId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public String getDescription() {
        // System-titled rows get a bracketed label prefix. A null description then becomes empty
        // text after the label, while other rows return description unchanged, null included.
        if (info != null && "system".equals(info.getTitleType())) {
            return "[" + ResourceUtils.getString(R.string.me_wallet_detail_type1) + "] " + (description == null ? "" : description);
        }
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ChargeInfoBean getInfo() {
        return info;
    }

    public void setInfo(ChargeInfoBean info) {
        this.info = info;
    }
}
