/*
 * Request naming a user and an owner id, encoded as JCE fields at tags 0 and 1 and passed through
 * Android parcels as a byte array of that encoding. writeTo and readFrom must keep the same tag
 * order, and writeToParcel and CREATOR only wrap them. readFrom decodes the user through a lazily
 * created static UserId template shared by all instances, while the owner id is a primitive and is
 * always written.
 */
package com.calnorel.wup.voiceroomgrade;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetVoiceRoomGradeInfoReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tUser = null;

    /**
     * Primitive, so it is written even when 0 and a reader always finds tag 1.
     */
    public long lOwnerUid = 0L;

    /**
     * The setter calls reassign the declared defaults, so tUser stays null and lOwnerUid stays 0.
     */
    public GetVoiceRoomGradeInfoReq() {
        this.setTUser(this.tUser);
        this.setLOwnerUid(this.lOwnerUid);
    }

    public String className() {
        return "Nimo.GetVoiceRoomGradeInfoReq";
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tUser, "tUser");
        _os.display(this.lOwnerUid, "lOwnerUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            GetVoiceRoomGradeInfoReq other = (GetVoiceRoomGradeInfoReq) obj;
            // Compares the user first and checks the owner id only when the users match.
            return !JceUtil.equals(this.tUser, other.tUser) ? false : JceUtil.equals(this.lOwnerUid, other.lOwnerUid);
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeInfoReq";
    }

    public long getLOwnerUid() {
        return this.lOwnerUid;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {
        // The two slots fold as 31*(31+a)+b, so a user hash of 0 and an owner hash of 7 give 968.
        int[] iResult = new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lOwnerUid)};
        return Arrays.hashCode(iResult);
    }

    public void readFrom(JceInputStream _is) {
        // The template is created on the first decode and then reused, because the stream read
        // needs a UserId instance to decode tag 0.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }

        this.setTUser((UserId) _is.read(cache_tUser, 0, false));
        // When tag 1 is missing the field falls back to its current value, which is 0 on the
        // freshly constructed instance that CREATOR uses.
        this.setLOwnerUid(_is.read(this.lOwnerUid, 1, false));
    }

    public void setLOwnerUid(long lOwnerUid) {
        this.lOwnerUid = lOwnerUid;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream _os) {
        // A null user is skipped, so the output holds only tag 1.
        if (this.tUser != null) {
            _os.write(this.tUser, 0);
        }

        _os.write(this.lOwnerUid, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public GetVoiceRoomGradeInfoReq(UserId tUser, long lOwnerUid) {
        this.setTUser(tUser);
        this.setLOwnerUid(lOwnerUid);
    }

    public static final Creator<GetVoiceRoomGradeInfoReq> CREATOR = new Creator<GetVoiceRoomGradeInfoReq>() {
        public GetVoiceRoomGradeInfoReq createFromParcel(Parcel parcel) {
            byte[] tmp = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(tmp);
            GetVoiceRoomGradeInfoReq _jce = new GetVoiceRoomGradeInfoReq();
            _jce.readFrom(_is);
            return _jce;
        }

        public GetVoiceRoomGradeInfoReq[] newArray(int size) {
            return new GetVoiceRoomGradeInfoReq[size];
        }
    };
    /**
     * Separate from the field of the same name in GetVoiceRoomGradeConfigReq, because each class
     * keeps its own static template.
     */
    static UserId cache_tUser;
}
