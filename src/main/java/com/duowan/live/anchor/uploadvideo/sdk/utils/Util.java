package com.duowan.live.anchor.uploadvideo.sdk.utils;

import android.content.Context;
import android.os.Vibrator;

import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData;
import com.duowan.live.anchor.uploadvideo.util.rom.ImageUtils;
import com.dallevex.svkit.edit.SvVideoResolution;

/**
 * The editor's canvas ratios and the timeline sizes that go with them, with the picture rotation
 * and the short buzz the editor gives when a drag snaps. Ratio codes: -1 free (the clip's own
 * shape), 0 16:9, 1 9:16, 2 1:1, 3 4:3, 4 3:4. A timeline's short side is 720 pixels.
 */
public abstract class Util {

    private static final int SHORT_SIDE = 720;

    /** The ratio a new timeline takes from its first clip: 16:9 for a wide clip, else 9:16. */
    public static int calcMakeRatio(int width, int height) {
        return width > height ? 0 : 1;
    }

    public static int calcRatio(int width, int height) {
        return calcMakeRatio(width, height);
    }

    /** The code of the fixed ratio that width x height has exactly, or -1 when it has none. */
    public static int getAspectRatio(int width, int height) {
        if (width <= 0 || height <= 0) {
            return -1;
        }
        if (width * 9 == height * 16) {
            return 0;
        } else if (width * 16 == height * 9) {
            return 1;
        } else if (width == height) {
            return 2;
        } else if (width * 3 == height * 4) {
            return 3;
        } else if (width * 4 == height * 3) {
            return 4;
        }
        return -1;
    }

    /** The ratio that shows the whole frame of a width x height clip. */
    public static int getMaxResolution(int width, int height) {
        return getAspectRatio(width, height);
    }

    /** Width over height of a ratio; the free ratio takes the timeline's present size. */
    public static float ratioToFloat(int ratio) {
        switch (ratio) {
            case 0:
                return 16f / 9f;
            case 1:
                return 9f / 16f;
            case 2:
                return 1f;
            case 3:
                return 4f / 3f;
            case 4:
                return 3f / 4f;
            default:
                SvVideoResolution resolution = TimelineData.instance().getVideoResolution();
                if (resolution == null || resolution.height == 0) {
                    return 9f / 16f;
                }
                return resolution.width / (float) resolution.height;
        }
    }

    /** The timeline size for a fixed ratio; the free ratio falls back to 9:16. */
    public static SvVideoResolution getResolutionByRatio(int ratio) {
        return getVideoResolution(ratio, 0, 0);
    }

    public static SvVideoResolution getDefaultVideoResolution(int ratio) {
        return getResolutionByRatio(ratio);
    }

    /**
     * The timeline size for a ratio. The free ratio keeps the width x height shape with a short
     * side of 720, in even numbers; without a size it falls back to 9:16.
     */
    public static SvVideoResolution getVideoResolution(int ratio, int width, int height) {
        switch (ratio) {
            case 0:
                return new SvVideoResolution(SHORT_SIDE * 16 / 9, SHORT_SIDE);
            case 1:
                return new SvVideoResolution(SHORT_SIDE, SHORT_SIDE * 16 / 9);
            case 2:
                return new SvVideoResolution(SHORT_SIDE, SHORT_SIDE);
            case 3:
                return new SvVideoResolution(SHORT_SIDE * 4 / 3, SHORT_SIDE);
            case 4:
                return new SvVideoResolution(SHORT_SIDE, SHORT_SIDE * 4 / 3);
            default:
                if (width <= 0 || height <= 0) {
                    return getVideoResolution(1, 0, 0);
                }
                if (width > height) {
                    return new SvVideoResolution(even((long) width * SHORT_SIDE / height), SHORT_SIDE);
                }
                return new SvVideoResolution(SHORT_SIDE, even((long) height * SHORT_SIDE / width));
        }
    }

    public static SvVideoResolution calcResolution(int ratio, int width, int height) {
        return getVideoResolution(ratio, width, height);
    }

    public static SvVideoResolution createVideoResolution(int ratio, int width, int height) {
        return getVideoResolution(ratio, width, height);
    }

    public static SvVideoResolution calculateVideoResolution(int ratio, int width, int height) {
        return getVideoResolution(ratio, width, height);
    }

    private static int even(long size) {
        return (int) (size & ~1L);
    }

    /** How far a picture file is turned, in degrees, as its EXIF data says; 0 when unknown. */
    public static int getImageDegree(String path) {
        return ImageUtils.readPictureDegree(path);
    }

    public static void vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);
        }
    }
}
