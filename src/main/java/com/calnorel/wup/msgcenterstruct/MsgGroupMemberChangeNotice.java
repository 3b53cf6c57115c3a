/*
 * Carries one member-change notice for a message group: the group id, the operator's uid and
 * nickname, the member's uid and nickname, and a change type code. It converts the notice to and
 * from the Jce tagged binary format. writeTo and readFrom pair each field with a fixed tag from 0
 * to 5. The Parcelable path reuses that encoding: writeToParcel stores the Jce bytes in the
 * parcel, and CREATOR decodes them into a fresh instance. equals and hashCode cover the same six
 * fields, so equal notices get equal hashes.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/*
 * 成员变动通知
 */
public class MsgGroupMemberChangeNotice extends JceStruct implements Cloneable,
        Parcelable {
    /**
     * Rebuilds a notice written by writeToParcel. The parcel holds one byte array, which is
     * wrapped in a Jce stream and read into a default instance, so a missing numeric tag leaves
     * that field at 0.
     */
    public static final Parcelable.Creator<MsgGroupMemberChangeNotice> CREATOR = new Parcelable.Creator<MsgGroupMemberChangeNotice>() {
        public MsgGroupMemberChangeNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MsgGroupMemberChangeNotice notice = new MsgGroupMemberChangeNotice();
            notice.readFrom(stream);
            return notice;
        }

        public MsgGroupMemberChangeNotice[] newArray(int size) {
            return new MsgGroupMemberChangeNotice[size];
        }
    };
    // 组id
    public long lMsgGroupId = 0L;
    // 操作人uid
    public long lOpUid = 0L;
    // 操作人昵称
    public String sOpNick = "";
    // 成员uid
    public long lUid = 0L;
    // 成员昵称
    public String sNick = "";
    /**
     * Change type code, stored and serialized under tag 5; nothing in this class interprets its
     * values.
     */
    public int iChangeType = 0;

    /**
     * Each setter gets the field's own initial value, so a new instance holds 0 for every number
     * and an empty string for both nicknames.
     */
    public MsgGroupMemberChangeNotice() {
        this.setLMsgGroupId(this.lMsgGroupId);
        this.setLOpUid(this.lOpUid);
        this.setSOpNick(this.sOpNick);
        this.setLUid(this.lUid);
        this.setSNick(this.sNick);
        this.setIChangeType(this.iChangeType);
    }

    /**
     * Stores the arguments unchanged through the setters; a null nickname is accepted here and
     * later left out by writeTo.
     */
    public MsgGroupMemberChangeNotice(long lMsgGroupId, long lOpUid, String sOpNick, long lUid,
                                      String sNick, int iChangeType) {
        this.setLMsgGroupId(lMsgGroupId);
        this.setLOpUid(lOpUid);
        this.setSOpNick(sOpNick);
        this.setLUid(lUid);
        this.setSNick(sNick);
        this.setIChangeType(iChangeType);
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.MsgGroupMemberChangeNotice";
    }

    /**
     * Copies through super.clone and returns null instead of throwing if that call reports
     * CloneNotSupportedException.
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
        displayer.display(this.lMsgGroupId, "lMsgGroupId");
        displayer.display(this.lOpUid, "lOpUid");
        displayer.display(this.sOpNick, "sOpNick");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sNick, "sNick");
        displayer.display(this.iChangeType, "iChangeType");
    }

    /**
     * Matches only an object of exactly this runtime class, so a subclass instance is never equal.
     * The six fields are compared in declaration order, and the result is false at the first one
     * that differs.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            MsgGroupMemberChangeNotice other = (MsgGroupMemberChangeNotice) o;
            return !JceUtil.equals(this.lMsgGroupId, other.lMsgGroupId) ? false :
                    (!JceUtil.equals(this.lOpUid, other.lOpUid) ? false :
                            (!JceUtil.equals(this.sOpNick, other.sOpNick) ? false :
                                    (!JceUtil.equals(this.lUid, other.lUid) ? false :
                                            (!JceUtil.equals(this.sNick, other.sNick) ? false :
                                                    JceUtil.equals(this.iChangeType, other.iChangeType)))));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.MsgGroupMemberChangeNotice";
    }

    public int getIChangeType() {
        return this.iChangeType;
    }

    public long getLMsgGroupId() {
        return this.lMsgGroupId;
    }

    public long getLOpUid() {
        return this.lOpUid;
    }

    public long getLUid() {
        return this.lUid;
    }

    public String getSNick() {
        return this.sNick;
    }

    public String getSOpNick() {
        return this.sOpNick;
    }

    /**
     * Hashes each field with JceUtil in the same order equals compares them, then combines the
     * hashes with Arrays.hashCode. That computes 31*result+element starting from 1, so field order
     * changes the result; for example, hashes [1, 2] give (31*1+1)*31+2 = 994.
     */
    public int hashCode() {
        int[] hashes = new int[6];
        int hash = JceUtil.hashCode(this.lMsgGroupId);
        hashes[0] = hash;
        hash = JceUtil.hashCode(this.lOpUid);
        hashes[1] = hash;
        hash = JceUtil.hashCode(this.sOpNick);
        hashes[2] = hash;
        hash = JceUtil.hashCode(this.lUid);
        hashes[3] = hash;
        hash = JceUtil.hashCode(this.sNick);
        hashes[4] = hash;
        hash = JceUtil.hashCode(this.iChangeType);
        hashes[5] = hash;
        return Arrays.hashCode(hashes);
    }

    /**
     * Tags must match writeTo. Each numeric read passes the field's current value as the fallback
     * for an absent optional tag. The two strings are read with no fallback, so an absent tag
     * replaces the empty-string default with whatever readString returns for it.
     */
    public void readFrom(JceInputStream stream) {
        this.setLMsgGroupId(stream.read(this.lMsgGroupId, 0, false));
        this.setLOpUid(stream.read(this.lOpUid, 1, false));
        this.setSOpNick(stream.readString(2, false));
        this.setLUid(stream.read(this.lUid, 3, false));
        this.setSNick(stream.readString(4, false));
        this.setIChangeType(stream.read(this.iChangeType, 5, false));
    }

    public void setIChangeType(int iChangeType) {
        this.iChangeType = iChangeType;
    }

    public void setLMsgGroupId(long lMsgGroupId) {
        this.lMsgGroupId = lMsgGroupId;
    }

    public void setLOpUid(long lOpUid) {
        this.lOpUid = lOpUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public void setSOpNick(String sOpNick) {
        this.sOpNick = sOpNick;
    }

    /**
     * The numbers are always written. A null nickname is skipped, which leaves its tag absent so
     * readFrom treats it as missing. Tags go out in ascending order, the same order readFrom reads
     * them in.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lMsgGroupId, 0);
        stream.write(this.lOpUid, 1);
        if (null != this.sOpNick) {
            stream.write(this.sOpNick, 2);
        }

        stream.write(this.lUid, 3);
        if (null != this.sNick) {
            stream.write(this.sNick, 4);
        }

        stream.write(this.iChangeType, 5);
    }

    /**
     * Encodes the fields to Jce bytes and writes them as one byte array, which CREATOR reads back
     * with createByteArray; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
