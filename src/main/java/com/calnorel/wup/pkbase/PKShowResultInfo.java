/*
 * Pairs two strings, sWinResultUrl and sLoseResultUrl, as a JCE struct with Parcel support. Each
 * string is written under its own tag, 0 and 1, only when it is non-null. readFrom reads both tags
 * as optional. Parcelable transport reuses that encoding: writeToParcel stores the JCE bytes as
 * one byte array, and CREATOR decodes them into a new instance through readFrom.
 */
package com.calnorel.wup.pkbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PKShowResultInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<PKShowResultInfo> CREATOR = new Creator() {
        public PKShowResultInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            PKShowResultInfo info = new PKShowResultInfo();
            info.readFrom(stream);
            return info;
        }

        public PKShowResultInfo[] newArray(int size) {
            return new PKShowResultInfo[size];
        }
    };
    /**
     * Both fields default to the empty string rather than null, so a freshly built instance writes
     * both tags. Only an explicit null passed to a setter or the constructor drops a tag from the
     * output.
     */
    public String sWinResultUrl = "";
    public String sLoseResultUrl = "";

    public PKShowResultInfo() {
        this.setSWinResultUrl("");
        this.setSLoseResultUrl(this.sLoseResultUrl);
    }

    public PKShowResultInfo(String sWinResultUrl, String sLoseResultUrl) {
        this.setSWinResultUrl(sWinResultUrl);
        this.setSLoseResultUrl(sLoseResultUrl);
    }

    public String className() {
        return "Nimo.PKShowResultInfo";
    }

    public Object clone() {
        try {
            Object cloned = super.clone();
            return cloned;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sWinResultUrl, "sWinResultUrl");
        displayer.display(this.sLoseResultUrl, "sLoseResultUrl");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            PKShowResultInfo other = (PKShowResultInfo)o;
            // The win string is compared first, and the lose string only if the win strings match;
            // hashCode mixes the same two fields in the same order.
            return !JceUtil.equals(this.sWinResultUrl, other.sWinResultUrl)?false:JceUtil.equals(this.sLoseResultUrl, other.sLoseResultUrl);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.pkbase.PKShowResultInfo";
    }

    public String getSLoseResultUrl() {
        return this.sLoseResultUrl;
    }

    public String getSWinResultUrl() {
        return this.sWinResultUrl;
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.sWinResultUrl), JceUtil.hashCode(this.sLoseResultUrl)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // Unlike the primitive reads in this package, no current value is passed in, so each field
        // takes whatever readString returns, even when the tag is absent.
        this.setSWinResultUrl(stream.readString(0, false));
        this.setSLoseResultUrl(stream.readString(1, false));
    }

    public void setSLoseResultUrl(String sLoseResultUrl) {
        this.sLoseResultUrl = sLoseResultUrl;
    }

    public void setSWinResultUrl(String sWinResultUrl) {
        this.sWinResultUrl = sWinResultUrl;
    }

    public void writeTo(JceOutputStream stream) {
        // Each null check keeps a null string out of the stream, so that tag is simply absent when
        // readFrom runs.
        if(this.sWinResultUrl != null) {
            stream.write(this.sWinResultUrl, 0);
        }

        if(this.sLoseResultUrl != null) {
            stream.write(this.sLoseResultUrl, 1);
        }

    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
