/*
 * Carries a user identity and two integers, iSourceType and iWaitAppFlys, encoded in JCE tagged
 * form at tags 0, 1 and 2. readFrom reads the same tags in the same order, so both methods must
 * change together. writeToParcel and CREATOR carry the JCE bytes through an Android Parcel as one
 * byte array. Equality and hashing span all three fields.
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

public class GetNewUserCheckInStatusReq extends JceStruct implements Cloneable, Parcelable {
    public int iSourceType = 0;
    public int iWaitAppFlys = 0;
    /**
     * Shared by all instances and created lazily on the first readFrom. It is passed to the stream
     * to name the struct type expected at tag 0.
     */
    static UserId cache_tUser;
    public UserId tUser = null;

    /**
     * A default instance has a null user and both integers at 0. CREATOR builds this state first
     * and then overwrites it through readFrom.
     */
    public GetNewUserCheckInStatusReq() {
        setTUser(null);
        setISourceType(iSourceType);
        setIWaitAppFlys(iWaitAppFlys);
    }

    /**
     * Shallow copy: the clone shares the UserId object with the original.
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
        // A null user is left out, while both integers are always written, even when they are 0.
        if (this.tUser != null) {
            jceOutputStream.write(this.tUser, 0);
        }
        jceOutputStream.write(this.iSourceType, 1);
        jceOutputStream.write(this.iWaitAppFlys, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Every read here passes false for "required", so absent tags do not fail the read.
        setTUser((UserId) jceInputStream.read((JceStruct) cache_tUser, 0, false));
        setISourceType(jceInputStream.read(this.iSourceType, 1, false));
        // When tag 2 is absent, the field's current value, 0 for a fresh instance, is returned and
        // stored again.
        setIWaitAppFlys(jceInputStream.read(this.iWaitAppFlys, 2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.iSourceType, "iSourceType");
        jceDisplayer.display(this.iWaitAppFlys, "iWaitAppFlys");
    }

    public boolean equals(Object other) {
        boolean same = true;
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        GetNewUserCheckInStatusReq s = (GetNewUserCheckInStatusReq) other;
        // All three fields must match under JceUtil.equals. Any difference, including a null user
        // on only one side, makes the requests unequal.
        if (JceUtil.equals(this.tUser, s.tUser) && JceUtil.equals(this.iSourceType, s.iSourceType) && JceUtil.equals(this.iWaitAppFlys, s.iWaitAppFlys)) {
            same = true;
        } else {
            same = false;
        }
        return same;
    }

    public int hashCode() {
        // With field hashes a, b and c, Arrays.hashCode gives 31*(31*(31+a)+b)+c. For example,
        // a=b=c=0 gives 29791.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tUser), JceUtil.hashCode(iSourceType), JceUtil.hashCode(iWaitAppFlys)});
    }

    public String className() {
        return "Nimo.GetNewUserCheckInStatusReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.newusercheckinbase.GetNewUserCheckInStatusReq";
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

    public int getIWaitAppFlys() {
        return this.iWaitAppFlys;
    }

    public void setIWaitAppFlys(int iWaitAppFlys) {
        this.iWaitAppFlys = iWaitAppFlys;
    }

    /**
     * Stores the arguments unchanged. A null tUser is accepted and then skipped by writeTo.
     */
    public GetNewUserCheckInStatusReq(UserId tUser, int iSourceType, int iWaitAppFlys) {
        setTUser(tUser);
        setISourceType(iSourceType);
        setIWaitAppFlys(iWaitAppFlys);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceStream = new JceOutputStream();
        writeTo(jceStream);
        // The parcel holds exactly one byte array for this request, which createFromParcel must
        // read back with createByteArray.
        parcel.writeByteArray(jceStream.toByteArray());
    }

    public static final Creator<GetNewUserCheckInStatusReq> CREATOR = new Creator<GetNewUserCheckInStatusReq>() {

        public GetNewUserCheckInStatusReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The parcel bytes feed a new stream, and readFrom decodes them into a freshly
            // constructed request.
            jceInputStream.warp(bytes);
            GetNewUserCheckInStatusReq req = new GetNewUserCheckInStatusReq();
            req.readFrom(jceInputStream);
            return req;
        }

        public GetNewUserCheckInStatusReq[] newArray(int size) {
            return new GetNewUserCheckInStatusReq[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing but a byte array is written to the parcel, so no special content such as file
        // descriptors is reported.
        return 0;
    }
}
