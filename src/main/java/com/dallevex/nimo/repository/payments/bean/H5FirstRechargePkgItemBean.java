/*
 * A first-recharge package that adds four fields to ChargePkgItemBean and has its own toString.
 * All four fields start as an empty string or 0, and a setter call or explicit JSON null can still
 * replace them.
 */
package com.dallevex.nimo.repository.payments.bean;

public class H5FirstRechargePkgItemBean extends ChargePkgItemBean {
    private String businessId = "";
    private String orderType = "";
    private int giftType = 0;
    private String chargeGroup = "";

    public String getBusinessId() {
        return businessId;
    }

    public String getChargeGroup() {
        return chargeGroup;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setChargeGroup(String chargeGroup) {
        this.chargeGroup = chargeGroup;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Parent values are read through getters because the parent's fields are private. Only the
     * parent values named here are printed, so a field added to the parent later will not appear
     * unless it is added to this list. presentedDiamondOfActivity, storePrice and
     * storeCurrencyCode are among the parent values not printed.
     */
    @Override
    public String toString() {
        return "H5FirstRechargePkgItemBean{" +
                "businessId='" + businessId + '\'' +
                ", orderType='" + orderType + '\'' +
                ", giftType=" + giftType +
                ", money=" + super.getMoney() +
                ", productId='" + super.getProductId() + '\'' +
                ", channelId=" + super.getChannelId() +
                ", channelName='" + super.getChannelName() + '\'' +
                ", productName='" + super.getProductName() + '\'' +
                ", productDesc='" + super.getProductDesc() + '\'' +
                ", seq=" + super.getSeq() +
                ", diamond=" + super.getDiamond() +
                ", labelDesc='" + super.getLabelDesc() + '\'' +
                ", presentedDiamond=" + super.getPresentedDiamond() +
                ", royalLevel=" + super.getRoyalLevel() +
                ", couponsDiamond=" + super.getCouponsDiamond() +
                ", couponsId='" + super.getCouponsId() + '\'' +
                ", expiredTime=" + super.getExpiredTime() +
                ", rebatePercentage=" + super.getRebatePercentage() +
                ", lowerLimit=" + super.getLowerLimit() +
                ", upLimit=" + super.getUpLimit() +
                ", channelNameList='" + super.getChannelNameList() + '\'' +
                ", rebateType=" + super.getRebateType() +
                ", chargeGroup=" + chargeGroup +
                '}';
    }
}
