/*
 * Holds a user identifier, an owner uid and a join fee, serialized as JCE tags 0, 1 and 2 in that
 * order. readFrom and writeTo must keep the same tag numbers, because writeToParcel and CREATOR
 * only wrap the JCE bytes in a Parcel byte array. The nested UserId is read against a static
 * cache_tUser instance shared by every object of this class and created on the first readFrom
 * call. equals, hashCode and display cover all three fields.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class UpdateJoinFeeReq extends JceStruct implements Cloneable, Parcelable {
    public int iJoinFee;
    public long lOwnerUid;
    public UserId tUser;

    public String className() {
        return "Nimo.UpdateJoinFeeReq";
    }

    @Override
    public Object clone() {
        try {
            Object o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Fields are displayed in tag order, tUser first.
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.lOwnerUid, "lOwnerUid");
        jceDisplayer.display(this.iJoinFee, "iJoinFee");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && getClass() == other.getClass()) {
            UpdateJoinFeeReq o = (UpdateJoinFeeReq) other;
            if (JceUtil.equals(this.tUser, o.tUser) && JceUtil.equals(this.lOwnerUid, o.lOwnerUid) && JceUtil.equals(this.iJoinFee, o.iJoinFee)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.UpdateJoinFeeReq";
    }

    public int getIJoinFee() {
        return this.iJoinFee;
    }

    public long getLOwnerUid() {
        return this.lOwnerUid;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lOwnerUid), JceUtil.hashCode(this.iJoinFee)});
    }

    /**
     * Shared across all instances and never reset; readFrom creates it lazily so the stream has a
     * UserId instance to read tag 0 against.
     */
    static UserId cache_tUser;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Tag 0 is read before tags 1 and 2; lOwnerUid and iJoinFee fall back to their current
        // values when their tags are missing.
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        setLOwnerUid(jceInputStream.read(this.lOwnerUid, 1, false));
        setIJoinFee(jceInputStream.read(this.iJoinFee, 2, false));
    }

    public void setIJoinFee(int iJoinFee) {
        this.iJoinFee = iJoinFee;
    }

    public void setLOwnerUid(long lOwnerUid) {
        this.lOwnerUid = lOwnerUid;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        // tUser can be null, so a request without a user writes only tags 1 and 2; for example
        // lOwnerUid 5 and iJoinFee 100 with no user encode just those two fields.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lOwnerUid, 1);
        jceOutputStream.write(this.iJoinFee, 2);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public UpdateJoinFeeReq(UserId tUser, long lOwnerUid, int iJoinFee) {
        // Fields are reset to defaults before the setters run, so passing null for tUser leaves it
        // null and its tag unwritten.
        this.tUser = null;
        this.lOwnerUid = 0;
        this.iJoinFee = 0;
        setTUser(tUser);
        setLOwnerUid(lOwnerUid);
        setIJoinFee(iJoinFee);
    }

    public UpdateJoinFeeReq() {
        this.tUser = null;
        this.lOwnerUid = 0;
        this.iJoinFee = 0;
        setTUser(this.tUser);
        setLOwnerUid(this.lOwnerUid);
        setIJoinFee(this.iJoinFee);
    }

    public static final Parcelable.Creator<UpdateJoinFeeReq> CREATOR = new Parcelable.Creator<UpdateJoinFeeReq>() {
        public UpdateJoinFeeReq createFromParcel(Parcel p) {
            byte[] bs = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            // The no-arg constructor supplies lOwnerUid 0 and iJoinFee 0 as fallbacks for any tag
            // missing from the parcel bytes.
            UpdateJoinFeeReq output = new UpdateJoinFeeReq();
            output.readFrom(jis);
            return output;
        }

        public UpdateJoinFeeReq[] newArray(int size) {
            return new UpdateJoinFeeReq[size];
        }
    };
}
