/*
 * Extends EffectEvent with public fields for a gift effect: sender name and avatar (empty strings
 * by default), the gift, effect count and type, overlay and big-animation lists, one chosen big
 * animation, and times.
 */
package com.dallevex.nimogameassist.view.gift;

import com.calnorel.wup.nimobase.BigAnimEffect;
import com.calnorel.wup.nimobase.GiftItem;
import com.duowan.NimoStreamer.OverlayEffect;

import java.util.ArrayList;
import java.util.List;

public class PublicGiftEffectEvent extends EffectEvent {

    public String senderName = "";
    public String senderAvatar = "";

    public GiftItem gift;

    public int effectCount;
    public int effectType;
    public ArrayList<OverlayEffect> overlayEffects;
    public List<BigAnimEffect> bigAnimEffects;
    public BigAnimEffect bigAnimEffect;

    public long effectTime;
    public long endTime;
}
