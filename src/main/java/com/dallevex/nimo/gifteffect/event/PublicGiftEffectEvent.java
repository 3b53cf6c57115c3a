/*
 * Event holding everything needed to show a public gift effect: sender, gift, counts, display
 * level, priority, expiry and optional big-animation and red-bag data.
 */
package com.dallevex.nimo.gifteffect.event;

import com.calnorel.wup.nimobase.RedBagGiftEffect;
import com.dallevex.nimo.event.EffectEvent;
import com.dallevex.nimo.gifteffect.BigAnimation;
import com.calnorel.wup.nimobase.GiftItem;

import java.util.Map;

public class PublicGiftEffectEvent extends EffectEvent {
    public long roomId;
    /**
     * Name fields start as empty strings, not null.
     */
    public String senderNick = "";
    public GiftItem giftItem;
    public String giftName = "";
    public int sendCount;
    public Map extras = null;
    public int comboCount;
    /**
     * Starts at -1 rather than zero, so an unset expiry can be told apart.
     */
    public long expireTime = -1;
    /**
     * Starts false for a new event.
     */
    public boolean hasShown = false;
    public int showLevel;
    public Object tag = null;
    public int priority;
    public BigAnimation bigAnimation;
    public long senderUid2;
    public boolean isJump;
    public int bussType;
    public RedBagGiftEffect redBagGiftEffect;
}
