/*
 * A commission ledger entry that fills the DetailsBean interface for a details list, read from
 * JSON whose "code" key fills orderId. createTime is shown as epoch milliseconds, and the amount
 * as a signed value with two decimals.
 */
package com.dallevex.nimo.payment.commission.data.bean;

import com.google.gson.annotations.SerializedName;
import com.dallevex.nimo.payment.balance.data.bean.DetailsBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommissionDetailsBean implements DetailsBean, Serializable {
    private static final long serialVersionUID = 447848502185356638L;

    private String account;
    private double amount;
    private String bizOrderId;
    private String createTime;
    @SerializedName("code")
    private String orderId;
    private String type;
    private long uid;
    private String unit;
    private String typeMsg;
    private String remark;

    @Override
    public String getAccountType() {
        return type;
    }

    @Override
    public String getDescription() {
        return typeMsg;
    }

    @Override
    public String getDealTime() {
        // createTime must hold epoch milliseconds. If it is null or not numeric, the parse throws
        // and the current time is shown instead.
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        try {
            //时间需要毫秒格式
            return format.format(Long.valueOf(createTime));
        } catch (Exception e) {
            return format.format(new Date());
        }
    }

    @Override
    public String getSourceDealTime() {
        return createTime;
    }

    @Override
    public String getAmount() {
        // Only positive amounts get a plus sign: 12.5 becomes "+12.50", while -3 becomes "-3.00"
        // and zero becomes "0.00".
        if (amount > 0) {
            return "+".concat(formatAmount(amount));
        } else {
            return formatAmount(amount);
        }
    }

    private static String formatAmount(double amount) {
        String res = String.valueOf(amount);
        try {
            // Building from Double.toString keeps the short decimal text, so dividing by 1 at
            // scale 2 with half-up rounding turns 2.345 into "2.35". NaN or infinity make
            // BigDecimal throw, so the plain String.valueOf text is returned.
            BigDecimal b1 = new BigDecimal(Double.toString(amount));
            BigDecimal b2 = new BigDecimal(Integer.toString(1));
            res = b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public boolean isExpend() {
        // Zero is not counted as an expense, which matches getAmount showing no sign for it.
        return amount < 0;
    }

    @Override
    public String getOrderId() {
        return bizOrderId;
    }
}
