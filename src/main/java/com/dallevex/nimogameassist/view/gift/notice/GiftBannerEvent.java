/*
 * Plain data holder for one gift banner notice, with public fields for the gift, its sender, the
 * count and the timing, and two checks that test bannerType against 1 and 3.
 */
package com.dallevex.nimogameassist.view.gift.notice;

import com.calnorel.wup.nimobase.GiftItem;

public class GiftBannerEvent {

    public int bannerType;

    public int displayStatus;

    public int priority;

    public long startTime;

    public long endTime;

    public String giftName;

    public int count;

    public String senderName;

    public String giftIcon;

    public long sendTime;

    /**
     * extraInfo starts as an empty string, while every other reference field starts as null.
     */
    public String extraInfo = "";

    public GiftItem giftItem;


    public boolean isBannerTypeOne() {

        return bannerType == 1;
    }

    public boolean isBannerTypeThree() {

        return bannerType == 3;
    }
}
