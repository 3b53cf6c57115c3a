/*
 * Holds a request carrying a user id, a message group id, a title, a description and a join type,
 * and converts it to and from the tagged Jce binary form. writeTo emits the fields under tags 0 to
 * 4, and readFrom reads the same tags back, so the two must change together whenever a field is
 * added or renumbered. Android Parcel transport reuses this path: writeToParcel stores the writeTo
 * bytes as one byte array, and CREATOR rebuilds an instance by running readFrom over that array.
 * equals, hashCode and display all cover the same five fields.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class UpdateMsgGroupInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template handed to the input stream when tag 0 is read; readFrom creates it on first
     * use and every instance reuses it afterwards.
     */
    static UserId cache_tUserId;
    public int iJoinType;
    public long lMsgGroupId;
    public String sDescribe;
    public String sTitle;
    public UserId tUserId;

    /**
     * Starts from a null user id, zero numbers and empty strings; CREATOR builds from this state
     * before readFrom overwrites it.
     */
    public UpdateMsgGroupInfoReq() {
        this.tUserId = null;
        this.lMsgGroupId = 0;
        this.sTitle = "";
        this.sDescribe = "";
        this.iJoinType = 0;
        setTUserId(this.tUserId);
        setLMsgGroupId(this.lMsgGroupId);
        setSTitle(this.sTitle);
        setSDescribe(this.sDescribe);
        setIJoinType(this.iJoinType);
    }

    /**
     * Fields are first reset to defaults, then each argument is stored through its setter, so a
     * null title or description is kept as null and later skipped by writeTo.
     */
    public UpdateMsgGroupInfoReq(UserId tUserId, long lMsgGroupId, String sTitle, String sDescribe, int iJoinType) {
        this.tUserId = null;
        this.lMsgGroupId = 0;
        this.sTitle = "";
        this.sDescribe = "";
        this.iJoinType = 0;
        setTUserId(tUserId);
        setLMsgGroupId(lMsgGroupId);
        setSTitle(sTitle);
        setSDescribe(sDescribe);
        setIJoinType(iJoinType);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Tags 0, 2 and 3 are written only when non-null, so a request with a null user id and
        // title "a" emits tags 1, 2, 3 and 4 and leaves tag 0 out.
        if (this.tUserId != null) {
            _os.write((JceStruct) this.tUserId, 0);
        }
        // Numeric fields are always written, zero included, so tags 1 and 4 are present in every
        // encoding.
        _os.write(this.lMsgGroupId, 1);
        if (this.sTitle != null) {
            _os.write(this.sTitle, 2);
        }
        if (this.sDescribe != null) {
            _os.write(this.sDescribe, 3);
        }
        _os.write(this.iJoinType, 4);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Lazy creation means the first readFrom in the process allocates the template and later
        // calls skip this step.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Every tag is read as optional (false); the numeric reads pass the field's current value
        // as the fallback for a missing tag.
        setTUserId((UserId) _is.read((JceStruct) cache_tUserId, 0, false));
        setLMsgGroupId(_is.read(this.lMsgGroupId, 1, false));
        setSTitle(_is.readString(2, false));
        setSDescribe(_is.readString(3, false));
        setIJoinType(_is.read(this.iJoinType, 4, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tUserId, "tUserId");
        _ds.display(this.lMsgGroupId, "lMsgGroupId");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sDescribe, "sDescribe");
        _ds.display(this.iJoinType, "iJoinType");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UpdateMsgGroupInfoReq other = (UpdateMsgGroupInfoReq) obj;
        // Compares exactly the fields that hashCode mixes, so two equal requests always produce
        // the same hash.
        if (JceUtil.equals(this.tUserId, other.tUserId) && JceUtil.equals(this.lMsgGroupId, other.lMsgGroupId) && JceUtil.equals(this.sTitle, other.sTitle) && JceUtil.equals(this.sDescribe, other.sDescribe) && JceUtil.equals(this.iJoinType, other.iJoinType)) {
            return true;
        }
        return false;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lMsgGroupId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sDescribe), JceUtil.hashCode(this.iJoinType)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Delegates to super.clone; a refused clone yields null rather than an exception, so
            // callers must check the result.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    public String className() {
        // Jce-side type name, distinct from the Java class name that fullClassName returns.
        return "Nimo.UpdateMsgGroupInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoReq";
    }

    public static final Parcelable.Creator<UpdateMsgGroupInfoReq> CREATOR = new Parcelable.Creator<UpdateMsgGroupInfoReq>() {
        public UpdateMsgGroupInfoReq createFromParcel(Parcel source) {
            // Must read the single byte array that writeToParcel writes, since the whole struct
            // travels as that one array.
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            UpdateMsgGroupInfoReq result = new UpdateMsgGroupInfoReq();
            result.readFrom(jis);
            return result;
        }

        public UpdateMsgGroupInfoReq[] newArray(int size) {
            return new UpdateMsgGroupInfoReq[size];
        }
    };

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are flattened into the parcel, so the content flags are 0.
        return 0;
    }

    public void setLMsgGroupId(long lMsgGroupId) {
        this.lMsgGroupId = lMsgGroupId;
    }

    public void setIJoinType(int iJoinType) {
        this.iJoinType = iJoinType;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public String getSDescribe() {
        return this.sDescribe;
    }

    public int getIJoinType() {
        return this.iJoinType;
    }

    public void setSDescribe(String sDescribe) {
        this.sDescribe = sDescribe;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public long getLMsgGroupId() {
        return this.lMsgGroupId;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // A fresh stream per call; flags is not consulted because the struct is written as one
        // self-contained byte array.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
}
