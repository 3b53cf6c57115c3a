/*
 * Holds playback progress: buffer percentage, duration, current position, a formatted time string
 * and a force-update flag.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.io.Serializable;

public class LivingPlaybackBean implements Serializable {

    /**
     * 播放进度实体类
     */
    private static final long serialVersionUID = 1582646819197644856L;
    public int bufferPercentage;

    public int duration;
    public int curr;
    public String timeFormat;
    public boolean forceUpdate;
}
