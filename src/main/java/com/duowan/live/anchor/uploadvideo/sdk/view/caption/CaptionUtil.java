/*
 * Converts between caption data objects and enhanced captions on an SvTimeline, and looks captions
 * up by id or by playback position. createCaption reads colors, font, box and fancy-font config
 * paths and animations from a CaptionInfo and applies them to a caption the timeline has just
 * added, while toCaptionInfo reads a subset of those back out. All methods are static and share
 * only defaultDuration, which sets how long a default caption lasts. Methods given a null timeline
 * return null instead of touching it.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.caption;

import android.graphics.Color;
import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.live.anchor.uploadvideo.assetdownload.VideoAssetUtil;
import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionFontBean;
import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.TextAnimation;
import com.duowan.live.anchor.uploadvideo.sdk.utils.ColorUtil;
import com.dallevex.live.videoedit.core.R;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.svkit.edit.PlayerContext;
import com.dallevex.svkit.edit.SvTimeline;
import com.dallevex.svkit.edit.SvTimelineEnhanceCaption;

import java.util.ArrayList;
import java.util.List;

public abstract class CaptionUtil {


    /**
     * Length in milliseconds of a caption made by addDefaultCaption; it is public and mutable, so
     * a change applies to every later call.
     */
    public static long defaultDuration = 3000L;

    public static SvTimelineEnhanceCaption addDefaultCaption(String text , long startTimeMs , SvTimeline timeline) {
        if (timeline==null) return null;
        // The end is clamped to the timeline length: starting at 1000 on a 2500 ms timeline gives
        // 4000, which is cut to 2500.
        long endTimeMs = startTimeMs+defaultDuration;
        long duration = timeline.getDuration();
        if (endTimeMs>duration) {
            endTimeMs = duration;
        }
        // Default captions start white, read from the app's color resources through the global
        // context.
        int color = ArkValue.gContext.getResources().getColor(R.color.ve_white);
        return timeline.addEnhanceCaption(text, color,startTimeMs, endTimeMs);
    }


    /**
     * Adds a caption spanning the info's in and out points, then layers on the optional styling;
     * returns null for a null timeline or info, and otherwise whatever the timeline returned,
     * which may be null.
     */
    public static  SvTimelineEnhanceCaption createCaption(CaptionInfo captionInfo ,SvTimeline timeline) {
        if (timeline==null)
            return null;
        if (captionInfo==null) {
            return null;
        }
        String color = captionInfo.getCaptionColor();
        String captionStrokeColor = captionInfo.getCaptionStrokeColor();
        String captionBackgroundColor = captionInfo.getCaptionBackgroundColor();
        CaptionFontBean captionFontBean = captionInfo.getCaptionFontBean();
        TextAnimation inTextAnimation = captionInfo.getInTextAnimation();
        TextAnimation outAnimation = captionInfo.getOutTextAnimation();
        TextAnimation loopTextAnimation = captionInfo.getLoopTextAnimation();

        // -1 is 0xFFFFFFFF, opaque white, so an unparseable color string leaves the caption white.
        int colorInt = -1;
        try {
            colorInt = Color.parseColor(color);
        } catch (Exception e) {
            // keep the default color when the caption color can't be parsed
        }
        SvTimelineEnhanceCaption caption = timeline.addEnhanceCaption( captionInfo.getText(), colorInt,captionInfo.getInPoint(), captionInfo.getOutPoint());
        // Every styling step is skipped when the timeline did not return a caption.
        if (caption!=null) {
            if (captionFontBean!=null) {
                caption.setFont(VideoAssetUtil.getCaptionFontFile(captionFontBean));

            }

            // Stroke and background are applied only when their strings are non-empty.
            if (!StringUtils.isNullOrEmpty(captionStrokeColor)) {
                caption.setStrokeColor(Color.parseColor(captionStrokeColor));
            }
            if (!StringUtils.isNullOrEmpty(captionBackgroundColor)) {
                caption.setBackgroundColor(Color.parseColor(captionBackgroundColor));
            }
            if (!StringUtils.isNullOrEmpty(captionInfo.getCaptionBoxConfigPath())) {
                caption.setCaptionBoxConfig(captionInfo.getCaptionBoxConfigPath());

            }
            // Both branches make the same two calls; with type 5 the fancy-font config is applied
            // after the text color, otherwise the text color is set last.
            if (captionInfo.getFontAddLastType()==5) {
                if (!StringUtils.isNullOrEmpty(color)) {
                    caption.setTextColor(colorInt);
                }
                if (!StringUtils.isNullOrEmpty(captionInfo.getCaptionFancyFontConfigPath())) {
                    caption.setFancyFontConfigPath(captionInfo.getCaptionFancyFontConfigPath());

                }
            }else {
                if (!StringUtils.isNullOrEmpty(captionInfo.getCaptionFancyFontConfigPath())) {
                    caption.setFancyFontConfigPath(captionInfo.getCaptionFancyFontConfigPath());

                }
                if (!StringUtils.isNullOrEmpty(color)) {
                    caption.setTextColor(colorInt);
                }
            }



            // A loop animation with a file path takes precedence, and then the in and out
            // animations are not applied at all; otherwise in and out are each applied on their
            // own when they have a path.
            if (loopTextAnimation != null && !TextUtils.isEmpty(loopTextAnimation.filePath)) {
                caption.setLoopAnimation(loopTextAnimation.filePath)
                        .setAnimationDuration(loopTextAnimation.animationDuration);
            } else {
                if (inTextAnimation != null && !TextUtils.isEmpty(inTextAnimation.filePath)) {
                    caption.setInAnimation(inTextAnimation.filePath)
                            .setAnimationDuration(inTextAnimation.animationDuration);
                }
                if (outAnimation != null && !TextUtils.isEmpty(outAnimation.filePath)) {
                    caption.setOutAnimation(outAnimation.filePath)
                            .setAnimationDuration(outAnimation.animationDuration);
                }
            }
        }
        return caption;
    }

    /**
     * Delegates to the timeline's id lookup, returning null when there is no timeline.
     */
    public static   SvTimelineEnhanceCaption getCaptionById(int id, SvTimeline timeline) {
        if (timeline==null) return null;
        return timeline.getEnhanceCaptionById(id);
    }

    /**
     * Returns the index of the first entry whose id matches, or -1; every element must be a
     * CaptionInfo because of the cast. For ids [3, 7, 7] and id 7 the result is 1.
     */
    public static int indexOfCaptionId(int id, ArrayList captions) {
        int index = -1;
        int size = captions.size();
        for (int ix = 0; ix < size; ix++) {
            if (id == ((CaptionInfo) captions.get(ix)).getId()) {
                index = ix;
                break;
            }
        }

        return index;
    }

    /**
     * Builds a CaptionInfo from the caption's id, times, text, font size, text color as hex and
     * whichever of the three animations exist; font, stroke, background and config paths are not
     * carried over, and a null caption yields null.
     */
    public static CaptionInfo toCaptionInfo(SvTimelineEnhanceCaption caption) {
        if (caption==null) {
            return null;
        }
        CaptionInfo captionInfo = new CaptionInfo();
        captionInfo.setId(caption.getId());
        captionInfo.setInPoint(caption.getStartTimeMs());
        captionInfo.setOutPoint(caption.getEndTimeMs());
        captionInfo.setText(caption.getText());

        captionInfo.setCaptionSize(caption.getFontSize());
        captionInfo.setCaptionColor(ColorUtil.toHexColor(caption.getTextColor()));

        if (caption.getAnimationIn()!=null) {
            TextAnimation inAnimation = new TextAnimation();
            inAnimation.filePath = caption.getAnimationIn().getFilePath();
            inAnimation.animationDuration=caption.getAnimationIn().getAnimationDuration();
            captionInfo.setInTextAnimation(inAnimation);
        }

        if (caption.getAnimationOut()!=null) {
            TextAnimation outAnimation = new TextAnimation();
            outAnimation.filePath = caption.getAnimationOut().getFilePath();
            outAnimation.animationDuration=caption.getAnimationOut().getAnimationDuration();
            captionInfo.setOutTextAnimation(outAnimation);
        }

        if (caption.getAnimationLoop()!=null) {
            TextAnimation loopAnimation = new TextAnimation();
            loopAnimation.filePath = caption.getAnimationLoop().getFilePath();
            loopAnimation.animationDuration=caption.getAnimationLoop().getAnimationDuration();
            captionInfo.setLoopTextAnimation(loopAnimation);
        }
        return captionInfo;
    }

    /**
     * Among the captions covering the player's current position, picks the one with the largest
     * id; returns null with no timeline or with no caption at that position.
     */
    public static SvTimelineEnhanceCaption getLatestCaptionAtPosition(PlayerContext playerContext, SvTimeline timeline) {
        if (timeline==null) return null;
        List<SvTimelineEnhanceCaption> captions = timeline.getEnhanceCaptionsByTimelinePosition(playerContext.getCurrentPosition());
        int size = captions.size();
        SvTimelineEnhanceCaption captionInfo = null;
        if (size > 0) {
            float maxId = captions.get(0).getId();
            int index = 0;
            // Only a strictly larger id moves the index, so ties keep the earlier entry: ids [4,
            // 9, 9, 7] select index 1.
            for (int ix = 0; ix < size; ix++) {
                float id = captions
                        .get(ix).getId();
                if (id > maxId) {
                    index = ix;
                    maxId = id;
                }
            }

            captionInfo = captions.get(index);
        }
        return captionInfo;
    }


}
