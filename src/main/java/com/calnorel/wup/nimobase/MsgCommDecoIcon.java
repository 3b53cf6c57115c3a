package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MsgCommDecoIcon extends JceStruct implements Cloneable, Parcelable {

    public String sUrl = "";

    public MsgCommDecoIcon() {
        setSUrl(this.sUrl);
    }

    public MsgCommDecoIcon(String sUrl) {
        setSUrl(sUrl);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.MsgCommDecoIcon";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.MsgCommDecoIcon";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sUrl, "sUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MsgCommDecoIcon that = (MsgCommDecoIcon) o;
        return JceUtil.equals(this.sUrl, that.sUrl);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sUrl)});
    }

    public String getSUrl() {
        return this.sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sUrl != null) {
            _os.write(this.sUrl, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSUrl(_is.readString(0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MsgCommDecoIcon> CREATOR = new Parcelable.Creator<MsgCommDecoIcon>() {
        public MsgCommDecoIcon createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            MsgCommDecoIcon jceStruct = new MsgCommDecoIcon();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MsgCommDecoIcon[] newArray(int i) {
            return new MsgCommDecoIcon[i];
        }
    };
}
