/*
 * Holds a user id, a room id, an integer random code and an emoji code string as a JCE struct,
 * serialized under tags 0 to 3 in field order. The same writeTo and readFrom pair drives both JCE
 * streaming and Android parcelling: writeToParcel stores the encoded bytes as a byte array, and
 * CREATOR decodes them into a new default instance. equals, hashCode and display cover the same
 * four fields, keeping equality and hashing consistent.
 */
package com.calnorel.wup.useremoticon;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VoiceRoomRandomEmojiNotice extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0L;

    public long lRoomId = 0L;

    public int iRandomCode = 0;

    public String sEmojiCode = "";

    /**
     * Begins with both ids and the random code at zero and sEmojiCode as an empty string rather
     * than null, so a default instance writes all four tags.
     */
    public VoiceRoomRandomEmojiNotice() {
        setLUid(0L);
        setLRoomId(this.lRoomId);
        setIRandomCode(this.iRandomCode);
        setSEmojiCode(this.sEmojiCode);
    }

    public VoiceRoomRandomEmojiNotice(long lUid, long lRoomId, int iRandomCode, String sEmojiCode) {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setIRandomCode(iRandomCode);
        setSEmojiCode(sEmojiCode);
    }

    public String className() {
        return "Nimo.VoiceRoomRandomEmojiNotice";
    }

    /**
     * Object.clone makes a shallow copy; the String field is shared, which is harmless because
     * strings are immutable.
     */
    public Object clone() {
        Object voiceRoomRandomEmojiNotice = null;
        try {
            voiceRoomRandomEmojiNotice = (VoiceRoomRandomEmojiNotice) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return voiceRoomRandomEmojiNotice;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.iRandomCode, "iRandomCode");
        jceDisplayer.display(this.sEmojiCode, "sEmojiCode");
    }

    /**
     * Equality needs the exact same runtime class and matching values in all four fields;
     * sEmojiCode is compared by value through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VoiceRoomRandomEmojiNotice voiceRoomRandomEmojiNotice = (VoiceRoomRandomEmojiNotice) o;
        return JceUtil.equals(this.lUid, voiceRoomRandomEmojiNotice.lUid) && JceUtil.equals(this.lRoomId, voiceRoomRandomEmojiNotice.lRoomId) && JceUtil.equals(this.iRandomCode, voiceRoomRandomEmojiNotice.iRandomCode) && JceUtil.equals(this.sEmojiCode, voiceRoomRandomEmojiNotice.sEmojiCode);
    }

    public String fullClassName() {
        return "com.calnorel.wup.useremoticon.VoiceRoomRandomEmojiNotice";
    }

    public int getIRandomCode() {
        return this.iRandomCode;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public String getSEmojiCode() {
        return this.sEmojiCode;
    }

    /**
     * Hashes the four fields in declaration order, matching the fields equals checks, so equal
     * notices produce equal hashes.
     */
    public int hashCode() {
        Object[] objArr = new Object[4];
        objArr[0] = Integer.valueOf(JceUtil.hashCode(this.lUid));
        objArr[1] = Integer.valueOf(JceUtil.hashCode(this.lRoomId));
        objArr[2] = Integer.valueOf(JceUtil.hashCode(this.iRandomCode));
        objArr[3] = Integer.valueOf(JceUtil.hashCode(this.sEmojiCode));
        return Arrays.hashCode(objArr);
    }

    /**
     * Reads tags in the same order writeTo writes them; each read is optional, with the current
     * primitive value passed as the fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.read(this.lUid, 0, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
        setIRandomCode(jceInputStream.read(this.iRandomCode, 2, false));
        // The string read takes no fallback argument, and its result goes straight into
        // sEmojiCode.
        setSEmojiCode(jceInputStream.readString(3, false));
    }

    public void setIRandomCode(int iRandomCode) {
        this.iRandomCode = iRandomCode;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSEmojiCode(String sEmojiCode) {
        this.sEmojiCode = sEmojiCode;
    }

    /**
     * The tags stay ascending 0 to 3; a null sEmojiCode drops tag 3, so a notice with lUid 1,
     * lRoomId 2, iRandomCode 5 and a null code emits three tags.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lRoomId, 1);
        jceOutputStream.write(this.iRandomCode, 2);
        if (this.sEmojiCode != null) {
            jceOutputStream.write(this.sEmojiCode, 3);
        }
    }

    public static final Parcelable.Creator<VoiceRoomRandomEmojiNotice> CREATOR = new Parcelable.Creator<VoiceRoomRandomEmojiNotice>() {
        // Decodes the byte array that writeToParcel stored, so both sides must agree on the tag
        // layout that writeTo and readFrom define.
        public VoiceRoomRandomEmojiNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            VoiceRoomRandomEmojiNotice voiceRoomRandomEmojiNotice = new VoiceRoomRandomEmojiNotice();
            voiceRoomRandomEmojiNotice.readFrom(jceInputStream);
            return voiceRoomRandomEmojiNotice;
        }

        public VoiceRoomRandomEmojiNotice[] newArray(int size) {
            return new VoiceRoomRandomEmojiNotice[size];
        }
    };

    /**
     * Encodes into a fresh JCE stream and writes the bytes as a single array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
