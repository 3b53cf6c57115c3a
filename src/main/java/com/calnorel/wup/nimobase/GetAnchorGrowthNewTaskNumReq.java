/*
 * Carries one UserId as a JCE request struct, encoded under tag 0. writeTo and readFrom define
 * that encoding, and the Parcelable methods reuse it: writeToParcel stores the writeTo bytes in a
 * Parcel, and CREATOR hands those bytes back to readFrom on a new instance. Both paths therefore
 * share one wire layout. The static prototype cache_tUser is created lazily by the first readFrom
 * and shared by every instance.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetAnchorGrowthNewTaskNumReq extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel written by writeToParcel by wrapping the stored byte
     * array in a JceInputStream and decoding it with readFrom, so any tag change must be made in
     * writeTo and readFrom together.
     */
    public static final Creator<GetAnchorGrowthNewTaskNumReq> CREATOR = new Creator<GetAnchorGrowthNewTaskNumReq>() {
        @Override
        public GetAnchorGrowthNewTaskNumReq createFromParcel(Parcel parcel) {
            JceInputStream stream = new JceInputStream();
            stream.warp(parcel.createByteArray());
            GetAnchorGrowthNewTaskNumReq req = new GetAnchorGrowthNewTaskNumReq();
            req.readFrom(stream);
            return req;
        }

        @Override
        public GetAnchorGrowthNewTaskNumReq[] newArray(int size) {
            return new GetAnchorGrowthNewTaskNumReq[size];
        }
    };
    /**
     * Prototype handed to the stream so tag 0 is decoded as a UserId; it is shared by all
     * instances and only created on the first readFrom.
     */
    static UserId cache_tUser;
    public UserId tUser;

    /**
     * Leaves tUser null, so writeTo emits no bytes for this struct until a user is set.
     */
    public GetAnchorGrowthNewTaskNumReq() {
        super();
        this.tUser = null;
        this.setTUser(null);
    }

    public GetAnchorGrowthNewTaskNumReq(UserId tUser) {
        super();
        this.tUser = null;
        this.setTUser(tUser);
    }

    public String className() {
        return "Nimo.GetAnchorGrowthNewTaskNumReq";
    }

    @Override
    public Object clone() {
        Object cloned;
        try {
            // Copy made by the superclass clone; a CloneNotSupportedException yields null instead
            // of propagating.
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            cloned = null;
        }

        return cloned;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        new JceDisplayer(builder, level).display(this.tUser, "tUser");
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        // The same reference falls through to true, and null or another class gives false.
        // Otherwise tUser alone decides, through JceUtil.equals.
        if(this == o) {
        }
        else if(o != null) {
            if(this.getClass() != o.getClass()) {
                return false;
            }

            GetAnchorGrowthNewTaskNumReq other = (GetAnchorGrowthNewTaskNumReq) o;
            if(!JceUtil.equals(this.tUser, other.tUser)) {
                return false;
            }
        }
        else {
            return false;
        }

        return result;
    }

    public String fullClassName() {
        return "com.duowan.NimoStreamer.GetAnchorGrowthNewTaskNumReq";
    }

    public UserId getTUser() {
        return this.tUser;
    }

    @Override
    public int hashCode() {
        // Hashes only tUser, the one field equals compares, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if(cache_tUser == null) {
            cache_tUser = new UserId();
        }

        this.setTUser((UserId) stream.read(cache_tUser, 0, false));
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null tUser is skipped, so tag 0 is absent from the output rather than written as an
        // empty value.
        if(this.tUser != null) {
            stream.write(this.tUser, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are ignored; the parcel holds just the JCE byte array that CREATOR later decodes.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
