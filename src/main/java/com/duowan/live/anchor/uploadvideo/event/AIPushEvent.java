/*
 * Event object holding a push on/off flag, a count and a raw list; the constructor keeps the
 * caller's list reference as given.
 */
package com.duowan.live.anchor.uploadvideo.event;

import java.util.ArrayList;

public class AIPushEvent {

    public boolean pushEnabled;
    public int pushCount;
    public ArrayList pushItems;

    public AIPushEvent(boolean pushEnabled, int pushCount, ArrayList pushItems) {
        this.pushEnabled = pushEnabled;
        this.pushCount = pushCount;
        this.pushItems = pushItems;
    }
}
