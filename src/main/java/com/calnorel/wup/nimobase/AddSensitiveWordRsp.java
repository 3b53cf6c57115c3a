/*
 * Carries the answer to a sensitive-word add: the room id under JCE tag 0 and a list of words
 * under tag 1. readFrom decodes the tags with a shared template list, writeTo emits them, and the
 * Parcel methods wrap that encoding as one byte array. The setters, getters and clone pass the
 * list by reference rather than copying it.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AddSensitiveWordRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list for decoding tag 1, shared by all instances; it is not the data of any
     * response.
     */
    static ArrayList<String> cache_vSensitiveWord;
    public long lRoomId = 0L;
    public ArrayList<String> vSensitiveWord = null;

    public AddSensitiveWordRsp() {
        this.setLRoomId(this.lRoomId);
        this.setVSensitiveWord(this.vSensitiveWord);
    }

    public AddSensitiveWordRsp(long lRoomId, ArrayList<String> vSensitiveWord) {
        this.setLRoomId(lRoomId);
        this.setVSensitiveWord(vSensitiveWord);
    }

    public String className() {
        return "Nimo.AddSensitiveWordRsp";
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.lRoomId, "lRoomId");
        jd.display(this.vSensitiveWord, "vSensitiveWord");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            return null != o && this.getClass() == o.getClass() ? JceUtil.equals(this.lRoomId, ((AddSensitiveWordRsp) o).lRoomId) && JceUtil.equals(this.vSensitiveWord, ((AddSensitiveWordRsp) o).vSensitiveWord) : false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.AddSensitiveWordRsp";
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public ArrayList<String> getVSensitiveWord() {
        return this.vSensitiveWord;
    }

    public int hashCode() {
        // Combines the two field hashes in tag order, matching the two fields equals compares.
        int[] ai = new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.vSensitiveWord)};
        return Arrays.hashCode(ai);
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.setLRoomId(jceinputstream.read(this.lRoomId, 0, false));
        if (cache_vSensitiveWord == null) {
            // The single empty string gives the stream an element from which to take the list's
            // element type, so tag 1 decodes as a list of strings; the template is built once and
            // reused.
            cache_vSensitiveWord = new ArrayList<>();
            cache_vSensitiveWord.add("");
        }

        // Raw ArrayList cast of whatever the stream decodes for tag 1; an absent tag is allowed
        // since the read is optional.
        this.setVSensitiveWord((ArrayList) jceinputstream.read(cache_vSensitiveWord, 1, false));
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setVSensitiveWord(ArrayList<String> vSensitiveWord) {
        this.vSensitiveWord = vSensitiveWord;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.lRoomId, 0);
        // A null list is left out of the output, while lRoomId at tag 0 is always written, even
        // when 0.
        if (null != this.vSensitiveWord) {
            jceoutputstream.write(this.vSensitiveWord, 1);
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

    public static final Creator<AddSensitiveWordRsp> CREATOR = new Creator<AddSensitiveWordRsp>() {
        public AddSensitiveWordRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            AddSensitiveWordRsp o = new AddSensitiveWordRsp();
            o.readFrom(jis);
            return o;
        }

        public AddSensitiveWordRsp[] newArray(int size) {
            return new AddSensitiveWordRsp[size];
        }
    };
}
