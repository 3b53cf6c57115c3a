/*
 * Holds a request with a nested TubeId, an int state and a room id, and converts it to and from
 * the JCE tagged binary format under tags 0, 1 and 2. readFrom decodes the TubeId through the
 * static cache_tId template, which is created on first use and shared by every instance of the
 * class. Android Parcel support wraps the same encoding: writeToParcel writes the JCE bytes as one
 * byte array and CREATOR decodes them with readFrom.
 */
package com.calnorel.wup.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class THeartBeatReq extends JceStruct implements Cloneable, Parcelable {
    public TubeId tId = null;

    public int iState = 0;

    public long lRoomId = 0L;

    /**
     * Starts with a null tId; the other two setters only store the field initializers again, so
     * iState and lRoomId stay 0.
     */
    public THeartBeatReq() {
        setTId(null);
        setIState(iState);
        setLRoomId(lRoomId);
    }

    public THeartBeatReq(TubeId tId, int iState, long lRoomId) {
        setTId(tId);
        setIState(iState);
        setLRoomId(lRoomId);
    }

    public String className() {
        return "Nimo.THeartBeatReq";
    }

    /**
     * The copy comes from Object.clone and shares the same TubeId object as the original; null is
     * returned only if cloning is refused.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer _ds = new JceDisplayer(stringBuilder, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iState, "iState");
        _ds.display(this.lRoomId, "lRoomId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        THeartBeatReq t = (THeartBeatReq) o;
        if (!(JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iState, t.iState) && JceUtil.equals(this.lRoomId, t.lRoomId))) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.calnorel.wup.front.THeartBeatReq";
    }

    public int getIState() {
        return this.iState;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public TubeId getTId() {
        return this.tId;
    }

    /**
     * Combines the hashes of the same three fields that equals compares, in the same order, so
     * equal requests hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iState), JceUtil.hashCode(this.lRoomId)});
    }

    /**
     * Builds the static template on the first call; every instance of the class then reuses it
     * whenever it decodes tag 0.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }
        setTId((TubeId) _is.read(cache_tId, 0, false));
        // Like every read here, required is false and the current value is the default, so a
        // missing tag leaves the field unchanged rather than raising an error.
        setIState(_is.read(this.iState, 1, false));
        setLRoomId(_is.read(this.lRoomId, 2, false));
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setTId(TubeId tId) {
        this.tId = tId;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId writes nothing for tag 0, so the receiver sees that tag as absent, while tags
        // 1 and 2 are always written.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iState, 1);
        _os.write(this.lRoomId, 2);
    }

    static TubeId cache_tId;
    /**
     * Reads back the byte array from writeToParcel into a default instance, so a missing tag 0
     * leaves tId null.
     */
    public static final Creator<THeartBeatReq> CREATOR = new Creator<THeartBeatReq>() {
        @Override
        public THeartBeatReq createFromParcel(Parcel source) {
            byte[] readByteArray = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(readByteArray);
            THeartBeatReq jceStruct = new THeartBeatReq();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override
        public THeartBeatReq[] newArray(int size) {
            return new THeartBeatReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the parcel receives only the JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
