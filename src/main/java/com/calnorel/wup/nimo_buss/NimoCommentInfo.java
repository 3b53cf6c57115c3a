package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class NimoCommentInfo extends JceStruct implements Cloneable, Parcelable {

    static java.util.ArrayList<NimoCommentInfo> cache_subComments;
    public java.util.ArrayList<NimoCommentInfo> subComments = null;

    public NimoCommentInfo() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.NimoCommentInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NimoCommentInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.subComments, "subComments");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.subComments, ((NimoCommentInfo) o).subComments);
    }

    public int hashCode() {
        return JceUtil.hashCode(this.subComments);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.subComments != null) {
            _os.write(this.subComments, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_subComments == null) {
            cache_subComments = new java.util.ArrayList<>();
            cache_subComments.add(new NimoCommentInfo());
        }
        this.subComments = (java.util.ArrayList<NimoCommentInfo>) _is.read(cache_subComments, 0, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<NimoCommentInfo> CREATOR = new Parcelable.Creator<NimoCommentInfo>() {
        public NimoCommentInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            NimoCommentInfo jceStruct = new NimoCommentInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public NimoCommentInfo[] newArray(int i) {
            return new NimoCommentInfo[i];
        }
    };
}
