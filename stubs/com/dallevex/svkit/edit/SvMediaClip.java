/*
 * Stand-in for com.dallevex.svkit.edit.SvMediaClip of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). What video clips, video stickers and audio clips share: a file, trims, speed, volume, sound effects.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

import java.util.ArrayList;
import java.util.List;

/** A piece of a media file placed on the timeline: its file, trims, speed, volume and sound effects. */
public class SvMediaClip extends SvPathMoveable {
    protected final String filePath;
    protected long trimIn;
    protected long trimOut;
    protected float speed = 1f;
    protected float leftVolume = 1f;
    protected float rightVolume = 1f;
    protected byte[] fastCreateInfo;
    protected final List<SvAudioFx> audioFxList = new ArrayList<>();

    public SvMediaClip(String filePath, long inPoint, long trimIn, long trimOut) {
        super(inPoint, inPoint + (trimOut - trimIn));
        this.filePath = filePath;
        this.trimIn = trimIn;
        this.trimOut = trimOut;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public float getSpeed() {
        return speed;
    }

    public long getDuration() {
        return outPoint - inPoint;
    }

    public void changeSpeed(double speed) {
        changeSpeed((float) speed);
    }

    public void changeSpeed(float speed) {
        this.speed = speed;
        outPoint = inPoint + (long) ((trimOut - trimIn) / speed);
    }

    public void changeTrimInPoint(long trimIn, boolean keepOutPoint) {
        this.trimIn = trimIn;
        if (keepOutPoint) {
            inPoint = outPoint - (long) ((trimOut - trimIn) / speed);
        } else {
            outPoint = inPoint + (long) ((trimOut - trimIn) / speed);
        }
    }

    public void changeTrimOutPoint(long trimOut, boolean keepInPoint) {
        this.trimOut = trimOut;
        outPoint = inPoint + (long) ((trimOut - trimIn) / speed);
    }

    public void setInPointOutPoint(long inPoint, long outPoint) {
        setInOutPoint(inPoint, outPoint);
    }

    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    public void setOutPoint(long outPoint) {
        this.outPoint = outPoint;
    }

    public void setVolumeGain(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }

    public float getVolume() {
        return leftVolume;
    }

    public byte[] getFastCreateInfo() {
        return fastCreateInfo;
    }

    public void setFastCreateInfo(byte[] fastCreateInfo) {
        this.fastCreateInfo = fastCreateInfo;
    }

    public boolean isInitSucc() {
        return filePath != null;
    }

    public boolean isInited() {
        return isInitSucc();
    }

    public int getAudioFxCount() {
        return audioFxList.size();
    }

    public SvAudioFx getAudioFxByIndex(int index) {
        return index >= 0 && index < audioFxList.size() ? audioFxList.get(index) : null;
    }

    public SvAudioFx addAudioFx() {
        SvAudioFx fx = new SvAudioFx();
        audioFxList.add(fx);
        return fx;
    }
}
