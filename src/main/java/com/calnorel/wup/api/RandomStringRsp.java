/*
 * Holds one string, generateStr, as a JCE struct at tag 0 that can also cross process boundaries
 * as an Android Parcelable. Encoding goes through writeTo and decoding through readFrom.
 * writeToParcel and CREATOR only wrap their bytes, so both transports share one wire layout.
 * equals and hashCode depend on generateStr alone.
 */
package com.calnorel.wup.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RandomStringRsp extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<RandomStringRsp> CREATOR = new Parcelable.Creator<RandomStringRsp>() {
        @Override // android.os.Parcelable.Creator
        public RandomStringRsp createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            RandomStringRsp tmp = new RandomStringRsp();
            tmp.readFrom(is);
            return tmp;
        }

        @Override // android.os.Parcelable.Creator
        public RandomStringRsp[] newArray(int size) {
            return new RandomStringRsp[size];
        }
    };
    public String generateStr = "";

    /**
     * Keeps generateStr at "", so a fresh instance still writes tag 0.
     */
    public RandomStringRsp() {
        setGenerateStr(this.generateStr);
    }

    public RandomStringRsp(String generateStr) {
        setGenerateStr(generateStr);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String className() {
        return "Api.RandomStringRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            // Returns null only if the superclass clone throws CloneNotSupportedException despite
            // the Cloneable marker.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.generateStr, "generateStr");
    }

    /**
     * Equality needs the same runtime class and equal generateStr values as judged by
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.generateStr, ((RandomStringRsp) o).generateStr);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String fullClassName() {
        return "com.duowan.Api.RandomStringRsp";
    }

    public String getGenerateStr() {
        return this.generateStr;
    }

    public int hashCode() {
        // The one-element array gives 31 + h, with h the JceUtil hash of generateStr.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.generateStr)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // The string is read as optional, so bytes lacking tag 0 still decode. Unlike the numeric
        // reads, no fallback value is passed here.
        setGenerateStr(is.readString(0, false));
    }

    public void setGenerateStr(String generateStr) {
        this.generateStr = generateStr;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // A null string writes no tag at all. The field is then absent on the wire rather than
        // empty, whereas a default instance holding "" does write tag 0.
        String str = this.generateStr;
        if (str != null) {
            os.write(str, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored. The parcel gets the full JCE encoding as one byte array, which
     * CREATOR reads back.
     */
    public void writeToParcel(Parcel p, int f) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.toByteArray());
    }
}
