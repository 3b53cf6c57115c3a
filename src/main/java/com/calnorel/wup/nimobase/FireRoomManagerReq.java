package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FireRoomManagerReq extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_user;

    public long lRoomId = 0;
    public long lUid = 0;
    public int iType = 0;
    public UserId user = null;

    public FireRoomManagerReq() {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setIType(this.iType);
        setUser(this.user);
    }

    public FireRoomManagerReq(long lRoomId, long lUid, int iType, UserId user) {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setIType(iType);
        setUser(user);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.FireRoomManagerReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.FireRoomManagerReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.iType, "iType");
        displayer.display(this.user, "user");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FireRoomManagerReq that = (FireRoomManagerReq) o;
        return JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.iType, that.iType) && JceUtil.equals(this.user, that.user);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.user)});
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.lUid, 1);
        _os.write(this.iType, 2);
        if (this.user != null) {
            _os.write(this.user, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(this.lRoomId, 0, false));
        setLUid(_is.read(this.lUid, 1, false));
        setIType(_is.read(this.iType, 2, false));
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) _is.read(cache_user, 3, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FireRoomManagerReq> CREATOR = new Parcelable.Creator<FireRoomManagerReq>() {
        public FireRoomManagerReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            FireRoomManagerReq jceStruct = new FireRoomManagerReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public FireRoomManagerReq[] newArray(int i) {
            return new FireRoomManagerReq[i];
        }
    };
}
