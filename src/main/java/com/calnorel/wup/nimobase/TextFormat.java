package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class TextFormat extends JceStruct implements Cloneable, Parcelable {

    static Map<Integer, String> cache_mFontColor;
    static Map<String, String> cache_mText;

    public int iIsUnderline = 0;
    public int iIsBold = 0;
    public Map<Integer, String> mFontColor = null;
    public int iFontColor = 0;
    public Map<String, String> mText = null;

    public TextFormat() {
        setIIsUnderline(this.iIsUnderline);
        setIIsBold(this.iIsBold);
        setMFontColor(this.mFontColor);
        setIFontColor(this.iFontColor);
        setMText(this.mText);
    }

    public TextFormat(int iIsUnderline, int iIsBold, Map<Integer, String> mFontColor, int iFontColor, Map<String, String> mText) {
        setIIsUnderline(iIsUnderline);
        setIIsBold(iIsBold);
        setMFontColor(mFontColor);
        setIFontColor(iFontColor);
        setMText(mText);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.TextFormat";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.TextFormat";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iIsUnderline, "iIsUnderline");
        displayer.display(this.iIsBold, "iIsBold");
        displayer.display(this.mFontColor, "mFontColor");
        displayer.display(this.iFontColor, "iFontColor");
        displayer.display(this.mText, "mText");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TextFormat that = (TextFormat) o;
        return JceUtil.equals(this.iIsUnderline, that.iIsUnderline) && JceUtil.equals(this.iIsBold, that.iIsBold) && JceUtil.equals(this.mFontColor, that.mFontColor) && JceUtil.equals(this.iFontColor, that.iFontColor) && JceUtil.equals(this.mText, that.mText);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iIsUnderline), JceUtil.hashCode(this.iIsBold), JceUtil.hashCode(this.mFontColor), JceUtil.hashCode(this.iFontColor), JceUtil.hashCode(this.mText)});
    }

    public int getIIsUnderline() {
        return this.iIsUnderline;
    }

    public void setIIsUnderline(int iIsUnderline) {
        this.iIsUnderline = iIsUnderline;
    }

    public int getIIsBold() {
        return this.iIsBold;
    }

    public void setIIsBold(int iIsBold) {
        this.iIsBold = iIsBold;
    }

    public Map<Integer, String> getMFontColor() {
        return this.mFontColor;
    }

    public void setMFontColor(Map<Integer, String> mFontColor) {
        this.mFontColor = mFontColor;
    }

    public int getIFontColor() {
        return this.iFontColor;
    }

    public void setIFontColor(int iFontColor) {
        this.iFontColor = iFontColor;
    }

    public Map<String, String> getMText() {
        return this.mText;
    }

    public void setMText(Map<String, String> mText) {
        this.mText = mText;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iIsUnderline, 0);
        _os.write(this.iIsBold, 1);
        if (this.mFontColor != null) {
            _os.write(this.mFontColor, 2);
        }
        _os.write(this.iFontColor, 3);
        if (this.mText != null) {
            _os.write(this.mText, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIIsUnderline(_is.read(this.iIsUnderline, 0, false));
        setIIsBold(_is.read(this.iIsBold, 1, false));
        if (cache_mFontColor == null) {
            HashMap<Integer, String> __var = new HashMap<>();
            __var.put(0, "");
            cache_mFontColor = __var;
        }
        setMFontColor((Map) _is.read(cache_mFontColor, 2, false));
        setIFontColor(_is.read(this.iFontColor, 3, false));
        if (cache_mText == null) {
            HashMap<String, String> __var = new HashMap<>();
            __var.put("", "");
            cache_mText = __var;
        }
        setMText((Map) _is.read(cache_mText, 4, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<TextFormat> CREATOR = new Parcelable.Creator<TextFormat>() {
        public TextFormat createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            TextFormat jceStruct = new TextFormat();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public TextFormat[] newArray(int i) {
            return new TextFormat[i];
        }
    };
}
