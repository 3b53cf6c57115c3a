/*
 * Wraps one gift broadcast packet with the data chat needs to show it: a sender name, a count and
 * an optional gift name. The recipient nickname is copied out of the packet when the object is
 * built. Both constructors read the packet at once, so a null packet throws NullPointerException
 * there.
 */
package com.dallevex.nimo.common.websocket.bean.notice;

import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;

public class ChatGiftBean {

    private SendItemSubBroadcastPacket gift;

    private String senderName;

    /**
     * The count is a float, not an integer, and is stored as passed rather than read from the
     * packet.
     */
    private float giftCount;

    private String recipientNick;

    private String giftName;

    public ChatGiftBean(SendItemSubBroadcastPacket gift, String senderName, float giftCount) {
        this.gift = gift;
        this.senderName = senderName;
        this.giftCount = giftCount;
        this.recipientNick = gift.getSRecipientNick();
    }

    /**
     * Only this constructor sets giftName. After the other constructor, getGiftName returns null,
     * and there is no setter for it.
     */
    public ChatGiftBean(SendItemSubBroadcastPacket gift, String senderName,String giftName, float giftCount) {
        this.gift = gift;
        this.senderName = senderName;
        this.giftCount = giftCount;
        this.giftName = giftName;
        this.recipientNick = gift.getSRecipientNick();
    }

    public SendItemSubBroadcastPacket getGift() {
        return gift;
    }

    public void setGift(SendItemSubBroadcastPacket gift) {
        this.gift = gift;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public float getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(float giftCount) {
        this.giftCount = giftCount;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getRecipientNick() {
        return recipientNick;
    }

    public void setRecipientNick(String recipientNick) {
        this.recipientNick = recipientNick;
    }
}
