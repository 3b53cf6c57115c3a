/*
 * Holds a uid, a language string, a room type and a country string, and turns them into bytes and
 * back in two ways. writeTo and readFrom visit the four fields in the same order with the numbers
 * 0 to 3, so the two methods must change together. For Android parcels, writeToParcel runs writeTo
 * into a fresh JceOutputStream and stores the bytes as one array, and CREATOR reverses this by
 * loading that array into a JceInputStream and calling readFrom on a new instance.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 主播信息
 */
public class AnchorInfo extends JceStruct implements Parcelable, Cloneable {

    static final String FULL_CLASS_NAME = "com.duowan.Nimo.AnchorInfo";
    static final String CLASS_NAME = "Nimo.AnchorInfo";






    /**
     * Rebuilds instances written by writeToParcel; createFromParcel must consume exactly the one
     * byte array that writeToParcel wrote, or any values written after it in the same parcel would
     * be read from the wrong position.
     */
    public static final Creator<AnchorInfo> CREATOR = new Creator<AnchorInfo>() {
        @Override
        public AnchorInfo createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public AnchorInfo[] newArray(int size) {
            return newAnchorInfoArray(size);
        }

        public AnchorInfo readFromParcel(Parcel in) {
            JceInputStream is = new JceInputStream();
            // createByteArray reads back the single array stored by writeByteArray in
            // writeToParcel, so the whole struct travels as one parcel entry.
            byte[] data = in.createByteArray();
            is.a(data);
            AnchorInfo jceStruct = new AnchorInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public AnchorInfo[] newAnchorInfoArray(int size) {
            return new AnchorInfo[size];
        }
    };
    public long lUid = 0L;
    public String sLang = "";
    public long lRoomType = 0L;
    public String sCountry = "";

    /**
     * Reassigns each field its own initializer value through the setter, so a new instance starts
     * with 0 for both longs and an empty string for both strings.
     */
    public AnchorInfo() {
        setLUid(this.lUid);
        setSLang(this.sLang);
        setLRoomType(this.lRoomType);
        setSCountry(this.sCountry);
    }

    public AnchorInfo(long lUid, String sLang, long lRoomType, String sCountry) {
        setLUid(lUid);
        setSLang(sLang);
        setLRoomType(lRoomType);
        setSCountry(sCountry);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public long getLRoomType() {
        return this.lRoomType;
    }

    public void setLRoomType(long lRoomType) {
        this.lRoomType = lRoomType;
    }

    public String getSCountry() {
        return this.sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to a plain AnchorInfo, even with identical fields.
        if (o == null || getClass() != o.getClass())
            return false;
        AnchorInfo other = (AnchorInfo) o;

        return (
                JceUtil.a(this.lUid, other.lUid) &&
                        JceUtil.a((Object) this.sLang, (Object) other.sLang) &&
                        JceUtil.a(this.lRoomType, other.lRoomType) &&
                        JceUtil.a((Object) this.sCountry, (Object) other.sCountry)
        );
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the four per-field hashes h0..h3 as (((31 + h0) * 31 + h1) * 31
        // + h2) * 31 + h3, so field order changes the result; for example, per-field hashes 1 and
        // 2 alone would give (31 + 1) * 31 + 2 = 994.
        int[] valueList = new int[]{

                JceUtil.a(this.lUid),
                JceUtil.a(this.sLang),
                JceUtil.a(this.lRoomType),
                JceUtil.a(this.sCountry)
        };
        return Arrays.hashCode(valueList);
    }

    @Override
    public Object clone() {
        // If super.clone() throws CloneNotSupportedException, the exception is swallowed and the
        // method returns null, so callers get either a copy or null, never an exception.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        jceOutputStream.a(this.lUid, 0);

        // A null string is left out of the output instead of being written, so sLang and sCountry
        // may be null after setter calls without writeTo failing on them.
        if (this.sLang != null) {
            jceOutputStream.c(this.sLang, 1);
        }

        jceOutputStream.a(this.lRoomType, 2);

        if (this.sCountry != null) {
            jceOutputStream.c(this.sCountry, 3);
        }

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        // Reads with the same numbers 0 to 3 that writeTo used; the long fields pass their current
        // values into the read call, while the string reads pass only the number.
        setLUid(jceInputStream.a(this.lUid, 0, false));

        setSLang(jceInputStream.a(1, false));

        setLRoomType(jceInputStream.a(this.lRoomType, 2, false));

        setSCountry(jceInputStream.a(3, false));

    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.sLang, "sLang");
        jceDisplayer.a(this.lRoomType, "lRoomType");
        jceDisplayer.a(this.sCountry, "sCountry");


    }

    public String className() {
        return CLASS_NAME;
    }

    public String fullClassName() {
        return FULL_CLASS_NAME;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int innerFlags) {
        // The parcel gets only the bytes produced by writeTo, so any field added to writeTo and
        // readFrom is carried across parcels with no change here.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }
}
