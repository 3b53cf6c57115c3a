/*
 * Catalog of video encoding presets and the logic that picks one for a definition code. Preset
 * LivingParams are built once as static constants. The lookups by definition return clones, so
 * callers can edit the result without changing the shared presets. The static flags sdkMode and
 * hardwareEnabled are process-wide state; sdkMode decides whether the no-argument getters return
 * an SDK preset. The stored definition comes from LivingData, and the custom definition reads
 * LiveCustomOptions.
 */
package com.dallevex.nimogameassist.rtmp.model;

import android.text.TextUtils;

public class LivingOptions {

    public static final int FRAME_RATE = 24;

    public static final int DEFINITION_HIGH = 0;

    public static final int DEFINITION_STANDARD = 1;

    public static final int DEFINITION_LOW = 2;

    public static final int DEFINITION_ULTRA = 5;

    public static final int DEFINITION_SUPER = 6;

    public static final int DEFINITION_CUSTOM = -1;

    /**
     * Resolution codes are independent of definition codes. For example, PARAMS_ULTRA pairs
     * DEFINITION_ULTRA (5) with RESOLUTION_MEDIUM (2).
     */
    public static final int RESOLUTION_LOW = 1;

    public static final int RESOLUTION_MEDIUM = 2;

    public static final int RESOLUTION_HIGH = 4;

    /**
     * Bitrates are written in thousands, for example 500*1000 = 500000. parseParamsFromString
     * applies the same factor to its text fields.
     */
    public static final LivingParams PARAMS_LOW = new LivingParams.Builder()
            .definition(DEFINITION_LOW)
            .resolution(RESOLUTION_LOW)
            .videoWidth(368)
            .videoHeight(640)
            .videoFrameRate(FRAME_RATE)
            .videoBitrate(500*1000)
            .maxVideoBitrate(550*1000)
            .minVideoBitrate(200*1000)
            .build();

    public static final LivingParams PARAMS_MEDIUM = new LivingParams.Builder()
            .definition(DEFINITION_STANDARD)
            .resolution(RESOLUTION_MEDIUM)
            .videoWidth(480)
            .videoHeight(864)
            .videoFrameRate(FRAME_RATE)
            .videoBitrate(1000*1000)
            .maxVideoBitrate(1400*1000)
            .minVideoBitrate(750*1000)
            .build();

    public static final LivingParams PARAMS_HIGH = new LivingParams.Builder()
            .definition(DEFINITION_HIGH)
            .resolution(RESOLUTION_HIGH)
            .videoWidth(720)
            .videoHeight(1280)
            .videoFrameRate(FRAME_RATE)
            .videoBitrate(2000*1000)
            .maxVideoBitrate(2200*1000)
            .minVideoBitrate(1000*1000)
            .build();

    public static final LivingParams PARAMS_ULTRA = new LivingParams.Builder()
            .definition(DEFINITION_ULTRA)
            .resolution(RESOLUTION_MEDIUM)
            .videoWidth(720)
            .videoHeight(1280)
            .videoFrameRate(FRAME_RATE)
            .videoBitrate(2000*1000)
            .maxVideoBitrate(2000*1000)
            .minVideoBitrate(2000*1000)
            .build();

    public static final LivingParams PARAMS_SUPER = new LivingParams.Builder()
            .definition(DEFINITION_SUPER)
            .resolution(RESOLUTION_HIGH)
            .videoWidth(720)
            .videoHeight(1280)
            .videoFrameRate(FRAME_RATE)
            .videoBitrate(3000*1000)
            .maxVideoBitrate(3000*1000)
            .minVideoBitrate(3000*1000)
            .build();

    /**
     * Both SDK presets come from createSdkParams. The software one is 480x864 at 1200*1000 and the
     * hardware one is 720x1280 at 2000*1000; each has min, max and target bitrate equal.
     */
    public static final LivingParams PARAMS_SDK = createSdkParams(false);

    public static final LivingParams PARAMS_SDK_HARDWARE = createSdkParams(true);

    /**
     * Returns the shared PARAMS_ULTRA instance itself, not a clone, so setters called on the
     * result change the preset for every later reader.
     */
    public static LivingParams getDefaultParams() {
        return PARAMS_ULTRA;
    }

    /**
     * Combines the saved definition with the current sdkMode. With nothing stored (0) and sdkMode
     * false, this returns a clone of PARAMS_HIGH (720x1280, 2000000).
     */
    public static LivingParams getLivingParams() {
        return getParamsForDefinition(LivingData.getInstance().getDefinition(), sdkMode);
    }

    public static LivingParams getLivingParamsFor(boolean sdk) {
        return getParamsForDefinition(LivingData.getInstance().getDefinition(), sdk);
    }

    /**
     * Without SDK, codes with no case of their own fall to the default and return PARAMS_MEDIUM.
     * For example, DEFINITION_ULTRA (5) yields 480x864 at 1000000. With SDK, the definition is
     * ignored and the software SDK preset is cloned.
     */
    public static LivingParams getParamsForDefinition(int definition, boolean sdk) {
        if (!sdk) {
            switch (definition) {
                case DEFINITION_HIGH:
                    return PARAMS_HIGH.clone();
                case DEFINITION_CUSTOM:
                    return LiveCustomOptions.getInstance().getParams().clone();
                case DEFINITION_LOW:
                    return PARAMS_LOW.clone();
                case DEFINITION_STANDARD:
                    return PARAMS_MEDIUM.clone();
                default:
                    return PARAMS_MEDIUM.clone();
            }
        } else {
            return PARAMS_SDK.clone();
        }
    }

