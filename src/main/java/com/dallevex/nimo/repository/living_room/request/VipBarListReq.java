/*
 * Carries one request of five values (a UserId, a room id, lPid, a page size and a page index) as
 * a JCE struct. writeTo and readFrom map the fields to tags 0 to 4 in the same order. The same
 * stream bytes move the object through an Android Parcel: writeToParcel stores them as one byte
 * array, and CREATOR rebuilds a fresh instance by running readFrom over that array. equals and
 * hashCode both cover all five fields in declaration order.
 */
package com.dallevex.nimo.repository.living_room.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class VipBarListReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static, so one instance is shared by every VipBarListReq; it is created on the first
     * readFrom call and handed to the stream for tag 0, and tUserId receives whatever the stream
     * returns.
     */
    static UserId cache_tUserId;

    public UserId tUserId = null;

    public long lRoomId = 0L;

    public long lPid = 0L;

    public int iPageSize = 0;

    public int iPage = 0;

    /**
     * Passes each field's own initial value back through its setter, so a new instance holds a
     * null user id and zero in all four numbers; parseFromParcel starts from this state before
     * calling readFrom.
     */
    public VipBarListReq() {
        setTUserId(this.tUserId);
        setLRoomId(this.lRoomId);
        setLPid(this.lPid);
        setIPageSize(this.iPageSize);
        setIPage(this.iPage);
    }

    public VipBarListReq(UserId tUserId, long lRoomId, long lPid, int iPageSize, int iPage) {
        setTUserId(tUserId);
        setLRoomId(lRoomId);
        setLPid(lPid);
        setIPageSize(iPageSize);
        setIPage(iPage);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }
    public long getLPid() {
        return this.lPid;
    }
    public void setLPid(long lPid) {
        this.lPid = lPid;
    }
    public int getIPageSize() {
        return this.iPageSize;
    }
    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }
    public int getIPage() {
        return this.iPage;
    }
    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a VipBarListReq
     * even with identical fields.
     */
    public boolean equals(Object o) {
        if(this == o)
            return true;
        if(o == null || this.getClass() != o.getClass())
            return false;
        final VipBarListReq other = (VipBarListReq)o;
        return JceUtil.a(this.tUserId, other.tUserId)
                &&  JceUtil.a(this.lRoomId, other.lRoomId)
                &&  JceUtil.a(this.lPid, other.lPid)
                &&  JceUtil.a(this.iPageSize, other.iPageSize)
                &&  JceUtil.a(this.iPage, other.iPage);
    }

    /**
     * Hashes one int per field, in the same order that equals compares them, so equal requests
     * give equal hashes.
     */
    public int hashCode() {
        int hash = Arrays.hashCode(new int[]{JceUtil.a(this.tUserId)
                , JceUtil.a(this.lRoomId)
                , JceUtil.a(this.lPid)
                , JceUtil.a(this.iPageSize)
                , JceUtil.a(this.iPage)});

        return hash;
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is dropped and null is
     * returned.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public void writeTo(JceOutputStream stream) {

        // A null tUserId is left out of the stream, while the four numeric fields are always
        // written, at tags 1 to 4.
        if(null != this.tUserId)
            stream.a(this.tUserId, 0);
        stream.a(this.lRoomId, 1);
        stream.a(this.lPid, 2);
        stream.a(this.iPageSize, 3);
        stream.a(this.iPage, 4);
    }

    public void readFrom(JceInputStream stream) {
        if(null == cache_tUserId)
            cache_tUserId = new UserId();
        // These tags must stay aligned with writeTo; each numeric read is given the field's
        // current value along with its tag.
        this.setTUserId((UserId)stream.b(cache_tUserId, 0, false));
        this.setLRoomId(stream.a(this.lRoomId, 1, false));
        this.setLPid(stream.a(this.lPid, 2, false));
        this.setIPageSize(stream.a(this.iPageSize, 3, false));
        this.setIPage(stream.a(this.iPage, 4, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.tUserId, "tUserId");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.lPid, "lPid");
        displayer.a(this.iPageSize, "iPageSize");
        displayer.a(this.iPage, "iPage");
    }

    public int describeContents() {
        return 0;
    }
    /**
     * Encodes through writeTo into a fresh JCE stream and writes the result as one byte array,
     * which parseFromParcel reads back with createByteArray, so both sides must keep this
     * single-array layout.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.b();
        parcel.writeByteArray(bytes);
    }
    public String className() {
        return "Nimo.VipBarListReq";
    }
    public String fullClassName() {
        return "VipBarListReq";
    }
    public static final Creator<VipBarListReq> CREATOR = new Creator() {

        // Wraps the parcel's byte array in a JCE stream and runs readFrom on a default-constructed
        // request.
        public VipBarListReq parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            VipBarListReq req = new VipBarListReq();
            req.readFrom(stream);
            return req;
        }

        public VipBarListReq[] createArray(int size) {
            return new VipBarListReq[size];
        }

        // The raw Creator callbacks only delegate to the typed helpers above.
        public Object createFromParcel(Parcel parcel) {
            return this.parseFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }
    };
}
