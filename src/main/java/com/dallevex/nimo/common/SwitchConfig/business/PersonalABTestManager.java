/*
 * Reads personal page tuning values from DynamicConfigManager, passing each key a fixed default
 * value. The boolean methods are true only when the int is exactly 1, so 0, 2 or -1 all mean off.
 * Two of them also log their result on every call.
 */
package com.dallevex.nimo.common.SwitchConfig.business;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.utils.LogUtil;

public abstract class PersonalABTestManager {

    /**
     * Generic accessor for any key; the named methods below fix both the key and the default.
     */
    public static int getIntConfig(String key, int defaultValue) {
        return DynamicConfigManager.getInstance().getInt(key, defaultValue);
    }

    public static int getAlbumClipPix() {
        return DynamicConfigManager.getInstance().getInt("persona_album_clip_pix", 750);
    }

    public static int getAlbumLoadPix() {
        return DynamicConfigManager.getInstance().getInt("personal_album_load_pix", 0);
    }

    public static int getPostLoadPix() {
        return DynamicConfigManager.getInstance().getInt("personal_post_load_pix", 375);
    }

    public static int getUploadBitrate() {
        return DynamicConfigManager.getInstance().getInt("ab_upload_post_video_bitrate", 2097152);
    }

    public static boolean isAutoVideoEnabled() {
        // A default of 1 keeps this on unless the config supplies another value.
        boolean result = DynamicConfigManager.getInstance().getInt("personal_auto_video_enable", 1) == 1;
        LogUtil.info("ABTestManager", "ABTestManager : isAutoVideoEnable :" + result);
        return result;
    }

    public static boolean isNewBurImageEnabled() {
        // A default of 0 keeps this off unless the config sets exactly 1.
        boolean result = DynamicConfigManager.getInstance().getInt("discovery_use_new_bur_image", 0) == 1;
        return result;
    }

    public static boolean isFivePictureEnabled() {
        boolean result = DynamicConfigManager.getInstance().getInt("personal_picture_fix_enable", 1) == 1;
        LogUtil.info("ABTestManager", "ABTestManager : isFivePictureEnable :" + result);
        return result;
    }

    public static boolean isImageViewerEnabled() {
        boolean result = DynamicConfigManager.getInstance().getInt("personal_image_viewer", 1) == 1;
        return result;
    }

    public static boolean isPostVideoEnabled() {
        boolean result = DynamicConfigManager.getInstance().getInt("enable_post_video", 1) == 1;
        return result;
    }

}
