/*
 * Carries a request to set a room manager: the acting user's struct at JCE tag 0, a user id at tag
 * 1, the room id at tag 2 and a type at tag 3. writeTo and readFrom use those same tags. The
 * Parcel methods pack that encoding into one byte array, so an instance can cross Android
 * components and be decoded back. The user struct is decoded through a static template that is
 * built on first read and shared across all instances.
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

/**
 * 设置房间管理员
 */
public class SetRoomManagerReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template instance that tells the stream which struct type to decode at tag 0; it is static,
     * so every SetRoomManagerReq shares it.
     */
    static UserId cache_user;

    /**
     * 用户信息
     */
    public UserId user = null;

    /**
     * 用户ID
     */
    public long lUid = 0;

    /**
     * 房间号
     */
    public long lRoomId = 0;

    /**
     * 设置类型
     */
    public int iType = 0;

    /**
     * Re-applies the defaults: the user is null and the three numbers are zero.
     */
    public SetRoomManagerReq() {
        setUser(user);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setIType(iType);
    }

    public SetRoomManagerReq(UserId user, long lUid, long lRoomId, int iType) {
        setUser(user);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setIType(iType);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy, so the clone and the original hold the same UserId object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public int hashCode() {
        // Hashes the four fields in the same order that equals compares them, so equal requests
        // hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(user),
                JceUtil.hashCode(lUid),
                JceUtil.hashCode(lRoomId),
                JceUtil.hashCode(iType)
        });
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class check keeps subclasses and other types from ever comparing equal.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }

        SetRoomManagerReq that = (SetRoomManagerReq) o;

        return
                (JceUtil.equals(user, that.user)) &&
                        (JceUtil.equals(lUid, that.lUid)) &&
                        (JceUtil.equals(lRoomId, that.lRoomId)) &&
                        (JceUtil.equals(iType, that.iType)) &&
                        true;
    }

    @Override
    public void display(java.lang.StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(user, "user");
        displayer.display(lUid, "lUid");
        displayer.display(lRoomId, "lRoomId");
        displayer.display(iType, "iType");
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        this.setUser((UserId) jceInputStream.read(cache_user, 0, false));
        // Numeric tags are read as optional, with the current field value passed in as the
        // fallback.
        this.setLUid(jceInputStream.read(this.lUid, 1, false));
        this.setLRoomId(jceInputStream.read(this.lRoomId, 2, false));
        this.setIType(jceInputStream.read(this.iType, 3, false));

    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null user is omitted, which leaves tag 0 out of the encoding, while tags 1 to 3 are
        // written every time.
        if (user != null) {
            jceOutputStream.write(this.user, 0);
        }
        jceOutputStream.write(lUid, 1);
        jceOutputStream.write(lRoomId, 2);
        jceOutputStream.write(iType, 3);
    }

    public String className() {
        return "Nimo.SetRoomManagerReq";
    }

    public void setUser(UserId _user) {
        this.user = _user;
    }

    public UserId getUser() {
        return this.user;
    }

    public void setLUid(long _lUid) {
        this.lUid = _lUid;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLRoomId(long _lRoomId) {
        this.lRoomId = _lRoomId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setIType(int _iType) {
        this.iType = _iType;
    }

    public int getIType() {
        return this.iType;
    }


    public String fullClassName() {
        return "com.calnorel.wup.nimobase.SetRoomManagerReq";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Uses the same JCE layout as writeTo, so CREATOR can rebuild the object from the bytes
        // alone.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<SetRoomManagerReq> CREATOR = new Creator<SetRoomManagerReq>() {

        @Override
        public SetRoomManagerReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            SetRoomManagerReq result = new SetRoomManagerReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public SetRoomManagerReq[] newArray(int i) {
            return new SetRoomManagerReq[i];
        }
    };
}
