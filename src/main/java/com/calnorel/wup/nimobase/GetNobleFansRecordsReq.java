/*
 * Carries a request made of a UserId struct, two long values and two int values, encoded through
 * JCE tags 0 to 4. readFrom decodes tag 0 against a static UserId template that is created on
 * first use and then shared by all instances. The other tags get the field's current value as the
 * fallback for a missing tag. writeTo leaves tag 0 out when tUser is null. Parcel transfer wraps
 * the writeTo bytes in one byte array and rebuilds the object through readFrom.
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

public class GetNobleFansRecordsReq extends JceStruct implements Cloneable , Parcelable {
    /**
     * tUser is already null from its initializer, so the body leaves every field at its default:
     * null for tUser and 0 for the numbers.
     */
    public GetNobleFansRecordsReq() {
        this.tUser = null;
        this.setTUser(this.tUser);
        this.setLLiveId(this.lLiveId);
        this.setICursor(this.iCursor);
        this.setICount(this.iCount);
        this.setLRoomId(this.lRoomId);
    }

    /**
     * user may be null, and writeTo then omits tag 0.
     */
    public GetNobleFansRecordsReq(UserId user, long liveId, int cursor, int count, long roomId) {
        this.setTUser(user);
        this.setLLiveId(liveId);
        this.setICursor(cursor);
        this.setICount(count);
        this.setLRoomId(roomId);
    }

    public String className() {
        return "Nimo.GetNobleFansRecordsReq";
    }

    /**
     * If super.clone throws, the exception is swallowed and null is returned.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUser, "tUser");
        displayer.display(this.lLiveId, "lLiveId");
        displayer.display(this.iCursor, "iCursor");
        displayer.display(this.iCount, "iCount");
        displayer.display(this.lRoomId, "lRoomId");
    }

    /**
     * Matches only the same runtime class. tUser and the numeric fields are compared through
     * JceUtil.equals in tag order, stopping at the first difference.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            GetNobleFansRecordsReq other = (GetNobleFansRecordsReq)o;
            return !JceUtil.equals(this.tUser, other.tUser)?false:(!JceUtil.equals(this.lLiveId, other.lLiveId)?false:(!JceUtil.equals(this.iCursor, other.iCursor)?false:(!JceUtil.equals(this.iCount, other.iCount)?false:JceUtil.equals(this.lRoomId, other.lRoomId))));
        } else {
            return false;
        }
    }

    /**
     * Returns the class name with no package prefix.
     */
    public String fullClassName() {
        return "GetNobleFansRecordsReq";
    }

    public int getICount() {
        return this.iCount;
    }

    public int getICursor() {
        return this.iCursor;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    /**
     * Folds the five field hashes with Arrays.hashCode in tag order, over the same fields as
     * equals, so the two stay consistent.
     */
    public int hashCode() {
        int hash = Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.iCursor), JceUtil.hashCode(this.iCount), JceUtil.hashCode(this.lRoomId)});
        return hash;
    }

    public void readFrom(JceInputStream stream) {
        // The template is built once, on the first read by any instance, and is never reset
        // afterwards. It gives the stream the struct type to decode at tag 0.
        if(cache_tUser == null) {
            cache_tUser = new UserId();
        }

        // The cast narrows the struct returned by the stream to UserId before it is stored in
        // tUser.
        this.setTUser((UserId)stream.read(cache_tUser, 0, false));
        this.setLLiveId(stream.read(this.lLiveId, 1, false));
        this.setICursor(stream.read(this.iCursor, 2, false));
        this.setICount(stream.read(this.iCount, 3, false));
        this.setLRoomId(stream.read(this.lRoomId, 4, false));
    }

    public void setICount(int iCount) {
        this.iCount = iCount;
    }

    public void setICursor(int iCursor) {
        this.iCursor = iCursor;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    /**
     * Tags must match readFrom. A null tUser is skipped, and the four numbers are always written.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.tUser != null) {
            stream.write(this.tUser, 0);
        }

        stream.write(this.lLiveId, 1);
        stream.write(this.iCursor, 2);
        stream.write(this.iCount, 3);
        stream.write(this.lRoomId, 4);
    }

    /**
     * This is the lazily created type template for tag 0. It is static, so every instance's
     * readFrom uses the same object.
     */
    static UserId cache_tUser;
    public static final Creator<GetNobleFansRecordsReq> CREATOR = new Creator<GetNobleFansRecordsReq>() {
        // Decodes the byte array from writeToParcel into a default-constructed instance through
        // readFrom.
        public GetNobleFansRecordsReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream is = new com.duowan.taf.jce.JceInputStream();
            is.warp(buf);
            GetNobleFansRecordsReq cc = new GetNobleFansRecordsReq();
            cc.readFrom(is);
            return cc;
        }

        public GetNobleFansRecordsReq[] newArray(int size) {
            return new GetNobleFansRecordsReq[size];
        }
    };
    /**
     * flags is ignored. The struct is stored as one JCE byte array, which CREATOR expects.
     */
    public void writeToParcel(Parcel parcel, int flags) {

        com.duowan.taf.jce.JceOutputStream output = new com.duowan.taf.jce.JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public UserId tUser = null;
    public long lLiveId = 0L;
    public int iCursor = 0;
    public int iCount = 0;
    public long lRoomId = 0L;
}
