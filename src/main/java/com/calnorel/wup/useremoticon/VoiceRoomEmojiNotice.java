/*
 * Holds a user id, a room id and a nested emoji config as a JCE struct, and carries it over a JCE
 * stream or an Android Parcel. writeTo and readFrom encode the three fields under tags 0, 4 and 5.
 * The Parcel path reuses that encoding by storing the JCE bytes as one byte array. equals,
 * hashCode and display all walk the same three fields, so the two equality methods agree.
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

public class VoiceRoomEmojiNotice extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0L;

    public long lRoomId = 0L;

    public VoiceRoomEmojiConfig tConfig = null;

    /**
     * The object starts with both ids at zero and tConfig null; the setters store the initializer
     * values again.
     */
    public VoiceRoomEmojiNotice() {
        setLUid(0L);
        setLRoomId(this.lRoomId);
        setTConfig(this.tConfig);
    }

    public VoiceRoomEmojiNotice(long lUid, long lRoomId, VoiceRoomEmojiConfig tConfig) {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setTConfig(tConfig);
    }

    public String className() {
        return "Nimo.VoiceRoomEmojiNotice";
    }

    /**
     * Object.clone copies fields shallowly, so the copy shares the same tConfig instance as the
     * original; if cloning is refused, the result stays null.
     */
    public Object clone() {
        Object voiceRoomEmojiNotice = null;
        try {
            voiceRoomEmojiNotice = (VoiceRoomEmojiNotice) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return voiceRoomEmojiNotice;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display((JceStruct) this.tConfig, "tConfig");
    }

    /**
     * Because this uses getClass instead of instanceof, a subclass instance never equals this
     * class; tConfig is compared through JceUtil on the nested struct.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VoiceRoomEmojiNotice voiceRoomEmojiNotice = (VoiceRoomEmojiNotice) o;
        return JceUtil.equals(this.lUid, voiceRoomEmojiNotice.lUid) && JceUtil.equals(this.lRoomId, voiceRoomEmojiNotice.lRoomId) && JceUtil.equals(this.tConfig, voiceRoomEmojiNotice.tConfig);
    }

    public String fullClassName() {
        return "com.duowan.Nimo.VoiceRoomEmojiNotice";
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public VoiceRoomEmojiConfig getTConfig() {
        return this.tConfig;
    }

    /**
     * Combines the per-field JceUtil hashes in field order with Arrays.hashCode, over exactly the
     * fields equals compares.
     */
    public int hashCode() {
        Object[] objArr = new Object[3];
        objArr[0] = Integer.valueOf(JceUtil.hashCode(this.lUid));
        objArr[1] = Integer.valueOf(JceUtil.hashCode(this.lRoomId));
        objArr[2] = Integer.valueOf(JceUtil.hashCode(this.tConfig));
        return Arrays.hashCode(objArr);
    }

    /**
     * Tags must match writeTo; every read is optional, and each primitive read gets the current
     * field value as its fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.read(this.lUid, 0, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 4, false));
        // The static template is created on the first read by any instance and then shared by all
        // later reads.
        if (cache_tConfig == null) {
            cache_tConfig = new VoiceRoomEmojiConfig();
        }
        setTConfig((VoiceRoomEmojiConfig) jceInputStream.read((JceStruct) cache_tConfig, 5, false));
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setTConfig(VoiceRoomEmojiConfig tConfig) {
        this.tConfig = tConfig;
    }

    /**
     * A null tConfig writes nothing for tag 5, so with lUid 7, lRoomId 9 and no config the output
     * holds only tags 0 and 4.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lRoomId, 4);
        if (this.tConfig != null) {
            jceOutputStream.write((JceStruct) this.tConfig, 5);
        }
    }

    public static final Parcelable.Creator<VoiceRoomEmojiNotice> CREATOR = new Parcelable.Creator<VoiceRoomEmojiNotice>() {
        // Mirrors writeToParcel by pulling the JCE bytes back out, wrapping them in a stream and
        // filling a fresh default instance.
        public VoiceRoomEmojiNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            VoiceRoomEmojiNotice voiceRoomEmojiNotice = new VoiceRoomEmojiNotice();
            voiceRoomEmojiNotice.readFrom(jceInputStream);
            return voiceRoomEmojiNotice;
        }

        public VoiceRoomEmojiNotice[] newArray(int size) {
            return new VoiceRoomEmojiNotice[size];
        }
    };

    // Template instance passed to the stream when reading the nested struct
    static VoiceRoomEmojiConfig cache_tConfig;

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Zero, since the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
