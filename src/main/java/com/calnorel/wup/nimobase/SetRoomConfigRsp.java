/*
 * Holds the reply to a room setting change: the room id at JCE tag 0 and a boolean result at tag
 * 1, which defaults to true. writeTo always emits both tags because neither field can be null, and
 * readFrom reads them back with the same tag numbers. The Parcelable side reuses that encoding,
 * carrying the bytes as a single Parcel byte array and rebuilding a fresh instance through
 * CREATOR.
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
 * 房间个性化设置应答
 */
public class SetRoomConfigRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * 房间号
     */
    public long lRoomId = 0;

    /**
     * 设置结果
     */
    public boolean iRet = true;

    public SetRoomConfigRsp() {
        setLRoomId(lRoomId);
        setIRet(iRet);
    }

    public SetRoomConfigRsp(long lRoomId, boolean iRet) {
        setLRoomId(lRoomId);
        setIRet(iRet);
    }

    @Override
    public Object clone() {
        Object o = null;
        // Shallow copy; both fields are primitives, so the copy is independent of the original.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int hashCode() {
        // For two fields, Arrays.hashCode yields 961 + 31*h0 + h1, where h0 and h1 are the JceUtil
        // hashes of lRoomId and iRet.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lRoomId),
                JceUtil.hashCode(iRet),
        });
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }

        SetRoomConfigRsp that = (SetRoomConfigRsp) o;

        return
                (JceUtil.equals(lRoomId, that.lRoomId)) &&
                        (JceUtil.equals(iRet, that.iRet)) &&
                        true;
    }

    @Override
    public void display(java.lang.StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(lRoomId, "lRoomId");
        displayer.display(iRet, "iRet");
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.setLRoomId(jceInputStream.read(this.lRoomId, 0, false));
        // The current iRet, which is true on a fresh instance, is passed as the fallback for tag
        // 1.
        this.setIRet(jceInputStream.read(this.iRet, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(lRoomId, 0);
        jceOutputStream.write(iRet, 1);
    }

    public String className() {
        return "Nimo.SetRoomConfigRsp";
    }

    public void setLRoomId(long _lRoomId) {
        this.lRoomId = _lRoomId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setIRet(boolean _iRet) {
        this.iRet = _iRet;
    }

    public boolean getIRet() {
        return this.iRet;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.SetRoomConfigRsp";
    }


    @Override
    public int describeContents() {
        // Zero tells Android that the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<SetRoomConfigRsp> CREATOR = new Creator<SetRoomConfigRsp>() {

        @Override
        public SetRoomConfigRsp createFromParcel(Parcel parcel) {
            // createByteArray reads back exactly the array that writeToParcel wrote, and warp must
            // load it before readFrom decodes.
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            SetRoomConfigRsp result = new SetRoomConfigRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public SetRoomConfigRsp[] newArray(int i) {
            // Returns an array of nulls of the requested length, as Parcelable.Creator expects.
            return new SetRoomConfigRsp[i];
        }
    };

}
