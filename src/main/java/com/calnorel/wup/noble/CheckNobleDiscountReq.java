/*
 * Carries a single optional UserId as a tagged JCE struct and lets it cross Android parcels by
 * wrapping its JCE encoding in one byte array. writeTo and readFrom define the wire layout, with
 * the user at tag 0. The Parcelable path reuses them: writeToParcel encodes to bytes, and CREATOR
 * decodes those bytes into a fresh instance through readFrom. readFrom lazily builds a static
 * UserId prototype that every instance shares.
 */
package com.calnorel.wup.noble;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class CheckNobleDiscountReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an object from the one byte array that writeToParcel wrote, so the writeByteArray
     * and createByteArray calls must stay paired one to one.
     */
    public static final Parcelable.Creator<CheckNobleDiscountReq> CREATOR = new Parcelable.Creator<CheckNobleDiscountReq>() {
        @Override // android.os.Parcelable.Creator
        public CheckNobleDiscountReq createFromParcel(Parcel _aParcel) {
            byte[] vData = _aParcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(vData);
            CheckNobleDiscountReq obj = new CheckNobleDiscountReq();
            obj.readFrom(_jis);
            return obj;
        }

        @Override // android.os.Parcelable.Creator
        public CheckNobleDiscountReq[] newArray(int _len) {
            return new CheckNobleDiscountReq[_len];
        }
    };
    /**
     * Prototype handed to the stream so it knows which struct type to decode at tag 0; created on
     * the first readFrom and then shared by every instance.
     */
    static UserId cache_tUser;
    /**
     * Tag 0 on the wire; null by default, which leaves the tag out of the encoding.
     */
    public UserId tUser = null;

    public CheckNobleDiscountReq() {
        setTUser(this.tUser);
    }

    public CheckNobleDiscountReq(UserId tUser) {
        setTUser(tUser);
    }

    /**
     * Returns the namespaced struct name, while fullClassName below returns the Java class name.
     */
    public String className() {
        return "Nimo.CheckNobleDiscountReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.noble.CheckNobleDiscountReq";
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tUser, ((CheckNobleDiscountReq) o).tUser);
    }

    public int hashCode() {
        // Arrays.hashCode over a single element h gives 31 + h, where h is the hash of tUser.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tUser;
        // A null user writes nothing, so a decoder sees tag 0 as absent rather than as an empty
        // struct.
        if (userId != null) {
            _os.write(userId, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // The false flag marks tag 0 as optional, so input without a user does not make decoding
        // fail.
        setTUser((UserId) _is.read(cache_tUser, 0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUser, "tUser");
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same UserId object with this one.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel _aParcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        byte[] vData = _jos.toByteArray();
        _aParcel.writeByteArray(vData);
    }
}
