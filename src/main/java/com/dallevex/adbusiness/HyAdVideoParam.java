/*
 * Video playback data for ad video reports: sound state, current position and duration are set
 * through two factories or setters and read through getters. Seven further fields have no setter
 * in this class, so they keep their zero defaults; toString prints all ten.
 */
package com.dallevex.adbusiness;

public class HyAdVideoParam
{

    public HyAdVideoParam()
    {
    }

    /**
     * Both longs are stored unchanged, with no unit or range check.
     */
    public static HyAdVideoParam createWithProgress(int soundState, long curPosition, long duration)
    {
        HyAdVideoParam hyadvideoparam = new HyAdVideoParam();
        hyadvideoparam.setSoundState(soundState);
        hyadvideoparam.setCurPosition(curPosition);
        hyadvideoparam.setDuration(duration);
        return hyadvideoparam;
    }

    /**
     * curPosition and duration stay 0 here, so an object built this way carries no progress.
     */
    public static HyAdVideoParam createWithSoundState(int soundState)
    {
        HyAdVideoParam hyadvideoparam = new HyAdVideoParam();
        hyadvideoparam.setSoundState(soundState);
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

    /**
     * Nothing in this class assigns playFirstFrame, so this returns 0.
     */
    public int getPlayFirstFrame()
    {
        return playFirstFrame;
    }

    public int getSoundState()
    {
        return soundState;
    }

    public void setCurPosition(long curPosition)
    {
        this.curPosition = curPosition;
    }

    public void setDuration(long duration)
    {
        this.duration = duration;
    }

    public void setSoundState(int soundState)
    {
        this.soundState = soundState;
    }

    /**
     * For example, createWithSoundState(1).toString() shows every field as 0 except soundState=1.
     */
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
