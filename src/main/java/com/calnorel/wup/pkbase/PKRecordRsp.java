/*
 * Answers a PK record request with a result code at tag 0 and an optional PKRecord at tag 1, and
 * converts the answer between JCE bytes and Android Parcels. readFrom and writeTo must keep the
 * same tags. The nested record is encoded with its own tags 0 to 4 inside tag 1, and the Parcel
 * methods wrap the whole encoding in one byte array.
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
 * PK战绩请求回应
 */
public class PKRecordRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;

    public PKRecord record = null;

    public PKRecordRsp() {
        setICode(this.iCode);
        setRecord(this.record);
    }

    public PKRecordRsp(int iCode, PKRecord record) {
        setICode(iCode);
        setRecord(record);
    }

    public String className() {
        return "Nimo.PKRecordRsp";
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.record, "record");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PKRecordRsp that = (PKRecordRsp) o;
        // Both the code and the nested record must match, with the record compared through
        // JceUtil.equals.
        return JceUtil.equals(this.iCode, that.iCode) && JceUtil.equals(this.record, that.record);
    }

    public String fullClassName() {
        return "com.calnorel.wup.pkbase.PKRecordRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public PKRecord getRecord() {
        return this.record;
    }

    @Override
    public int hashCode() {
        // Mixes the code hash and the nested record hash in tag order, in line with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.record)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The code is read first at tag 0; when the tag is absent, the current value is passed
        // back as the fallback.
        setICode(_is.read(this.iCode, 0, false));
        // cache_record is created on the first read and is then shared by all instances as the
        // object handed to the stream for tag 1.
        if (cache_record == null) {
            cache_record = new PKRecord();
        }
        setRecord((PKRecord)_is.read(cache_record, 1, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setRecord(PKRecord record) {
        this.record = record;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The code is always written; the record is written only when non-null, so a code-only
        // response carries just tag 0.
        _os.write(this.iCode, 0);
        if (this.record != null) {
            _os.write(this.record, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<PKRecordRsp> CREATOR = new Creator<PKRecordRsp>() {
        @Override
        public PKRecordRsp createFromParcel(Parcel source) {
            // Decodes the stored JCE bytes into a default response through readFrom.
            byte[] buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            PKRecordRsp _record = new PKRecordRsp();
            _record.readFrom(_is);
            return _record;
        }

        @Override
        public PKRecordRsp[] newArray(int size) {
            return new PKRecordRsp[size];
        }
    };

    /**
     * Static and shared by every response; only readFrom assigns it, and only while it is still
     * null.
     */
    static PKRecord cache_record;
}
