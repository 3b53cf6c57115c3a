/*
 * Holds one string, sResource, for an AR sticker effect and moves it between JCE binary form and
 * Android Parcels. writeTo and readFrom both use tag 0, and the Parcelable methods build on them:
 * writeToParcel serializes through writeTo into one byte array, and CREATOR reads that array back
 * through readFrom into a fresh instance, so the two methods must keep the same tag.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * AR贴纸特效
 */
public class ARStickerEffect extends JceStruct implements Cloneable, Parcelable {
    public String sResource = "";

    public ARStickerEffect() {
        this.setSResource(sResource);
    }

    public String className() {
        return "Nimo.ARStickerEffect";
    }

    /**
     * clone Object
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies the field reference, so the copy shares the same String; since
            // the class is Cloneable the catch is not expected to run, and if it did the method
            // would return null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sResource, "sResource");
    }

    /**
     * Equals
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        ARStickerEffect other = (ARStickerEffect) o;
        return JceUtil.equals(this.sResource, other.sResource);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ARStickerEffect";
    }

    public String getSResource() {
        return sResource;
    }

    /**
     * return Object which hash code value
     */
    @Override
    public int hashCode() {
        int[] ai = new int[1];
        ai[0] = JceUtil.hashCode(sResource);
        // Hashes an array holding the one field's hash, matching equals, which also compares only
        // sResource.
        return Arrays.hashCode(ai);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Tag 0 is read as optional, so a stream lacking it does not throw.
        this.setSResource(jceinputstream.readString(0, false));
    }

    public void setSResource(String sResource) {
        this.sResource = sResource;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // A null sResource is skipped rather than written, so readFrom then sees no tag 0.
        if (null != this.sResource) {
            jceoutputstream.write(this.sResource, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * write to parcel
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<ARStickerEffect> CREATOR = new Creator<ARStickerEffect>() {
        @Override
        public ARStickerEffect createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ARStickerEffect o = new ARStickerEffect();
            o.readFrom(jis);
            return o;
        }

        @Override
        public ARStickerEffect[] newArray(int size) {
            return new ARStickerEffect[size];
        }
    };


    public ARStickerEffect(String sResource) {
        this.setSResource(sResource);
    }

}
