/*
 * Carries the single language field sent with the label-list call, converting it to and from JCE
 * bytes under tag 0 and wrapping those bytes in an Android Parcel. readFrom reads the tag that
 * writeTo writes, and CREATOR decodes onto a fresh default instance.
 */
package com.dallevex.nimo.discovery.model.serviceapi.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class LabelReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Starts as an empty string; if set to null it is left out of the encoding altogether, since
     * writeTo then writes nothing.
     */
    public java.lang.String language = "";

    public LabelReq() {
        setLanguage(language);
    }

    public LabelReq(java.lang.String language) {
        setLanguage(language);
    }

    public java.lang.String getLanguage() {
        return language;
    }

    public void setLanguage(java.lang.String language) {
        this.language = language;
    }

    /**
     * Requires the exact same runtime class and compares only language, through a JceUtil helper.
     */
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LabelReq other = (LabelReq) o;
        return (JceUtil.a(language, other.language));
    }

    public int hashCode() {
        int[] __h = new int[1];
        __h[0] = JceUtil.a(language);
        return java.util.Arrays.hashCode(__h);
    }

    /**
     * A CloneNotSupportedException from super.clone is caught, and null is returned instead.
     */
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (java.lang.CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (this.language != null) {
            _os.c(this.language, 0);
        }
    }

    /**
     * Tag 0 is read as not required, matching the single tag writeTo emits.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.setLanguage(_is.a(0, false));
    }

    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.a(language, "language");
    }

    public static final Parcelable.Creator<LabelReq> CREATOR = new Parcelable.Creator<LabelReq>() {
        @Override
        public LabelReq createFromParcel(Parcel _in) {
            byte[] _buf = _in.createByteArray();
            com.duowan.taf.jce.JceInputStream _mis = new com.duowan.taf.jce.JceInputStream();
            _mis.a(_buf);
            LabelReq _ret = new LabelReq();
            _ret.readFrom(_mis);
            return _ret;
        }

        @Override
        public LabelReq[] newArray(int size) {
            return new LabelReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo bytes as one byte array, which createFromParcel reads back with
     * createByteArray.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        com.duowan.taf.jce.JceOutputStream _out = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_out);
        dest.writeByteArray(_out.b());
    }

    public java.lang.String className() {
        return "HomePage_ui.LabelReq";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.HomePage_ui.LabelReq";
    }

}
