/*
 * A lazily created singleton that maps one-character tag tokens to a bullet mode, colour or
 * duration, and that picks a duration from a speed value and the orientation. The keys are
 * resource strings read once, when the instance is first built. parseBulletTags returns a
 * three-int array of mode, colour and duration, which addParsedBullet reads by index.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage;

import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.R;

import java.util.HashMap;

public final class XXBarrageParser {
    private static XXBarrageParser instance;
    private final int defaultMode;
    private HashMap modeMap;
    private HashMap colorMap;
    private HashMap durationMap;
    private HashMap speedLevelMap;
    private final String separator;
    private final String separatorPattern;
    private final String altSeparator;
    private final String spaceSeparator;

    public static XXBarrageParser getInstance() {
        if (null == instance) {
            instance = new XXBarrageParser();
        }
        return instance;
    }

    private XXBarrageParser() {
        defaultMode = 1;
        separator = "|";
        separatorPattern = "\\|";
        altSeparator = "/";
        spaceSeparator = " ";
        initModes();
        initColors();
        initDurations();
        initSpeedLevels();
    }

    /**
     * The keys are resource strings, and only single-character tokens are looked up, so a longer
     * key string can never be matched. The values are used as colour ints exactly as given.
     */
    private void initColors() {
        colorMap = new HashMap(8);
        colorMap.put(ResourceUtils.getString2(R.string.barrage_gray), -6514540);
        colorMap.put(ResourceUtils.getString2(R.string.barrage_orange), -45568);
        colorMap.put(ResourceUtils.getString2(R.string.barrage_yellow), -468990);
        colorMap.put(ResourceUtils.getString2(R.string.barrage_green), -15218623);
        colorMap.put(ResourceUtils.getString2(R.string.barrage_cyanogen), -15868451);
        colorMap.put(ResourceUtils.getString2(R.string.barrage_pink), -30582);
        colorMap.put(ResourceUtils.getString2(R.string.barrage_blue), -15749633);
        colorMap.put(ResourceUtils.getString2(R.string.barrage_dark_brown), -4160191);
        colorMap.put(ResourceUtils.getString2(R.string.barrage_brown), -4834270);
    }

    /**
     * A matching token sets the duration to 2000, the same value getDuration returns for speed 1.
     */
    private void initDurations() {
        durationMap = new HashMap(1);
        durationMap.put(ResourceUtils.getString2(R.string.barrage_fast), 2000);
    }

    private void initSpeedLevels() {
        speedLevelMap = new HashMap(1);
        speedLevelMap.put(ResourceUtils.getString2(R.string.barrage_fast), 1);
    }

    /**
     * addParsedBullet checks for 16 and 256; 1 matches the default mode it passes in.
     */
    private void initModes() {
        modeMap = new HashMap(3);
        modeMap.put(ResourceUtils.getString2(R.string.barrage_horizontal), 1);
        modeMap.put(ResourceUtils.getString2(R.string.barrage_vertical), 16);
        modeMap.put(ResourceUtils.getString2(R.string.barrage_flash), 256);
    }

    /**
     * Traced: speed 1 gives 2000 in any orientation. Speed 0 gives 8500 in landscape and 6000 in
     * portrait.
     */
    public int getDuration(int bulletSpeed, boolean isLandscape) {
        if (1 == bulletSpeed) {
            return 2000;
        }
        return isLandscape ? 8500 : 6000;
    }

    /**
     * Starts from the caller's mode, colour and duration and splits the tag on a literal "|",
     * which has to be escaped because split takes a regex. Only single-character tokens are looked
     * up, each in the order mode, colour, duration. The first match ends the loop, so at most one
     * field changes. For example, a duration token followed by a colour token changes only the
     * duration, to 2000. An empty tag returns the defaults unchanged.
     */
    public int[] parseBulletTags(String tag, int mode, int color, int duration) {
        int[] params = new int[3];
        params[0] = mode;
        params[1] = color;
        params[2] = duration;
        String[] values = tag.split(separatorPattern);
        if (null == values) {
            return params;
        }
        for (String value : values) {
            if (null != value && 1 == value.length()) {
                Integer modeInt = (Integer) modeMap.get(value);
                if (null != modeInt) {
                    params[0] = modeInt.intValue();
                    break;
                }
                Integer colorInt = (Integer) colorMap.get(value);
                if (null != colorInt) {
                    params[1] = colorInt.intValue();
                    break;
                }
                Integer durationInt = (Integer) durationMap.get(value);
                if (null != durationInt) {
                    params[2] = durationInt.intValue();
                    break;
                }
            }
        }
        return params;
    }
}
