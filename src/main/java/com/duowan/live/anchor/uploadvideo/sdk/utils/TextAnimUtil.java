package com.duowan.live.anchor.uploadvideo.sdk.utils;

import com.dallevex.svkit.edit.SvTimelineEnhanceCaption;

/**
 * Which text animations a caption carries: one played as it comes in, one as it goes out, and
 * one looping while it shows.
 */
public class TextAnimUtil {

    public static boolean hasAnimationIn(SvTimelineEnhanceCaption caption) {
        return caption != null && caption.getAnimationIn() != null;
    }

    public static boolean hasAnimationOut(SvTimelineEnhanceCaption caption) {
        return caption != null && caption.getAnimationOut() != null;
    }

    public static boolean hasAnimationLoop(SvTimelineEnhanceCaption caption) {
        return caption != null && caption.getAnimationLoop() != null;
    }
}
