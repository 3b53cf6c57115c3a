/*
 * Carries a gift broadcast packet together with the effect resource, icon and coin cost picked for
 * one public-screen chat effect. Both constructors read the recipient nickname from the packet, so
 * the packet must not be null; cost has no getter here.
 */
package com.dallevex.nimo.impl.notice;

import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;

/**
 * description: Notice pojo.
 */
public class ChatGiftBean {
    private SendItemSubBroadcastPacket giftPacket;
    private String resource;
    private String icon;
    private float cost;
    //接收者昵称
    private String recipientNick;

    public String getIcon() {
        return icon;
    }

    public SendItemSubBroadcastPacket getPacket() {
        return giftPacket;
    }

    public String getRecipientNick() {
        return recipientNick;
    }

    public String getResource() {
        return resource;
    }

    public ChatGiftBean(SendItemSubBroadcastPacket giftPacket, String resource, String icon, float cost) {
        this.giftPacket = giftPacket;
        this.resource = resource;
        this.cost = cost;
        this.icon = icon;
        this.recipientNick = giftPacket.getSRecipientNick();
    }

    /**
     * Same as the four-argument constructor, but icon is left null.
     */
    public ChatGiftBean(SendItemSubBroadcastPacket giftPacket, String resource, float cost) {
        this.giftPacket = giftPacket;
        this.resource = resource;
        this.cost = cost;
        this.recipientNick = giftPacket.getSRecipientNick();
    }
}
