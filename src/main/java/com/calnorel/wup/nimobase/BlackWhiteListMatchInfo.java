/*
 * Holds a list-match result made of an int iField and three strings, and serialises it with JCE
 * under tags 0 to 3. It has only primitive and string fields, so readFrom needs no static decode
 * templates. Android parcelling sends the same JCE bytes as one byte array, and CREATOR rebuilds
 * the object through readFrom. equals, hashCode and display all cover the four fields in tag
 * order.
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

public class BlackWhiteListMatchInfo extends JceStruct implements Cloneable, Parcelable {
    public int iField = 0;
    public String sMatchReason = "";
    public String sMatchKey = "";
    public String sTimeReason = "";

    /**
     * Re-stores the initial values: iField 0 and three empty strings.
     */
    public BlackWhiteListMatchInfo() {
        setIField(this.iField);
        setSMatchReason(this.sMatchReason);
        setSMatchKey(this.sMatchKey);
        setSTimeReason(this.sTimeReason);
    }

    public BlackWhiteListMatchInfo(int iField, String sMatchReason, String sMatchKey, String sTimeReason) {
        setIField(iField);
        setSMatchReason(sMatchReason);
        setSMatchKey(sMatchKey);
        setSTimeReason(sTimeReason);
    }

    public String className() {
        return "Nimo.BlackWhiteListMatchInfo";
    }

    /**
     * Returns null instead of throwing if super.clone fails.
     */
    @Override
    public Object clone() {
        try {
            return (BlackWhiteListMatchInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Writes the four fields with their labels into sb at indent level i.
     */
    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iField, "iField");
        jceDisplayer.display(this.sMatchReason, "sMatchReason");
        jceDisplayer.display(this.sMatchKey, "sMatchKey");
        jceDisplayer.display(this.sTimeReason, "sTimeReason");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass comparison excludes subclasses from equality.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BlackWhiteListMatchInfo blackWhiteListMatchInfo = (BlackWhiteListMatchInfo) obj;
        // Compares fields in tag order and returns false at the first field that differs.
        return !JceUtil.equals(this.iField, blackWhiteListMatchInfo.iField) ? false : !JceUtil.equals(this.sMatchReason, blackWhiteListMatchInfo.sMatchReason) ? false : !JceUtil.equals(this.sMatchKey, blackWhiteListMatchInfo.sMatchKey) ? false : !JceUtil.equals(this.sTimeReason, blackWhiteListMatchInfo.sTimeReason) ? false : true;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BlackWhiteListMatchInfo";
    }

    public int getIField() {
        return this.iField;
    }

    public String getSMatchKey() {
        return this.sMatchKey;
    }

    public String getSMatchReason() {
        return this.sMatchReason;
    }

    public String getSTimeReason() {
        return this.sTimeReason;
    }

    public int hashCode() {
        // With field hashes h0 to h3, Arrays.hashCode gives ((((31+h0)*31+h1)*31+h2)*31+h3), so
        // field order matters and it matches the fields equals uses.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iField), JceUtil.hashCode(this.sMatchReason), JceUtil.hashCode(this.sMatchKey), JceUtil.hashCode(this.sTimeReason)});
    }

    /**
     * All tags are optional; a missing tag 0 keeps iField at its current value, 0 on a fresh
     * instance.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIField(jceInputStream.read(this.iField, 0, false));
        setSMatchReason(jceInputStream.readString(1, false));
        setSMatchKey(jceInputStream.readString(2, false));
        setSTimeReason(jceInputStream.readString(3, false));
    }

    public void setIField(int i) {
        this.iField = i;
    }

    public void setSMatchKey(String str) {
        this.sMatchKey = str;
    }

    public void setSMatchReason(String str) {
        this.sMatchReason = str;
    }

    public void setSTimeReason(String str) {
        this.sTimeReason = str;
    }

    /**
     * iField is always written, even when 0, while any null string is left out, so its tag is
     * absent from the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iField, 0);
        String sMatchReason = this.sMatchReason;
        if (sMatchReason != null) {
            jceOutputStream.write(sMatchReason, 1);
        }
        String sMatchKey = this.sMatchKey;
        if (sMatchKey != null) {
            jceOutputStream.write(sMatchKey, 2);
        }
        String sTimeReason = this.sTimeReason;
        if (sTimeReason != null) {
            jceOutputStream.write(sTimeReason, 3);
        }
    }

    /**
     * Wraps the parcel's byte array in a JCE stream and fills a default instance through readFrom.
     */
    public static final Creator<BlackWhiteListMatchInfo> CREATOR = new Creator<BlackWhiteListMatchInfo>() {
        public BlackWhiteListMatchInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            BlackWhiteListMatchInfo blackWhiteListMatchInfo = new BlackWhiteListMatchInfo();
            blackWhiteListMatchInfo.readFrom(jceInputStream);
            return blackWhiteListMatchInfo;
        }

        public BlackWhiteListMatchInfo[] newArray(int i) {
            return new BlackWhiteListMatchInfo[i];
        }
    };

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; writeTo's output goes into the parcel as one byte array, matching
     * createByteArray in CREATOR.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
