/*
 * Mutable holder for one quality tier: the tier number, type, frame size, bitrate bounds and
 * default, frame rate and display label. The setters do no range checks, so min ≤ default ≤ max
 * holds only if whoever fills the object keeps it. DefinitionManager stores instances under
 * String.valueOf(tier), and Gson fills them from JSON by field name in DefinitionOption.
 */
package com.dallevex.nimogameassist.core.definition;

public class DefinitionInfo {

    /**
     * Becomes the map key in DefinitionManager (tier 2 → "2") and is the value
     * getSortedDefinitions orders by, highest first.
     */
    private int tier;    //档位
    private int type;    //类型
    private int width;  //分辨率
    private int height;//分辨率
    private int minBitrate;//最小码率
    private int defaultBitrate;//默认码率
    private int maxBitrate;//最大码率
    private int fps;  //帧率
    /**
     * When loaded from a pipe-separated string this is the ninth field taken verbatim, without
     * trimming.
     */
    private String label;// 档位标签（如 360P）

    public int getTier() {
        return tier;
    }

    public void setTier(int tier) {
        this.tier = tier;
    }



    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }


    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getMaxBitrate() {
        return maxBitrate;
    }

    public void setMaxBitrate(int maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    public int getMinBitrate() {
        return minBitrate;
    }

    public void setMinBitrate(int minBitrate) {
        this.minBitrate = minBitrate;
    }

    public int getDefaultBitrate() {
        return defaultBitrate;
    }

    public void setDefaultBitrate(int defaultBitrate) {
        this.defaultBitrate = defaultBitrate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
