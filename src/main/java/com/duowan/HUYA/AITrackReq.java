package com.duowan.HUYA;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AITrackReq extends JceStruct implements Cloneable {

    static com.calnorel.wup.nimobase.UserId cache_userId;

    public com.calnorel.wup.nimobase.UserId userId = null;
    public String videoUrl = "";
    public long trackId = 0;
    public String position = "";

    public AITrackReq() {
        setUserId(this.userId);
        setVideoUrl(this.videoUrl);
        setTrackId(this.trackId);
        setPosition(this.position);
    }

    public AITrackReq(com.calnorel.wup.nimobase.UserId userId, String videoUrl, long trackId, String position) {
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

    public com.calnorel.wup.nimobase.UserId getUserId() {
        return this.userId;
    }

    public void setUserId(com.calnorel.wup.nimobase.UserId userId) {
        this.userId = userId;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getTrackId() {
        return this.trackId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public String getPosition() {
        return this.position;
    }

    public void setPosition(String position) {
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
    }

    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new com.calnorel.wup.nimobase.UserId();
        }
        setUserId((com.calnorel.wup.nimobase.UserId) _is.read(cache_userId, 0, false));
        setVideoUrl(_is.readString(1, false));
        setTrackId(_is.read(this.trackId, 2, false));
        setPosition(_is.readString(3, false));
    }
}
