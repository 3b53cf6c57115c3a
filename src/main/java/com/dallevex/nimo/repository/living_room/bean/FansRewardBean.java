package com.dallevex.nimo.repository.living_room.bean;

/**
 * A fan-club reward, read by Gson from the msg of a red-dot notice (moduleType 1): the gift given
 * and how many.
 */
public class FansRewardBean {

    private String giftName;
    private int giftId;
    private int count;

    public String getGiftName() {
        return giftName;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getCount() {
        return count;
    }
}
