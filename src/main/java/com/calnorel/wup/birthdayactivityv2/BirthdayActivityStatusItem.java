package com.calnorel.wup.birthdayactivityv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BirthdayActivityStatusItem extends JceStruct implements Cloneable, Parcelable {

    public int type = 0;
    public long startTime = 0;
    public long endTime = 0;

    public BirthdayActivityStatusItem() {
        setType(this.type);
        setStartTime(this.startTime);
        setEndTime(this.endTime);
    }

    public BirthdayActivityStatusItem(int type, long startTime, long endTime) {
        setType(type);
        setStartTime(startTime);
        setEndTime(endTime);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoRankActivity.BirthdayActivityStatusItem";
    }

    public String fullClassName() {
        return "com.calnorel.wup.birthdayactivityv2.BirthdayActivityStatusItem";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.type, "type");
        displayer.display(this.startTime, "startTime");
        displayer.display(this.endTime, "endTime");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BirthdayActivityStatusItem that = (BirthdayActivityStatusItem) o;
        return JceUtil.equals(this.type, that.type) && JceUtil.equals(this.startTime, that.startTime) && JceUtil.equals(this.endTime, that.endTime);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.type), JceUtil.hashCode(this.startTime), JceUtil.hashCode(this.endTime)});
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
        _os.write(this.startTime, 1);
        _os.write(this.endTime, 2);
    }

    public void readFrom(JceInputStream _is) {
        setType(_is.read(this.type, 0, false));
        setStartTime(_is.read(this.startTime, 1, false));
        setEndTime(_is.read(this.endTime, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BirthdayActivityStatusItem> CREATOR = new Parcelable.Creator<BirthdayActivityStatusItem>() {
        public BirthdayActivityStatusItem createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            BirthdayActivityStatusItem jceStruct = new BirthdayActivityStatusItem();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public BirthdayActivityStatusItem[] newArray(int i) {
            return new BirthdayActivityStatusItem[i];
        }
    };
}
