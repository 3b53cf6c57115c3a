/*
 * Holds a UserId and two longs, lAnchorUid and lRoomId, as a JCE struct that can also travel as an
 * Android Parcelable. writeTo and readFrom use indexes 0, 1 and 2 in field order. writeToParcel
 * and the CREATOR reuse those two methods, so the indexes on both sides must stay in step. equals
 * and hashCode cover the same three fields in the same order.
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

public class GetPickMeDetailInfoReq extends JceStruct implements Parcelable, Cloneable {

    public UserId tUserId = null;
    public long lAnchorUid = 0L;
    public long lRoomId = 0L;

    /**
     * Passing the fields' own initial values leaves tUserId null and both longs 0.
     */
    public GetPickMeDetailInfoReq() {
        setTUserId(tUserId);
        setLAnchorUid(lAnchorUid);
        setLRoomId(lRoomId);
    }


    /**
     * The argument order is user, then lAnchorUid, then lRoomId. Both longs share a type, so
     * swapped arguments compile without error.
     */
    public GetPickMeDetailInfoReq(UserId u, long anchorUid, long roomId) {
        setTUserId(u);
        setLAnchorUid(anchorUid);
        setLRoomId(roomId);
    }


    public UserId getTUserId() {
        return tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }


    public long getLAnchorUid() {
        return lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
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
        // getClass() equality means an instance of a subclass never equals an instance of this
        // class.
        if (null == obj || getClass() != obj.getClass())
            return false;
        GetPickMeDetailInfoReq other = (GetPickMeDetailInfoReq) obj;
        return (JceUtil.a(tUserId, other.tUserId) && JceUtil.a(lAnchorUid, other.lAnchorUid) && JceUtil.a(lRoomId, other.lRoomId));
    }

    @Override
    public int hashCode() {
        // The field order in this array matches equals, and Arrays.hashCode depends on element
        // order.
        return Arrays.hashCode(new int[] { JceUtil.a(tUserId), JceUtil.a(lAnchorUid), JceUtil.a(lRoomId) });
    }

    @Override
    public Object clone() {
        // o stays null if super.clone() throws CloneNotSupportedException, which is caught, so
        // callers may receive null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null tUserId is skipped, while both longs are always written, even when 0.
        if (null != this.tUserId) {
            os.a(tUserId, 0);
        }
        os.a(lAnchorUid, 1);
        os.a(lRoomId, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // cache_tUserId is static and shared: the first readFrom of any instance creates it, and
        // each later call reuses it for index 0.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) is.b(cache_tUserId, 0, false));
        setLAnchorUid(is.a(lAnchorUid, 1, false));
        setLRoomId(is.a(lRoomId, 2, false));
    }

    @Override
    public void display(StringBuilder os, int i) {
        JceDisplayer os_ = new JceDisplayer(os, i);
        os_.a(tUserId, "tUserId");
        os_.a(lAnchorUid, "lAnchorUid");
        os_.a(lRoomId, "lRoomId");
    }

    public String className() {
        return "Nimo.GetPickMeDetailInfoReq";
    }

    /**
     * className and fullClassName return fixed literals, not values from getClass(), so moving or
     * renaming this class leaves them unchanged.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.GetPickMeDetailInfoReq";
    }

    // static com.calnorel.wup.nimobase.UserId
    static UserId cache_tUserId;

    @Override
    public int describeContents() {
        // Returning 0 reports no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }

    public static final Parcelable.Creator<GetPickMeDetailInfoReq> CREATOR = new Parcelable.Creator<GetPickMeDetailInfoReq>() {
        @Override
        public GetPickMeDetailInfoReq createFromParcel(Parcel parcel) {
            JceInputStream iStream = new JceInputStream();
            byte[] byteArray = parcel.createByteArray();
            iStream.a(byteArray);
            // The instance starts from no-arg defaults, and readFrom then fills it from the
            // parcel's byte array.
            GetPickMeDetailInfoReq result = new GetPickMeDetailInfoReq();
            result.readFrom(iStream);
            return result;
        }

        @Override
        public GetPickMeDetailInfoReq[] newArray(int i) {
            return new GetPickMeDetailInfoReq[i];
        }
    };
}
