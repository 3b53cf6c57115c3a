package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RegionView extends JceStruct implements Cloneable, Parcelable {

    public String code = "";
    public String name = "";

    public RegionView() {
        setCode(this.code);
        setName(this.name);
    }

    public RegionView(String code, String name) {
        setCode(code);
        setName(name);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.RegionView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RegionView";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.code, "code");
        displayer.display(this.name, "name");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RegionView that = (RegionView) o;
        return JceUtil.equals(this.code, that.code) && JceUtil.equals(this.name, that.name);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.name)});
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.code != null) {
            _os.write(this.code, 0);
        }
        if (this.name != null) {
            _os.write(this.name, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setCode(_is.readString(0, false));
        setName(_is.readString(1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<RegionView> CREATOR = new Parcelable.Creator<RegionView>() {
        public RegionView createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            RegionView jceStruct = new RegionView();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public RegionView[] newArray(int i) {
            return new RegionView[i];
        }
    };
}
