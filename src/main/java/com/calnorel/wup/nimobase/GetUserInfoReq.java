/*
 * Carries a user-info request as a JCE struct with five tagged fields: a nested UserId at tag 0,
 * then three longs and an int at tags 1 to 4. writeTo and readFrom are the two halves of the wire
 * format and must keep the same tag numbers and types. Android parceling reuses them by storing
 * the JCE-encoded bytes as one byte array. A parcel round trip is therefore an encode, then a
 * decode into a fresh default instance.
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

public class GetUserInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared prototype handed to the decoder so it knows what type to build for tag 0. It is
     * created lazily on the first readFrom and reused by every instance.
     */
    static UserId cache_user;
    public static final Parcelable.Creator<GetUserInfoReq> CREATOR = new Parcelable.Creator<GetUserInfoReq>() {
        @Override
        public GetUserInfoReq createFromParcel(Parcel source) {
            // Reads back the single byte array written by writeToParcel; the struct is decoded
            // from those bytes, not from separate parcel fields.
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            GetUserInfoReq result = new GetUserInfoReq();
            result.readFrom(jis);
            return result;
        }
        public GetUserInfoReq[] newArray(int size) {
            return new GetUserInfoReq[size];
        }
    };
    public UserId user;
    public long lUserId;
    public long lUidLocal;
    public long lRoomId;
    public int iIsMysteryMan;

    /**
     * Numbers start at 0 and user starts as null, and a null user is later left out of the encoded
     * bytes.
     */
    public GetUserInfoReq() {
        this.user = null;
        this.lUserId = 0L;
        this.lUidLocal = 0L;
        this.lRoomId = 0L;
        this.iIsMysteryMan = 0;
        setUser(this.user);
        setLUserId(this.lUserId);
        setLUidLocal(this.lUidLocal);
        setLRoomId(this.lRoomId);
        setIIsMysteryMan(this.iIsMysteryMan);
    }

    /**
     * Values are stored as given with no checks, so a null user is accepted.
     */
    public GetUserInfoReq(UserId user, long lUserId, long lUidLocal, long lRoomId, int iIsMysteryMan) {
        this.user = null;
        this.lUserId = 0L;
        this.lUidLocal = 0L;
        this.lRoomId = 0L;
        this.iIsMysteryMan = 0;
        setUser(user);
        setLUserId(lUserId);
        setLUidLocal(lUidLocal);
        setLRoomId(lRoomId);
        setIIsMysteryMan(iIsMysteryMan);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null instead of throwing if super.clone refuses, so callers must check the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetUserInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetUserInfoReq";
    }

    /**
     * Tags written here must match readFrom. For example, user null and lUserId 5 encodes only
     * tags 1 to 4, with tag 1 holding 5. The four primitives are always written, even when zero.
     */
    public void writeTo(JceOutputStream jos) {
        UserId userId = this.user;
        if (userId != null) {
            jos.write(userId, 0);
        }
        jos.write(this.lUserId, 1);
        jos.write(this.lUidLocal, 2);
        jos.write(this.lRoomId, 3);
        jos.write(this.iIsMysteryMan, 4);
    }

    /**
     * Appends each field with its name at the given indent level, for debug output.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.user, "user");
        jd.display(this.lUserId, "lUserId");
        jd.display(this.lUidLocal, "lUidLocal");
        jd.display(this.lRoomId, "lRoomId");
        jd.display(this.iIsMysteryMan, "iIsMysteryMan");
    }

    /**
     * Two requests are equal only when the classes match exactly and all five fields match.
     * hashCode hashes the same five fields, so the two stay consistent.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserInfoReq that = (GetUserInfoReq) o;
        if (!JceUtil.equals(this.user, that.user) || !JceUtil.equals(this.lUserId, that.lUserId) || !JceUtil.equals(this.lUidLocal, that.lUidLocal) || !JceUtil.equals(this.lRoomId, that.lRoomId) || !JceUtil.equals(this.iIsMysteryMan, that.iIsMysteryMan)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.user), JceUtil.hashCode(this.lUserId), JceUtil.hashCode(this.lUidLocal), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iIsMysteryMan)});
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public UserId getUser() {
        return this.user;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public long getLUserId() {
        return this.lUserId;
    }

    public void setLUidLocal(long lUidLocal) {
        this.lUidLocal = lUidLocal;
    }

    public long getLUidLocal() {
        return this.lUidLocal;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setIIsMysteryMan(int iIsMysteryMan) {
        this.iIsMysteryMan = iIsMysteryMan;
    }

    public int getIIsMysteryMan() {
        return this.iIsMysteryMan;
    }

    /**
     * Every tag is optional. For the numeric tags the current field value is passed as the
     * fallback, so a tag absent from the input leaves that field as it was. Decoding into an
     * instance that already holds values therefore overwrites only the tags that are present.
     */
    public void readFrom(JceInputStream jis) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) jis.read(cache_user, 0, false));
        setLUserId(jis.read(this.lUserId, 1, false));
        setLUidLocal(jis.read(this.lUidLocal, 2, false));
        setLRoomId(jis.read(this.lRoomId, 3, false));
        setIIsMysteryMan(jis.read(this.iIsMysteryMan, 4, false));
    }
}
