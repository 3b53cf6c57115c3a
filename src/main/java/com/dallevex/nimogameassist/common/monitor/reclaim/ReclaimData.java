package com.dallevex.nimogameassist.common.monitor.reclaim;

/**
 * What one reclaim report carries: how the last live session ended, its live type, voice flag and
 * anchor.
 */
public class ReclaimData {
    public int voice;
    public LiveType liveType = LiveType.NONE;
    public String anchorUid;
    public ReclaimType reclaimType;

    public ReclaimData setVoice(int voice) {
        this.voice = voice;
        return this;
    }

    public ReclaimData setLiveType(LiveType liveType) {
        this.liveType = liveType;
        return this;
    }

    public ReclaimData setAnchorUid(String anchorUid) {
        this.anchorUid = anchorUid;
        return this;
    }

    public ReclaimData setReclaimType(ReclaimType reclaimType) {
        this.reclaimType = reclaimType;
        return this;
    }

    /** The saved live type (ReclaimConfig's lastLiveType); NONE when none was saved. */
    public enum LiveType {
        NONE(-1, "none"), NORMAL(0, "normal"), RTMP(1, "rtmp"), RTSP(2, "rtsp");

        public final int type;
        public final String typeStr;

        LiveType(int type, String typeStr) {
            this.type = type;
            this.typeStr = typeStr;
        }
    }

    /** How the last session ended. */
    public enum ReclaimType {
        CRASH(0, "crash"), RECLAIM(1, "reclaim"), KILL(2, "kill");

        public final int type;
        public final String typeStr;

        ReclaimType(int type, String typeStr) {
            this.type = type;
            this.typeStr = typeStr;
        }
    }

    /** The live type a started session is counted under. */
    public enum TotalLiveType {
        NORMAL(0, "normal"), RTMP(1, "rtmp"), RTSP(2, "rtsp");

        public final int type;
        public final String typeStr;

        TotalLiveType(int type, String typeStr) {
            this.type = type;
            this.typeStr = typeStr;
        }
    }
}
