/*
 * Process-wide singleton holding the switches that decide whether animations may play and which
 * alpha-video player to use. isAnimationAllowed needs three things: the master flag set through
 * setEnabled, Android 7.0 or later, and a Build.MODEL that is not in the block list. The block
 * list starts with a fixed set of models and grows from comma-separated strings. getPlayerType
 * picks MediaPlayer only for models added through addMediaPlayerModels and VAP otherwise.
 */
package com.dallevex.nimo.livingroom.utils;

import android.os.Build;

import com.duowan.kiwi.alphavideo.player.AlphaVideoPlayerFactory;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;

import java.util.Arrays;
import java.util.HashSet;

public class AnimationSetting {

    private boolean enabled;
    private HashSet blockedModels;
    private HashSet mediaPlayerModels;

    /**
     * The instance is created once, when the holder class is first initialised on the first
     * getInstance call.
     */
    private static abstract class SingletonHolder {
        private static final AnimationSetting instance = new AnimationSetting();

        static AnimationSetting getInstance() {
            return instance;
        }
    }

    public static AnimationSetting getInstance() {
        return AnimationSetting.SingletonHolder.getInstance();
    }

    // 设备是否在禁用列表
    public boolean isBlockedModel() {
        return this.blockedModels.contains(Build.MODEL);
    }

    // abTestKey是否开启
    public boolean isAbTestEnabled(String abTestKey) {
        // A null key counts as enabled without asking the AB test manager.
        if(abTestKey == null){
            return true;
        }
        // Enabled only when the config value is exactly 1; a missing key falls back to the default
        // 1 and so counts as enabled.
        return ABTestManager.getInstance().getConfigIntWithDefault(abTestKey, 1) == 1;
    }

    // Android版本是否不低于7.0
    public boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    // 是否开启mp4动画音频
    public boolean isMp4AudioEnabled() {
        return ABTestManager.getInstance().getConfigIntWithDefault("mp4_audio", 1) == 1;
    }

    /**
     * 获取播放器类型
     *
     * @return 播放器类型
     */
    public AlphaVideoPlayerFactory.Type getPlayerType() {
        if (mediaPlayerModels.contains(Build.MODEL)) {
            return AlphaVideoPlayerFactory.Type.MEDIA_PLAYER;
        } else {
            return AlphaVideoPlayerFactory.Type.VAP;
        }
    }

    /**
     * 动画开关总开关
     *
     * @param enabled 是否开启
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 禁用机型列表 逗号分隔
     *
     * @param blockedModels 禁用机型列表
     */
    public void addBlockedModels(String blockedModels) {
        // Null or empty input is ignored; entries are stored exactly as split, without trimming,
        // and only ever added, so they must match Build.MODEL character for character.
        if (blockedModels != null && !"".equals(blockedModels)) {
            String[] models = blockedModels.split(",");
            HashSet set = new HashSet(Arrays.<String>asList(models));
            this.blockedModels.addAll(set);
        }
    }

    /**
     * 使用MediaPlayer的机型列表 逗号分隔
     *
     * @param mediaPlayerModels MediaPlayer机型列表
     */
    public void addMediaPlayerModels(String mediaPlayerModels) {
        if (mediaPlayerModels != null && !"".equals(mediaPlayerModels)) {
            String[] models = mediaPlayerModels.split(",");
            HashSet set = new HashSet(Arrays.<String>asList(models));
            this.mediaPlayerModels.addAll(set);
        }
    }

    public boolean isAnimationAllowed() {
        return this.enabled && this.isNougatOrLater() && !this.isBlockedModel();
    }

    /**
     * Animations start disabled until setEnabled(true); the MediaPlayer list starts empty, so VAP
     * is chosen until models are added.
     */
    private AnimationSetting() {
        this.enabled = false;
        blockedModels = new HashSet();
        blockedModels.add("TRT-AL00A");
        blockedModels.add("TRT-AL00");
        blockedModels.add("TRT-TL10A");
        blockedModels.add("SLA-AL00");
        blockedModels.add("DLI-AL10");
        blockedModels.add("TRT-TL10");
        blockedModels.add("DLI-TL20");
        blockedModels.add("SLA-TL10");
        blockedModels.add("SM-C5000");
        blockedModels.add("SM-G5510");
        blockedModels.add("GT-I9500");
        blockedModels.add("SM-G5520");
        mediaPlayerModels = new HashSet();
    }
}
