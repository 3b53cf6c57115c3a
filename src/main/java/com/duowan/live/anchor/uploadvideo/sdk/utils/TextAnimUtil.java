package com.duowan.live.anchor.uploadvideo.sdk.utils;

import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.TextAnimation;
import com.duowan.live.anchor.uploadvideo.sdk.view.track.TrackData;
import com.dallevex.svkit.edit.PlayerContext;
import com.dallevex.svkit.edit.SvCaptionAnimation;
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

    /** The caption's in animation, as the engine set it up, is recorded in the caption's data. */
    public static void syncInAnimation(SvTimelineEnhanceCaption caption, CaptionInfo info) {
        syncDuration(caption.getAnimationIn(), info.getInTextAnimation());
    }

    public static void syncOutAnimation(SvTimelineEnhanceCaption caption, CaptionInfo info) {
        syncDuration(caption.getAnimationOut(), info.getOutTextAnimation());
    }

    public static void syncLoopAnimation(SvTimelineEnhanceCaption caption, CaptionInfo info) {
        syncDuration(caption.getAnimationLoop(), info.getLoopTextAnimation());
    }

    private static void syncDuration(SvCaptionAnimation animation, TextAnimation textAnimation) {
        if (animation != null && textAnimation != null) {
            textAnimation.animationDuration = animation.getAnimationDuration();
        }
    }

    /** Previews the in animation: the caption's first animation-length of time. */
    public static void playInAnimation(PlayerContext playerContext, SvTimelineEnhanceCaption caption) {
        if (playerContext == null || caption.getAnimationIn() == null) {
            return;
        }
        long start = caption.getInPoint();
        playerContext.play(start, Math.min(caption.getEndTimeMs(), start + (long) caption.getAnimationIn().getAnimationDuration()));
    }

    /** Previews the out animation: the caption's last animation-length of time. */
    public static void playOutAnimation(PlayerContext playerContext, SvTimelineEnhanceCaption caption) {
        if (playerContext == null || caption.getAnimationOut() == null) {
            return;
        }
        long end = caption.getEndTimeMs();
        playerContext.play(Math.max(caption.getInPoint(), end - (long) caption.getAnimationOut().getAnimationDuration()), end);
    }

    /** Previews the loop animation over the whole caption. */
    public static void playLoopAnimation(PlayerContext playerContext, SvTimelineEnhanceCaption caption) {
        if (playerContext == null || caption.getAnimationLoop() == null) {
            return;
        }
        playerContext.play(caption.getInPoint(), caption.getEndTimeMs());
    }

    /**
     * Puts the caption data's animations back on the caption after its time range changed on the
     * track; an in or out animation is cut to the caption's new length.
     */
    public static void applyTextAnim(SvTimelineEnhanceCaption caption, CaptionInfo info, TrackData trackData) {
        long length = caption.getEndTimeMs() - caption.getInPoint();
        TextAnimation in = info.getInTextAnimation();
        if (in != null) {
            in.animationDuration = Math.min(in.animationDuration, length);
            caption.setInAnimation(in.filePath).setAnimationDuration(in.animationDuration);
        }
        TextAnimation out = info.getOutTextAnimation();
        if (out != null) {
            out.animationDuration = Math.min(out.animationDuration, length);
            caption.setOutAnimation(out.filePath).setAnimationDuration(out.animationDuration);
        }
        TextAnimation loop = info.getLoopTextAnimation();
        if (loop != null) {
            caption.setLoopAnimation(loop.filePath).setAnimationDuration(loop.animationDuration);
        }
    }
}
