/*
 * Carries the input for one barrage item to ShellBuilder.createShell: text, nickname, colors, an
 * optional image, a prebuilt cache object, kind, layout and scale. ShellBuilder takes the
 * horizontal rich-text path for layout 0 and the vertical path for any other value. kind 2 adds a
 * border, and a non-null cache makes the builder adopt that bitmap instead of drawing.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.shell;

public class GunPowder {
    public String text;
    protected float scale;
    /**
     * -1 turns off the blurred outline pass in drawRichText.
     */
    public int strokeColor;
    public long id;
    public int color;
    public Object image;
    public ShellCache.CacheObject cache;
    public String nickname;
    public int kind;
    protected int layout;
    protected boolean visible;
    public int borderStyle;

    /**
     * Copies only id, text and nickname from miniShell, and only when it is non-null. color and
     * strokeColor become -1, and image, visible and borderStyle keep their defaults.
     */
    public GunPowder(GunPowder miniShell, ShellCache.CacheObject cacheObject, int type, int layout, float scale) {
        color = -1;
        strokeColor = -1;
        id = 0;
        if (miniShell != null) {
            this.id = miniShell.id;
            this.text = miniShell.text;
            this.nickname = miniShell.nickname;
        }
        this.cache = cacheObject;
        this.kind = type;
        this.layout = layout;
        this.scale = scale;
    }

    /**
     * id is 0, and nickname, cache and borderStyle keep their defaults.
     */
    public GunPowder(boolean visible, String text, int type, int color,
                     int layout, float scale, Object image, int strokeColor) {
        id = 0;
        this.visible = visible;
        this.text = text;
        kind = type;
        this.color = color;
        this.layout = layout;
        this.scale = scale;
        this.image = image;
        this.strokeColor = strokeColor;
    }

    /**
     * visible stays false and borderStyle 0.
     */
    public GunPowder(long id, String nickname, String text, int type,
                     int color, int layout, float scale, Object image, int strokeColor) {

        this.id = id;
        this.text = text;
        this.nickname = nickname;
        this.kind = type;
        this.color = color;
        this.layout = layout;
        this.scale = scale;
        this.image = image;
        this.strokeColor = strokeColor;
    }
}
