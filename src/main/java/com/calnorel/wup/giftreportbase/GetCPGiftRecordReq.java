/*
 * A request with three JCE fields: a UserId tUser at tag 0, iGiftID at tag 1 and lAnchorUID at tag
 * 2. writeTo and readFrom are the wire mapping. writeToParcel and CREATOR move the same encoding
 * through a Parcel as one byte array. Only tUser can be left out of the encoding, when it is null.
 */
package com.calnorel.wup.giftreportbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetCPGiftRecordReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetCPGiftRecordReq> CREATOR = new Creator<GetCPGiftRecordReq>() {
        public GetCPGiftRecordReq createFromParcel(Parcel _os) {
            byte[] _data = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            GetCPGiftRecordReq _jce = new GetCPGiftRecordReq();
            _jce.readFrom(_is);
            return _jce;
        }

        public GetCPGiftRecordReq[] newArray(int size) {
            return new GetCPGiftRecordReq[size];
        }
    };
    /**
     * Shared by all instances and built once, on the first readFrom. It serves only as the
     * template that tells the stream to decode tag 0 as a UserId.
     */
    static UserId cache_tUser;
    public UserId tUser = null;
    public int iGiftID = 0;
    public long lAnchorUID = 0;

    /**
     * Re-applies the initializers, so tUser stays null and both numbers stay zero.
     */
    public GetCPGiftRecordReq() {
        setTUser(this.tUser);
        setIGiftID(this.iGiftID);
        setLAnchorUID(this.lAnchorUID);
    }

    public GetCPGiftRecordReq(UserId tUser, int iGiftID, long lAnchorUID) {
        setTUser(tUser);
        setIGiftID(iGiftID);
        setLAnchorUID(lAnchorUID);
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void setIGiftID(int iGiftID) {
        this.iGiftID = iGiftID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int getIGiftID() {
        return this.iGiftID;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    /**
     * A null tUser writes nothing for tag 0. iGiftID and lAnchorUID are always written, so a zero
     * gift id still appears on the wire.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tUser != null) {
            _os.write(this.tUser, 0);
        }
        _os.write(this.iGiftID, 1);
        _os.write(this.lAnchorUID, 2);
    }

    /**
     * The shared template is created before its first use. Every later decode in any instance
     * reuses it rather than allocating a new one.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // tUser is set from whatever the stream returns for tag 0, cast back to UserId.
        setTUser((UserId) _is.read(cache_tUser, 0, false));
        // Both numeric reads default to the current field values, so a missing tag keeps them
        // unchanged.
        setIGiftID(_is.read(this.iGiftID, 1, false));
        setLAnchorUID(_is.read(this.lAnchorUID, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUser, "tUser");
        _ds.display(this.iGiftID, "iGiftID");
        _ds.display(this.lAnchorUID, "lAnchorUID");
    }

    /**
     * Requires an exact class match, then compares tUser, iGiftID and lAnchorUID through JceUtil.
     * hashCode combines the same three fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetCPGiftRecordReq getCPGiftRecordReq = (GetCPGiftRecordReq) o;
        return JceUtil.equals(this.tUser, getCPGiftRecordReq.tUser) && JceUtil.equals(this.iGiftID, getCPGiftRecordReq.iGiftID) && JceUtil.equals(this.lAnchorUID, getCPGiftRecordReq.lAnchorUID);
    }

    public String className() {
        return "Nimo.GetCPGiftRecordReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftreportbase.GetCPGiftRecordReq";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.iGiftID), JceUtil.hashCode(this.lAnchorUID)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * flags is ignored. The request is stored as a single JCE byte array for CREATOR to decode.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
