/*
 * Carries three longs, two strings and five ints and converts them between memory, the JCE tagged
 * binary format and Android parcels. readFrom and writeTo use tags 0 to 9 in field order, with the
 * two strings at tags 3 and 4. writeToParcel packs the JCE encoding into a single byte array, and
 * CREATOR rebuilds an instance from it through readFrom. equals and hashCode cover all ten fields,
 * strings included, so they agree with each other.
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

public class LuckyWinnerTips extends JceStruct implements Cloneable, Parcelable {
    static int cache_iAwardPayType;
    static int cache_iLuckyGiftType;
    public long lUid = 0;
    public long lPresenterUid = 0;
    public long lRoomId = 0;
    /**
     * Strings start as empty rather than null; the setters and the full constructor accept null,
     * which writeTo then leaves out of the stream.
     */
    public String sPresenterName = "";
    public String sSenderName = "";
    public int iPropsId = 0;
    public int iLuckyGiftType = 0;
    public int iAwardPayType = 0;
    public int iAwardCount = 0;
    public int iTimeStamp = 0;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // With required false, each numeric read falls back to the field's current value when its
        // tag is absent.
        setLUid(jceInputStream.read(this.lUid, 0, false));
        setLPresenterUid(jceInputStream.read(this.lPresenterUid, 1, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 2, false));
        // Unlike the numeric reads, readString gets no fallback value, so whatever it returns
        // replaces sPresenterName and sSenderName.
        setSPresenterName(jceInputStream.readString(3, false));
        setSSenderName(jceInputStream.readString(4, false));
        setIPropsId(jceInputStream.read(this.iPropsId, 5, false));
        setILuckyGiftType(jceInputStream.read(this.iLuckyGiftType, 6, false));
        setIAwardPayType(jceInputStream.read(this.iAwardPayType, 7, false));
        setIAwardCount(jceInputStream.read(this.iAwardCount, 8, false));
        setITimeStamp(jceInputStream.read(this.iTimeStamp, 9, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lPresenterUid, 1);
        jceOutputStream.write(this.lRoomId, 2);
        // A null string is skipped rather than written, so tag 3 is simply absent from the
        // encoding; the numeric fields are written unconditionally.
        String str = this.sPresenterName;
        if (str != null) {
            jceOutputStream.write(str, 3);
        }
        String str2 = this.sSenderName;
        if (str2 != null) {
            jceOutputStream.write(str2, 4);
        }
        // Tags 5 to 9 must stay aligned with readFrom; renumbering breaks decoding of bytes
        // written with the old numbering.
        jceOutputStream.write(this.iPropsId, 5);
        jceOutputStream.write(this.iLuckyGiftType, 6);
        jceOutputStream.write(this.iAwardPayType, 7);
        jceOutputStream.write(this.iAwardCount, 8);
        jceOutputStream.write(this.iTimeStamp, 9);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each of the ten fields as a labelled entry to sb at the given indent level.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.lUid, "lUid");
        jd.display(this.lPresenterUid, "lPresenterUid");
        jd.display(this.lRoomId, "lRoomId");
        jd.display(this.sPresenterName, "sPresenterName");
        jd.display(this.sSenderName, "sSenderName");
        jd.display(this.iPropsId, "iPropsId");
        jd.display(this.iLuckyGiftType, "iLuckyGiftType");
        jd.display(this.iAwardPayType, "iAwardPayType");
        jd.display(this.iAwardCount, "iAwardCount");
        jd.display(this.iTimeStamp, "iTimeStamp");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass never compares equal to this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LuckyWinnerTips luckyWinnerTips = (LuckyWinnerTips) o;
        // Compares every field, the two strings included, through JceUtil.equals; any field added
        // here needs the matching entry in hashCode.
        if (JceUtil.equals(this.lUid, luckyWinnerTips.lUid) && 
                JceUtil.equals(this.lPresenterUid, luckyWinnerTips.lPresenterUid) && 
                JceUtil.equals(this.lRoomId, luckyWinnerTips.lRoomId) && 
                JceUtil.equals(this.sPresenterName, luckyWinnerTips.sPresenterName) && 
                JceUtil.equals(this.sSenderName, luckyWinnerTips.sSenderName) && 
                JceUtil.equals(this.iPropsId, luckyWinnerTips.iPropsId) && 
                JceUtil.equals(this.iLuckyGiftType, luckyWinnerTips.iLuckyGiftType) && 
                JceUtil.equals(this.iAwardPayType, luckyWinnerTips.iAwardPayType) && 
                JceUtil.equals(this.iAwardCount, luckyWinnerTips.iAwardCount) && 
                JceUtil.equals(this.iTimeStamp, luckyWinnerTips.iTimeStamp)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the ten per-field hashes in declaration order with Arrays.hashCode, so equal
        // instances hash alike; a lone field hash h would give 31 + h, and each further hash
        // multiplies the running value by 31 before adding.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.sPresenterName), JceUtil.hashCode(this.sSenderName), JceUtil.hashCode(this.iPropsId), JceUtil.hashCode(this.iLuckyGiftType), JceUtil.hashCode(this.iAwardPayType), JceUtil.hashCode(this.iAwardCount), JceUtil.hashCode(this.iTimeStamp)});
    }

    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone shares the two String references with the original, and
            // since String is immutable neither copy can change the other's text.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.LuckyWinnerTips";
    }

    public String className() {
        // Differs from fullClassName: this is the dotted struct name, not the Java package path.
        return "Nimo.LuckyWinnerTips";
    }

    public LuckyWinnerTips() {
        // Each setter receives the field's own initializer, leaving zeros and empty strings, the
        // state createFromParcel decodes into.
        setLUid(this.lUid);
        setLPresenterUid(this.lPresenterUid);
        setLRoomId(this.lRoomId);
        setSPresenterName(this.sPresenterName);
        setSSenderName(this.sSenderName);
        setIPropsId(this.iPropsId);
        setILuckyGiftType(this.iLuckyGiftType);
        setIAwardPayType(this.iAwardPayType);
        setIAwardCount(this.iAwardCount);
        setITimeStamp(this.iTimeStamp);
    }

    /**
     * Stores the arguments as given, with no validation; null strings are kept and later omitted
     * by writeTo.
     */
    public LuckyWinnerTips(long lUid2, long lPresenterUid2, long lRoomId2, String sPresenterName2, String sSenderName2, int iPropsId2, int iLuckyGiftType2, int iAwardPayType2, int iAwardCount2, int iTimeStamp2) {
        setLUid(lUid2);
        setLPresenterUid(lPresenterUid2);
        setLRoomId(lRoomId2);
        setSPresenterName(sPresenterName2);
        setSSenderName(sSenderName2);
        setIPropsId(iPropsId2);
        setILuckyGiftType(iLuckyGiftType2);
        setIAwardPayType(iAwardPayType2);
        setIAwardCount(iAwardCount2);
        setITimeStamp(iTimeStamp2);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid2) {
        this.lUid = lUid2;
    }

    public long getLPresenterUid() {
        return this.lPresenterUid;
    }

    public void setLPresenterUid(long lPresenterUid2) {
        this.lPresenterUid = lPresenterUid2;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId2) {
        this.lRoomId = lRoomId2;
    }

    public String getSPresenterName() {
        return this.sPresenterName;
    }

    public void setSPresenterName(String sPresenterName2) {
        this.sPresenterName = sPresenterName2;
    }

    public String getSSenderName() {
        return this.sSenderName;
    }

    public void setSSenderName(String sSenderName2) {
        this.sSenderName = sSenderName2;
    }

    public int getIPropsId() {
        return this.iPropsId;
    }

    public void setIPropsId(int iPropsId2) {
        this.iPropsId = iPropsId2;
    }

    public int getILuckyGiftType() {
        return this.iLuckyGiftType;
    }

    public void setILuckyGiftType(int iLuckyGiftType2) {
        this.iLuckyGiftType = iLuckyGiftType2;
    }

    public int getIAwardPayType() {
        return this.iAwardPayType;
    }

    public void setIAwardPayType(int iAwardPayType2) {
        this.iAwardPayType = iAwardPayType2;
    }

    public int getIAwardCount() {
        return this.iAwardCount;
    }

    public void setIAwardCount(int iAwardCount2) {
        this.iAwardCount = iAwardCount2;
    }

    public int getITimeStamp() {
        return this.iTimeStamp;
    }

    public void setITimeStamp(int iTimeStamp2) {
        this.iTimeStamp = iTimeStamp2;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Flags are ignored; the whole JCE encoding is written to the parcel as one byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<LuckyWinnerTips> CREATOR = new Creator<LuckyWinnerTips>() {
        public LuckyWinnerTips createFromParcel(Parcel in) {
            // Decodes the array from writeToParcel into a default-constructed instance, so tags
            // missing from it leave the defaults in place.
            byte[] buf = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            LuckyWinnerTips _object = new LuckyWinnerTips();
            _object.readFrom(is);
            return _object;
        }

        public LuckyWinnerTips[] newArray(int size) {
            return new LuckyWinnerTips[size];
        }
    };
}
