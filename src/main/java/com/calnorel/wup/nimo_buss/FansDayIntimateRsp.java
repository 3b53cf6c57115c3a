package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FansDayIntimateRsp extends JceStruct implements Cloneable, Parcelable {

    public int isFansDay = 0;
    public String content = "";

    public FansDayIntimateRsp() {
        setIsFansDay(this.isFansDay);
        setContent(this.content);
    }

    public FansDayIntimateRsp(int isFansDay, String content) {
        setIsFansDay(isFansDay);
        setContent(content);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.FansDayIntimateRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FansDayIntimateRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.isFansDay, "isFansDay");
        displayer.display(this.content, "content");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FansDayIntimateRsp that = (FansDayIntimateRsp) o;
        return JceUtil.equals(this.isFansDay, that.isFansDay) && JceUtil.equals(this.content, that.content);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.isFansDay), JceUtil.hashCode(this.content)});
    }

    public int getIsFansDay() {
        return this.isFansDay;
    }

    public void setIsFansDay(int isFansDay) {
        this.isFansDay = isFansDay;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.isFansDay, 0);
        if (this.content != null) {
            _os.write(this.content, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIsFansDay(_is.read(this.isFansDay, 0, false));
        setContent(_is.readString(1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FansDayIntimateRsp> CREATOR = new Parcelable.Creator<FansDayIntimateRsp>() {
        public FansDayIntimateRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            FansDayIntimateRsp jceStruct = new FansDayIntimateRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public FansDayIntimateRsp[] newArray(int i) {
            return new FansDayIntimateRsp[i];
        }
    };
}
