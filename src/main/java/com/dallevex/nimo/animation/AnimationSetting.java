/*
 * Process-wide switchboard that decides whether resource animations may run. A server flag, the
 * Android version and a device-model blocklist must all allow it. The blocklist starts with a
 * fixed set of model names and can be extended at runtime. A separate A/B check gates individual
 * features by key.
 */
package com.dallevex.nimo.animation;

import android.os.Build;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;

import java.util.Arrays;
import java.util.HashSet;

public class AnimationSetting {
    private boolean enabled = false;
    private HashSet<String> models;

    private AnimationSetting() {
        models = new HashSet<>();
        models.add("TRT-AL00A");
        models.add("TRT-AL00");
        models.add("TRT-TL10A");
        models.add("SLA-AL00");
        models.add("DLI-AL10");
        models.add("TRT-TL10");
        models.add("DLI-TL20");
        models.add("SLA-TL10");
        models.add("SM-C5000");
        models.add("SM-G5510");
        models.add("GT-I9500");
        models.add("SM-G5520");
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * makes that thread-safe.
     */
    private static class SingletonHolder {
        private static final AnimationSetting INSTANCE = new AnimationSetting();
    }


    public static AnimationSetting getInstance() {
        return AnimationSetting.SingletonHolder.INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabledFlag(int flag) {
        // Only 1 enables; 0, 2 or any other value disables.
        if (flag == 1) {
            enabled = true;
        } else {
            enabled = false;
        }
    }

    /**
     * 系统SDK版本是否大等于7.0
     */
    public boolean isSdkSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * 机型是否在黑名单里
     */
    public boolean isModelListed() {
        // Exact, case-sensitive match against Build.MODEL.
        return models.contains(Build.MODEL);
    }


    /**
     * 是否支持资源动画
     * @return 是否支持
     */
    public boolean isAnimationSupported() {
        return enabled && isSdkSupported() && !isModelListed();
    }

    /**
     * 动态增加机型黑名单
     * @param str 逗号分隔的机型
     */
    public void addModels(String str) {
        if (str == null || "".equals(str)) {
            return;
        }


        // Entries are not trimmed, so "A, B" adds " B" with a leading space.
        String[] modelList = str.split(",");
        HashSet<String> addModels = new HashSet<>(Arrays.asList(modelList));
        models.addAll(addModels);
    }

    /**
     * 是否灰度
     */
    public boolean isAbTestEnabled(String key) {
        if (key == null) {
            return true;
        }

        // A missing config defaults to 1, so a key counts as enabled unless the config sets
        // another value.
        int value = ABTestManager.getInstance().getConfigIntWithDefault(key, 1);
        return (value == 1);
    }
}
