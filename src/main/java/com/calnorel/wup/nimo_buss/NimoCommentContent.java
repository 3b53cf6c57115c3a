package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NimoCommentContent extends JceStruct implements Cloneable, Parcelable {

    static VideoCommentContent cache_vContent;

    public int iType = 0;
    public VideoCommentContent vContent = null;

    public NimoCommentContent() {
        setIType(this.iType);
        setVContent(this.vContent);
    }

    public NimoCommentContent(int iType, VideoCommentContent vContent) {
        setIType(iType);
        setVContent(vContent);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.NimoCommentContent";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NimoCommentContent";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iType, "iType");
        displayer.display(this.vContent, "vContent");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NimoCommentContent that = (NimoCommentContent) o;
        return JceUtil.equals(this.iType, that.iType) && JceUtil.equals(this.vContent, that.vContent);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.vContent)});
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public VideoCommentContent getVContent() {
        return this.vContent;
    }

    public void setVContent(VideoCommentContent vContent) {
        this.vContent = vContent;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        if (this.vContent != null) {
            _os.write(this.vContent, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIType(_is.read(this.iType, 0, false));
        if (cache_vContent == null) {
            cache_vContent = new VideoCommentContent();
        }
        setVContent((VideoCommentContent) _is.read(cache_vContent, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<NimoCommentContent> CREATOR = new Parcelable.Creator<NimoCommentContent>() {
        public NimoCommentContent createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            NimoCommentContent jceStruct = new NimoCommentContent();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public NimoCommentContent[] newArray(int i) {
            return new NimoCommentContent[i];
        }
    };
}
