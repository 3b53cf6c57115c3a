/*
 * Holds a UserId and the long lAnchorUID as a JCE struct that can also travel as an Android
 * Parcelable. writeTo and readFrom give tUser index 0 and lAnchorUID index 1. The Parcel path is
 * built on those two methods, so they must keep matching indexes and order. equals, hashCode and
 * display cover the same two fields.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

public class GetMeetingWaitingListReq extends JceStruct implements Parcelable, Cloneable {

    public UserId tUser = null;
    public long lAnchorUID = 0L;

    /**
     * Passing the fields' own initial values leaves tUser null and lAnchorUID 0 until a setter or
     * readFrom changes them.
     */
    public GetMeetingWaitingListReq() {
        setTUser(tUser);
        setLAnchorUID(lAnchorUID);
    }


    public GetMeetingWaitingListReq(UserId u, long l) {
        setTUser(u);
        setLAnchorUID(l);
    }


    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }


    public long getLAnchorUID() {
        return lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Because this compares getClass() rather than using instanceof, a subclass instance never
        // equals an instance of this class.
        if (null == obj || getClass() != obj.getClass())
            return false;
        GetMeetingWaitingListReq other = (GetMeetingWaitingListReq) obj;
        return (JceUtil.a(tUser, other.tUser) && JceUtil.a(lAnchorUID, other.lAnchorUID));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.a(tUser), JceUtil.a(lAnchorUID) });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone() throws CloneNotSupportedException, it is caught and the method
            // returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null tUser is skipped, while lAnchorUID is written even when it is 0.
        if (null != this.tUser) {
            os.a(tUser, 0);
        }
        os.a(lAnchorUID, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // cache_tUser is static, so the first readFrom of any instance creates it and every later
        // call reuses that same object for index 0.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) is.b(cache_tUser, 0, false));
        setLAnchorUID(is.a(lAnchorUID, 1, false));
    }

    @Override
    public void display(StringBuilder os, int i) {
        JceDisplayer os_ = new JceDisplayer(os, i);
        os_.a(tUser, "tUser");
        os_.a(lAnchorUID, "lAnchorUID");
    }

    public String className() {
        return "Nimo.GetMeetingWaitingListReq";
    }

    public String fullClassName() {
        return "GetMeetingWaitingListReq";
    }

    // static com.calnorel.wup.nimobase.UserId
    static UserId cache_tUser;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The encoded struct goes into the parcel as one byte array, which createFromParcel reads
        // back with createByteArray.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }

    public static final Parcelable.Creator<GetMeetingWaitingListReq> CREATOR = new Parcelable.Creator<GetMeetingWaitingListReq>() {
        @Override
        public GetMeetingWaitingListReq createFromParcel(Parcel parcel) {
            JceInputStream iStream = new JceInputStream();
            byte[] byteArray = parcel.createByteArray();
            iStream.a(byteArray);
            // The result starts from the no-arg constructor's defaults before readFrom fills it.
            GetMeetingWaitingListReq result = new GetMeetingWaitingListReq();
            result.readFrom(iStream);
            return result;
        }

        @Override
        public GetMeetingWaitingListReq[] newArray(int i) {
            return new GetMeetingWaitingListReq[i];
        }
    };
}
