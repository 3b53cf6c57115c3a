/*
 * Describes one top-up package listed by the server, read by Gson. It carries the unit price,
 * product identity, payment channel, diamond and bonus counts, a coupon, rebate limits and the
 * store price. Several fields get their JSON keys from @SerializedName, so the wire names differ
 * from the Java names: "produceId", "name" and "packDesc". The class holds no logic beyond plain
 * accessors and toString, and H5FirstRechargePkgItemBean extends it. Primitive fields read as 0
 * when their key is absent from the JSON, and String fields read as null.
 */
package com.dallevex.nimo.repository.payments.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChargePkgItemBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization from rejecting stored instances after the
     * class is recompiled. H5FirstRechargePkgItemBean inherits this class's Serializable.
     */
    private static final long serialVersionUID = 1153405500256298169L;
    /** 单价 */
    private double money;
    /**
     * The wire key is "produceId", not "productId". Both the getter and the setter use the Java
     * name.
     */
    @SerializedName("produceId")
    private String productId;
    /**
     * The annotation repeats the field name, so removing it would not change the mapping.
     */
    @SerializedName("channelId")
    private int channelId;

    private String channelName;
    /**
     * The package's display name comes from the JSON key "name".
     */
    @SerializedName("name")
    private String productName;
    /**
     * The description text comes from the JSON key "packDesc".
     */
    @SerializedName("packDesc")
    private String productDesc;
    /** 该套餐的序号 */
    private int seq;
    /** 钻石个数 */
    private long diamond;
    /** 描述 */
    private String labelDesc;
    /** 赠送钻石数 */
    private long presentedDiamond;
    /** 活动赠送钻石数 */
    private long presentedDiamondOfActivity;
    /** 要求的最低皇室等级 */
    private int royalLevel;

    /** 优惠券提供的钻石 */
    private long couponsDiamond;
    /** 优惠券id */
    private String couponsId;
    /** 优惠券过期时间 */
    private long expiredTime;
    /** 点券充值返点比例 */
    private int rebatePercentage;
    /** 点券下限 */
    private long lowerLimit;
    /** 点券上限 */
    private long upLimit;
    /** 渠道列表 */
    private String channelNameList;
    /** 返点类型 */
    private int rebateType;

    /**
     * The store price and currency code are kept as text, separate from the numeric money field,
     * and nothing in this class links the two.
     */
    private String storePrice;
    private String storeCurrencyCode;
    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelNameList() {
        return channelNameList;
    }

    public long getCouponsDiamond() {
        return couponsDiamond;
    }

    public String getCouponsId() {
        return couponsId;
    }

    public long getDiamond() {
        return diamond;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public String getLabelDesc() {
        return labelDesc;
    }

    public long getLowerLimit() {
        return lowerLimit;
    }

    /**
     * Returns the raw double as received. Formatting and currency handling are up to the caller.
     */
    public double getMoney() {
        return money;
    }

    /**
     * Bonus diamonds, separate from the activity bonus and from the coupon diamonds. This class
     * does not add them up.
     */
    public long getPresentedDiamond() {
        return presentedDiamond;
    }

    public long getPresentedDiamondOfActivity() {
        return presentedDiamondOfActivity;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getRebatePercentage() {
        return rebatePercentage;
    }

    public int getRebateType() {
        return rebateType;
    }

    /**
     * An int that is 0 when the server sends no royal level requirement.
     */
    public int getRoyalLevel() {
        return royalLevel;
    }

    public int getSeq() {
        return seq;
    }

    public String getStoreCurrencyCode() {
        return storeCurrencyCode;
    }

    public String getStorePrice() {
        return storePrice;
    }

    public long getUpLimit() {
        return upLimit;
    }
    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelNameList(String channelNameList) {
        this.channelNameList = channelNameList;
    }

    public void setCouponsDiamond(long couponsDiamond) {
        this.couponsDiamond = couponsDiamond;
    }

    public void setCouponsId(String couponsId) {
        this.couponsId = couponsId;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setLabelDesc(String labelDesc) {
        this.labelDesc = labelDesc;
    }

    public void setLowerLimit(long lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPresentedDiamond(long presentedDiamond) {
        this.presentedDiamond = presentedDiamond;
    }

    public void setPresentedDiamondOfActivity(long presentedDiamondOfActivity) {
        this.presentedDiamondOfActivity = presentedDiamondOfActivity;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRebatePercentage(int rebatePercentage) {
        this.rebatePercentage = rebatePercentage;
    }

    public void setRebateType(int rebateType) {
        this.rebateType = rebateType;
    }

    public void setRoyalLevel(int royalLevel) {
        this.royalLevel = royalLevel;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setStoreCurrencyCode(String storeCurrencyCode) {
        this.storeCurrencyCode = storeCurrencyCode;
    }

    public void setStorePrice(String storePrice) {
        this.storePrice = storePrice;
    }

    public void setUpLimit(long upLimit) {
        this.upLimit = upLimit;
    }

    /**
     * Lists every field of this class by name. A newly added field has to be added here by hand,
     * and the subclass keeps its own separate list.
     */
    @Override
    public String toString() {
        return "ChargePkgItemBean{" +
                "money=" + money +
                ", productId='" + productId + '\'' +
                ", channelId=" + channelId +
                ", channelName='" + channelName + '\'' +
                ", productName='" + productName + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", seq=" + seq +
                ", diamond=" + diamond +
                ", labelDesc='" + labelDesc + '\'' +
                ", presentedDiamond=" + presentedDiamond +
                ", presentedDiamondOfActivity=" + presentedDiamondOfActivity +
                ", royalLevel=" + royalLevel +
                ", couponsDiamond=" + couponsDiamond +
                ", couponsId='" + couponsId + '\'' +
                ", expiredTime=" + expiredTime +
                ", rebatePercentage=" + rebatePercentage +
                ", lowerLimit=" + lowerLimit +
                ", upLimit=" + upLimit +
                ", channelNameList='" + channelNameList + '\'' +
                ", rebateType=" + rebateType +
                ", storePrice='" + storePrice + '\'' +
                ", storeCurrencyCode='" + storeCurrencyCode + '\'' +
                '}';
    }
}
