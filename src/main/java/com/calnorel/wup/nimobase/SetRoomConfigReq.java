/*
 * Carries a request to change one personal setting of a room: the requesting user, the room id, a
 * setting type, an integer value and a string value, at JCE tags 0 to 4 in that order. readFrom
 * and writeTo must use the same tag for each field, since the stream matches fields by tag.
 * writeToParcel and CREATOR wrap that same encoding in a Parcel byte array. The user struct is
 * decoded through a static template instance shared by every object of the class.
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
 * 房间个性化设置请求
 */
public class SetRoomConfigReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template passed to the stream when decoding tag 0; it is created on first read and shared by
     * all instances of the class.
     */
    static UserId cache_sUser;

    /**
     * 用户信息
     */
    public UserId sUser = null;

    /**
     * 房间号
     */
    public long lRoomId = 0;

    /**
     * 设置类型
     */
    public int iType = 0;

    /**
     * 设置值
     */
    public int bValue = 0;

    /**
     * 个性化设置内容
     */
    public String sValue = "";

    /**
     * Re-applies the initializer values, leaving sUser null and sValue empty until they are set.
     */
    public SetRoomConfigReq() {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setIType(iType);
        setBValue(bValue);
        setSValue(sValue);
    }

    public SetRoomConfigReq(UserId sUser, long lRoomId, int iType, int bValue, String sValue) {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setIType(iType);
        setBValue(bValue);
        setSValue(sValue);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy from Object.clone, so the copy shares the same UserId object as the
            // original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public int hashCode() {
        // Combines the five field hashes with the 31-based rule of Arrays.hashCode, in the same
        // field order that equals checks.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(sUser),
                JceUtil.hashCode(lRoomId),
                JceUtil.hashCode(iType),
                JceUtil.hashCode(bValue),
                JceUtil.hashCode(sValue),
        });
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Comparing exact classes means a subclass instance never equals a SetRoomConfigReq, even
        // when its fields are equal.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }

        SetRoomConfigReq that = (SetRoomConfigReq) o;

        return
                (JceUtil.equals(sUser, that.sUser)) &&
                        (JceUtil.equals(lRoomId, that.lRoomId)) &&
                        (JceUtil.equals(iType, that.iType)) &&
                        (JceUtil.equals(bValue, that.bValue)) &&
                        (JceUtil.equals(sValue, that.sValue)) &&
                        true;
    }

    @Override
    public void display(java.lang.StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(sUser, "sUser");
        displayer.display(lRoomId, "lRoomId");
        displayer.display(iType, "iType");
        displayer.display(bValue, "bValue");
        displayer.display(sValue, "sValue");
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Builds the shared template only once; later reads reuse it.
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }
        this.setSUser((UserId) jceInputStream.read(cache_sUser, 0, false));
        // Each primitive read passes the current field value as the fallback and false as the
        // required flag, so a missing tag leaves the current value in place.
        this.setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
        this.setIType(jceInputStream.read(this.iType, 2, false));
        this.setBValue(jceInputStream.read(this.bValue, 3, false));
        this.setSValue(jceInputStream.readString(4, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null sUser or sValue is skipped, so that tag is absent; the numeric fields at tags 1
        // to 3 are always written.
        if (sUser != null) {
            jceOutputStream.write(this.sUser, 0);
        }
        jceOutputStream.write(lRoomId, 1);
        jceOutputStream.write(iType, 2);
        jceOutputStream.write(bValue, 3);
        if (sValue != null) {
            jceOutputStream.write(this.sValue, 4);
        }
    }

    public String className() {
        return "Nimo.SetRoomConfigReq";
    }

    public void setSUser(UserId _sUser) {
        this.sUser = _sUser;
    }

    public UserId getSUser() {
        return this.sUser;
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

    public void setBValue(int _bValue) {
        this.bValue = _bValue;
    }

    public int getBValue() {
        return this.bValue;
    }

    public void setSValue(String _sValue) {
        this.sValue = _sValue;
    }

    public String getSValue() {
        return this.sValue;
    }


    public String fullClassName() {
        return "com.calnorel.wup.nimobase.SetRoomConfigReq";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes with the JCE writer and stores the result as one byte array; the flags argument
        // is not used.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<SetRoomConfigReq> CREATOR = new Creator<SetRoomConfigReq>() {

        @Override
        public SetRoomConfigReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: it reads the byte array, wraps it in an input stream and
            // decodes it into a fresh default instance, so absent numeric tags keep their default
            // values.
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            SetRoomConfigReq result = new SetRoomConfigReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public SetRoomConfigReq[] newArray(int i) {
            return new SetRoomConfigReq[i];
        }
    };

}
