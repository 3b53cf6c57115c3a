package com.dallevex.nimo.common.utils;

import huya.com.libcommon.CommonApplication;

import java.io.File;

public abstract class Constant {
    public static final String giftConfigUrl = huya.com.libcommon.utils.Constant.GIFT_CONFIG_URL;
    /**
     * Evaluated when the class initialises, so CommonApplication's context must already be
     * available on first access.
     */
    public static final String giftEffectDir = CommonApplication.getContext().getFilesDir().getAbsolutePath() + File.separator + "gift_effect";
    public static final String giftImageDir = giftEffectDir + File.separator + "images";
    public static final String giftAnimationDir = giftEffectDir + File.separator + "animations";

    /**
     * Mutable static flags shared by every user of this class.
     */
    public static int giftEffectStatus = 0;
    public static boolean giftEffectPlaying = false;
    public static boolean giftEffectRunning = false;

    /**
     * Set by the live room: false while its content fragment is being (re)created, true once the
     * room screen has been opened in this process.
     */
    public static boolean isRoomFragmentLoaded = false;
    public static boolean hasOpenedLivingRoom = false;
}
