/*
 * Carries one response record of the Jce-tagged struct named Nimo.GetShowUserInfoRsp: a nested
 * GetUserInfoRsp, a room id, three flags and two int ban values. writeTo emits the fields under
 * tags 0 to 6, and readFrom reads the same tags back, so the tag numbers in the two methods must
 * stay paired. The Parcelable side reuses that encoding: writeToParcel stores the Jce bytes as one
 * byte array, and CREATOR decodes them through readFrom into a fresh default instance. equals,
 * hashCode and display all walk the same seven fields in tag order.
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

/**
 * Struct for response of GetShowUserInfo
 */
public class GetShowUserInfoRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Tag 0. It stays null until it is set or read, and writeTo skips it while it is null.
     */
    public GetUserInfoRsp tRsp = null;
    public long lRoomId = 0;
    /**
     * The three flags start true. Because readFrom passes each field's current value as the
     * fallback for an absent tag, a freshly decoded object reports true for any flag the stream
     * did not carry.
     */
    public boolean bInMc = true;
    public boolean bInWait = true;
    public boolean bBeInv = true;
    public int iIsChatBannedInRoom = 0;
    public int iIsVoiceBannedInRoom = 0;

    /**
     * Runs each setter with the field's own initial value, so the defaults above stay unchanged:
     * null, 0, three true flags, 0 and 0. CREATOR uses this instance as the starting point for
     * readFrom.
     */
    public GetShowUserInfoRsp()
    {
        setTRsp(tRsp);
        setLRoomId(lRoomId);
        setBInMc(bInMc);
        setBInWait(bInWait);
        setBBeInv(bBeInv);
        setIIsChatBannedInRoom(iIsChatBannedInRoom);
        setIIsVoiceBannedInRoom(iIsVoiceBannedInRoom);
    }
    /**
     * Sets all seven fields in tag order without any checks. A null tRsp is accepted, and writeTo
     * then omits tag 0.
     */
    public GetShowUserInfoRsp(GetUserInfoRsp tRsp, long lRoomId, boolean bInMc, boolean bInWait, boolean bBeInv, int iIsChatBannedInRoom, int iIsVoiceBannedInRoom)
    {
        setTRsp(tRsp);
        setLRoomId(lRoomId);
        setBInMc(bInMc);
        setBInWait(bInWait);
        setBBeInv(bBeInv);
        setIIsChatBannedInRoom(iIsChatBannedInRoom);
        setIIsVoiceBannedInRoom(iIsVoiceBannedInRoom);
    }

    /**
     * Returns the Jce struct name string. fullClassName below returns the Java class path instead.
     */
    public String className() {
        return "Nimo.GetShowUserInfoRsp";
    }
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetShowUserInfoRsp";
    }

    public void setTRsp(GetUserInfoRsp tRsp) {
        this.tRsp = tRsp;
    }
    public GetUserInfoRsp getTRsp() {
        return tRsp;
    }
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }
    public long getLRoomId() {
        return lRoomId;
    }
    public void setBInMc(boolean bInMc) {
        this.bInMc = bInMc;
    }
    public boolean getBInMc() {
        return bInMc;
    }
    public void setBInWait(boolean bInWait) {
        this.bInWait = bInWait;
    }
    public boolean getBInWait() {
        return bInWait;
    }
    public void setBBeInv(boolean bBeInv) {
        this.bBeInv = bBeInv;
    }
    public boolean getBBeInv() {
        return bBeInv;
    }
    public void setIIsChatBannedInRoom(int iIsChatBannedInRoom) {
        this.iIsChatBannedInRoom = iIsChatBannedInRoom;
    }
    public int getIIsChatBannedInRoom() {
        return iIsChatBannedInRoom;
    }
    public void setIIsVoiceBannedInRoom(int iIsVoiceBannedInRoom) {
        this.iIsVoiceBannedInRoom = iIsVoiceBannedInRoom;
    }
    public int getIIsVoiceBannedInRoom() {
        return iIsVoiceBannedInRoom;
    }

    /**
     * Writes each field under its fixed tag, 0 through 6. Only tRsp is guarded, since it is the
     * only reference field, and a null value is simply left out of the stream. Changing a tag here
     * without the same change in readFrom breaks round trips, including the ones that go through
     * Parcel.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.tRsp) {
            _os.write(tRsp, 0);
        }
        _os.write(lRoomId, 1);
        _os.write(bInMc, 2);
        _os.write(bInWait, 3);
        _os.write(bBeInv, 4);
        _os.write(iIsChatBannedInRoom, 5);
        _os.write(iIsVoiceBannedInRoom, 6);
    }

    /**
     * Shared by every instance and created on the first readFrom. It is handed to the stream as
     * the type template for tag 0.
     */
    static GetUserInfoRsp cache_tRsp;
    /**
     * Reads tags 0 to 6, all with required set to false. Each primitive read passes the field's
     * current value as the value to use when the tag is absent, so on a fresh instance any missing
     * tag keeps its constructor default.
     */
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tRsp)
        {
            cache_tRsp = new GetUserInfoRsp();
        }
        this.setTRsp((GetUserInfoRsp) _is.read(cache_tRsp, 0, false));
        this.setLRoomId(_is.read(this.lRoomId, 1, false));
        this.setBInMc(_is.read(this.bInMc, 2, false));
        this.setBInWait(_is.read(this.bInWait, 3, false));
        this.setBBeInv(_is.read(this.bBeInv, 4, false));
        this.setIIsChatBannedInRoom(_is.read(this.iIsChatBannedInRoom, 5, false));
        this.setIIsVoiceBannedInRoom(_is.read(this.iIsVoiceBannedInRoom, 6, false));
    }

    /**
     * Appends each field with its name at the given indent level, in the same order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tRsp, "tRsp");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(bInMc, "bInMc");
        _ds.display(bInWait, "bInWait");
        _ds.display(bBeInv, "bBeInv");
        _ds.display(iIsChatBannedInRoom, "iIsChatBannedInRoom");
        _ds.display(iIsVoiceBannedInRoom, "iIsVoiceBannedInRoom");
    }

    /**
     * Returns true only when both objects have exactly the same runtime class and all seven fields
     * are equal under JceUtil.equals. An instance of a subclass is therefore never equal to a base
     * instance.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;
        GetShowUserInfoRsp that = (GetShowUserInfoRsp) o;
        return JceUtil.equals(this.tRsp, that.tRsp) && JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.bInMc, that.bInMc) && JceUtil.equals(this.bInWait, that.bInWait) && JceUtil.equals(this.bBeInv, that.bBeInv) && JceUtil.equals(this.iIsChatBannedInRoom, that.iIsChatBannedInRoom) && JceUtil.equals(this.iIsVoiceBannedInRoom, that.iIsVoiceBannedInRoom);
    }

    /**
     * Collects one JceUtil hash per field in tag order and passes the array to Arrays.hashCode. It
     * uses the same seven fields that equals compares.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tRsp),
                JceUtil.hashCode(this.lRoomId),
                JceUtil.hashCode(this.bInMc),
                JceUtil.hashCode(this.bInWait),
                JceUtil.hashCode(this.bBeInv),
                JceUtil.hashCode(this.iIsChatBannedInRoom),
                JceUtil.hashCode(this.iIsVoiceBannedInRoom)
        });
    }

    /**
     * Returns the result of super.clone, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or {@link android.os.Parcelable#PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel payload is the whole Jce encoding in one byte array, so the flags argument
        // has no effect on the output.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel: it wraps the array in a
     * JceInputStream and runs readFrom on a default-constructed object. The parcel must be
     * positioned where that array starts.
     */
    public static final Creator<GetShowUserInfoRsp> CREATOR = new Creator<GetShowUserInfoRsp>() {
        @Override
        public GetShowUserInfoRsp createFromParcel(Parcel source) {
            byte[] userData = source.createByteArray();
            JceInputStream os = new JceInputStream();
            os.warp(userData);
            GetShowUserInfoRsp rsp = new GetShowUserInfoRsp();
            rsp.readFrom(os);
            return rsp;
        }

        @Override
        public GetShowUserInfoRsp[] newArray(int size) {
            return new GetShowUserInfoRsp[size];
        }
    };

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by the Parcelable.
     */
    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, because the payload is a plain
        // byte array.
        return 0;
    }
}
