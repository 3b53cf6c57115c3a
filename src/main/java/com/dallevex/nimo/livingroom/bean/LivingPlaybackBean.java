/*
 * Serializable playback progress held in public fields: buffered percentage, current position,
 * duration, a formatted time string and a forced-update flag.
 */
package com.dallevex.nimo.livingroom.bean;

import java.io.Serializable;

public class LivingPlaybackBean implements Serializable {
    private static final long serialVersionUID = 1582646819197644856L;

    public int bufferPercentage;
    public int curr;
    public int duration;
    public String timeFormat;
    public boolean forceUpdate;
}
