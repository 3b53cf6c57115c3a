package com.calnorel.wup.mysterorservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MysterorStatusNotice extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0;

    public MysterorResult tResult = null;

    public MysterorStatusNotice() {
        setLUid(this.lUid);
    }

    public MysterorStatusNotice(long lUid, MysterorResult tResult) {
        setLUid(lUid);
        this.tResult = tResult;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.MysterorStatusNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.mysterorservant.MysterorStatusNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.tResult, "tResult");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MysterorStatusNotice that = (MysterorStatusNotice) o;
        return JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.tResult, that.tResult);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.tResult)});
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (this.tResult != null) {
            _os.write(this.tResult, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 0, false));
        this.tResult = (MysterorResult) _is.read(new MysterorResult(), 1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MysterorStatusNotice> CREATOR = new Parcelable.Creator<MysterorStatusNotice>() {
        public MysterorStatusNotice createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            MysterorStatusNotice jceStruct = new MysterorStatusNotice();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MysterorStatusNotice[] newArray(int i) {
            return new MysterorStatusNotice[i];
        }
    };
}
