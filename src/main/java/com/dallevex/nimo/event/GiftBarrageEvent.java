/*
 * Public-field holder for gift text, count, uid, GiftItem and combo score, with no constructor to
 * set them.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.GiftItem;

public class GiftBarrageEvent {

    public int type;
    public String text;
    public int count;
    public long uid;
    public GiftItem giftItem;
    public int comboScore;
}
