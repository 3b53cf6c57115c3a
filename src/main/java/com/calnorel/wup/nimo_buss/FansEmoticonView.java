package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FansEmoticonView extends JceStruct implements Cloneable, Parcelable {

    public String name = "";

    public FansEmoticonView() {
        setName(this.name);
    }

    public FansEmoticonView(String name) {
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
        return "NimoBuss.FansEmoticonView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FansEmoticonView";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.name, "name");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FansEmoticonView that = (FansEmoticonView) o;
        return JceUtil.equals(this.name, that.name);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.name)});
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.name != null) {
            _os.write(this.name, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        setName(_is.readString(0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FansEmoticonView> CREATOR = new Parcelable.Creator<FansEmoticonView>() {
        public FansEmoticonView createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            FansEmoticonView jceStruct = new FansEmoticonView();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public FansEmoticonView[] newArray(int i) {
            return new FansEmoticonView[i];
        }
    };
}
