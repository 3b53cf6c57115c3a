/*
 * Holds a user and an int flag and converts them to and from JCE binary form, with the user under
 * tag 0 and the int under tag 1. readFrom must read the same tags that writeTo writes. The
 * Parcelable methods pass that encoding through a byte array, and a static UserId cache shared by
 * all instances is filled on first decode and used as a template.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public class ContinueTeamLinkMicReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * May be null; writeTo then omits tag 0.
     */
    public UserId tUser = null;
    public int iAutoStart = 0;

    /**
     * Gives a null user and an iAutoStart of zero.
     */
    public ContinueTeamLinkMicReq() {
        setTUser(null);
        setIAutoStart(iAutoStart);
    }

    /**
     * Keeps the caller's UserId reference without copying it.
     */
    public ContinueTeamLinkMicReq(UserId tUser, int iAutoStart) {
        setTUser(tUser);
        setIAutoStart(iAutoStart);
    }

    public String className() {
        return "Nimo.ContinueTeamLinkMicReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.ContinueTeamLinkMicReq";
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public int getIAutoStart() {
        return iAutoStart;
    }

    public void setIAutoStart(int iAutoStart) {
        this.iAutoStart = iAutoStart;
    }

    @Override
    public Object clone() {
        // A swallowed CloneNotSupportedException makes this return null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so subclass instances are never equal.
        if (o == null || getClass() != o.getClass()) return false;

        ContinueTeamLinkMicReq that = (ContinueTeamLinkMicReq) o;

        if (!JceUtil.equals(tUser, that.tUser)) return false;
        if (!JceUtil.equals(iAutoStart, that.iAutoStart)) return false;

        return true;
    }

    @Override
    public int hashCode() {

        // Arrays.hashCode combines the two JceUtil hashes in order as 961 + 31 * h0 + h1.
        int hashCode[] = {JceUtil.hashCode(tUser), JceUtil.hashCode(iAutoStart)};
        int result = java.util.Arrays.hashCode(hashCode);
        return result;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Writes the user only when it is present; the int is always written.
        if (this.tUser != null) {
            _os.write(this.tUser, 0);
        }
        _os.write(this.iAutoStart, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {

        // Lazily creates the shared static template on the first decode.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 0, false));

        // The existing iAutoStart is the fallback if tag 1 is absent.
        setIAutoStart(_is.read(this.iAutoStart, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends both fields, labelled by name, at the given indent level.
        JceDisplayer _disp = new JceDisplayer(_os, _level);


        _disp.display(this.tUser, "tUser");


        _disp.display(this.iAutoStart, "iAutoStart");

    }

    /**
     * Shared by every instance rather than held per object.
     */
    static UserId cache_tUser;

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // The parcel stores the JCE encoding as a single byte array.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<ContinueTeamLinkMicReq> CREATOR = new Creator<ContinueTeamLinkMicReq>() {
        @Override
        public ContinueTeamLinkMicReq createFromParcel(Parcel in) {

            // Reverses writeToParcel: it reads the byte array, wraps it, and decodes it into a
            // fresh default instance.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ContinueTeamLinkMicReq user = new ContinueTeamLinkMicReq();
            user.readFrom(jis);
            return user;
        }

        @Override
        public ContinueTeamLinkMicReq[] newArray(int size) {
            return new ContinueTeamLinkMicReq[size];
        }
    };
}
