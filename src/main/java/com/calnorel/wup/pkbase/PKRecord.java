/*
 * Holds a PK win and loss tally (wins, losses, draws, a consecutive-win streak and a ranked
 * streak) and converts it between JCE tagged bytes and Android Parcels. writeTo and readFrom use
 * the same tags, 0 through 4, in field order. Both Parcel paths go through them: writeToParcel
 * encodes the record to JCE bytes and stores one byte array, and CREATOR decodes that array into a
 * fresh default record. Changing a tag on one side without the other breaks every record already
 * encoded.
 */
package com.calnorel.wup.pkbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/*
 * PK战绩
 */
public class PKRecord extends JceStruct implements Cloneable, Parcelable {

    public int iWon = 0;        //胜利次数

    public int iLost = 0;       //失败次数


    public int iDrown = 0;      //平局

    public int iConsecutiveWins = 0;    //连胜

    public int iRankConsecutiveWins = 0;

    /**
     * Routes each declared default through its setter, so a new record starts with all five counts
     * at zero; CREATOR builds on that before calling readFrom.
     */
    public PKRecord() {
        setIWon(this.iWon);
        setILost(this.iLost);
        setIDrown(this.iDrown);
        setIConsecutiveWins(this.iConsecutiveWins);
        setIRankConsecutiveWins(this.iRankConsecutiveWins);
    }

    public PKRecord(int iWon, int iLost, int iDrown, int iConsecutiveWins, int iRankConsecutiveWins) {
        setIWon(iWon);
        setILost(iLost);
        setIDrown(iDrown);
        setIConsecutiveWins(iConsecutiveWins);
        setIRankConsecutiveWins(iRankConsecutiveWins);
    }

    /**
     * Struct name in the JCE namespace, which differs from the Java name returned by
     * fullClassName.
     */
    public String className() {
        return "Nimo.PKRecord";
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // If the superclass throws CloneNotSupportedException, it is swallowed and null is
            // returned, so callers must cast the result and may get null.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes each field with its label at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iWon, "iWon");
        _ds.display(this.iLost, "iLost");
        _ds.display(this.iDrown, "iDrown");
        _ds.display(this.iConsecutiveWins, "iConsecutiveWins");
        _ds.display(this.iRankConsecutiveWins, "iRankConsecutiveWins");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals a PKRecord, even with the same
        // counts.
        if (o == null || getClass() != o.getClass()) return false;
        PKRecord that = (PKRecord) o;
        return JceUtil.equals(this.iWon, that.iWon) && JceUtil.equals(this.iLost, that.iLost) && JceUtil.equals(this.iDrown, that.iDrown) && JceUtil.equals(this.iConsecutiveWins, that.iConsecutiveWins) && JceUtil.equals(this.iRankConsecutiveWins, that.iRankConsecutiveWins);
    }

    public String fullClassName() {
        return "com.calnorel.wup.pkbase.PKRecord";
    }

    public int getIConsecutiveWins() {
        return this.iConsecutiveWins;
    }

    public int getIDrown() {
        return this.iDrown;
    }

    public int getILost() {
        return this.iLost;
    }

    public int getIRankConsecutiveWins() {
        return this.iRankConsecutiveWins;
    }

    public int getIWon() {
        return this.iWon;
    }

    @Override
    public int hashCode() {
        // Combines the five per-field hashes in field order, so records that are equal under
        // equals share a hash; counts 3, 1, 0, 2, 0 always give the same value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iWon), JceUtil.hashCode(this.iLost), JceUtil.hashCode(this.iDrown), JceUtil.hashCode(this.iConsecutiveWins), JceUtil.hashCode(this.iRankConsecutiveWins)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read marks its tag optional and passes the current field value as the fallback. A
        // stream without tag 4 therefore leaves iRankConsecutiveWins at 0 on a freshly constructed
        // record.
        setIWon(_is.read(this.iWon, 0, false));
        setILost(_is.read(this.iLost, 1, false));
        setIDrown(_is.read(this.iDrown, 2, false));
        setIConsecutiveWins(_is.read(this.iConsecutiveWins, 3, false));
        setIRankConsecutiveWins(_is.read(this.iRankConsecutiveWins, 4, false));
    }

    public void setIConsecutiveWins(int iConsecutiveWins) {
        this.iConsecutiveWins = iConsecutiveWins;
    }

    public void setIDrown(int iDrown) {
        this.iDrown = iDrown;
    }

    public void setILost(int iLost) {
        this.iLost = iLost;
    }

    public void setIRankConsecutiveWins(int iRankConsecutiveWins) {
        this.iRankConsecutiveWins = iRankConsecutiveWins;
    }

    public void setIWon(int iWon) {
        this.iWon = iWon;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // All five ints are written unconditionally under tags 0 to 4, matching readFrom one for
        // one.
        _os.write(this.iWon, 0);
        _os.write(this.iLost, 1);
        _os.write(this.iDrown, 2);
        _os.write(this.iConsecutiveWins, 3);
        _os.write(this.iRankConsecutiveWins, 4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole record travels as one JCE byte array rather than as separate Parcel ints.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<PKRecord> CREATOR = new Creator<PKRecord>() {
        @Override
        public PKRecord createFromParcel(Parcel source) {
            // Reads back the array that writeToParcel stored, wraps it for decoding and fills a
            // default record, so any tag missing from the bytes stays zero.
            byte[] buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            PKRecord _record = new PKRecord();
            _record.readFrom(_is);
            return _record;
        }

        @Override
        public PKRecord[] newArray(int size) {
            return new PKRecord[size];
        }
    };
}
