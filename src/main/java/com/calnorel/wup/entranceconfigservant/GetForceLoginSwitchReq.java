/*
 * Carries one UserId as a JCE struct at tag 0 and lets it travel through an Android Parcel.
 * writeTo encodes the field and readFrom decodes it, passing the static cache_tUser to the stream
 * as the type template for tag 0. The Parcelable methods wrap both calls around a byte array, so
 * the parcel payload is the JCE encoding itself. equals and hashCode look only at tUser.
 */
package com.calnorel.wup.entranceconfigservant;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetForceLoginSwitchReq extends JceStruct implements Cloneable, Parcelable
{
    
    /**
     * Returns the protocol-side struct name, which differs from the Java class name that
     * fullClassName returns.
     */
    public String className() {
        return "Nimo.GetForceLoginSwitchReq";
    }
    

    /**
     * Delegates to super.clone; if that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (Object) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct)this.tUser, "tUser");
    }
    public GetForceLoginSwitchReq() {
        this.setTUser(null);
    }

    public GetForceLoginSwitchReq(UserId id) {
        this.setTUser(id);
    }

    /**
     * Comparing getClass rather than using instanceof means an instance never equals an instance
     * of a subclass.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        if (getClass() != other.getClass())
            return false;
        GetForceLoginSwitchReq o = (GetForceLoginSwitchReq)other;
        return (
                JceUtil.equals(this.tUser, o.tUser));
    }

    public int hashCode() {
        // The single field hash goes through Arrays.hashCode, which gives 31 + hash(tUser), and
        // stays consistent with equals.
        int[] array = new int[] {JceUtil.hashCode(this.tUser)};
        return Arrays.hashCode(array);
    }

    /**
     * Required is false, so a stream without tag 0 does not throw. cache_tUser is created on the
     * first read and then shared by every instance.
     */
    public void readFrom(JceInputStream ois) {
        if (cache_tUser == null) {
        cache_tUser = new UserId();
        }
        this.setTUser((UserId)ois.read(cache_tUser, 0, false));
    }

    public void writeTo(JceOutputStream os) {
        // A null tUser is skipped, so tag 0 is left out of the encoding instead of being written
        // empty.
        if (this.tUser != null) {
            os.write(this.tUser, 0);
        }
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public String fullClassName() {
        return "com.calnorel.wup.entranceconfigservant.GetForceLoginSwitchReq";
    }

    public static final Parcelable.Creator<GetForceLoginSwitchReq> CREATOR = new Parcelable.Creator<GetForceLoginSwitchReq>() {

        @Override
        public GetForceLoginSwitchReq createFromParcel(
                android.os.Parcel parcel) {
            // Decodes the bytes written by writeToParcel into a fresh instance, so both sides must
            // agree on the tag layout.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream(byteArray);
            GetForceLoginSwitchReq getForceLoginSwitchReq = new GetForceLoginSwitchReq();
            getForceLoginSwitchReq.readFrom(jceInputStream);
            return getForceLoginSwitchReq;
        }

        @Override
        public GetForceLoginSwitchReq[] newArray(
                int size) {
            return new GetForceLoginSwitchReq[size];
        }
        };

        @Override
        public int describeContents() {
            // Only a byte array goes into the parcel and no file descriptors, hence 0.
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel parcel, int flags) {
            JceOutputStream jceOutputStream = new JceOutputStream();
            writeTo(jceOutputStream);
            parcel.writeByteArray(jceOutputStream.toByteArray());
        }

    static UserId cache_tUser;

    public UserId tUser;


}
