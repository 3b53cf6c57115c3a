/*
 * Mutable data holder with public fields only: new and previous level, start and end times, a
 * name, two image URLs and animation content.
 */
package com.dallevex.nimogameassist.view.gift;

import com.duowan.NimoStreamer.AnimationContent;

public class NobleVipLevelChangeEvent {

    public int level;
    public int previousLevel;

    public long startTime;
    public long endTime;

    public String name;
    public String avatarUrl;
    public String badgeUrl;

    public AnimationContent animationContent;

}
