package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class NimoAddCommentRsp extends JceStruct implements Cloneable, Parcelable {

    static NimoCommentInfo cache_nimoCommentInfo;
    public String sMessage = "";
    public NimoCommentInfo nimoCommentInfo = null;

    public NimoAddCommentRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.NimoAddCommentRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NimoAddCommentRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.nimoCommentInfo, "nimoCommentInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NimoAddCommentRsp that = (NimoAddCommentRsp) o;
        return JceUtil.equals(this.sMessage, that.sMessage) && JceUtil.equals(this.nimoCommentInfo, that.nimoCommentInfo);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.nimoCommentInfo)});
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
        if (this.nimoCommentInfo != null) {
            _os.write(this.nimoCommentInfo, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.sMessage = _is.readString(0, false);
        if (cache_nimoCommentInfo == null) {
            cache_nimoCommentInfo = new NimoCommentInfo();
        }
        this.nimoCommentInfo = (NimoCommentInfo) _is.read(cache_nimoCommentInfo, 1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<NimoAddCommentRsp> CREATOR = new Parcelable.Creator<NimoAddCommentRsp>() {
        public NimoAddCommentRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            NimoAddCommentRsp jceStruct = new NimoAddCommentRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public NimoAddCommentRsp[] newArray(int i) {
            return new NimoAddCommentRsp[i];
        }
    };
}
