package com.calnorel.wup.yellowcartservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public class YelloCartText extends JceStruct implements Cloneable, Parcelable {

    static Map<String, String> cache_mText;
    static Map<Integer, String> cache_mFontColor;

    public Map<String, String> mText = null;
    public int iFrontSize = 0;
    public Map<Integer, String> mFontColor = null;
    public Map<Integer, String> mFillColor = null;
    public int iIsBold = 0;
    public int isMidLine = 0;
    public int iIsUnderline = 0;

    public YelloCartText() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.YelloCartText";
    }

    public String fullClassName() {
        return "com.calnorel.wup.yellowcartservant.YelloCartText";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.mText != null) {
            _os.write(this.mText, 0);
        }
        _os.write(this.iFrontSize, 1);
        if (this.mFontColor != null) {
            _os.write(this.mFontColor, 2);
        }
        if (this.mFillColor != null) {
            _os.write(this.mFillColor, 3);
        }
        _os.write(this.iIsBold, 4);
        _os.write(this.isMidLine, 5);
        _os.write(this.iIsUnderline, 6);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_mText == null) {
            HashMap<String, String> __var = new HashMap<>();
            __var.put("", "");
            cache_mText = __var;
        }
        this.mText = (Map) _is.read(cache_mText, 0, false);
        this.iFrontSize = _is.read(this.iFrontSize, 1, false);
        if (cache_mFontColor == null) {
            HashMap<Integer, String> __var = new HashMap<>();
            __var.put(0, "");
            cache_mFontColor = __var;
        }
        this.mFontColor = (Map) _is.read(cache_mFontColor, 2, false);
        this.mFillColor = (Map) _is.read(cache_mFontColor, 3, false);
        this.iIsBold = _is.read(this.iIsBold, 4, false);
        this.isMidLine = _is.read(this.isMidLine, 5, false);
        this.iIsUnderline = _is.read(this.iIsUnderline, 6, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<YelloCartText> CREATOR = new Parcelable.Creator<YelloCartText>() {
        public YelloCartText createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            YelloCartText jceStruct = new YelloCartText();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public YelloCartText[] newArray(int i) {
            return new YelloCartText[i];
        }
    };
}
