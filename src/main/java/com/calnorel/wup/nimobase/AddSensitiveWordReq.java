/*
 * Carries a request to add a sensitive word for a room: a UserId, a room id and the word, encoded
 * as JCE tags 0, 1 and 2. writeTo and readFrom walk the tags in the same order, and the Parcelable
 * side reuses them, packing the whole JCE encoding into a single Parcel byte array and decoding it
 * into a new instance in CREATOR. Equality and hashing cover all three fields.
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

public class AddSensitiveWordReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and created once on the first readFrom; it is passed to the stream
     * as the template telling it to decode tag 0 as a UserId.
     */
    static UserId cache_tUser;
    public UserId tUser = null;
    public long lRoomId = 0L;
    public String sSensitiveWord = "";

    public AddSensitiveWordReq() {
        this.setTUser(this.tUser);
        this.setLRoomId(this.lRoomId);
        this.setSSensitiveWord(this.sSensitiveWord);
    }

    public AddSensitiveWordReq(UserId tUser, long lRoomId, String sSensitiveWord) {
        this.setTUser(tUser);
        this.setLRoomId(lRoomId);
        this.setSSensitiveWord(sSensitiveWord);
    }

    public String className() {
        return "Nimo.AddSensitiveWordReq";
    }

    public Object clone() {
        Object o = null;

        try {
            // Shallow copy: the clone and the original share the same UserId and String objects,
            // so changing tUser's contents through one is seen through the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tUser, "tUser");
        jd.display(this.lRoomId, "lRoomId");
        jd.display(this.sSensitiveWord, "sSensitiveWord");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            return null != o && this.getClass() == o.getClass() ? JceUtil.equals(this.tUser, ((AddSensitiveWordReq) o).tUser) && JceUtil.equals(this.lRoomId, ((AddSensitiveWordReq) o).lRoomId) && JceUtil.equals(this.sSensitiveWord, ((AddSensitiveWordReq) o).sSensitiveWord) : false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.AddSensitiveWordReq";
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public String getSSensitiveWord() {
        return this.sSensitiveWord;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {
        // Each field's hash goes into a three-element array in the order tUser, lRoomId,
        // sSensitiveWord, and Arrays.hashCode combines them; reordering changes the result but
        // stays consistent with equals.
        int[] ai = new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.sSensitiveWord)};
        return Arrays.hashCode(ai);
    }

    public void readFrom(JceInputStream jceinputstream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }

        this.setTUser((UserId) jceinputstream.read(cache_tUser, 0, false));
        // The current lRoomId is passed in as the value kept when tag 1 is absent, so a fresh
        // instance keeps 0.
        this.setLRoomId(jceinputstream.read(this.lRoomId, 1, false));
        this.setSSensitiveWord(jceinputstream.readString(2, false));
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setSSensitiveWord(String sSensitiveWord) {
        this.sSensitiveWord = sSensitiveWord;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (null != this.tUser) {
            jceoutputstream.write(this.tUser, 0);
        }

        // lRoomId is a primitive and is always written, while the two reference fields are written
        // only when non-null.
        jceoutputstream.write(this.lRoomId, 1);
        if (null != this.sSensitiveWord) {
            jceoutputstream.write(this.sSensitiveWord, 2);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<AddSensitiveWordReq> CREATOR = new Creator<AddSensitiveWordReq>() {
        public AddSensitiveWordReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            AddSensitiveWordReq o = new AddSensitiveWordReq();
            o.readFrom(jis);
            return o;
        }

        public AddSensitiveWordReq[] newArray(int size) {
            return new AddSensitiveWordReq[size];
        }
    };
}
