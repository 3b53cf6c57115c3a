/*
 * Holds a notice with a piece count, an exchange count and a piece name, and converts it to and
 * from JCE tagged bytes under tags 0, 1 and 2. writeTo and readFrom use the same tags in the same
 * order, and tag 2 is written only when the name is non-null. Parceling stores the JCE bytes as
 * one byte array, and CREATOR decodes them into a fresh instance through readFrom.
 */
package com.calnorel.wup.giftboxstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GiftBoxPieceAwardNotice extends JceStruct implements Cloneable, Parcelable {

    public int iGiftPieceNum = 0;

    public int iExchangeGiftNum = 0;

    /**
     * Starts empty rather than null, so a default notice still writes tag 2.
     */
    public String sGiftPieceName = "";


    /**
     * Sends each initial value through its setter, leaving both counts 0 and the name empty.
     */
    public GiftBoxPieceAwardNotice() {
        setIGiftPieceNum(this.iGiftPieceNum);
        setIExchangeGiftNum(this.iExchangeGiftNum);
        setSGiftPieceName(this.sGiftPieceName);
    }

    /**
     * A null name is accepted and later makes writeTo skip tag 2.
     */
    public GiftBoxPieceAwardNotice(int iGiftPieceNum, int iExchangeGiftNum, String sGiftPieceName) {
        setIGiftPieceNum(iGiftPieceNum);
        setIExchangeGiftNum(iExchangeGiftNum);
        setSGiftPieceName(sGiftPieceName);
    }

    public int getIGiftPieceNum() {
        return iGiftPieceNum;
    }

    public void setIGiftPieceNum(int iGiftPieceNum) {
        this.iGiftPieceNum = iGiftPieceNum;
    }

    public int getIExchangeGiftNum() {
        return iExchangeGiftNum;
    }

    public void setIExchangeGiftNum(int iExchangeGiftNum) {
        this.iExchangeGiftNum = iExchangeGiftNum;
    }

    public String getSGiftPieceName() {
        return sGiftPieceName;
    }

    public void setSGiftPieceName(String sGiftPieceName) {
        this.sGiftPieceName = sGiftPieceName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GiftBoxPieceAwardNotice other = (GiftBoxPieceAwardNotice) o;
        // The counts and the name must all match, with the name compared through JceUtil; a
        // subclass never equals this class.
        return (JceUtil.equals(this.iGiftPieceNum, other.iGiftPieceNum) && JceUtil.equals(this.iExchangeGiftNum, other.iExchangeGiftNum) && JceUtil.equals(this.sGiftPieceName, other.sGiftPieceName));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals uses, so equal notices hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGiftPieceNum), JceUtil.hashCode(this.iExchangeGiftNum),
                JceUtil.hashCode(this.sGiftPieceName)});
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iGiftPieceNum, "iGiftPieceNum");
        _ds.display(this.iExchangeGiftNum, "iExchangeGiftNum");
        _ds.display(this.sGiftPieceName, "sGiftPieceName");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The counts fall back to their current values when absent; the name read gets no fallback
        // value.
        this.setIGiftPieceNum(_is.read(this.iGiftPieceNum, 0, false));
        this.setIExchangeGiftNum(_is.read(this.iExchangeGiftNum, 1, false));
        this.setSGiftPieceName(_is.readString(2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iGiftPieceNum, 0);
        _os.write(this.iExchangeGiftNum, 1);
        // With a null name only tags 0 and 1 are written; for example, counts 3 and 1 with a null
        // name encode just those two ints.
        if (null != this.sGiftPieceName) {
            _os.write(this.sGiftPieceName, 2);
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is dropped and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Flags in i are ignored; the whole notice goes out as one byte array.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte byData[] = jos.toByteArray();
        parcel.writeByteArray(byData);
    }

    public static final Creator<GiftBoxPieceAwardNotice> CREATOR = new Creator<GiftBoxPieceAwardNotice>() {

        @Override
        public GiftBoxPieceAwardNotice createFromParcel(Parcel parcel) {
            byte[] byData = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(byData);
            GiftBoxPieceAwardNotice jceStruct = new GiftBoxPieceAwardNotice();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public GiftBoxPieceAwardNotice[] newArray(int i) {
            return new GiftBoxPieceAwardNotice[i];
        }
    };

    /**
     * Returns the JCE-side type name, while fullClassName gives the Java class name.
     */
    public String className() {
        return "Nimo.GiftBoxPieceAwardNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftboxstruct.GiftBoxPieceAwardNotice";
    }

}
