/*
 * A response holding an int iCode, an sMessage string and a vRecord list of CPGiftRecord, at JCE
 * tags 0, 1 and 2. The list is decoded by handing the stream a shared one-element sample list,
 * which tells it the element type. writeToParcel and CREATOR carry the whole response as one JCE
 * byte array produced and consumed by writeTo and readFrom.
 */
package com.calnorel.wup.giftreportbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetCPGiftRecordRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetCPGiftRecordRsp> CREATOR = new Creator<GetCPGiftRecordRsp>() {
        public GetCPGiftRecordRsp createFromParcel(Parcel _os) {
            byte[] _data = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            GetCPGiftRecordRsp _jce = new GetCPGiftRecordRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        public GetCPGiftRecordRsp[] newArray(int size) {
            return new GetCPGiftRecordRsp[size];
        }
    };
    /**
     * Shared by all instances. It holds one default CPGiftRecord, which is used only to show the
     * stream how to decode list entries.
     */
    static ArrayList<CPGiftRecord> cache_vRecord;
    public int iCode = 0;
    public String sMessage = "";
    public ArrayList<CPGiftRecord> vRecord = null;

    /**
     * vRecord starts null, not as an empty list, so writeTo omits tag 2 for a default response.
     */
    public GetCPGiftRecordRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setVRecord(this.vRecord);
    }

    public GetCPGiftRecordRsp(int iCode, String sMessage, ArrayList<CPGiftRecord> vRecord) {
        setICode(iCode);
        setSMessage(sMessage);
        setVRecord(vRecord);
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setVRecord(ArrayList<CPGiftRecord> vRecord) {
        this.vRecord = vRecord;
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public ArrayList<CPGiftRecord> getVRecord() {
        return this.vRecord;
    }

    /**
     * iCode is always written. A null sMessage or a null vRecord is skipped, which leaves tag 1 or
     * tag 2 absent from the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (this.sMessage != null) {
            _os.write(this.sMessage, 1);
        }
        if (this.vRecord != null) {
            _os.write(this.vRecord, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setICode(_is.read(this.iCode, 0, false));
        setSMessage(_is.readString(1, false));
        // The sample list and its single element are built once, on the first decode, and reused
        // by every later readFrom in any instance.
        if (cache_vRecord == null) {
            cache_vRecord = new ArrayList();
            cache_vRecord.add(new CPGiftRecord());
        }
        // The list the stream returns for tag 2 is cast back to ArrayList and stored as vRecord.
        setVRecord((ArrayList) _is.read(cache_vRecord, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.vRecord, "vRecord");
    }

    /**
     * Requires an exact class match, then compares iCode, sMessage and vRecord through JceUtil.
     * hashCode uses the same three fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetCPGiftRecordRsp getCPGiftRecordRsp = (GetCPGiftRecordRsp) o;
        return JceUtil.equals(this.iCode, getCPGiftRecordRsp.iCode) && JceUtil.equals(this.sMessage, getCPGiftRecordRsp.sMessage) && JceUtil.equals(this.vRecord, getCPGiftRecordRsp.vRecord);
    }

    public String className() {
        return "Nimo.GetCPGiftRecordRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftreportbase.GetCPGiftRecordRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vRecord)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The response, including its record list, is written as one JCE byte array
     * that CREATOR decodes with readFrom.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }
}
