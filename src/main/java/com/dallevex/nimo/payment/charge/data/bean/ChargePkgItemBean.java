/*
 * One purchasable charge package as parsed by Gson: product id and name, channel, description,
 * order position, diamond counts, royal level and price. Three fields take JSON names that differ
 * from their Java names; the rest match the field names. Numeric fields missing from the JSON stay
 * 0, and missing strings stay null.
 */
package com.dallevex.nimo.payment.charge.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChargePkgItemBean implements Serializable {
    private static final long serialVersionUID = 1153405500256298169L;
    /**
     * The JSON key is spelled produceId; changing the annotation would stop product ids from being
     * parsed.
     */
    @SerializedName("produceId")
    private String productId;
    @SerializedName("channelId")
    private int channelId;
    /**
     * Filled from the JSON key name.
     */
    @SerializedName("name")
    private String productName;
    /**
     * No annotation, so Gson reads the JSON key channelName.
     */
    private String channelName;
    /**
     * Filled from the JSON key packDesc.
     */
    @SerializedName("packDesc")
    private String productDesc;
    /**
     * A plain int position; no sorting by it appears in this class.
     */
    private int seq;
    private long diamond;
    private String labelDesc;
    private long presentedDiamond;
    private int royalLevel;
    /**
     * Price kept as a double, so fractional amounts keep floating-point precision.
     */
    private double money;


    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public long getDiamond() {
        return diamond;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public String getLabelDesc() {
        return labelDesc;
    }

    public void setLabelDesc(String labelDesc) {
        this.labelDesc = labelDesc;
    }

    public long getPresentedDiamond() {
        return presentedDiamond;
    }

    public void setPresentedDiamond(long presentedDiamond) {
        this.presentedDiamond = presentedDiamond;
    }

    public int getRoyalLevel() {
        return royalLevel;
    }

    public void setRoyalLevel(int royalLevel) {
        this.royalLevel = royalLevel;
    }

}
