/*
 * Holds an int and a string that travel in the Jce tagged binary format, with iLang at tag 0 and
 * sTopic at tag 1. writeTo and readFrom are the two halves of that encoding, so a change to a tag
 * must be made in both. The Parcelable methods reuse them by carrying the encoded bytes as one
 * Parcel byte array.
 */
package com.calnorel.wup.entranceconfigservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveSubtitleConf extends JceStruct implements Cloneable, Parcelable {

    public int iLang;

    public String sTopic;

    public LiveSubtitleConf() {
        this.iLang = 0;
        this.sTopic = "";
        setILang(0);
        setSTopic(this.sTopic);
    }

    public String className() {
        return "Nimo.LiveSubtitleConf";
    }

    /**
     * Delegates to the superclass clone; if that throws CloneNotSupportedException the exception
     * is dropped and null is returned.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iLang, "iLang");
        jceDisplayer.display(this.sTopic, "sTopic");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveSubtitleConf liveSubtitleConf = (LiveSubtitleConf) obj;
        return JceUtil.equals(this.iLang, liveSubtitleConf.iLang) && JceUtil.equals(this.sTopic, liveSubtitleConf.sTopic);
    }

    public String fullClassName() {
        return "com.calnorel.wup.entranceconfigservant.LiveSubtitleConf";
    }

    public int getILang() {
        return this.iLang;
    }

    public String getSTopic() {
        return this.sTopic;
    }

    public int hashCode() {
        // Arrays.hashCode combines the two field hashes in order, so per-field hashes a and b give
        // 961 + 31a + b; the same two fields decide equals, which keeps the two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLang), JceUtil.hashCode(this.sTopic)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current iLang is passed as the fallback, so when the optional tag 0 is absent the
        // field keeps its value, which is 0 on a fresh instance.
        setILang(jceInputStream.read(this.iLang, 0, false));
        setSTopic(jceInputStream.readString(1, false));
    }

    public void setILang(int i) {
        this.iLang = i;
    }

    public void setSTopic(String str) {
        this.sTopic = str;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iLang, 0);
        String str = this.sTopic;
        // A null topic is left out of the stream rather than written, so a reader finds tag 1
        // absent.
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    public LiveSubtitleConf(int i, String str) {
        this.iLang = 0;
        this.sTopic = "";
        setILang(i);
        setSTopic(str);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        // The struct is encoded first and only then turned into bytes; createFromParcel expects
        // exactly this one byte array.
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<LiveSubtitleConf> CREATOR = new Creator<LiveSubtitleConf>() {
        public LiveSubtitleConf createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            // Decoding starts from a default instance, so an int tag missing from the bytes leaves
            // iLang at 0.
            LiveSubtitleConf conf = new LiveSubtitleConf();
            conf.readFrom(stream);
            return conf;
        }

        public LiveSubtitleConf[] newArray(int size) {
            return new LiveSubtitleConf[size];
        }
    };
}
