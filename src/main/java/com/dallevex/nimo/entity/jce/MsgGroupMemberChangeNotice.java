/*
 * Carries one change to a message group's membership as a JceStruct: a group id, an acting user's
 * id and nickname, another user's id and nickname, and a change type, under tags 0 to 5. writeTo
 * and readFrom use the same tag for each field. The Parcelable methods store the whole struct as
 * one byte array produced by writeTo and rebuild it by running readFrom on a default instance.
 * equals, hashCode and display all cover the same six fields.
 */
package com.dallevex.nimo.entity.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 群成员变化通知
 */
public class MsgGroupMemberChangeNotice extends JceStruct implements Parcelable, Cloneable {

    /**
     * Tag 0 on the wire. Like lOpUid and lUid it is a long and is always written, even when 0.
     */
    public long   lMsgGroupId = 0;
    //操作人
    public long   lOpUid      = 0;
    public String sOpNick     = "";
    public long   lUid        = 0;
    /**
     * Tag 4. writeTo skips it when null, as it does sOpNick at tag 2.
     */
    public String sNick       = "";
    //群成员变化类型
    public int    iChangeType = 0;

    /**
     * Each setter reassigns the field its own initializer, so a new instance holds zero ids, empty
     * nicknames and change type 0.
     */
    public MsgGroupMemberChangeNotice(){
        this.setLMsgGroupId(lMsgGroupId);
        this.setLOpUid(lOpUid);
        this.setSOpNick(sOpNick);
        this.setLUid(lUid);
        this.setSNick(sNick);
        this.setIChangeType(iChangeType);
    }

    /**
     * Sets all six fields; unlike MsgCommType's full constructor, no field is left at its default.
     */
    public MsgGroupMemberChangeNotice(long lMsgGroupId, long lOpUid, String sOpNick, long lUid, String sNick, int iChangeType){
        this.setLMsgGroupId(lMsgGroupId);
        this.setLOpUid(lOpUid);
        this.setSOpNick(sOpNick);
        this.setLUid(lUid);
        this.setSNick(sNick);
        this.setIChangeType(iChangeType);
    }

    public long getLMsgGroupId() {
        return lMsgGroupId;
    }

    public void setLMsgGroupId(long lMsgGroupId) {
        this.lMsgGroupId = lMsgGroupId;
    }

    public long getLOpUid() {
        return lOpUid;
    }

    public void setLOpUid(long lOpUid) {
        this.lOpUid = lOpUid;
    }

    public String getSOpNick() {
        return sOpNick;
    }

    public void setSOpNick(String sOpNick) {
        this.sOpNick = sOpNick;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSNick() {
        return sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public int getIChangeType() {
        return iChangeType;
    }

    public void setIChangeType(int iChangeType) {
        this.iChangeType = iChangeType;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MsgGroupMemberChangeNotice that = (MsgGroupMemberChangeNotice) o;

        // Compares all six fields in declaration order and returns false at the first difference.
        // Subclass instances are never equal, because getClass() is compared above.
        if (!JceUtil.a(lMsgGroupId, that.lMsgGroupId)) return false;
        if (!JceUtil.a(lOpUid, that.lOpUid)) return false;
        if (!JceUtil.a((Object)sOpNick, (Object)that.sOpNick)) return false;
        if (!JceUtil.a(lUid, that.lUid)) return false;
        if (!JceUtil.a((Object)sNick, (Object)that.sNick)) return false;
        if (!JceUtil.a(iChangeType, that.iChangeType)) return false;

        return true;
    }

    public int hashCode() {
        // Arrays.hashCode combines the six per-field values as result = 31 * result + element,
        // starting from 1. If every element were 0 the result would be 31^6, which wraps past int
        // range. The order matches equals.
        return Arrays.hashCode(new int[]{
                JceUtil.a(lMsgGroupId),
                JceUtil.a(lOpUid),
                JceUtil.a(sOpNick),
                JceUtil.a(lUid),
                JceUtil.a(sNick),
                JceUtil.a(iChangeType)
        });
    }

    /**
     * A CloneNotSupportedException from super.clone() is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }catch(CloneNotSupportedException e) { }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Tags run 0 to 5 in declaration order. The three longs and the int are written
        // unconditionally, while the two strings are omitted when null; readFrom must keep the
        // same numbers.
        _os.a(this.lMsgGroupId, 0);
        _os.a(this.lOpUid, 1);
        if(null != this.sOpNick) {
            _os.c(this.sOpNick, 2);
        }
        _os.a(this.lUid, 3);
        if(null != this.sNick) {
            _os.c(this.sNick, 4);
        }
        _os.a(this.iChangeType, 5);
    }

    public void readFrom(JceInputStream _is) {
        // Reads tags 0 to 5 in the same order writeTo uses. Numeric reads get the field's current
        // value as their first argument, which is 0 on a CREATOR-built instance.
        this.setLMsgGroupId(_is.a(this.lMsgGroupId, 0, false));
        this.setLOpUid(_is.a(this.lOpUid, 1, false));
        this.setSOpNick(_is.a(2, false));
        this.setLUid(_is.a(this.lUid, 3, false));
        this.setSNick(_is.a(4, false));
        this.setIChangeType(_is.a(this.iChangeType, 5, false));
    }

    /**
     * Prints all six fields, each under its own field name, at the given indentation level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lMsgGroupId, "lMsgGroupId");
        _ds.a(this.lOpUid, "lOpUid");
        _ds.a(this.sOpNick, "sOpNick");
        _ds.a(this.lUid, "lUid");
        _ds.a(this.sNick, "sNick");
        _ds.a(this.iChangeType, "iChangeType");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the writeTo output in a single byte array; the flags argument i is unused.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<MsgGroupMemberChangeNotice> CREATOR = new Parcelable.Creator<MsgGroupMemberChangeNotice>() {
        // Reverses writeToParcel: takes the one byte array and loads it into a new stream, then
        // fills a default instance through readFrom.
        public MsgGroupMemberChangeNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytes);
            MsgGroupMemberChangeNotice jceStruct = new MsgGroupMemberChangeNotice();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        public MsgGroupMemberChangeNotice[] newArray(int size) {
            return new MsgGroupMemberChangeNotice[size];
        }
    };

    /**
     * Fixed strings that do not follow renames or moves of this class.
     */
    public String className() {
        return "Nimo.MsgGroupMemberChangeNotice";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.MsgGroupMemberChangeNotice";
    }

}
