package com.calnorel.wup.yellowcartservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.Nimo.RichLabel;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class YelloCartRichText extends JceStruct implements Cloneable, Parcelable {

    static Map<String, RichLabel> cache_mRichLabel;
    static Map<String, String> cache_mContent;

    public Map<String, RichLabel> mRichLabel = null;
    public Map<String, String> mContent = null;

    public YelloCartRichText() {
        setMRichLabel(this.mRichLabel);
        setMContent(this.mContent);
    }

    public YelloCartRichText(Map<String, RichLabel> mRichLabel, Map<String, String> mContent) {
        setMRichLabel(mRichLabel);
        setMContent(mContent);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.YelloCartRichText";
    }

    public String fullClassName() {
        return "com.calnorel.wup.yellowcartservant.YelloCartRichText";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.mRichLabel, "mRichLabel");
        displayer.display(this.mContent, "mContent");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        YelloCartRichText that = (YelloCartRichText) o;
        return JceUtil.equals(this.mRichLabel, that.mRichLabel) && JceUtil.equals(this.mContent, that.mContent);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mRichLabel), JceUtil.hashCode(this.mContent)});
    }

    public Map<String, RichLabel> getMRichLabel() {
        return this.mRichLabel;
    }

    public void setMRichLabel(Map<String, RichLabel> mRichLabel) {
        this.mRichLabel = mRichLabel;
    }

    public Map<String, String> getMContent() {
        return this.mContent;
    }

    public void setMContent(Map<String, String> mContent) {
        this.mContent = mContent;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.mRichLabel != null) {
            _os.write(this.mRichLabel, 0);
        }
        if (this.mContent != null) {
            _os.write(this.mContent, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_mRichLabel == null) {
            HashMap<String, RichLabel> __var = new HashMap<>();
            __var.put("", new RichLabel());
            cache_mRichLabel = __var;
        }
        setMRichLabel((Map) _is.read(cache_mRichLabel, 0, false));
        if (cache_mContent == null) {
            HashMap<String, String> __var = new HashMap<>();
            __var.put("", "");
            cache_mContent = __var;
        }
        setMContent((Map) _is.read(cache_mContent, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<YelloCartRichText> CREATOR = new Parcelable.Creator<YelloCartRichText>() {
        public YelloCartRichText createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            YelloCartRichText jceStruct = new YelloCartRichText();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public YelloCartRichText[] newArray(int i) {
            return new YelloCartRichText[i];
        }
    };
}
