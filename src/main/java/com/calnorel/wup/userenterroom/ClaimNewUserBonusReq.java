/*
 * Pairs an optional UserId with an integer source value as a JCE struct, using tag 0 for the user
 * and tag 1 for the source. writeTo and readFrom define that layout, and parcelling reuses it by
 * storing the JCE bytes as a byte array. A shared static UserId template lets readFrom decode the
 * nested user. equals, hashCode and display each cover both fields.
 */
package com.calnorel.wup.userenterroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class ClaimNewUserBonusReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tUser = null;

    public int iSource = 0;

    /**
     * Starts with no user and a source of zero, so a default request writes only tag 1.
     */
    public ClaimNewUserBonusReq() {
        setTUser(this.tUser);
        setISource(this.iSource);
    }

    public ClaimNewUserBonusReq(UserId tUser, int iSource) {
        setTUser(tUser);
        setISource(iSource);
    }

    public String className() {
        return "Nimo.ClaimNewUserBonusReq";
    }

    /**
     * The clone is shallow, so it shares the UserId object with the original.
     */
    public Object clone() {
        Object claimNewUserBonusReq = null;
        try {
            claimNewUserBonusReq = (ClaimNewUserBonusReq) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return claimNewUserBonusReq;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tUser, "tUser");
        jceDisplayer.display(this.iSource, "iSource");
    }

    /**
     * Matches on the exact class, then compares the user through JceUtil and the source by value.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClaimNewUserBonusReq claimNewUserBonusReq = (ClaimNewUserBonusReq) o;
        return JceUtil.equals(this.tUser, claimNewUserBonusReq.tUser) && JceUtil.equals(this.iSource, claimNewUserBonusReq.iSource);
    }

    public String fullClassName() {
        return "com.calnorel.wup.userenterroom.ClaimNewUserBonusReq";
    }

    public int getISource() {
        return this.iSource;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    /**
     * Hashes the user and the source in that order, the same fields equals compares.
     */
    public int hashCode() {
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(JceUtil.hashCode(this.tUser));
        objArr[1] = Integer.valueOf(JceUtil.hashCode(this.iSource));
        return Arrays.hashCode(objArr);
    }

    /**
     * The shared template is created lazily on the first read from any instance; after that, tags
     * are read in the same order writeTo uses.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read((JceStruct) cache_tUser, 0, false));
        // This read is optional, and the current iSource is passed as the fallback.
        setISource(jceInputStream.read(this.iSource, 1, false));
    }

    public void setISource(int iSource) {
        this.iSource = iSource;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    /**
     * The user tag is skipped when tUser is null, but the source is always written, so tUser null
     * with iSource 3 encodes only tag 1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tUser != null) {
            jceOutputStream.write((JceStruct) this.tUser, 0);
        }
        jceOutputStream.write(this.iSource, 1);
    }

    public static final Parcelable.Creator<ClaimNewUserBonusReq> CREATOR = new Parcelable.Creator<ClaimNewUserBonusReq>() {
        // Reads back the byte array produced by writeToParcel and decodes it through readFrom into
        // a new default request.
        public ClaimNewUserBonusReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ClaimNewUserBonusReq claimNewUserBonusReq = new ClaimNewUserBonusReq();
            claimNewUserBonusReq.readFrom(jceInputStream);
            return claimNewUserBonusReq;
        }

        public ClaimNewUserBonusReq[] newArray(int size) {
            return new ClaimNewUserBonusReq[size];
        }
    };

    // Template instance passed to the stream when reading the nested struct
    static UserId cache_tUser;

    /**
     * Encodes through writeTo, so parcel contents and JCE stream contents are identical bytes.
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
