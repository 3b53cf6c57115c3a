/*
 * A commission ledger entry exposed through DetailsBean. The sign of amount drives both the
 * displayed sign and isExpend, and createTime is an epoch-millisecond string formatted for
 * display. The JSON keys "extInfo" and "code" are mapped onto info and orderId.
 */
package com.dallevex.nimo.repository.payments.bean;

import com.google.gson.annotations.SerializedName;
import com.dallevex.nimo.payment.charge.data.bean.ChargeInfoBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Function：佣金流水实体类
 */
public class CommissionDetailsBean implements DetailsBean, Serializable {
    private static final long serialVersionUID = 447848502185356638L;

    //记录状态描述
    private String typeMsg;
    //时间描述
    private String createTime;
    private String type;

    private long uid;
    private String remark;
    private double amount;
    private String account;
    private String unit;
    @SerializedName("extInfo")
    private ChargeInfoBean info;
    @SerializedName("code")
    private String orderId;
    private String bizOrderId;

    /**
     * 保留两位小数，四舍五入
     */
    private static String formatAmount(double amount){
        try {
            // Going through Double.toString rounds the decimal text rather than the binary value.
            // For example, 2.675 becomes "2.68", and 3.14159 becomes "3.14" after dividing by one
            // at scale 2 with half-up rounding.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(amount));
            String amountStr = bigDecimal.divide(new BigDecimal(Integer.toString(1)), 2, BigDecimal.ROUND_HALF_UP).toString();
            return amountStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(amount);
    }
    @Override
    public String getAccountType() {
        return type;
    }

    @Override
    public String getAmount() {
        // Only strictly positive values get "+". A negative value keeps its own "-", and zero
        // prints "0.00" with no sign.
        if(amount > 0){
            return "+" + formatAmount(amount);
        }else{
            return formatAmount(amount);
        }
    }

    @Override
    public String getDealTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        try {
            // createTime must be epoch milliseconds in decimal. A null or non-numeric value shows
            // the current time instead.
            long time = Long.valueOf(createTime);
            return formatter.format(time);
        } catch (Exception e) {
            Date date = new Date();
            return formatter.format(date);
        }
    }

    @Override
    public String getDescription() {
        return typeMsg;
    }

    @Override
    public ChargeInfoBean getInfo() {
        return info;
    }



    @Override
    public String getOrderId() {
        return bizOrderId;
    }

    @Override
    public String getSourceDealTime() {
        return createTime;
    }


    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public boolean isExpend() {
        // The sign of amount alone marks an expense, so zero counts as income.
        return amount < 0;
    }


    public void setInfo(ChargeInfoBean info) {
        this.info = info;
    }
}
