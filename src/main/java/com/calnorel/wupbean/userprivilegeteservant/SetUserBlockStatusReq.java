/*
 * Carries a request made of a UserId struct tUser, two long values lAUid and lBUid, and an int
 * iBlockStatus, and converts it to and from the JCE tagged binary format and Android's Parcel.
 * writeTo puts tUser at tag 0, lAUid at 1, lBUid at 2 and iBlockStatus at 3, and readFrom reads
 * those tags in the same order. writeToParcel stores the encoded bytes in the parcel and CREATOR
 * decodes them back through readFrom. A static UserId, cache_tUser, is shared by all instances and
 * handed to the stream by readFrom when tag 0 is read.
 */
package com.calnorel.wupbean.userprivilegeteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class SetUserBlockStatusReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<SetUserBlockStatusReq> CREATOR = new Creator<SetUserBlockStatusReq>() {
        public SetUserBlockStatusReq createFromParcel(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(arr);
            SetUserBlockStatusReq jceStruct = new SetUserBlockStatusReq();
            jceStruct.readFrom(inputStream);
            return jceStruct;
        }

        public SetUserBlockStatusReq[] newArray(int size) {
            return new SetUserBlockStatusReq[size];
        }
    };
    public long lAUid = 0;
    public long lBUid = 0;
    public int iBlockStatus = 0;
    /**
     * Null by default; writeTo leaves tag 0 out while it is null, so a default request encodes
     * only tags 1 to 3.
     */
    public UserId tUser = null;

    public String className() {
        return "Nimo.SetUserBlockStatusReq";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.calnorel.wup.userprivilegeteservant.SetUserBlockStatusReq";
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLAUid() {
        return this.lAUid;
    }

    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
    }

    public long getLBUid() {
        return this.lBUid;
    }

    public void setLBUid(long lBUid) {
        this.lBUid = lBUid;
    }

    public int getIBlockStatus() {
        return this.iBlockStatus;
    }

    public void setIBlockStatus(int iBlockStatus) {
        this.iBlockStatus = iBlockStatus;
    }

    public SetUserBlockStatusReq(UserId tUser, long lAUid, long lBUid, int iBlockStatus) {
        setTUser(tUser);
        setLAUid(lAUid);
        setLBUid(lBUid);
        setIBlockStatus(iBlockStatus);
    }

    /**
     * Unlike the other fields, tUser is set from a literal null. The field initializers already
     * left lAUid, lBUid and iBlockStatus at 0, which these setters write back.
     */
    public SetUserBlockStatusReq() {
        setTUser(null);
        setLAUid(this.lAUid);
        setLBUid(this.lBUid);
        setIBlockStatus(this.iBlockStatus);
    }

    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tUser;
        if (userId != null) {
            _os.write((JceStruct) userId, 0);
        }
        _os.write(this.lAUid, 1);
        _os.write(this.lBUid, 2);
        _os.write(this.iBlockStatus, 3);
    }

    /**
     * Being static, it is created on the first readFrom call by any instance and then reused by
     * every later call.
     */
    static UserId cache_tUser;

    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // tUser is set to whatever the stream returns for tag 0, cast to UserId. lAUid, lBUid and
        // iBlockStatus then follow at tags 1 to 3, in the order writeTo wrote them.
        setTUser((UserId) _is.read((JceStruct) cache_tUser, 0, false));
        setLAUid(_is.read(this.lAUid, 1, false));
        setLBUid(_is.read(this.lBUid, 2, false));
        setIBlockStatus(_is.read(this.iBlockStatus, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tUser, "tUser");
        _ds.display(this.lAUid, "lAUid");
        _ds.display(this.lBUid, "lBUid");
        _ds.display(this.iBlockStatus, "iBlockStatus");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SetUserBlockStatusReq t = (SetUserBlockStatusReq) o;
        if (!JceUtil.equals(this.tUser, t.tUser) || !JceUtil.equals(this.lAUid, t.lAUid) || !JceUtil.equals(this.lBUid, t.lBUid) || !JceUtil.equals(this.iBlockStatus, t.iBlockStatus)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode starts at 1 and applies result = 31 * result + h per element, so
        // per-field hashes 1, 2, 3, 4 step through 32, 994 and 30817 to 955331.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lAUid), JceUtil.hashCode(this.lBUid), JceUtil.hashCode(this.iBlockStatus)});
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _parcel, int flags) {
        // Encodes through writeTo into a fresh buffer and stores the result as one byte array,
        // which CREATOR reads back with createByteArray; flags is not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _parcel.writeByteArray(_os.toByteArray());
    }
}
