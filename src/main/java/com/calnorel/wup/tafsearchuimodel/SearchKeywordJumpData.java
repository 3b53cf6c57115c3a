/*
 * Pairs a jump type with a jump link and encodes them in JCE as tag 0 and tag 1. writeTo always
 * emits jumpType but emits jumpLink only when it is non-null, while readFrom reads both as
 * optional, with the type read falling back to the current jumpType. Android parcel support wraps
 * those JCE bytes in a single byte array and rebuilds an instance through the no-arg constructor
 * followed by readFrom.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SearchKeywordJumpData extends JceStruct implements Cloneable, Parcelable {
    public String jumpLink = "";
    public int jumpType = 0;

    public String className() {
        return "NimoAnalysis.SearchKeywordJumpData";
    }

    @Override // java.lang.Object
    public Object clone() {
        Object obj = null;
        // Object.clone copies both fields; with an int and an immutable String, the copy shares
        // nothing that either side can change.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.jumpType, "jumpType");
        jceDisplayer.display(this.jumpLink, "jumpLink");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Feeds each field its own initializer, so a new instance starts as jumpType 0 with an empty
     * jumpLink.
     */
    public SearchKeywordJumpData() {
        setJumpType(this.jumpType);
        setJumpLink(this.jumpLink);
    }

    /**
     * Arguments follow tag order: the int goes to jumpType at tag 0 and the String to jumpLink at
     * tag 1.
     */
    public SearchKeywordJumpData(int i, String str) {
        setJumpType(i);
        setJumpLink(str);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SearchKeywordJumpData searchKeywordJumpData = (SearchKeywordJumpData) obj;
        // Only the exact same class can match; jumpType is compared first and jumpLink only if the
        // types agree.
        return JceUtil.equals(this.jumpType, searchKeywordJumpData.jumpType) && JceUtil.equals(this.jumpLink, searchKeywordJumpData.jumpLink);
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.SearchKeywordJumpData";
    }

    public String getJumpLink() {
        return this.jumpLink;
    }

    public int getJumpType() {
        return this.jumpType;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The two field hashes form an ordered int array, so a pair such as jumpType 2 with link
        // "a" always hashes to the same value, and equal objects share a hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.jumpType), JceUtil.hashCode(this.jumpLink)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current jumpType as the default leaves it unchanged, 0 on a fresh instance,
        // when tag 0 is absent.
        setJumpType(jceInputStream.read(this.jumpType, 0, false));
        setJumpLink(jceInputStream.readString(1, false));
    }

    public void setJumpLink(String str) {
        this.jumpLink = str;
    }

    public void setJumpType(int i) {
        this.jumpType = i;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Example: jumpType 3 with jumpLink "x" writes tag 0 holding 3 and then tag 1 holding "x";
        // with a null jumpLink only tag 0 is written.
        jceOutputStream.write(this.jumpType, 0);
        String str = this.jumpLink;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Stores the JCE encoding as a single byte array; the CREATOR below expects exactly that
        // one array.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SearchKeywordJumpData> CREATOR = new Parcelable.Creator<SearchKeywordJumpData>() {
        @Override // android.os.Parcelable.Creator
        public SearchKeywordJumpData createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Built with the no-arg defaults first, so readFrom only overwrites what the decoded
            // bytes supply.
            SearchKeywordJumpData searchKeywordJumpData = new SearchKeywordJumpData();
            searchKeywordJumpData.readFrom(jceInputStream);
            return searchKeywordJumpData;
        }

        @Override // android.os.Parcelable.Creator
        public SearchKeywordJumpData[] newArray(int i) {
            return new SearchKeywordJumpData[i];
        }
    };
}
