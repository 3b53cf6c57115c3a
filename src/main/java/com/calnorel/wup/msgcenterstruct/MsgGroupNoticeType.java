/*
 * Carries one group notice: an operator nickname, a list of user nicknames, a type code, a list of
 * target uids and a text. It converts the notice to and from Jce tagged binary under tags 0 to 4.
 * Unlike the other fields, the two lists start as null, and writeTo omits them until they are set.
 * readFrom decodes each list against a static template list shared by all instances. The
 * Parcelable path routes through writeTo and readFrom with one byte array per object.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MsgGroupNoticeType extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds a notice from the single byte array written by writeToParcel, decoding it into a
     * default instance through readFrom.
     */
    public static final Parcelable.Creator<MsgGroupNoticeType> CREATOR = new Parcelable.Creator<MsgGroupNoticeType>() {
        public MsgGroupNoticeType createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MsgGroupNoticeType type = new MsgGroupNoticeType();
            type.readFrom(stream);
            return type;
        }

        public MsgGroupNoticeType[] newArray(int size) {
            return new MsgGroupNoticeType[size];
        }
    };
    // 操作人昵称
    public String sOpNick = "";
    // 用户昵称列表
    public ArrayList<String> vUserNick = null;
    /**
     * Type code of the notice, stored and serialized under tag 2; nothing in this class interprets
     * its values.
     */
    public int iType = 0;
    // 目标用户uid
    public ArrayList<Long> vUids = null;
    // 文本
    public String sText = "";
    /**
     * Template lists shared by every instance, created on the first readFrom that finds them null
     * and reused by all later calls.
     */
    static ArrayList<String> cache_vUserNick;
    static ArrayList<Long> cache_vUids;

    /**
     * Calls each setter with the field's initial value, so both lists stay null and both strings
     * stay empty.
     */
    public MsgGroupNoticeType() {
        this.setSOpNick(this.sOpNick);
        this.setVUserNick(this.vUserNick);
        this.setIType(this.iType);
        this.setVUids(this.vUids);
        this.setSText(this.sText);
    }

    /**
     * The setters assign the list references without copying, so later changes the caller makes to
     * those lists show up in this object and in what writeTo encodes.
     */
    public MsgGroupNoticeType(String sOpNick, ArrayList<String> vUserNick, int iType,
                              ArrayList<Long> vUids, String sText) {
        this.setSOpNick(sOpNick);
        this.setVUserNick(vUserNick);
        this.setIType(iType);
        this.setVUids(vUids);
        this.setSText(sText);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.MsgGroupNoticeType";
    }

    /**
     * Returns null rather than throwing if super.clone reports CloneNotSupportedException.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sOpNick, "sOpNick");
        displayer.display(this.vUserNick, "vUserNick");
        displayer.display(this.iType, "iType");
        displayer.display(this.vUids, "vUids");
        displayer.display(this.sText, "sText");
    }

    /**
     * First requires exactly the same runtime class. Then it compares the five fields through
     * JceUtil in declaration order and returns false at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            MsgGroupNoticeType other = (MsgGroupNoticeType) o;
            return !JceUtil.equals(this.sOpNick, other.sOpNick) ? false :
                    (!JceUtil.equals(this.vUserNick, other.vUserNick) ? false :
                            (!JceUtil.equals(this.iType, other.iType) ? false :
                                    (!JceUtil.equals(this.vUids, other.vUids) ? false :
                                            JceUtil.equals(this.sText, other.sText))));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.MsgGroupNoticeType";
    }

    public int getIType() {
        return this.iType;
    }

    public String getSOpNick() {
        return this.sOpNick;
    }

    public String getSText() {
        return this.sText;
    }

    public ArrayList<Long> getVUids() {
        return this.vUids;
    }

    public ArrayList<String> getVUserNick() {
        return this.vUserNick;
    }

    /**
     * Hashes the five fields in the order equals compares them and combines the hashes with
     * Arrays.hashCode (31*result+element from 1), so swapping two fields' hashes usually changes
     * the result.
     */
    public int hashCode() {
        int[] hashes = new int[5];
        int hash = JceUtil.hashCode(this.sOpNick);
        hashes[0] = hash;
        hash = JceUtil.hashCode(this.vUserNick);
        hashes[1] = hash;
        hash = JceUtil.hashCode(this.iType);
        hashes[2] = hash;
        hash = JceUtil.hashCode(this.vUids);
        hashes[3] = hash;
        hash = JceUtil.hashCode(this.sText);
        hashes[4] = hash;
        return Arrays.hashCode(hashes);
    }

    /**
     * Tags follow writeTo: 0 operator nickname, 1 nickname list, 2 type, 3 uid list, 4 text. Each
     * list read takes a static template whose sample element sets the entry type, and the untyped
     * result is cast to ArrayList. iType falls back to its current value when tag 2 is absent.
     */
    public void readFrom(JceInputStream stream) {
        this.setSOpNick(stream.readString(0, false));
        // the cached list carries a sample element so the stream knows the element type
        if (cache_vUserNick == null) {
            cache_vUserNick = new ArrayList<>();
            cache_vUserNick.add("");
        }

        this.setVUserNick((ArrayList) stream.read(cache_vUserNick, 1, false));
        this.setIType(this.iType = stream.read(this.iType, 2, false));
        // Builds the uid template the same way; its boxed Long sample tells the stream that the
        // entries under tag 3 are longs.
        if (cache_vUids == null) {
            cache_vUids = new ArrayList<>();
            Long sample = 0L;
            cache_vUids.add(sample);
        }

        this.setVUids((ArrayList) stream.read(cache_vUids, 3, false));
        this.setSText(stream.readString(4, false));
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setSOpNick(String sOpNick) {
        this.sOpNick = sOpNick;
    }

    public void setSText(String sText) {
        this.sText = sText;
    }

    public void setVUids(ArrayList<Long> vUids) {
        this.vUids = vUids;
    }

    public void setVUserNick(ArrayList<String> vUserNick) {
        this.vUserNick = vUserNick;
    }

    /**
     * Only iType is written in every case. Any null string or list is skipped so its tag stays
     * absent, and the tags that are written ascend to match readFrom.
     */
    public void writeTo(JceOutputStream stream) {
        if (null != this.sOpNick) {
            stream.write(this.sOpNick, 0);
        }

        if (null != this.vUserNick) {
            stream.write(this.vUserNick, 1);
        }

        stream.write(this.iType, 2);
        if (null != this.vUids) {
            stream.write(this.vUids, 3);
        }

        if (null != this.sText) {
            stream.write(this.sText, 4);
        }

    }

    /**
     * Writes the Jce bytes as one byte array for CREATOR to read back; flags is unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
