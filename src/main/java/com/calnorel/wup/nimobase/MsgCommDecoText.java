package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MsgCommDecoText extends JceStruct implements Cloneable, Parcelable {

    public String sTxt = "";
    public String sColor = "";

    public MsgCommDecoText() {
        setSTxt(this.sTxt);
        setSColor(this.sColor);
    }

    public MsgCommDecoText(String sTxt, String sColor) {
        setSTxt(sTxt);
        setSColor(sColor);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.MsgCommDecoText";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.MsgCommDecoText";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sTxt, "sTxt");
        displayer.display(this.sColor, "sColor");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MsgCommDecoText that = (MsgCommDecoText) o;
        return JceUtil.equals(this.sTxt, that.sTxt) && JceUtil.equals(this.sColor, that.sColor);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTxt), JceUtil.hashCode(this.sColor)});
    }

    public String getSTxt() {
        return this.sTxt;
    }

    public void setSTxt(String sTxt) {
        this.sTxt = sTxt;
    }

    public String getSColor() {
        return this.sColor;
    }

    public void setSColor(String sColor) {
        this.sColor = sColor;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sTxt != null) {
            _os.write(this.sTxt, 0);
        }
        if (this.sColor != null) {
            _os.write(this.sColor, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSTxt(_is.readString(0, false));
        setSColor(_is.readString(1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MsgCommDecoText> CREATOR = new Parcelable.Creator<MsgCommDecoText>() {
        public MsgCommDecoText createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            MsgCommDecoText jceStruct = new MsgCommDecoText();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MsgCommDecoText[] newArray(int i) {
            return new MsgCommDecoText[i];
        }
    };
}
