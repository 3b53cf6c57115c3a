/*
 * Describes a message sender as a JceStruct that is also an Android Parcelable: a uid, a nickname,
 * a gender and three further int values. writeTo emits all six under tags 0 to 5, skipping the
 * nickname when it is null, and readFrom asks for the same tags in the same order. Parceling wraps
 * that same encoding in a single byte array. The constructors, equals, hashCode and display cover
 * only the first three fields.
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

public class SenderInfo
        extends JceStruct
        implements Parcelable, Cloneable {


    /**
     * Reads the single byte array that writeToParcel stores, passes it to a new JceInputStream and
     * fills a default-constructed SenderInfo through readFrom.
     */
    public static final Parcelable.Creator<SenderInfo> CREATOR = new Parcelable.Creator<SenderInfo>() {
        public SenderInfo createFromParcel(Parcel _source) {
            byte[] data = _source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(data);
            SenderInfo r = new SenderInfo();
            r.readFrom(jis);

            return r;
        }

        public SenderInfo[] newArray(int _n) {
            return new SenderInfo[_n];
        }
    };


    public long lUid = 0L;
    public String sNickName = "";
    public int iGender = 0;
    /**
     * iIsOfficial, iIsVoiceMember and iVipLevel have no accessors and no constructor parameters.
     * They are set directly or by readFrom, as tags 3 to 5.
     */
    public int iIsOfficial = 0;
    public int iIsVoiceMember = 0;
    public int iVipLevel = 0;

    /**
     * Each setter gets the field's own default, so a new object starts with uid 0, an empty
     * nickname and gender 0.
     */
    public SenderInfo() {
        setLUid(this.lUid);
        setSNickName(this.sNickName);
        setIGender(this.iGender);
    }

    public SenderInfo(long lUid, String sNickName, int iGender) {
        setLUid(lUid);
        setSNickName(sNickName);
        setIGender(iGender);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public int getIGender() {
        return this.iGender;
    }

    public void setIGender(int iGender) {
        this.iGender = iGender;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        SenderInfo other = (SenderInfo) o;

        // Two senders that differ only in the three fields of tags 3 to 5 compare equal. hashCode
        // follows the same three fields, so such objects also hash alike.
        return (JceUtil.a(this.lUid, other.lUid)) && (JceUtil.a((Object) this.sNickName, (Object) other.sNickName)) && (JceUtil.a(this.iGender, other.iGender));
    }

    /**
     * Feeds three values, in uid, nickname, gender order, into Arrays.hashCode, which weights
     * earlier elements by higher powers of 31.
     */
    public int hashCode() {
        int[] value = new int[3];
        value[0] = JceUtil.a(this.lUid);
        value[1] = JceUtil.a(this.sNickName);
        value[2] = JceUtil.a(this.iGender);

        return Arrays.hashCode(value);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    /**
     * Numeric tags 0, 2, 3, 4 and 5 are written on every call, even when zero. Tag 1 is written
     * only when sNickName is not null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lUid, 0);
        if (null != this.sNickName) {
            _os.c(this.sNickName, 1);
        }
        _os.a(this.iGender, 2);
        _os.a(this.iIsOfficial, 3);
        _os.a(this.iIsVoiceMember, 4);
        _os.a(this.iVipLevel, 5);
    }

    /**
     * Tags 0 to 2 go through the setters, while tags 3 to 5 are assigned directly because those
     * fields have no setters.
     */
    public void readFrom(JceInputStream _is) {
        setLUid(_is.a(this.lUid, 0, false));

        setSNickName(_is.a(1, false));

        setIGender(_is.a(this.iGender, 2, false));
        this.iIsOfficial = _is.a(this.iIsOfficial, 3, false);
        this.iIsVoiceMember = _is.a(this.iIsVoiceMember, 4, false);
        this.iVipLevel = _is.a(this.iVipLevel, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lUid, "lUid");
        _ds.a(this.sNickName, "sNickName");
        _ds.a(this.iGender, "iGender");
    }

    public String className() {
        return "Nimo.SenderInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SenderInfo";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh JceOutputStream and stores the result as one byte
     * array, which is the form CREATOR expects. flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);

        parcel.writeByteArray(jos.b());
    }

}