    private static boolean sdkMode;

    /**
     * Only read back through isHardwareEnabled; none of the preset lookups in this class consult
     * it.
     */
    private static boolean hardwareEnabled;

    public static LivingParams getLiveParams() {
        return getLiveParamsForDefinition(LivingData.getInstance().getDefinition(), sdkMode);
    }

    /**
     * The live variant maps to the heavier presets: DEFINITION_HIGH gives PARAMS_SUPER (3000000),
     * and every other code gives PARAMS_ULTRA (2000000). In SDK mode it returns the hardware SDK
     * preset whatever hardwareEnabled holds.
     */
    public static LivingParams getLiveParamsForDefinition(int definition, boolean sdk) {
        if (!sdk) {
            switch (definition) {
                case DEFINITION_HIGH:
                    return PARAMS_SUPER.clone();
                case DEFINITION_STANDARD:
                    return PARAMS_ULTRA.clone();
                default:
                    return PARAMS_ULTRA.clone();
            }
        } else {
            return PARAMS_SDK_HARDWARE.clone();
        }
    }

    public static boolean isSdkMode() {
        return sdkMode;
    }

    public static void setSdkMode(boolean enabled) {
        LivingOptions.sdkMode = enabled;
    }

    public static boolean isHardwareEnabled() {
        return hardwareEnabled;
    }

    public static void setHardwareEnabled(boolean enabled) {
        LivingOptions.hardwareEnabled = enabled;
    }

    /**
     * Copies definition, resolution, size, frame rate and the three bitrates from the looked-up
     * preset onto params, then returns the same object. enableSDK, enableHardware, landscape and
     * camera type are left unchanged. The definition written is the preset's own, so
     * DEFINITION_SUPER with sdkMode false ends up as DEFINITION_STANDARD from PARAMS_MEDIUM.
     */
    public static LivingParams applyDefinition(LivingParams params, int definition) {
        LivingParams temp = getParamsForDefinition(definition, sdkMode);
        params.setDefinition(temp.getDefinition());
        params.setResolution(temp.getResolution());

        params.setVideoWidth(temp.getVideoWidth());
        params.setVideoHeight(temp.getVideoHeight());

        params.setVideoFrameRate(temp.getVideoFrameRate());
        params.setVideoBitrate(temp.getVideoBitrate());
        params.setMaxVideoBitrate(temp.getMaxVideoBitrate());
        params.setMinVideoBitrate(temp.getMinVideoBitrate());

        return params;
    }

    /**
     * The parameter shadows the static hardwareEnabled field; only the argument picks the size and
     * bitrate.
     */
    private static LivingParams createSdkParams(boolean hardwareEnabled) {
        int bitrate = hardwareEnabled ? 2000 : 1200;
        int width = hardwareEnabled ? 720 : 480;
        int height = hardwareEnabled ? 1280 : 864;
        return new LivingParams.Builder()
                .definition(DEFINITION_ULTRA)
                .resolution(RESOLUTION_MEDIUM)
                .videoWidth(width)
                .videoHeight(height)
                .videoFrameRate(FRAME_RATE)
                .videoBitrate(bitrate*1000)
                .maxVideoBitrate(bitrate*1000)
                .minVideoBitrate(bitrate*1000)
                .build();
    }

    /**
     * Expects exactly seven '|'-separated fields in the order
     * resolution|width|height|minBitrate|maxBitrate|bitrate|fps, with bitrates in thousands. For
     * example, "2|480|864|750|1400|1000|24" sets min 750000, max 1400000, target 1000000 and fps
     * 24. It returns false after filling params and true, leaving params untouched, when the data
     * is empty or has the wrong count. String.split drops trailing empty fields, so "1|2|3|4|5|6|"
     * yields six parts and is rejected.
     */
    public static boolean parseParamsFromString(LivingParams params, String data, int definition) {
        if (!TextUtils.isEmpty(data) && data.split("\\|").length == 7) {
            String[] items = data.split("\\|");
            params.setDefinition(definition);
            params.setResolution(parseIntOrDefault(items[0]));
            params.setVideoWidth(parseIntOrDefault(items[1]));
            params.setVideoHeight(parseIntOrDefault(items[2]));
            params.setVideoFrameRate(parseIntOrDefault(items[6]));
            params.setMinVideoBitrate(parseIntOrDefault(items[3]) * 1000);
            params.setMaxVideoBitrate(parseIntOrDefault(items[4]) * 1000);
            params.setVideoBitrate(parseIntOrDefault(items[5]) * 1000);
            return false;
        } else {
            return true;
        }
    }

    /**
     * An empty or unparsable field gives 1 after the stack trace is printed. A bad bitrate field
     * therefore becomes 1000 once the caller multiplies it by 1000.
     */
    private static int parseIntOrDefault(String value) {
        if (TextUtils.isEmpty(value)) {
            return 1;
        }
        int result = 1;
        try {
            result = Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
