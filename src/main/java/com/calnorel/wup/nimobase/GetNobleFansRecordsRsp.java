/*
 * Carries a response holding a result code, a list of NobleFansRecord entries, two long values and
 * an int, encoded through JCE tags 0 to 4. readFrom decodes the list at tag 1 against a static
 * one-element list, whose single NobleFansRecord shows the stream the element type. That template
 * is made on the first read and then shared by all instances. writeTo omits tag 1 when vRecord is
 * null, which is also its default. Parcel transfer reuses the same JCE bytes, stored as one byte
 * array.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetNobleFansRecordsRsp extends JceStruct implements Cloneable , Parcelable {
    /**
     * vRecord starts out null, so an object built this way and written back out has no tag 1 until
     * a list is set.
     */
    public GetNobleFansRecordsRsp() {
        this.vRecord = null;
        this.setICode(this.iCode);
        this.setVRecord(this.vRecord);
        this.setLTotalFansValue(this.lTotalFansValue);
        this.setLTotalNobleValue(this.lTotalNobleValue);
        this.setICursor(this.iCursor);
    }

    /**
     * The list is stored as the same reference the caller passed in. Later changes made through
     * that reference show up in this object and in its encoding.
     */
    public GetNobleFansRecordsRsp(int code, ArrayList<NobleFansRecord> records, long totalFansValue, long totalNobleValue, int cursor) {
        this.setICode(code);
        this.setVRecord(records);
        this.setLTotalFansValue(totalFansValue);
        this.setLTotalNobleValue(totalNobleValue);
        this.setICursor(cursor);
    }

    public String className() {
        return "Nimo.GetNobleFansRecordsRsp";
    }

    /**
     * If super.clone throws, the exception is swallowed and null is returned.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.vRecord, "vRecord");
        displayer.display(this.lTotalFansValue, "lTotalFansValue");
        displayer.display(this.lTotalNobleValue, "lTotalNobleValue");
        displayer.display(this.iCursor, "iCursor");
    }

    /**
     * Matches only the same runtime class. vRecord is compared through JceUtil.equals along with
     * the other fields, in tag order.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            GetNobleFansRecordsRsp other = (GetNobleFansRecordsRsp)o;
            return !JceUtil.equals(this.iCode, other.iCode)?false:(!JceUtil.equals(this.vRecord, other.vRecord)?false:(!JceUtil.equals(this.lTotalFansValue, other.lTotalFansValue)?false:(!JceUtil.equals(this.lTotalNobleValue, other.lTotalNobleValue)?false:JceUtil.equals(this.iCursor, other.iCursor))));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "GetNobleFansRecordsRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public int getICursor() {
        return this.iCursor;
    }

    public long getLTotalFansValue() {
        return this.lTotalFansValue;
    }

    public long getLTotalNobleValue() {
        return this.lTotalNobleValue;
    }

    public ArrayList<NobleFansRecord> getVRecord() {
        return this.vRecord;
    }

    /**
     * Combines the five field hashes, including the hash of the whole list, with Arrays.hashCode
     * in tag order, matching the fields that equals checks.
     */
    public int hashCode() {
        int hash = Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.vRecord), JceUtil.hashCode(this.lTotalFansValue), JceUtil.hashCode(this.lTotalNobleValue), JceUtil.hashCode(this.iCursor)});
        return hash;
    }

    public void readFrom(JceInputStream stream) {
        this.setICode(stream.read(this.iCode, 0, false));
        // The template is built once, by the first readFrom call in any instance. Its sample
        // element shows the stream what type each list item is.
        if(cache_vRecord == null) {
            cache_vRecord = new ArrayList();
            NobleFansRecord record = new NobleFansRecord();
            cache_vRecord.add(record);
        }

        this.setVRecord((ArrayList)stream.read(cache_vRecord, 1, false));
        this.setLTotalFansValue(stream.read(this.lTotalFansValue, 2, false));
        this.setLTotalNobleValue(stream.read(this.lTotalNobleValue, 3, false));
        this.setICursor(stream.read(this.iCursor, 4, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setICursor(int iCursor) {
        this.iCursor = iCursor;
    }

    public void setLTotalFansValue(long lTotalFansValue) {
        this.lTotalFansValue = lTotalFansValue;
    }

    public void setLTotalNobleValue(long lTotalNobleValue) {
        this.lTotalNobleValue = lTotalNobleValue;
    }

    public void setVRecord(ArrayList<NobleFansRecord> vRecord) {
        this.vRecord = vRecord;
    }

    /**
     * Tags must match readFrom. A null vRecord is skipped, and the other fields are always
     * written.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iCode, 0);
        if(this.vRecord != null) {
            stream.write(this.vRecord, 1);
        }

        stream.write(this.lTotalFansValue, 2);
        stream.write(this.lTotalNobleValue, 3);
        stream.write(this.iCursor, 4);
    }

    /**
     * This is the shared list template for tag 1. It holds exactly one sample NobleFansRecord once
     * readFrom has created it.
     */
    static ArrayList<NobleFansRecord> cache_vRecord;
    public static final Creator<GetNobleFansRecordsRsp> CREATOR = new Creator<GetNobleFansRecordsRsp>() {
        // Decodes the byte array from writeToParcel into a default-constructed instance through
        // readFrom.
        public GetNobleFansRecordsRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream is = new com.duowan.taf.jce.JceInputStream();
            is.warp(buf);
            GetNobleFansRecordsRsp cc = new GetNobleFansRecordsRsp();
            cc.readFrom(is);
            return cc;
        }

        public GetNobleFansRecordsRsp[] newArray(int size) {
            return new GetNobleFansRecordsRsp[size];
        }
    };

    /**
     * flags is ignored. The struct, list included, goes into the parcel as one JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {

        com.duowan.taf.jce.JceOutputStream output = new com.duowan.taf.jce.JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public int iCode = 0;
    /**
     * Defaults to null rather than an empty list, so callers of getVRecord must handle null.
     */
    public ArrayList<NobleFansRecord> vRecord = null;
    public long lTotalFansValue = 0L;
    public long lTotalNobleValue = 0L;
    public int iCursor = 0;

}
