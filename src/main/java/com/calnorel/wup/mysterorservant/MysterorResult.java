package com.calnorel.wup.mysterorservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MysterorResult extends JceStruct implements Cloneable, Parcelable {

    public int iMysteror = 0;
    public int iActivated = 0;

    public MysterorResult() {
        setIMysteror(this.iMysteror);
        setIActivated(this.iActivated);
    }

    public MysterorResult(int iMysteror, int iActivated) {
        setIMysteror(iMysteror);
        setIActivated(iActivated);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.MysterorResult";
    }

    public String fullClassName() {
        return "com.calnorel.wup.mysterorservant.MysterorResult";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iMysteror, "iMysteror");
        displayer.display(this.iActivated, "iActivated");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MysterorResult that = (MysterorResult) o;
        return JceUtil.equals(this.iMysteror, that.iMysteror) && JceUtil.equals(this.iActivated, that.iActivated);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iMysteror), JceUtil.hashCode(this.iActivated)});
    }

    public int getIMysteror() {
        return this.iMysteror;
    }

    public void setIMysteror(int iMysteror) {
        this.iMysteror = iMysteror;
    }

    public int getIActivated() {
        return this.iActivated;
    }

    public void setIActivated(int iActivated) {
        this.iActivated = iActivated;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iMysteror, 0);
        _os.write(this.iActivated, 1);
    }

    public void readFrom(JceInputStream _is) {
        setIMysteror(_is.read(this.iMysteror, 0, false));
        setIActivated(_is.read(this.iActivated, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MysterorResult> CREATOR = new Parcelable.Creator<MysterorResult>() {
        public MysterorResult createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            MysterorResult jceStruct = new MysterorResult();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MysterorResult[] newArray(int i) {
            return new MysterorResult[i];
        }
    };
}
