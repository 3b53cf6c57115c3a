/*
 * Carries a user identity and an integer source type, and converts them to and from the JCE tagged
 * binary form. writeTo puts the user at tag 0 and the source type at tag 1, and readFrom reads the
 * same tags back, so the two methods must change together. Android parceling goes through the same
 * path: writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes them into a new
 * instance. Equality and hashing both cover the two fields.
 */
package com.calnorel.wup.newusercheckinbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class ComfirmNewUserCheckInReq extends JceStruct implements Cloneable, Parcelable {
    public int iSourceType = 0;
    /**
     * Shared by all instances and created lazily on the first readFrom. It is passed to the stream
     * only so the stream knows which struct type to decode at tag 0.
     */
    static UserId cache_tUser;
    public UserId tUser = null;

    /**
     * A default instance has a null tUser and an iSourceType of 0. CREATOR starts from this state
     * before readFrom fills it in.
     */
    public ComfirmNewUserCheckInReq() {
        setTUser(null);
        setISourceType(iSourceType);
    }

    /**
     * Object.clone makes a shallow copy, so the copy and the original share the same UserId
     * object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null user is left out of the stream rather than written, so a reader sees tag 0 as
        // absent.
        if (this.tUser != null) {
            jceOutputStream.write(this.tUser, 0);
        }
        jceOutputStream.write(this.iSourceType, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Both reads pass false for "required", so a missing tag does not fail the read. The int
        // read gets the field's current value as its fallback.
        setTUser((UserId) jceInputStream.read((JceStruct) cache_tUser, 0, false));
        setISourceType(jceInputStream.read(this.iSourceType, 1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.iSourceType, "iSourceType");
    }

    public boolean equals(Object other) {
        boolean same = true;
        if (this == other) {
            return true;
        }
        // Comparing getClass means a subclass instance never equals an instance of this class,
        // even with equal fields.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ComfirmNewUserCheckInReq s = (ComfirmNewUserCheckInReq) other;
        if (JceUtil.equals(this.tUser, s.tUser) && JceUtil.equals(this.iSourceType, s.iSourceType)) {
            same = true;
        } else {
            same = false;
        }
        return same;
    }

    public int hashCode() {
        // Arrays.hashCode over the two field hashes a and b yields 31*(31+a)+b. For example, a=1
        // and b=2 give 31*32+2 = 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tUser), JceUtil.hashCode(iSourceType)});
    }

    public String className() {
        return "Nimo.ComfirmNewUserCheckInReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.newusercheckinbase.ComfirmNewUserCheckInReq";
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public int getISourceType() {
        return this.iSourceType;
    }

    public void setISourceType(int iSourceType) {
        this.iSourceType = iSourceType;
    }

    /**
     * The arguments are stored as given. A null tUser is accepted and is then skipped by writeTo.
     */
    public ComfirmNewUserCheckInReq(UserId tUser, int iSourceType) {
        setTUser(tUser);
        setISourceType(iSourceType);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceStream = new JceOutputStream();
        writeTo(jceStream);
        // The whole struct travels as one byte array, which createFromParcel must read back with
        // createByteArray at the same position in the parcel.
        parcel.writeByteArray(jceStream.toByteArray());
    }

    public static final Creator<ComfirmNewUserCheckInReq> CREATOR = new Creator<ComfirmNewUserCheckInReq>() {

        public ComfirmNewUserCheckInReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The parcel bytes become the input of a fresh stream, and readFrom then decodes them
            // into a newly constructed request.
            jceInputStream.warp(bytes);
            ComfirmNewUserCheckInReq req = new ComfirmNewUserCheckInReq();
            req.readFrom(jceInputStream);
            return req;
        }

        public ComfirmNewUserCheckInReq[] newArray(int size) {
            return new ComfirmNewUserCheckInReq[size];
        }
    };

    @Override
    public int describeContents() {
        // The parcel holds only a byte array and no file descriptors, so no content flags are
        // reported.
        return 0;
    }
}
