package com.duowan.live.anchor.uploadvideo.sdk.view.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks shown on the player's progress bar: the times (in microseconds) of a video of the given
 * duration where something begins, such as each clip.
 */
public class VideoViewData {

    public long duration;
    public List<Long> tickTimes = new ArrayList<>();
}
