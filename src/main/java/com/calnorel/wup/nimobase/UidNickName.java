package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UidNickName extends JceStruct implements Cloneable, Parcelable {

    public String sNickName = "";
    public long lUid = 0;

    public UidNickName() {
        setSNickName(this.sNickName);
        setLUid(this.lUid);
    }

    public UidNickName(long lUid, String sNickName) {
        setSNickName(sNickName);
        setLUid(lUid);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.UidNickName";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.UidNickName";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sNickName, "sNickName");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UidNickName that = (UidNickName) o;
        return JceUtil.equals(this.sNickName, that.sNickName) && JceUtil.equals(this.lUid, that.lUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.lUid)});
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (this.sNickName != null) {
            _os.write(this.sNickName, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 0, false));
        setSNickName(_is.readString(1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UidNickName> CREATOR = new Parcelable.Creator<UidNickName>() {
        public UidNickName createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            UidNickName jceStruct = new UidNickName();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public UidNickName[] newArray(int i) {
            return new UidNickName[i];
        }
    };
}
