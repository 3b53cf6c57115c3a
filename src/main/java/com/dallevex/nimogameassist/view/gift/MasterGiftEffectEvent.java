/*
 * Carries one gift effect: props item, big animation effect, count, effect text and sender id.
 */
package com.dallevex.nimogameassist.view.gift;

import com.calnorel.wup.nimobase.BigAnimEffect;
import com.duowan.NimoStreamer.PropsItem;

public class MasterGiftEffectEvent {
    public PropsItem propsItem;
    public BigAnimEffect bigAnimEffect;
    public int count;
    public String effectText;
    public long senderId;
}
