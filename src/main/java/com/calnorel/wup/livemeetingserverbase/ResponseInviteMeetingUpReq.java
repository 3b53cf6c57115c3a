/*
 * Holds a user id, session id, anchor uid, invite code and approval flag, and encodes them as JCE
 * tags 0 to 4. writeTo and readFrom must use the same tag numbers in the same order, so a change
 * to one needs the same change in the other. The Parcelable side does not write fields one by one:
 * it stores the whole JCE encoding as a single byte array, and CREATOR decodes it again through
 * readFrom. equals and hashCode cover the same five fields, so they stay consistent. readFrom
 * fills the static cache_tUser on first use, and every instance then shares it.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class ResponseInviteMeetingUpReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template object passed to the stream when tag 0 is read. It is created on the first readFrom
     * and then reused by all instances, because the field is static.
     */
    static UserId cache_tUser;
    /**
     * Decodes a parcel that writeToParcel produced: it takes the byte array, wraps it in a
     * JceInputStream and runs readFrom on a fresh object. Any other parcel layout will not decode
     * correctly.
     */
    static public final Creator<ResponseInviteMeetingUpReq> CREATOR = new Creator<ResponseInviteMeetingUpReq>() {
        @Override
        public ResponseInviteMeetingUpReq createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            ResponseInviteMeetingUpReq result = new ResponseInviteMeetingUpReq();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ResponseInviteMeetingUpReq[] newArray(int size) {
            return new ResponseInviteMeetingUpReq[size];
        }
    };
    public UserId tUser = null;
    public String sSessionID = "";
    public long lAnchorUID = 0;
    public String sInviteCode = "";
    /**
     * Defaults to true. Because writeTo always writes tag 4, the encoded form says approved unless
     * the flag is set to false.
     */
    public boolean bApprove = true;

    /**
     * Re-applies each field initializer through its setter. tUser stays null, so writeTo leaves
     * out tag 0 until a user is set.
     */
    public ResponseInviteMeetingUpReq() {
        this.setTUser(null);
        this.setSSessionID(sSessionID);
        this.setLAnchorUID(lAnchorUID);
        this.setSInviteCode(sInviteCode);
        this.setBApprove(bApprove);
    }

    public ResponseInviteMeetingUpReq(UserId tUser, String sSessionID, long lAnchorUID, String sInviteCode, boolean bApprove) {
        this.setTUser(tUser);
        this.setSSessionID(sSessionID);
        this.setLAnchorUID(lAnchorUID);
        this.setSInviteCode(sInviteCode);
        this.setBApprove(bApprove);
    }

    public String className() {
        return "Nimo.ResponseInviteMeetingUpReq";
    }

    /**
     * Delegates to super.clone. If that throws CloneNotSupportedException, the method returns null
     * instead.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUser, "tUser");
        _ds.display(this.sSessionID, "sSessionID");
        _ds.display(this.lAnchorUID, "lAnchorUID");
        _ds.display(this.sInviteCode, "sInviteCode");
        _ds.display(this.bApprove, "bApprove");
    }

    /**
     * Returns true only for an object of exactly the same runtime class whose five fields all
     * match under JceUtil.equals. A subclass instance is never equal to one of this class.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o != null && this.getClass() == _o.getClass()) {
            ResponseInviteMeetingUpReq _t = (ResponseInviteMeetingUpReq) _o;
            return JceUtil.equals(this.tUser, _t.tUser) && JceUtil.equals(this.sSessionID, _t.sSessionID) && JceUtil.equals(this.lAnchorUID, _t.lAnchorUID) && JceUtil.equals(this.sInviteCode, _t.sInviteCode) && JceUtil.equals(this.bApprove, _t.bApprove);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.ResponseInviteMeetingUpReq";
    }

    public boolean getBApprove() {
        return this.bApprove;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public String getSInviteCode() {
        return this.sInviteCode;
    }

    public String getSSessionID() {
        return this.sSessionID;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    /**
     * Collects each field's JceUtil hash into an int array, in the same field order as equals, and
     * combines them with Arrays.hashCode. Equal objects therefore get equal hashes, and reordering
     * the array would change every hash value.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.sSessionID), JceUtil.hashCode(this.lAnchorUID), JceUtil.hashCode(this.sInviteCode), JceUtil.hashCode(this.bApprove)});
    }

    /**
     * Reads tags 0 to 4 in the order writeTo writes them, all as optional. The current lAnchorUID
     * and bApprove values are passed as the defaults for tags 2 and 4.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if(cache_tUser == null) {
            cache_tUser = new UserId();
        }

        this.setTUser((UserId)_is.read(cache_tUser, 0, false));
        this.setSSessionID(_is.readString(1, false));
        this.setLAnchorUID(_is.read(this.lAnchorUID, 2, false));
        this.setSInviteCode(_is.readString(3, false));
        this.setBApprove(_is.read(this.bApprove, 4, false));
    }

    public void setBApprove(boolean bApprove) {
        this.bApprove = bApprove;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public void setSInviteCode(String sInviteCode) {
        this.sInviteCode = sInviteCode;
    }

    public void setSSessionID(String sSessionID) {
        this.sSessionID = sSessionID;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    /**
     * Skips tUser, sSessionID and sInviteCode when they are null, but always writes the long at
     * tag 2 and the boolean at tag 4. For example, an object built with the no-argument
     * constructor writes tags 1 to 4 but not tag 0, since the strings start as "" and not null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if(this.tUser != null) {
            _os.write(this.tUser, 0);
        }

        if(this.sSessionID != null) {
            _os.write(this.sSessionID, 1);
        }

        _os.write(this.lAnchorUID, 2);
        if(this.sInviteCode != null) {
            _os.write(this.sInviteCode, 3);
        }

        _os.write(this.bApprove, 4);
    }

    /**
     * Zero tells the platform the parcel carries no special objects, such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a new JceOutputStream and writes the result as one byte
     * array. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
