/*
 * Holds a user identifier and an anchor id as a JCE struct that can also be passed as an Android
 * Parcelable. writeTo encodes the fields under tags 0 and 1, and readFrom decodes the same tags,
 * so the two methods must change together. Parceling reuses that encoding: writeToParcel stores
 * the JCE bytes as one byte array, and CREATOR wraps those bytes in a JceInputStream and hands
 * them to readFrom on a fresh instance.
 */
package com.calnorel.wup.sailregularactivityapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class BirthdayActivityEntryReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance of the class and created on the first readFrom; it is the object
     * passed to the stream's read call for tag 0.
     */
    static UserId cache_userId;
    public UserId userId = null;
    public long anchorId = 0;

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    /**
     * Calls the setters with the initializers' own values, so a new instance starts with userId
     * null and anchorId 0.
     */
    public BirthdayActivityEntryReq() {
        setUserId(this.userId);
        setAnchorId(this.anchorId);
    }

    public BirthdayActivityEntryReq(UserId userId, long anchorId) {
        setUserId(userId);
        setAnchorId(anchorId);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BirthdayActivityEntryReq birthdayActivityEntryReq = (BirthdayActivityEntryReq) o;
        if (!JceUtil.equals(this.userId, birthdayActivityEntryReq.userId) || !JceUtil.equals(this.anchorId, birthdayActivityEntryReq.anchorId)) {
            return false;
        }
        return true;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.anchorId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.userId;
        // A null userId writes nothing for tag 0, and readFrom reads that tag as optional, so the
        // bytes still decode.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.anchorId, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.userId, "userId");
        jceDisplayer.display(this.anchorId, "anchorId");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        // The tag numbers and types here must match writeTo, and false marks each tag as optional.
        // The current anchorId is passed as the read's default value.
        setUserId((UserId) jceInputStream.read(cache_userId, 0, false));
        setAnchorId(jceInputStream.read(this.anchorId, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoAnalysis.BirthdayActivityEntryReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.sailregularactivityapi.BirthdayActivityEntryReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct goes into the parcel as a single byte array, which createFromParcel
        // reads back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<BirthdayActivityEntryReq> CREATOR = new Parcelable.Creator<BirthdayActivityEntryReq>() {

        @Override // android.os.Parcelable.Creator
        public BirthdayActivityEntryReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            BirthdayActivityEntryReq birthdayActivityEntryReq = new BirthdayActivityEntryReq();
            birthdayActivityEntryReq.readFrom(jceInputStream);
            return birthdayActivityEntryReq;
        }

        @Override // android.os.Parcelable.Creator
        public BirthdayActivityEntryReq[] newArray(int i) {
            return new BirthdayActivityEntryReq[i];
        }
    };
}
