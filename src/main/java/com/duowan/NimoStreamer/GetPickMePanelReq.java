/*
 * Holds a UserId and the long lRoomId as a JCE struct that can also travel as an Android
 * Parcelable. writeTo and readFrom give tUserId index 0 and lRoomId index 1. The Parcel path calls
 * exactly those two methods, so their indexes and order must agree.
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

public class GetPickMePanelReq extends JceStruct implements Parcelable, Cloneable {

    public UserId tUserId = null;
    public long lRoomId = 0L;

    /**
     * The setters get the fields' own initial values, so tUserId stays null and lRoomId stays 0.
     */
    public GetPickMePanelReq() {
        setTUserId(tUserId);
        setLRoomId(lRoomId);
    }


    public GetPickMePanelReq(UserId u, long l) {
        setTUserId(u);
        setLRoomId(l);
    }


    public UserId getTUserId() {
        return tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }


    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // An exact class match via getClass() means a subclass instance never equals an instance
        // of this class.
        if (null == obj || getClass() != obj.getClass())
            return false;
        GetPickMePanelReq other = (GetPickMePanelReq) obj;
        return (JceUtil.a(tUserId, other.tUserId) && JceUtil.a(lRoomId, other.lRoomId));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode depends on element order, which here follows the field order used in
        // equals.
        return Arrays.hashCode(new int[] { JceUtil.a(tUserId), JceUtil.a(lRoomId) });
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
        // A null tUserId is not written, while lRoomId is written even when 0.
        if (null != this.tUserId) {
            os.a(tUserId, 0);
        }
        os.a(lRoomId, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The static cache_tUserId is created on the first readFrom of any instance of this class
        // and reused by each later call. It is separate from the same-named field in
        // GetPickMeDetailInfoReq.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) is.b(cache_tUserId, 0, false));
        setLRoomId(is.a(lRoomId, 1, false));
    }

    @Override
    public void display(StringBuilder os, int i) {
        JceDisplayer os_ = new JceDisplayer(os, i);
        os_.a(tUserId, "tUserId");
        os_.a(lRoomId, "lRoomId");
    }

    public String className() {
        return "Nimo.GetPickMePanelReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetPickMePanelReq";
    }

    // static com.calnorel.wup.nimobase.UserId
    static UserId cache_tUserId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The writeTo encoding is placed in the parcel as one byte array for createFromParcel to
        // read back.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }

    public static final Parcelable.Creator<GetPickMePanelReq> CREATOR = new Parcelable.Creator<GetPickMePanelReq>() {
        @Override
        public GetPickMePanelReq createFromParcel(Parcel parcel) {
            JceInputStream iStream = new JceInputStream();
            byte[] byteArray = parcel.createByteArray();
            iStream.a(byteArray);
            // The instance starts from no-arg defaults before readFrom fills it.
            GetPickMePanelReq result = new GetPickMePanelReq();
            result.readFrom(iStream);
            return result;
        }

        @Override
        public GetPickMePanelReq[] newArray(int i) {
            return new GetPickMePanelReq[i];
        }
    };
}
