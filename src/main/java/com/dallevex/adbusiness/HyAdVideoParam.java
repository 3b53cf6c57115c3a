package com.dallevex.adbusiness;

/**
 * Video playback snapshot. beginTime, playFirstFrame, playLastFrame, scene, type, behavior and
 * status have no setters here, so they stay 0.
 */
public class HyAdVideoParam
{

    public HyAdVideoParam()
    {
    }

    /**
     * For example, createWithProgress(1, 5000, 30000) prints as curPosition=5000, duration=30000,
     * soundState=1.
     */
    public static HyAdVideoParam createWithProgress(int i, long l, long l1)
    {
        HyAdVideoParam hyadvideoparam = new HyAdVideoParam();
        hyadvideoparam.setSoundState(i);
        hyadvideoparam.setCurPosition(l);
        hyadvideoparam.setDuration(l1);
        return hyadvideoparam;
    }

    /**
     * Position and duration stay 0.
     */
    public static HyAdVideoParam createWithSoundState(int i)
    {
        HyAdVideoParam hyadvideoparam = new HyAdVideoParam();
        hyadvideoparam.setSoundState(i);
        return hyadvideoparam;
    }

    public long getCurPosition()
    {
        return curPosition;
    }

    public long getDuration()
    {
        return duration;
    }

    public int getPlayFirstFrame()
    {
        return playFirstFrame;
    }

    public int getSoundState()
    {
        return soundState;
    }

    public void setCurPosition(long l)
    {
        curPosition = l;
    }

    public void setDuration(long l)
    {
        duration = l;
    }

    public void setSoundState(int i)
    {
        soundState = i;
    }

    public String toString()
    {
        return (new StringBuilder()).append("HyAdVideoParam{curPosition=").append(curPosition).append(", duration=").append(duration).append(", beginTime=").append(beginTime).append(", playFirstFrame=").append(playFirstFrame).append(", playLastFrame=").append(playLastFrame).append(", scene=").append(scene).append(", type=").append(type).append(", behavior=").append(behavior).append(", status=").append(status).append(", soundState=").append(soundState).append('}').toString();
    }

    private long beginTime;
    private int behavior;
    private long curPosition;
    private long duration;
    private int playFirstFrame;
    private int playLastFrame;
    private int scene;
    private int soundState;
    private int status;
    private int type;
}
