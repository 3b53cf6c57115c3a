/*
 * Holds a request made of a UserId, a room id and the int values iReqVer and iSurpriseBoxOnly, and
 * converts it to and from JCE tagged binary form at tags 0 to 3. writeTo and readFrom use the same
 * tags in the same order. The Parcelable methods move the writeTo bytes as one byte array and
 * rebuild the object through readFrom. A field added or renamed must be changed in writeTo,
 * readFrom, display, equals and hashCode together, or the two sides stop matching.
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

public class GetUserBoxTaskInfoReq extends JceStruct implements Cloneable, Parcelable {
    public long lRoomId = 0;
    public int iReqVer = 0;
    public int iSurpriseBoxOnly = 0;
    public UserId user = null;

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned instead of a copy.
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

    public int getIReqVer() {
        return this.iReqVer;
    }

    public void setIReqVer(int iReqVer) {
        this.iReqVer = iReqVer;
    }

    public int getISurpriseBoxOnly() {
        return this.iSurpriseBoxOnly;
    }

    public void setISurpriseBoxOnly(int iSurpriseBoxOnly) {
        this.iSurpriseBoxOnly = iSurpriseBoxOnly;
    }

    public GetUserBoxTaskInfoReq(UserId user, long lRoomId, int iReqVer, int iSurpriseBoxOnly) {
        setUser(user);
        setLRoomId(lRoomId);
        setIReqVer(iReqVer);
        setISurpriseBoxOnly(iSurpriseBoxOnly);
    }

    /**
     * Each setter gets the field's own initial value, so a new instance has a null user and every
     * number at 0. createFromParcel relies on this state before it calls readFrom.
     */
    public GetUserBoxTaskInfoReq() {
        setUser(this.user);
        setLRoomId(this.lRoomId);
        setIReqVer(this.iReqVer);
        setISurpriseBoxOnly(this.iSurpriseBoxOnly);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream stream) {
        UserId userId = this.user;
        // A null user is skipped, so the stream then has no tag 0 at all. Any reader of that
        // stream gets no user data from it.
        if (userId != null) {
            stream.write((JceStruct) userId, 0);
        }
        // The three numbers are always written, zeros included.
        stream.write(this.lRoomId, 1);
        stream.write(this.iReqVer, 2);
        stream.write(this.iSurpriseBoxOnly, 3);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.user, "user");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iReqVer, "iReqVer");
        _ds.display(this.iSurpriseBoxOnly, "iSurpriseBoxOnly");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserBoxTaskInfoReq t = (GetUserBoxTaskInfoReq) o;
        // All four fields must match under JceUtil.equals. hashCode combines the same four fields
        // in the same order, so equal objects also hash alike.
        if (!JceUtil.equals(this.user, t.user) || !JceUtil.equals(this.lRoomId, t.lRoomId) || !JceUtil.equals(this.iReqVer, t.iReqVer) || !JceUtil.equals(this.iSurpriseBoxOnly, t.iSurpriseBoxOnly)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.user), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iReqVer), JceUtil.hashCode(this.iSurpriseBoxOnly)});
    }

    /**
     * A single prototype shared by every instance of this class, created on the first readFrom
     * call. It is handed to the stream as the template for the nested struct at tag 0.
     */
    static UserId cache_user = null;

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        // Tags are read in the order 0 to 3, matching writeTo. Each read passes false as its third
        // argument, and each number read passes in the field's current value.
        setUser((UserId) jceInputStream.read((JceStruct) cache_user, 0, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
        setIReqVer(jceInputStream.read(this.iReqVer, 2, false));
        setISurpriseBoxOnly(jceInputStream.read(this.iSurpriseBoxOnly, 3, false));
    }

    public String className() {
        return "Nimo.GetUserBoxTaskInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetUserBoxTaskInfoReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // Encodes the object through writeTo and stores the result as one byte array. The flags
        // argument is not used.
        JceOutputStream bo = new JceOutputStream();
        writeTo(bo);
        out.writeByteArray(bo.toByteArray());
    }

    public static final Parcelable.Creator<GetUserBoxTaskInfoReq> CREATOR = new Parcelable.Creator<GetUserBoxTaskInfoReq>() {

        @Override // android.os.Parcelable.Creator
        public GetUserBoxTaskInfoReq[] newArray(int size) {
            return new GetUserBoxTaskInfoReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetUserBoxTaskInfoReq createFromParcel(Parcel in) {
            // Reverses writeToParcel: the byte array is wrapped in a JceInputStream, then readFrom
            // decodes it into a fresh instance built by the no-arg constructor.
            byte[] inputBuffer = in.createByteArray();
            JceInputStream bi = new JceInputStream();
            bi.warp(inputBuffer);
            GetUserBoxTaskInfoReq result = new GetUserBoxTaskInfoReq();
            result.readFrom(bi);
            return result;
        }
    };
}
