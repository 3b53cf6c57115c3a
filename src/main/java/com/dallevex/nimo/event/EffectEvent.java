package com.dallevex.nimo.event;

import java.util.Map;

/**
 * Base for animation events: the effect id and the image and text tags the animation fills in.
 */
public abstract class EffectEvent {
    public long effectId;   //动画标识
    public long senderUid;
    public Map<String, String> imgTags = null;
    public Map<String, String> textTags = null;
}
