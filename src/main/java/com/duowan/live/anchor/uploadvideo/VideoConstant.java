/*
 * Holds process-wide mutable static flags and settings for the video features; each feature flag
 * starts false and editMode starts at 0.
 */
package com.duowan.live.anchor.uploadvideo;

import com.dallevex.live.videoedit.core.R;

public abstract class VideoConstant {
    public static boolean enableRecordingFeature = false;
    public static boolean enableUploadFeature = false;
    public static boolean enableVideoEdit = false;
    public static int clipTailoringIcon = R.drawable.vesdk_icon_clip_tailoring;
    public static int editMode = 0;
}
