package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DOWN_PACKET extends JceStruct implements Cloneable, Parcelable {

    public int iUri = 0;
    public byte[] sMsg = null;
    static byte[] cache_sMsg = new byte[]{0};

    public DOWN_PACKET() {
        setIUri(this.iUri);
        setSMsg(this.sMsg);
    }

    public DOWN_PACKET(int iUri, byte[] sMsg) {
        setIUri(iUri);
        setSMsg(sMsg);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.DOWN_PACKET";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.DOWN_PACKET";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iUri, "iUri");
        displayer.display(this.sMsg, "sMsg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DOWN_PACKET that = (DOWN_PACKET) o;
        return JceUtil.equals(this.iUri, that.iUri) && JceUtil.equals(this.sMsg, that.sMsg);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iUri), JceUtil.hashCode(this.sMsg)});
    }

    public int getIUri() {
        return this.iUri;
    }

    public void setIUri(int iUri) {
        this.iUri = iUri;
    }

    public byte[] getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(byte[] sMsg) {
        this.sMsg = sMsg;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iUri, 0);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIUri(_is.read(this.iUri, 0, false));
        setSMsg(_is.read(cache_sMsg, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<DOWN_PACKET> CREATOR = new Parcelable.Creator<DOWN_PACKET>() {
        public DOWN_PACKET createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            DOWN_PACKET jceStruct = new DOWN_PACKET();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public DOWN_PACKET[] newArray(int i) {
            return new DOWN_PACKET[i];
        }
    };
}
