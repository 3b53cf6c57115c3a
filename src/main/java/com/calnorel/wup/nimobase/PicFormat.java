/*
 * Holds one picture download address and converts it to and from the JCE tagged binary format,
 * with sUrl at tag 0. readFrom and writeTo define that wire layout. writeToParcel and CREATOR
 * reuse them, so an Android Parcel carries the same JCE bytes as a single byte array. equals,
 * hashCode and display all work on the one field, so two instances are equal exactly when their
 * sUrl values match under JceUtil.equals.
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

public class PicFormat extends JceStruct implements Cloneable, android.os.Parcelable {
    public PicFormat() {
        setSUrl("");
    }

    public PicFormat(String sUrl) {
        setSUrl(sUrl);
    }

    public String className() {
        return "Nimo.PicFormat";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PicFormat";
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    /**
     * 图片的下载地址
     */
    public String sUrl = "";

    /**
     * 图片的下载地址
     */
    public String getSUrl() {
        return sUrl;
    }

    /**
     * 图片的下载地址
     */
    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(sUrl, "sUrl");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        PicFormat t = (PicFormat) o;
        return JceUtil.equals(sUrl, t.sUrl);
    }

    @Override
    public int hashCode() {
        // With one field the array hash is 31 + JceUtil.hashCode(sUrl); for example, a field hash
        // of 5 gives 36.
        int[] _hs = new int[] { JceUtil.hashCode(sUrl) };
        return Arrays.hashCode(_hs);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setSUrl(_is.readString(0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null sUrl writes nothing, so tag 0 is absent from the output and readFrom then gets
        // whatever readString yields for a missing optional tag.
        if (null != sUrl)
            _os.write(sUrl, 0);
    }


    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PicFormat> CREATOR = new Parcelable.Creator<PicFormat>() {
        public PicFormat createFromParcel(Parcel source) {
            byte dstByte[] = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(dstByte);
            PicFormat res = new PicFormat();
            res.readFrom(jis);
            return res;
        }

        public PicFormat[] newArray(int size) {
            return new PicFormat[size];
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
