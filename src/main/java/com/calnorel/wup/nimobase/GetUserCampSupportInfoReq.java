/*
 * Holds a request made of a UserId at tag 0 and a room id at tag 1, and converts it to and from
 * JCE tagged binary form. The Parcelable methods pass the writeTo bytes as one byte array and
 * rebuild the object through readFrom, so both sides must keep the same tag numbers.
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

public class GetUserCampSupportInfoReq extends JceStruct implements Cloneable, Parcelable {
    public long lRoomId = 0;
    public UserId user = null;

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed, so null is returned in that
        // case.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public GetUserCampSupportInfoReq(UserId user, long lRoomId) {
        setUser(user);
        setLRoomId(lRoomId);
    }

    /**
     * Calls each setter with the field's initial value, leaving user null and lRoomId 0 until
     * readFrom or a setter changes them.
     */
    public GetUserCampSupportInfoReq() {
        setUser(this.user);
        setLRoomId(this.lRoomId);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream stream) {
        UserId userId = this.user;
        // A null user produces no tag 0 in the output, while lRoomId is always written, even when
        // it is 0.
        if (userId != null) {
            stream.write((JceStruct) userId, 0);
        }
        stream.write(this.lRoomId, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.user, "user");
        _ds.display(this.lRoomId, "lRoomId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserCampSupportInfoReq t = (GetUserCampSupportInfoReq) o;
        // Both fields must match under JceUtil.equals. hashCode combines the same two fields in
        // the same order.
        if (!JceUtil.equals(this.user, t.user) || !JceUtil.equals(this.lRoomId, t.lRoomId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.user), JceUtil.hashCode(this.lRoomId)});
    }

    /**
     * A prototype shared by every instance of this class and separate from the one in the box-task
     * request. It is created lazily on the first readFrom call.
     */
    static UserId cache_user = null;

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        // The user is read before the room id, using tag 0 then tag 1 as writeTo does. Both reads
        // pass false as their last argument.
        setUser((UserId) jceInputStream.read((JceStruct) cache_user, 0, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
    }

    public String className() {
        return "Nimo.GetUserCampSupportInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetUserCampSupportInfoReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // Serializes the object through writeTo and stores the result as a single byte array.
        // flags is unused.
        JceOutputStream bo = new JceOutputStream();
        writeTo(bo);
        out.writeByteArray(bo.toByteArray());
    }

    public static final Parcelable.Creator<GetUserCampSupportInfoReq> CREATOR = new Parcelable.Creator<GetUserCampSupportInfoReq>() {

        @Override // android.os.Parcelable.Creator
        public GetUserCampSupportInfoReq[] newArray(int size) {
            return new GetUserCampSupportInfoReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetUserCampSupportInfoReq createFromParcel(Parcel in) {
            // The inverse of writeToParcel: it wraps the stored bytes in a JceInputStream and
            // fills a default instance through readFrom.
            byte[] inputBuffer = in.createByteArray();
            JceInputStream bi = new JceInputStream();
            bi.warp(inputBuffer);
            GetUserCampSupportInfoReq result = new GetUserCampSupportInfoReq();
            result.readFrom(bi);
            return result;
        }
    };
}
