/*
 * Holds a request made of a user id, a room id and a clump type, and converts it to and from JCE
 * bytes under field tags 0, 1 and 2. writeTo and readFrom must use the same tag numbers and types.
 * The Parcel support relies on both: writeToParcel stores the whole encoded struct as one byte
 * array, and CREATOR decodes that array into a fresh default instance. equals and hashCode both
 * work over the same three fields.
 */
package com.calnorel.wup.familyclumpservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetRoomFamilyClumpInfoListReq extends JceStruct implements Cloneable, Parcelable {
    public com.calnorel.wup.nimobase.UserId tUserId = null;
    public long lRoomId = 0;
    public int iClumpType = 0;

    /**
     * Each setter is given the field's own initializer value, so a new request starts with a null
     * user id, room 0 and type 0.
     */
    public GetRoomFamilyClumpInfoListReq() {
        this.setTUserId(this.tUserId);
        this.setLRoomId(this.lRoomId);
        this.setIClumpType(this.iClumpType);
    }

    public GetRoomFamilyClumpInfoListReq(final com.calnorel.wup.nimobase.UserId tUserId, final long lRoomId, final int iClumpType) {
        this.setTUserId(tUserId);
        this.setLRoomId(lRoomId);
        this.setIClumpType(iClumpType);
    }

    public void setTUserId(final com.calnorel.wup.nimobase.UserId tUserId) {
        this.tUserId = tUserId;
    }

    public com.calnorel.wup.nimobase.UserId getTUserId() {
        return this.tUserId;
    }

    public void setLRoomId(final long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setIClumpType(final int iClumpType) {
        this.iClumpType = iClumpType;
    }

    public int getIClumpType() {
        return this.iClumpType;
    }

    /**
     * Returns the struct name in its JCE form, which differs from the Java name returned by
     * fullClassName.
     */
    public String className() {
        return "Nimo.GetRoomFamilyClumpInfoListReq";
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // A null user id leaves tag 0 out of the stream. For example, a request with no user, room
        // 42 and type 1 writes only tags 1 and 2.
        if (this.tUserId != null) {
            jceOutputStream.write((JceStruct) this.tUserId, 0);
        }
        jceOutputStream.write(this.lRoomId, 1);
        jceOutputStream.write(this.iClumpType, 2);
    }

    /**
     * This template is shared by every instance. It is created once on the first readFrom and then
     * passed to every later read of tag 0, so the stream knows which struct type to decode.
     */
    static com.calnorel.wup.nimobase.UserId cache_tUserId;

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        if (GetRoomFamilyClumpInfoListReq.cache_tUserId == null) {
            GetRoomFamilyClumpInfoListReq.cache_tUserId = new com.calnorel.wup.nimobase.UserId();
        }
        // The false flag marks each tag as optional. For the two primitive reads, the current
        // field value is passed in as the value to keep when the tag is absent.
        this.setTUserId((UserId) jceInputStream.read((JceStruct) GetRoomFamilyClumpInfoListReq.cache_tUserId, 0, false));
        this.setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
        this.setIClumpType(jceInputStream.read(this.iClumpType, 2, false));
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tUserId, "tUserId");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.iClumpType, "iClumpType");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }
        // Because the check uses getClass rather than instanceof, an instance of a subclass never
        // equals a plain request.
        final GetRoomFamilyClumpInfoListReq getRoomFamilyClumpInfoListReq = (GetRoomFamilyClumpInfoListReq) o;
        return JceUtil.equals(this.tUserId, getRoomFamilyClumpInfoListReq.tUserId) && JceUtil.equals(this.lRoomId, getRoomFamilyClumpInfoListReq.lRoomId) && JceUtil.equals(this.iClumpType, getRoomFamilyClumpInfoListReq.iClumpType);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so requests that are equal also have
        // equal hash codes.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iClumpType) });
    }

    @Override
    public Object clone() {
        Object clone = null;
        try {
            // If super.clone refuses, the exception is swallowed and the method returns null
            // instead of throwing.
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }

    public String fullClassName() {
        return "com.calnorel.wup.familyclumpservant.GetRoomFamilyClumpInfoListReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // The flags argument n is ignored. The Parcel holds only the JCE bytes, so the only way to
        // read them back is through readFrom.
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetRoomFamilyClumpInfoListReq> CREATOR = new Creator<GetRoomFamilyClumpInfoListReq>() {
        @Override
        public GetRoomFamilyClumpInfoListReq createFromParcel(final Parcel parcel) {
            final byte[] createByteArray = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Decoding starts from the default instance, so a primitive tag missing from the bytes
            // keeps its default; for example, a missing tag 1 leaves room 0.
            final GetRoomFamilyClumpInfoListReq getRoomFamilyClumpInfoListReq = new GetRoomFamilyClumpInfoListReq();
            getRoomFamilyClumpInfoListReq.readFrom(jceInputStream);
            return getRoomFamilyClumpInfoListReq;
        }

        @Override
        public GetRoomFamilyClumpInfoListReq[] newArray(final int n) {
            return new GetRoomFamilyClumpInfoListReq[n];
        }
    };
}
