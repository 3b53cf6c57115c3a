/*
 * Holds a base-parameter struct, two long identifiers and a source string, and serializes them to
 * and from the Jce tagged encoding under tags 0 to 3. Parceling goes through the same encoding:
 * writeToParcel stores the bytes produced by writeTo, and the creator rebuilds the object with
 * readFrom. cache_baseParam is static, so every instance shares it as the type prototype for tag
 * 0.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FollowParam extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the single byte array written by writeToParcel into a new instance through readFrom.
     */
    public static final Creator<FollowParam> CREATOR = new ParcelCreator();
    /**
     * Built on the first readFrom and reused by every later read, on any instance, to decode tag
     * 0.
     */
    static BaseParam cache_baseParam = null;
    public long anchorId = 0;
    public BaseParam baseParam = null;
    public String followSource = "";
    public long roomId = 0;

    static class ParcelCreator implements Creator<FollowParam> {
        ParcelCreator() {
        }

        public FollowParam createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            FollowParam result = new FollowParam();
            result.readFrom(is);
            return result;
        }

        public FollowParam[] newArray(int size) {
            return new FollowParam[size];
        }
    }

    /**
     * Routes the declared defaults through the setters: a null baseParam, zero for both ids and an
     * empty followSource.
     */
    public FollowParam() {
        setBaseParam(this.baseParam);
        setAnchorId(this.anchorId);
        setRoomId(this.roomId);
        setFollowSource(this.followSource);
    }

    public FollowParam(BaseParam baseParam, long anchorId, long roomId, String followSource) {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
        setRoomId(roomId);
        setFollowSource(followSource);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowParam";
    }

    public String className() {
        return "NimoBuss.FollowParam";
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setFollowSource(String followSource) {
        this.followSource = followSource;
    }

    public String getFollowSource() {
        return this.followSource;
    }

    /**
     * anchorId and roomId are always written, even as zero. baseParam and followSource are left
     * out entirely when null, so a reader sees those tags as missing.
     */
    public void writeTo(JceOutputStream os) {
        if (this.baseParam != null) {
            os.write(this.baseParam, 0);
        }
        os.write(this.anchorId, 1);
        os.write(this.roomId, 2);
        if (this.followSource != null) {
            os.write(this.followSource, 3);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.baseParam, "baseParam");
        _os.display(this.anchorId, "anchorId");
        _os.display(this.roomId, "roomId");
        _os.display(this.followSource, "followSource");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass check means subclass instances never compare equal to this class.
        if (o != null && getClass() == o.getClass()) {
            FollowParam t = (FollowParam) o;
            if (JceUtil.equals(this.baseParam, t.baseParam) && JceUtil.equals(this.anchorId, t.anchorId) && JceUtil.equals(this.roomId, t.roomId) && JceUtil.equals(this.followSource, t.followSource)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode over the four field hashes: with per-field hashes a, b, c and d the
        // result is (((31+a)*31+b)*31+c)*31+d, computed in int arithmetic that may overflow and
        // wrap.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.followSource)});
    }

    /**
     * Tags are read in ascending order to match writeTo. The long fields fall back to their
     * current values when their tags are missing.
     */
    public void readFrom(JceInputStream is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) is.read(cache_baseParam, 0, false));
        setAnchorId(is.read(this.anchorId, 1, false));
        setRoomId(is.read(this.roomId, 2, false));
        setFollowSource(is.readString(3, false));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the writeTo output in the parcel as a single byte array; the flags argument is
     * ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
