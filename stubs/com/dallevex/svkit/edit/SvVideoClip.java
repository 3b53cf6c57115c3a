/*
 * Stand-in for com.dallevex.svkit.edit.SvVideoClip of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). One video or picture clip on the video track.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/** One video or picture clip on the video track (type 1 video, 2 picture). */
public class SvVideoClip extends SvMediaClip {
    private final int type;
    private int videoId;
    private int lastVideoId;
    private int imageMotionMode;
    private RectF startRoi = new RectF(0f, 0f, 1f, 1f);
    private RectF endRoi = new RectF(0f, 0f, 1f, 1f);
    private RectF cutRectF = new RectF(0f, 0f, 1f, 1f);
    private int backgroundMode;
    private float opacity = 1f;
    private int srcWidth;
    private int srcHeight;
    private int srcRotation;
    private final List<SvVideoFx> fxList = new ArrayList<>();

    public SvVideoClip(String filePath, int type, long inPoint, long trimIn, long trimOut) {
        super(filePath, inPoint, trimIn, trimOut);
        this.type = type;
        this.videoId = id;
        this.lastVideoId = id;
    }

    public int getType() {
        return type;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getLastVideoId() {
        return lastVideoId;
    }

    public void updateVideoId(int videoId) {
        this.lastVideoId = this.videoId;
        this.videoId = videoId;
    }

    public int getSrcWidth() {
        return srcWidth;
    }

    public int getSrcHeight() {
        return srcHeight;
    }

    public int getSrcRotation() {
        return srcRotation;
    }

    public void setImageMotionMode(int mode) {
        imageMotionMode = mode;
    }

    public void setImageMotionROI(RectF start, RectF end) {
        startRoi = start;
        endRoi = end;
    }

    public RectF getStartRioRectF() {
        return startRoi;
    }

    public RectF getEndRioRectF() {
        return endRoi;
    }

    public void initCutRectF() {
        cutRectF = new RectF(0f, 0f, 1f, 1f);
    }

    public void setCutRectF(RectF rectF) {
        cutRectF = rectF;
    }

    public RectF getCutRectF() {
        return cutRectF;
    }

    public void getCutRectF(RectF out) {
        out.set(cutRectF);
    }

    public void setBackgroundMode(int mode) {
        backgroundMode = mode;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public int getFxCount() {
        return fxList.size();
    }

    public SvVideoFx getFxByIndex(int index) {
        return index >= 0 && index < fxList.size() ? fxList.get(index) : null;
    }

    public SvVideoFx addVideoFxPackage(String packagePath, float strength) {
        SvVideoFx fx = new SvVideoFx(packagePath, strength);
        fxList.add(fx);
        return fx;
    }

    public void removeAllFx() {
        fxList.clear();
    }
}
