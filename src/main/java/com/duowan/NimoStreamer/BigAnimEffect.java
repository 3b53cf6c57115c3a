/*
 * Holds two resource strings, a room status and an MP4 width and height, numbered 0 to 4 in
 * writeTo and readFrom. Strings are written only when non-null, while the three ints are written
 * on every call. Parcel support wraps the same Jce bytes in one byte array, so a parcel round trip
 * goes writeTo, byte array, new stream, readFrom. equals, hashCode and display visit the five
 * fields in the same order.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BigAnimEffect extends JceStruct implements Cloneable, Parcelable {
    /**
     * Builds a new stream and a new object for each parcel, then fills the object through readFrom
     * from the single byte array.
     */
    public static final Creator<BigAnimEffect> CREATOR = new Creator<BigAnimEffect>() {
        public BigAnimEffect createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(data);
            BigAnimEffect _bean = new BigAnimEffect();
            _bean.readFrom(is);
            return _bean;
        }

        public BigAnimEffect[] newArray(int size) {
            return new BigAnimEffect[size];
        }
    };
    public String sResource = "";
    public int iRoomStatus = 0;
    public int iMP4Width = 0;
    public int iMP4Height = 0;
    public String sMP4Resource = "";

    /**
     * Starts with both strings empty and all three ints 0 by passing the initializers through the
     * setters.
     */
    public BigAnimEffect() {
        setSResource(this.sResource);
        setIRoomStatus(this.iRoomStatus);
        setIMP4Width(this.iMP4Width);
        setIMP4Height(this.iMP4Height);
        setSMP4Resource(this.sMP4Resource);
    }

    /**
     * Values are stored unchanged; zero or negative sizes and null strings are accepted here.
     */
    public BigAnimEffect(String sResource, int iRoomStatus, int iMP4Width, int iMP4Height, String sMP4Resource) {
        setSResource(sResource);
        setIRoomStatus(iRoomStatus);
        setIMP4Width(iMP4Width);
        setIMP4Height(iMP4Height);
        setSMP4Resource(sMP4Resource);
    }

    public String getSResource() {
        return this.sResource;
    }

    public void setSResource(String sResource) {
        this.sResource = sResource;
    }

    public int getIRoomStatus() {
        return this.iRoomStatus;
    }

    public void setIRoomStatus(int iRoomStatus) {
        this.iRoomStatus = iRoomStatus;
    }

    public int getIMP4Width() {
        return this.iMP4Width;
    }

    public void setIMP4Width(int iMP4Width) {
        this.iMP4Width = iMP4Width;
    }

    public int getIMP4Height() {
        return this.iMP4Height;
    }

    public void setIMP4Height(int iMP4Height) {
        this.iMP4Height = iMP4Height;
    }

    public String getSMP4Resource() {
        return this.sMP4Resource;
    }

    public void setSMP4Resource(String sMP4Resource) {
        this.sMP4Resource = sMP4Resource;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BigAnimEffect t = (BigAnimEffect) o;
        if (!(JceUtil.a((Object) this.sResource, (Object) t.sResource) && JceUtil.a(this.iRoomStatus, t.iRoomStatus) && JceUtil.a(this.iMP4Width, t.iMP4Width) && JceUtil.a(this.iMP4Height, t.iMP4Height) && JceUtil.a((Object) this.sMP4Resource, (Object) t.sMP4Resource))) {
            return false;
        }
        return true;
    }

    /**
     * Five per-field ints, in the same order equals compares them, are folded by Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.sResource), JceUtil.a(this.iRoomStatus), JceUtil.a(this.iMP4Width), JceUtil.a(this.iMP4Height), JceUtil.a(this.sMP4Resource)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.BigAnimEffect";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.BigAnimEffect";
    }

    /**
     * Example: new BigAnimEffect(null, 1, 640, 360, "m") leads to calls for numbers 1, 2, 3 and 4,
     * with number 0 left out because sResource is null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sResource != null) {
            _os.c(this.sResource, 0);
        }
        _os.a(this.iRoomStatus, 1);
        _os.a(this.iMP4Width, 2);
        _os.a(this.iMP4Height, 3);
        if (this.sMP4Resource != null) {
            _os.c(this.sMP4Resource, 4);
        }
    }

    /**
     * Fetches the numbers writeTo used, in the same order; the int fields also pass their current
     * values, and every value goes through its setter.
     */
    public void readFrom(JceInputStream _is) {
        setSResource(_is.a(0, false));
        setIRoomStatus(_is.a(this.iRoomStatus, 1, false));
        setIMP4Width(_is.a(this.iMP4Width, 2, false));
        setIMP4Height(_is.a(this.iMP4Height, 3, false));
        setSMP4Resource(_is.a(4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sResource, "sResource");
        _ds.a(this.iRoomStatus, "iRoomStatus");
        _ds.a(this.iMP4Width, "iMP4Width");
        _ds.a(this.iMP4Height, "iMP4Height");
        _ds.a(this.sMP4Resource, "sMP4Resource");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a new stream and stores the result as a single byte array,
     * which CREATOR reads back with createByteArray.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.b());
    }
}
