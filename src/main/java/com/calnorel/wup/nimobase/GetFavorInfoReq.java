/*
 * Carries a request made of a UserId and two long values in the JCE tagged binary format. writeTo
 * puts tUser at tag 0, but only when it is non-null, then lRoomId at tag 1 and lPid at tag 2.
 * readFrom reads the same tags back, so the two methods must change together. For Android parcels
 * the whole struct travels as one JCE byte array: writeToParcel encodes it through writeTo, and
 * CREATOR decodes it into a fresh instance through readFrom.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFavorInfoReq extends JceStruct implements Cloneable,Parcelable {
    /**
     * Shared by all instances and created on the first readFrom. It only shows the stream which
     * type to decode for tag 0; the decoded value goes into tUser.
     */
    static UserId cache_tUser;
    public UserId tUser = null;
    public long lRoomId = 0;
    public long lPid = 0;

    public GetFavorInfoReq() {
        this.setTUser(null);
        this.setLRoomId(this.lRoomId);
        this.setLPid(this.lPid);
    }

    public String className() {
        return "Nimo.GetFavorInfoReq";
    }

    /**
     * Shallow copy through Object.clone, so the copy and the original share the same UserId
     * object. If cloning throws, the exception is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUser, "tUser");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            GetFavorInfoReq req = (GetFavorInfoReq) other;
            return JceUtil.equals(this.tUser, req.tUser) && JceUtil.equals(this.lRoomId, req.lRoomId) && JceUtil.equals(this.lPid, req.lPid);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetFavorInfoReq";
    }

    public long getLPid() {
        return this.lPid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal requests get equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lPid)});
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }

        this.setTUser((UserId) stream.read(cache_tUser, 0, false));
        // Passing the current field as the default keeps its value when the tag is absent. For
        // example, a stream holding only tag 2 leaves lRoomId at 0 and sets lPid.
        this.setLRoomId(stream.read(this.lRoomId, 1, false));
        this.setLPid(stream.read(this.lPid, 2, false));
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream stream) {
        if (null != this.tUser) {
            stream.write(this.tUser, 0);
        }

        // Primitive tags are always written, so a zero lRoomId still goes on the wire.
        stream.write(this.lRoomId, 1);
        stream.write(this.lPid, 2);
    }

    public GetFavorInfoReq(UserId tUser, long lRoomId, long lPid) {
        this.setTUser(tUser);
        this.setLRoomId(lRoomId);
        this.setLPid(lPid);
    }

    public static final Creator<GetFavorInfoReq> CREATOR = new Creator<GetFavorInfoReq>() {
        @Override
        public GetFavorInfoReq createFromParcel(Parcel source) {
            // createByteArray must mirror writeByteArray in writeToParcel. The bytes are the JCE
            // encoding produced by writeTo.
            byte[] buffer = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(buffer);
            GetFavorInfoReq obj = new GetFavorInfoReq();
            obj.readFrom(inputStream);
            return obj;
        }

        @Override
        public GetFavorInfoReq[] newArray(int size) {
            return new GetFavorInfoReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }
}
