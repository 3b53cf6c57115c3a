/*
 * Describes an entrance effect as an MP4 resource string plus a width and a height, encoded with
 * JCE under tags 0 to 2. writeTo and readFrom must keep the same tag for each field. Android
 * parceling wraps that same encoding in a single byte array, and CREATOR decodes it into a fresh
 * default instance.
 */
package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/*入场特效*/
public class EnterEffect extends JceStruct implements Cloneable, Parcelable {
    public String sMP4Resource = "";
    public int iMP4Width = 0;
    public int iMP4Height = 0;

    public EnterEffect() {
        this.setSMP4Resource(this.sMP4Resource);
        this.setIMP4Width(this.iMP4Width);
        this.setIMP4Height(this.iMP4Height);
    }

    /**
     * Stores the arguments without checks; a null resource is kept here and later left out by
     * writeTo.
     */
    public EnterEffect(String sMP4Resource, int iMP4Width, int iMP4Height) {
        this.setSMP4Resource(sMP4Resource);
        this.setIMP4Width(iMP4Width);
        this.setIMP4Height(iMP4Height);
    }

    public String className() {
        return "Nimo.EnterEffect";
    }

    /**
     * Object.clone makes a shallow copy, but the fields are primitives and an immutable string, so
     * the copy shares nothing mutable with this object.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMP4Resource, "sMP4Resource");
        _ds.display(this.iMP4Width, "iMP4Width");
        _ds.display(this.iMP4Height, "iMP4Height");
    }

    /**
     * Requires the exact same runtime class, then compares resource, width and height in that
     * order, stopping at the first difference.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            EnterEffect t = (EnterEffect)o;
            return !JceUtil.equals(this.sMP4Resource, t.sMP4Resource)?false:(!JceUtil.equals(this.iMP4Width, t.iMP4Width)?false:JceUtil.equals(this.iMP4Height, t.iMP4Height));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.userinfocard.EnterEffect";
    }

    public int getIMP4Height() {
        return this.iMP4Height;
    }

    public int getIMP4Width() {
        return this.iMP4Width;
    }

    public String getSMP4Resource() {
        return this.sMP4Resource;
    }

    /**
     * Hashes the same three fields that equals compares, in the same order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMP4Resource), JceUtil.hashCode(this.iMP4Width), JceUtil.hashCode(this.iMP4Height)});
    }

    /**
     * All tags are optional, and width and height pass their current values as the fallback.
     * Reading a stream that carries only tag 0 into an object whose width is 1080 leaves the width
     * at 1080, while a fresh object keeps 0.
     */
    public void readFrom(JceInputStream _is) {
        this.setSMP4Resource(_is.readString(0, false));
        this.setIMP4Width(_is.read(this.iMP4Width, 1, false));
        this.setIMP4Height(_is.read(this.iMP4Height, 2, false));
    }

    public void setIMP4Height(int iMP4Height) {
        this.iMP4Height = iMP4Height;
    }

    public void setIMP4Width(int iMP4Width) {
        this.iMP4Width = iMP4Width;
    }

    public void setSMP4Resource(String sMP4Resource) {
        this.sMP4Resource = sMP4Resource;
    }

    /**
     * The resource is written only when it is non-null, while width and height always go out, zero
     * included.
     */
    public void writeTo(JceOutputStream _os) {
        if(this.sMP4Resource != null) {
            _os.write(this.sMP4Resource, 0);
        }

        _os.write(this.iMP4Width, 1);
        _os.write(this.iMP4Height, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one byte array; flags play no part.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos=new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
    /**
     * Decodes the parceled bytes into a newly constructed instance, so absent numeric tags leave
     * the constructor defaults in place.
     */
    public static final Parcelable.Creator<EnterEffect> CREATOR = new Creator<EnterEffect>() {
        @Override
        public EnterEffect createFromParcel(Parcel source) {
            byte[] bs=source.createByteArray();
            JceInputStream jis=new JceInputStream();
            jis.warp(bs);
            EnterEffect addr=new EnterEffect();
            addr.readFrom(jis);
            return addr;
        }
        @Override
        public EnterEffect[] newArray(int size) {
            return new EnterEffect[size];
        }
    };
}
