package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ContentFormat extends JceStruct implements Cloneable, Parcelable {
    public int iFontColor = 0;
    public int iFontSize = 0;
    public int iTextSpeed = 0;

    public ContentFormat() {
    }

    /**
     * The barrage callers build a local message with (-1, 4, 0), the values they give the first
     * three BulletFormat fields; the names of tags 1 and 2 follow that struct.
     */
    public ContentFormat(int iFontColor, int iFontSize, int iTextSpeed) {
        this.iFontColor = iFontColor;
        this.iFontSize = iFontSize;
        this.iTextSpeed = iTextSpeed;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ContentFormat";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ContentFormat";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iFontColor, "iFontColor");
        displayer.display(this.iFontSize, "iFontSize");
        displayer.display(this.iTextSpeed, "iTextSpeed");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ContentFormat that = (ContentFormat) o;
        return JceUtil.equals(this.iFontColor, that.iFontColor) && JceUtil.equals(this.iFontSize, that.iFontSize)
                && JceUtil.equals(this.iTextSpeed, that.iTextSpeed);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.iFontColor),
                JceUtil.hashCode(this.iFontSize), JceUtil.hashCode(this.iTextSpeed)});
    }

    public int getIFontColor() {
        return this.iFontColor;
    }

    public void setIFontColor(int iFontColor) {
        this.iFontColor = iFontColor;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iFontColor, 0);
        _os.write(this.iFontSize, 1);
        _os.write(this.iTextSpeed, 2);
    }

    public void readFrom(JceInputStream _is) {
        setIFontColor(_is.read(this.iFontColor, 0, false));
        this.iFontSize = _is.read(this.iFontSize, 1, false);
        this.iTextSpeed = _is.read(this.iTextSpeed, 2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ContentFormat> CREATOR = new Parcelable.Creator<ContentFormat>() {
        public ContentFormat createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ContentFormat jceStruct = new ContentFormat();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ContentFormat[] newArray(int i) {
            return new ContentFormat[i];
        }
    };
}
