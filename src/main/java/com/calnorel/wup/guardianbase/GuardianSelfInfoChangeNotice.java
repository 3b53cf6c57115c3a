/*
 * Pairs a user ID with one nested GuardianUserInfo and encodes them under tags 0 and 1. The ID is
 * always written, while the nested struct is written only when non-null. readFrom reads both tags
 * as optional and decodes the struct against a static template shared by every instance. The
 * Parcel path carries the same encoded bytes.
 */
package com.calnorel.wup.guardianbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GuardianSelfInfoChangeNotice extends JceStruct implements Cloneable, Parcelable {
    public long lUID = 0L;
    public GuardianUserInfo tSelfInfo;
    /**
     * Created on the first readFrom call and reused afterwards only as the type template for tag
     * 1.
     */
    static GuardianUserInfo cache_tSelfInfo;

    /**
     * Leaves lUID at zero and tSelfInfo null.
     */
    public GuardianSelfInfoChangeNotice() {
        this.tSelfInfo = null;
        this.setLUID(this.lUID);
        this.setTSelfInfo(this.tSelfInfo);
    }

    public GuardianSelfInfoChangeNotice(long lUID, GuardianUserInfo tSelfInfo) {
        this.tSelfInfo = null;
        this.setLUID(lUID);
        this.setTSelfInfo(tSelfInfo);
    }

    /**
     * A null tSelfInfo adds nothing for tag 1, so only the ID is encoded.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUID, 0);
        if(this.tSelfInfo != null) {
            _os.write(this.tSelfInfo, 1);
        }

    }

    /**
     * The current lUID is passed as the default, so an absent tag 0 keeps the existing value.
     */
    public void readFrom(JceInputStream _is) {
        this.setLUID(_is.read(this.lUID, 0, false));
        if(cache_tSelfInfo == null) {
            cache_tSelfInfo = new GuardianUserInfo();
        }

        this.setTSelfInfo((GuardianUserInfo)_is.read((JceStruct)cache_tSelfInfo, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUID, "lUID");
        _ds.display(this.tSelfInfo, "tSelfInfo");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            GuardianSelfInfoChangeNotice other = (GuardianSelfInfoChangeNotice)o;
            // Equal only when lUID matches and then tSelfInfo matches through JceUtil.equals.
            return !JceUtil.equals(this.lUID, other.lUID)?false:JceUtil.equals(this.tSelfInfo, other.tSelfInfo);
        } else {
            return false;
        }
    }

    /**
     * Arrays.hashCode over two values gives 31 * (31 * 1 + h0) + h1, which is 961 + 31 * h0 + h1,
     * where h0 and h1 are the JceUtil hashes of lUID and tSelfInfo.
     */
    public int hashCode() {
        int[] tmp = new int[]{JceUtil.hashCode(this.lUID), JceUtil.hashCode(this.tSelfInfo)};
        return Arrays.hashCode(tmp);
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public String fullClassName() {
        return "com.calnorel.wup.guardianbase.GuardianSelfInfoChangeNotice";
    }

    public String className() {
        return "Nimo.GuardianSelfInfoChangeNotice";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes one byte array produced by writeTo; CREATOR decodes it into a fresh instance.
     */
    public void writeToParcel(Parcel out, int arg1) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        out.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GuardianSelfInfoChangeNotice> CREATOR = new Creator<GuardianSelfInfoChangeNotice>() {
        public GuardianSelfInfoChangeNotice createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GuardianSelfInfoChangeNotice proto = new GuardianSelfInfoChangeNotice();
            proto.readFrom(jis);
            return proto;
        }

        public GuardianSelfInfoChangeNotice[] newArray(int size) {
            return new GuardianSelfInfoChangeNotice[size];
        }
    };

    public long getLUID() {
        return this.lUID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public GuardianUserInfo getTSelfInfo() {
        return this.tSelfInfo;
    }

    public void setTSelfInfo(GuardianUserInfo tSelfInfo) {
        this.tSelfInfo = tSelfInfo;
    }
}
