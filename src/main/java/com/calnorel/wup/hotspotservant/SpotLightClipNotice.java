/*
 * Carries three long ids (anchorUid, roomId, videoId) as a tagged JCE struct that can also travel
 * through an Android Parcel. writeTo emits the ids under tags 0, 1 and 2, and writeToParcel stores
 * those encoded bytes in the Parcel as one byte array. CREATOR reverses this by wrapping the byte
 * array in a JceInputStream and calling readFrom on a fresh instance. The tag numbers in writeTo
 * and readFrom must stay identical, or data will land in the wrong fields on the receiving side.
 */
package com.calnorel.wup.hotspotservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/*
 * 热点视频录制通知
 */

public class SpotLightClipNotice extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array written by writeToParcel. Fields whose tag is
     * absent keep the zero defaults set by the no-argument constructor, because readFrom passes
     * each current value as the fallback.
     */
    public static final Creator<SpotLightClipNotice> CREATOR =
            new Creator<SpotLightClipNotice>() {
                public SpotLightClipNotice createFromParcel(Parcel _source) {
                    byte[] _bs = _source.createByteArray();
                    JceInputStream _input = new JceInputStream();
                    _input.warp(_bs);
                    SpotLightClipNotice _bean = new SpotLightClipNotice();
                    _bean.readFrom(_input);
                    return _bean;
                }

                public SpotLightClipNotice[] newArray(int i) {
                    return new SpotLightClipNotice[i];
                }
            };
    public long anchorUid;
    public long roomId;
    public long videoId;

    /**
     * Starts every id at 0, which readFrom keeps for any tag the stream lacks.
     */
    public SpotLightClipNotice() {
        this.anchorUid = 0L;
        setAnchorUid(this.anchorUid);
        this.roomId = 0L;
        setRoomId(this.roomId);
        this.videoId = 0L;
        setVideoId(this.videoId);
    }

    public SpotLightClipNotice(long anchorUid, long roomId, long videoId) {
        this.anchorUid = 0L;
        setAnchorUid(anchorUid);
        this.roomId = 0L;
        setRoomId(roomId);
        this.videoId = 0L;
        setVideoId(videoId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.SpotLightClipNotice";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.anchorUid, "anchorUid");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.videoId, "videoId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SpotLightClipNotice t = (SpotLightClipNotice) o;
        // True only when all three ids match. hashCode is built from the same three fields, so
        // equal objects hash alike.
        return !((!JceUtil.equals(this.anchorUid, t.anchorUid)) || (!JceUtil.equals(this.roomId, t.roomId)) || (!JceUtil.equals(this.videoId, t.videoId)));
    }

    public String fullClassName() {
        return "com.calnorel.wup.hotspotservant.SpotLightClipNotice";
    }

    public long getAnchorUid() {
        return this.anchorUid;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public long getVideoId() {
        return this.videoId;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.anchorUid), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.videoId)});
    }

    public void readFrom(JceInputStream _is) {
        // Each read is optional (false), so a missing tag returns the current field value instead
        // of failing. For example, bytes holding only tag 1 = 42 set roomId to 42 and leave
        // anchorUid and videoId as they were.
        setAnchorUid(_is.read(this.anchorUid, 0, false));
        setRoomId(_is.read(this.roomId, 1, false));
        setVideoId(_is.read(this.videoId, 2, false));
    }

    public void setAnchorUid(long anchorUid) {
        this.anchorUid = anchorUid;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    /**
     * Primitive longs are always written, so even a zero id appears in the encoded bytes.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.anchorUid, 0);
        _os.write(this.roomId, 1);
        _os.write(this.videoId, 2);
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _output = new JceOutputStream();
        writeTo(_output);
        parcel.writeByteArray(_output.toByteArray());
    }

}
