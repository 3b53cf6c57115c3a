package com.dallevex.mint.filter.api.beatuty.config;

import com.dallevex.mint.filter.api.beatuty.bean.BeautyNewConfig;

/**
 * Settings of the beauty renderer: texture size, which effects start, and where their configs are.
 */
public class BeautyFilterConfig {

    public boolean enable = true;

    public int width;

    public int height;

    public boolean needRotate;

    public boolean enableLogs;

    public boolean openDefaultEffect;

    public boolean showLandmarks;

    public boolean hdMode;

    public boolean mirror;

    public int faceStickerCount;

    public BeautyKey defaultBeautyKey;

    public BeautyNewConfig beautyNewConfig;

    public boolean useNetworkConfig;

    public String hdEffectConfigPath;

    public String normalEffectConfigPath;
}
