/*
 * One row of a gift record: when the gift was sent, who sent it, its icon, count and price, plus a
 * combo score and a combo total. The fields are plain and mutable, and no value is derived from
 * another.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class GiftRecordItem {

    /**
     * Record time as stored by the caller; no conversion happens here.
     */
    private long curTime;
    private String senderNickname;
    private String giftIconPath;
    private int itemCount;
    /**
     * The unit price is a float while totalPrice is a long, and the two are set separately.
     * totalPrice is not computed from itemPrice times itemCount in this class.
     */
    private float itemPrice;
    private int comboScore;   //连送区间
    private long totalPrice;  //连送总金额


    public int getComboScore() {
        return comboScore;
    }

    public long getCurTime() {
        return curTime;
    }

    public String getGiftIconPath() {
        return giftIconPath;
    }

    public int getItemCount() {
        return itemCount;
    }

    public float getItemPrice() {
        return itemPrice;
    }

    public String getSenderNickname() {
        return senderNickname;
    }

    public long getTotalPrice() {
        return totalPrice;
    }

    public void setComboScore(int comboScore) {
        this.comboScore = comboScore;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public void setGiftIconPath(String giftIconPath) {
        this.giftIconPath = giftIconPath;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setItemPrice(float itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setSenderNickname(String senderNickname) {
        this.senderNickname = senderNickname;
    }

    public void setTotalPrice(long totalPrice) {
        this.totalPrice = totalPrice;
    }
}
