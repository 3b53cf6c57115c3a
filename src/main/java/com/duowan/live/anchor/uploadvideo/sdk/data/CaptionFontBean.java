/*
 * Describes one caption font: its id, display name and file path, whether it is a fancy font with
 * its own config file, and whether the caption background is embedded.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data;

public class CaptionFontBean {

    //字体id
    private String fontId;
    //字体名称
    private String fontName;
    //字体路径
    private String fontPath;
    //是花字
    private boolean fancy;
    //花字配置文件路径
    private String fancyConfigPath;
    //字幕背景是否内嵌字幕
    private boolean embedded;

    /**
     * Only id, name and path are set here; fancy and embedded start false, and the fancy config
     * path starts null until their setters run.
     */
    public CaptionFontBean(String id, String name, String path) {
        this.fontId = id;
        this.fontName = name;
        this.fontPath = path;
    }

    public String getFontName() {
        return this.fontName;
    }

    public String getFancyConfigPath() {
        return fancyConfigPath;
    }

    public String getFontPath() {
        return fontPath;
    }

    public String getFontId() {
        return fontId;
    }


    public boolean isFancy() {
        return this.fancy;
    }

    public boolean isEmbedded() {
        return embedded;
    }

    public void setFancy(boolean fancy) {
        this.fancy = fancy;
    }

    public void setFancyConfigPath(String fancyConfigPath) {
        this.fancyConfigPath = fancyConfigPath;
    }

    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }
}
