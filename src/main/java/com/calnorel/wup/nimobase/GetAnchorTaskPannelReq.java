/*
 * Wraps a single UserId as a JCE request, with tag 0 as its only field. writeTo and readFrom
 * define that encoding. writeToParcel and CREATOR move the same bytes through an Android Parcel,
 * so a parcel round trip runs writeTo and then readFrom. cache_tUser is a static prototype built
 * on the first decode and shared by all instances.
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

public class GetAnchorTaskPannelReq extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Creates a default instance and fills it by decoding the byte array that writeToParcel stored
     * in the parcel.
     */
    public static final Creator<GetAnchorTaskPannelReq> CREATOR = new Creator<GetAnchorTaskPannelReq>() {
        @Override
        public GetAnchorTaskPannelReq createFromParcel(Parcel parcel) {
            JceInputStream stream = new JceInputStream();
            stream.warp(parcel.createByteArray());
            GetAnchorTaskPannelReq req = new GetAnchorTaskPannelReq();
            req.readFrom(stream);
            return req;
        }

        @Override
        public GetAnchorTaskPannelReq[] newArray(int size) {
            return new GetAnchorTaskPannelReq[size];
        }
    };
    /**
     * Shared prototype that tells the stream to decode tag 0 as a UserId; it is built lazily by
     * readFrom.
     */
    static UserId cache_tUser;
    public UserId tUser;

    /**
     * Starts with a null user, which writeTo omits entirely.
     */
    public GetAnchorTaskPannelReq() {
        super();
        this.tUser = null;
        this.setTUser(null);
    }

    public GetAnchorTaskPannelReq(UserId tUser) {
        super();
        this.tUser = null;
        this.setTUser(tUser);
    }

    public String className() {
        return "Nimo.GetAnchorTaskPannelReq";
    }

    @Override
    public Object clone() {
        Object cloned;
        try {
            // Relies on the superclass clone; if that throws CloneNotSupportedException, null is
            // returned.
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
        // Identity falls through to true, and null or a different class returns false. Otherwise
        // the result depends only on JceUtil.equals over tUser.
        if(this == o) {
        }
        else if(o != null) {
            if(this.getClass() != o.getClass()) {
                return false;
            }

            GetAnchorTaskPannelReq other = (GetAnchorTaskPannelReq) o;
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
        return "com.duowan.Nimo.GetAnchorTaskPannelReq";
    }

    public UserId getTUser() {
        return this.tUser;
    }

    @Override
    public int hashCode() {
        // Hash built from tUser alone, consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The prototype only needs to exist once, so later decodes reuse the instance created
        // here.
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
        // Skipping a null user means the output has no tag 0 at all; the read side uses
        // required=false, so it does not throw on its absence.
        if(this.tUser != null) {
            stream.write(this.tUser, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
