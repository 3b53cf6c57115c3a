/*
 * Stand-in for com.dallevex.svkit.edit.SvTimelineEnhanceCaption of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). A text caption on the timeline.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

import android.graphics.PointF;

import java.util.List;

/** A text caption on the timeline, with its look and animations. */
public class SvTimelineEnhanceCaption extends SvPathMoveable {
    private static final float DEFAULT_ANIMATION_MS = 500f;

    private String text;
    private int textColor;
    private int strokeColor;
    private int backgroundColor;
    private float fontSize = 40f;
    private String font;
    private String captionBoxConfig;
    private String fancyFontConfigPath;
    private SvCaptionAnimation animationIn;
    private SvCaptionAnimation animationOut;
    private SvCaptionAnimation animationLoop;

    public SvTimelineEnhanceCaption(String text, int textColor, long inPoint, long outPoint) {
        super(inPoint, outPoint);
        this.text = text;
        this.textColor = textColor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getEndTimeMs() {
        return outPoint;
    }

    public void setTimeMs(long inPoint, long outPoint) {
        setInOutPoint(inPoint, outPoint);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setCaptionBoxConfig(String path) {
        captionBoxConfig = path;
    }

    public void setFancyFontConfigPath(String path) {
        fancyFontConfigPath = path;
    }

    public SvCaptionAnimation getAnimationIn() {
        return animationIn;
    }

    public SvCaptionAnimation getAnimationOut() {
        return animationOut;
    }

    public SvCaptionAnimation getAnimationLoop() {
        return animationLoop;
    }

    public SvCaptionAnimation setInAnimation(String path) {
        animationIn = new SvCaptionAnimation(path, DEFAULT_ANIMATION_MS);
        return animationIn;
    }

    public SvCaptionAnimation setOutAnimation(String path) {
        animationOut = new SvCaptionAnimation(path, DEFAULT_ANIMATION_MS);
        return animationOut;
    }

    public SvCaptionAnimation setLoopAnimation(String path) {
        animationLoop = new SvCaptionAnimation(path, DEFAULT_ANIMATION_MS);
        return animationLoop;
    }

    public void removeInAnimation() {
        animationIn = null;
    }

    public void removeOutAnimation() {
        animationOut = null;
    }

    public void removeLoopAnimation() {
        animationLoop = null;
    }

    /** Lays the caption out again after a change; the stand-in keeps no drawn picture. */
    public void update() {
    }

    public boolean contains(PointF point) {
        List<PointF> v = getBoundingRectangleVertices();
        return point.x >= v.get(0).x && point.x <= v.get(2).x && point.y >= v.get(2).y && point.y <= v.get(0).y;
    }
}
