/*
 * Holds three longs (lUID, lPoint and lTimestamp) and two strings (sNickname and sAvatarUrl) under
 * JCE tags 0 to 4. writeTo and readFrom define the wire layout, and writeToParcel and CREATOR wrap
 * that layout in a single Parcel byte array. GetCPGiftRecordRsp uses this struct as the element
 * type of its record list.
 */
package com.calnorel.wup.giftreportbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CPGiftRecord extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<CPGiftRecord> CREATOR = new Creator<CPGiftRecord>() {
        // Decodes the byte array that writeToParcel stored, running readFrom on a new
        // default-built record.
        public CPGiftRecord createFromParcel(Parcel _os) {
            byte[] _data = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            CPGiftRecord _jce = new CPGiftRecord();
            _jce.readFrom(_is);
            return _jce;
        }

        public CPGiftRecord[] newArray(int size) {
            return new CPGiftRecord[size];
        }
    };
    public long lUID = 0;
    public long lPoint = 0;
    public long lTimestamp = 0;
    public String sNickname = "";
    public String sAvatarUrl = "";

    /**
     * Re-applies the field initializers through the setters, which leaves three zeros and two
     * empty strings.
     */
    public CPGiftRecord() {
        setLUID(this.lUID);
        setLPoint(this.lPoint);
        setLTimestamp(this.lTimestamp);
        setSNickname(this.sNickname);
        setSAvatarUrl(this.sAvatarUrl);
    }

    public CPGiftRecord(long lUID, long lPoint, long lTimestamp, String sNickname, String sAvatarUrl) {
        setLUID(lUID);
        setLPoint(lPoint);
        setLTimestamp(lTimestamp);
        setSNickname(sNickname);
        setSAvatarUrl(sAvatarUrl);
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public void setLPoint(long lPoint) {
        this.lPoint = lPoint;
    }

    public void setLTimestamp(long lTimestamp) {
        this.lTimestamp = lTimestamp;
    }

    public void setSNickname(String sNickname) {
        this.sNickname = sNickname;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public long getLUID() {
        return this.lUID;
    }

    public long getLPoint() {
        return this.lPoint;
    }

    public long getLTimestamp() {
        return this.lTimestamp;
    }

    public String getSNickname() {
        return this.sNickname;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    /**
     * The three longs are always written. A null string is skipped and its tag is absent. Example:
     * with sNickname null and sAvatarUrl non-null, the tags emitted are 0, 1, 2 and 4.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUID, 0);
        _os.write(this.lPoint, 1);
        _os.write(this.lTimestamp, 2);
        if (this.sNickname != null) {
            _os.write(this.sNickname, 3);
        }
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 4);
        }
    }

    /**
     * Tags mirror writeTo. Each long read defaults to the field's current value, so a missing tag
     * keeps it. The two strings take whatever readString returns, with no default passed in.
     */
    public void readFrom(JceInputStream _is) {
        setLUID(_is.read(this.lUID, 0, false));
        setLPoint(_is.read(this.lPoint, 1, false));
        setLTimestamp(_is.read(this.lTimestamp, 2, false));
        setSNickname(_is.readString(3, false));
        setSAvatarUrl(_is.readString(4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUID, "lUID");
        _ds.display(this.lPoint, "lPoint");
        _ds.display(this.lTimestamp, "lTimestamp");
        _ds.display(this.sNickname, "sNickname");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
    }

    /**
     * Requires an exact class match, then compares the five fields through JceUtil in tag order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CPGiftRecord cPGiftRecord = (CPGiftRecord) o;
        return JceUtil.equals(this.lUID, cPGiftRecord.lUID) && JceUtil.equals(this.lPoint, cPGiftRecord.lPoint) && JceUtil.equals(this.lTimestamp, cPGiftRecord.lTimestamp) && JceUtil.equals(this.sNickname, cPGiftRecord.sNickname) && JceUtil.equals(this.sAvatarUrl, cPGiftRecord.sAvatarUrl);
    }

    /**
     * This is the name in the interface namespace; fullClassName gives the Java class name.
     */
    public String className() {
        return "Nimo.CPGiftRecord";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftreportbase.CPGiftRecord";
    }

    /**
     * Uses the same five fields as equals, which keeps hashes consistent with equality.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUID), JceUtil.hashCode(this.lPoint), JceUtil.hashCode(this.lTimestamp), JceUtil.hashCode(this.sNickname), JceUtil.hashCode(this.sAvatarUrl)});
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
     * flags is ignored. The record travels as one JCE byte array that CREATOR turns back into a
     * record.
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
