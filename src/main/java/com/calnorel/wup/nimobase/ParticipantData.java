/*
 * Describes one participant as a user id, four text fields and a count, exchanged as a JCE struct
 * with tags 0 to 5 and carried in Android parcels as the encoded bytes. writeTo and readFrom must
 * keep the same tag numbers and types, and writeToParcel and CREATOR only wrap them around a byte
 * array. The four strings start empty rather than null, so a fresh instance writes all six tags.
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

public class ParticipantData extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0L;

    /**
     * With empty-string defaults, writeTo emits tags 1 to 4 unless a caller has set one of them to
     * null.
     */
    public String sUA = "";

    public String sLang = "";
    public String sCountry = "";
    public String sRegion = "";
    public int iCount = 0;

    /**
     * Each setter receives the field's own initializer, giving a zero id and count and four empty
     * strings.
     */
    public ParticipantData() {
        setLUid(lUid);
        setSUA(sUA);
        setSLang(sLang);
        setSCountry(sCountry);
        setSRegion(sRegion);
        setICount(iCount);
    }

    public static final Parcelable.Creator<ParticipantData> CREATOR = new Parcelable.Creator<ParticipantData>() {

        @Override
        public ParticipantData createFromParcel(Parcel parcel) {
            // The parcel carries only the JCE array from writeToParcel, so the instance is rebuilt
            // by readFrom.
            Object parcelable = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp((byte[]) parcelable);
            ParticipantData obj = new ParticipantData();
            obj.readFrom(jceInputStream);
            return obj;
        }

        @Override
        public ParticipantData[] newArray(int i) {
            return new ParticipantData[i];
        }
    };

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The fields are a long, an int and immutable strings, so the shallow copy acts as a
            // full one for this class.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;

        }

        if (null == o || getClass() != o.getClass()) {
            return false;

        }
        ParticipantData t = (ParticipantData) o;
        // All six fields must match, the same set hashCode uses.
        return (JceUtil.equals(lUid, t.lUid) && JceUtil.equals(sUA, t.sUA)
                && JceUtil.equals(sLang, t.sLang) && JceUtil.equals(sCountry, t.sCountry) && JceUtil.equals(sRegion, t.sRegion)
                && JceUtil.equals(iCount, t.iCount));
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded by Arrays.hashCode as 31 times the running value plus the
        // next hash, starting from 1.
        Object[] objects = new Object[]{JceUtil.hashCode(lUid), JceUtil.hashCode(sUA), JceUtil.hashCode(sLang), JceUtil.hashCode(sCountry), JceUtil.hashCode(sRegion), JceUtil.hashCode(iCount)};
        return Arrays.hashCode(objects);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.read(lUid, 0, false));
        // Strings use readString, which takes no default value, unlike the number fields, which
        // pass their current value.
        setSUA(jceInputStream.readString(1, false));
        setSLang(jceInputStream.readString(2, false));
        setSCountry(jceInputStream.readString(3, false));
        setSRegion(jceInputStream.readString(4, false));
        setICount(jceInputStream.read(iCount, 5, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(lUid, 0);
        // A null string is skipped, so a reader sees the same thing for a null field as for a
        // missing tag.
        if (null != sUA) {
            jceOutputStream.write(sUA, 1);
        }
        if (null != sLang) {
            jceOutputStream.write(sLang, 2);
        }
        if (null != sCountry) {
            jceOutputStream.write(sCountry, 3);
        }
        if (null != sRegion) {
            jceOutputStream.write(sRegion, 4);
        }
        // The count is written last at tag 5 regardless of which strings were skipped.
        jceOutputStream.write(iCount, 5);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.ParticipantData";
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(lUid, "lUid");
        jceDisplayer.display(sUA, "sUA");
        jceDisplayer.display(sLang, "sLang");
        jceDisplayer.display(sCountry, "sCountry");
        jceDisplayer.display(sRegion, "sRegion");
        jceDisplayer.display(iCount, "iCount");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ParticipantData";
    }

    public int getICount() {
        return iCount;
    }

    public long getLUid() {
        return lUid;
    }

    public String getSCountry() {
        return sCountry;
    }

    public String getSLang() {
        return sLang;
    }

    public String getSRegion() {
        return sRegion;
    }

    public String getSUA() {
        return sUA;
    }

    public void setICount(int iCount) {
        this.iCount = iCount;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public void setSRegion(String sRegion) {
        this.sRegion = sRegion;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    /**
     * The values go through the setters as given, nulls included, and a null string is then
     * omitted by writeTo.
     */
    public ParticipantData(long lUid, String sUA, String sLang, String sCountry, String sRegion, int iCount) {
        setLUid(lUid);
        setSUA(sUA);
        setSLang(sLang);
        setSCountry(sCountry);
        setSRegion(sRegion);
        setICount(iCount);
    }
}
