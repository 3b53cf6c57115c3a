package com.duowan.HUYA;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AITrackReq extends JceStruct implements Cloneable {

    static com.duowan.HUYA.UserId cache_userId;

    public com.duowan.HUYA.UserId userId = null;
    public String videoUrl = "";
    public int trackId = 0;
    public java.util.ArrayList<Integer> position = null;
    static java.util.ArrayList<Integer> cache_position;
    public long startTimestamp = 0;
    public long endTimestamp = 0;

    public AITrackReq() {
        setUserId(this.userId);
        setVideoUrl(this.videoUrl);
        setTrackId(this.trackId);
        setPosition(this.position);
    }

    public AITrackReq(com.duowan.HUYA.UserId userId, String videoUrl, int trackId, java.util.ArrayList<Integer> position) {
        setUserId(userId);
        setVideoUrl(videoUrl);
        setTrackId(trackId);
        setPosition(position);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.AITrackReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AITrackReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.userId, "userId");
        displayer.display(this.videoUrl, "videoUrl");
        displayer.display(this.trackId, "trackId");
        displayer.display(this.position, "position");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AITrackReq that = (AITrackReq) o;
        return JceUtil.equals(this.userId, that.userId) && JceUtil.equals(this.videoUrl, that.videoUrl) && JceUtil.equals(this.trackId, that.trackId) && JceUtil.equals(this.position, that.position);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.videoUrl), JceUtil.hashCode(this.trackId), JceUtil.hashCode(this.position)});
    }

    public com.duowan.HUYA.UserId getUserId() {
        return this.userId;
    }

    public void setUserId(com.duowan.HUYA.UserId userId) {
        this.userId = userId;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getTrackId() {
        return this.trackId;
    }

    public void setTrackId(int trackId) {
        this.trackId = trackId;
    }

    public java.util.ArrayList<Integer> getPosition() {
        return this.position;
    }

    public void setPosition(java.util.ArrayList<Integer> position) {
        this.position = position;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.userId != null) {
            _os.write(this.userId, 0);
        }
        if (this.videoUrl != null) {
            _os.write(this.videoUrl, 1);
        }
        _os.write(this.trackId, 2);
        if (this.position != null) {
            _os.write(this.position, 3);
        }
        _os.write(this.startTimestamp, 4);
        _os.write(this.endTimestamp, 5);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new com.duowan.HUYA.UserId();
        }
        setUserId((com.duowan.HUYA.UserId) _is.read(cache_userId, 0, false));
        setVideoUrl(_is.readString(1, false));
        setTrackId(_is.read(this.trackId, 2, false));
        if (cache_position == null) {
            cache_position = new java.util.ArrayList<>();
            cache_position.add(0);
        }
        setPosition((java.util.ArrayList<Integer>) _is.read(cache_position, 3, false));
        this.startTimestamp = _is.read(this.startTimestamp, 4, false);
        this.endTimestamp = _is.read(this.endTimestamp, 5, false);
    }
}
