package com.dallevex.nimo.repository.payments.bean;

import com.dallevex.nimo.payment.charge.data.bean.ChargeInfoBean;

/**
 * 金币获取明细 每一条记录
 */
public interface DetailsBean {

    //返回账户类型
    String getAccountType();
    //返回金额
    String getAmount();
    //返回单位
    String getUnit();

    //返回说明
    String getDescription();

    //返回时间
    String getDealTime();

    //返回日期
    String getSourceDealTime();

    //返回订单编号
    String getOrderId();

    /**
     * Unlike the other accessors, returns a ChargeInfoBean object rather than a display string.
     */
    ChargeInfoBean getInfo();

    //true用于显示减号标志，false是加号标志
    boolean isExpend();


}
