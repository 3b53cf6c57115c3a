package com.dallevex.nimogameassist.bean.commission;

/**
 * Message that a red dot is to show (or to clear) on the entry of the anchor's videos, sent when a
 * clipped live video is ready.
 */
public class RedDotUpdate {
    public boolean show;

    public RedDotUpdate(boolean show) {
        this.show = show;
    }
}
