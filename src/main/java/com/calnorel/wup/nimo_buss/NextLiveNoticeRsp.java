/*
 * Holds a response with two long time values and a text description, and converts it to and from
 * the JCE tagged binary format and Android Parcels. writeTo and readFrom map the fields to tags 0,
 * 1 and 2 in the same order. The Parcel path reuses that encoding: writeToParcel writes the
 * writeTo output as one byte array, and CREATOR wraps that array in a JceInputStream and decodes
 * it with readFrom into a new default-constructed object. equals, hashCode and display all walk
 * the same three fields.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NextLiveNoticeRsp extends JceStruct implements Cloneable, Parcelable {
    public long nextLiveNoticeTimestamp = 0;
    public long nextLiveNoticeEndTime = 0;
    public String desc = "";

    /**
     * Passes each field's initializer value back through its setter, so a new instance holds 0, 0
     * and an empty string, and any logic later added to a setter also runs here.
     */
    public NextLiveNoticeRsp() {
        setNextLiveNoticeTimestamp(this.nextLiveNoticeTimestamp);
        setNextLiveNoticeEndTime(this.nextLiveNoticeEndTime);
        setDesc(this.desc);
    }

    public NextLiveNoticeRsp(long nextLiveNoticeTimestamp, long nextLiveNoticeEndTime, String desc) {
        setNextLiveNoticeTimestamp(nextLiveNoticeTimestamp);
        setNextLiveNoticeEndTime(nextLiveNoticeEndTime);
        setDesc(desc);
    }

    public long getNextLiveNoticeTimestamp() {
        return this.nextLiveNoticeTimestamp;
    }

    public void setNextLiveNoticeTimestamp(long nextLiveNoticeTimestamp) {
        this.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;
    }

    public long getNextLiveNoticeEndTime() {
        return this.nextLiveNoticeEndTime;
    }

    public void setNextLiveNoticeEndTime(long nextLiveNoticeEndTime) {
        this.nextLiveNoticeEndTime = nextLiveNoticeEndTime;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NextLiveNoticeRsp nextLiveNoticeRsp = (NextLiveNoticeRsp) obj;
        // Instances are equal only when all three fields match, and because of the getClass check
        // above, a subclass instance is never equal to a plain one.
        return JceUtil.equals(this.nextLiveNoticeTimestamp, nextLiveNoticeRsp.nextLiveNoticeTimestamp) && JceUtil.equals(this.nextLiveNoticeEndTime, nextLiveNoticeRsp.nextLiveNoticeEndTime) && JceUtil.equals(this.desc, nextLiveNoticeRsp.desc);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Field hashes are combined in tag order through Arrays.hashCode, so objects that equals
        // treats as equal get the same hash; reordering the array would change every hash value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.nextLiveNoticeTimestamp), JceUtil.hashCode(this.nextLiveNoticeEndTime), JceUtil.hashCode(this.desc)});
    }

    @Override // java.lang.Object
    public Object clone() {
        // The null return happens only if super.clone throws, and the class declares Cloneable, so
        // callers normally get a copy.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.NextLiveNoticeRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NextLiveNoticeRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.nextLiveNoticeTimestamp, 0);
        jceOutputStream.write(this.nextLiveNoticeEndTime, 1);
        // A null desc is skipped rather than written, so the encoding then lacks tag 2, while tags
        // 0 and 1 are always present.
        String desc = this.desc;
        if (desc != null) {
            jceOutputStream.write(desc, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each tag is read as optional, with the current field value passed in as the value kept
        // when the tag is absent, which is 0 on a fresh object.
        setNextLiveNoticeTimestamp(jceInputStream.read(this.nextLiveNoticeTimestamp, 0, false));
        setNextLiveNoticeEndTime(jceInputStream.read(this.nextLiveNoticeEndTime, 1, false));
        setDesc(jceInputStream.readString(2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.nextLiveNoticeTimestamp, "nextLiveNoticeTimestamp");
        jceDisplayer.display(this.nextLiveNoticeEndTime, "nextLiveNoticeEndTime");
        jceDisplayer.display(this.desc, "desc");
    }

    /**
     * The flags argument is ignored; the Parcel carries only the JCE-encoded byte array, which
     * createFromParcel reads back with createByteArray, so the two methods must stay paired.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<NextLiveNoticeRsp> CREATOR = new Creator<NextLiveNoticeRsp>() {

        @Override // android.os.Parcelable.Creator
        public NextLiveNoticeRsp[] newArray(int i) {
            return new NextLiveNoticeRsp[i];
        }

        @Override // android.os.Parcelable.Creator
        public NextLiveNoticeRsp createFromParcel(Parcel parcel) {
            // The bytes must come from writeToParcel; they are decoded into a new default
            // instance, so a tag missing from them leaves that long field at 0.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            NextLiveNoticeRsp nextLiveNoticeRsp = new NextLiveNoticeRsp();
            nextLiveNoticeRsp.readFrom(jceInputStream);
            return nextLiveNoticeRsp;
        }
    };
}
