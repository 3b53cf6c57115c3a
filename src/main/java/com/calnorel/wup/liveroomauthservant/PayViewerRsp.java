/*
 * Holds a result code, an error message and an lPid as a JCE structure under tags 0, 1 and 2, and
 * passes it through Android Parcels as the JCE-encoded bytes. Encoding goes through writeTo and
 * decoding through readFrom. The Parcel path, equals and hashCode all cover the same three fields.
 */
package com.calnorel.wup.liveroomauthservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PayViewerRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;
    /**
     * Starts as an empty string rather than null, so a default response still writes tag 1; only a
     * message explicitly set to null is skipped by writeTo.
     */
    public String sErrMsg = "";
    public long lPid = 0;

    public String className() {
        return "Nimo.PayViewerRsp";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.sErrMsg, "sErrMsg");
        displayer.display(this.lPid, "lPid");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(this.getClass() != o.getClass()) {
            return false;
        } else {
            PayViewerRsp other = (PayViewerRsp)o;
            return JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.sErrMsg, other.sErrMsg) && JceUtil.equals(this.lPid, other.lPid);
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.liveroomauthservant.PayViewerRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public long getLPid() {
        return this.lPid;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public int hashCode() {
        int[] hexInt = new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.lPid)};
        return Arrays.hashCode(hexInt);
    }

    public void readFrom(JceInputStream stream) {
        // iCode and lPid fall back to their current values if their tags are absent, while sErrMsg
        // is replaced by whatever readString returns for tag 1.
        setICode(stream.read(this.iCode, 0, false));
        setSErrMsg(stream.readString(1, false));
        setLPid(stream.read(this.lPid, 2, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.iCode, 0);
        // Null guard: a response whose message was set to null encodes only tags 0 and 2.
        if(this.sErrMsg != null) {
            stream.write(this.sErrMsg, 1);
        }

        stream.write(this.lPid, 2);
    }

    /**
     * The flags argument is not consulted; the Parcel always receives a single byte array holding
     * the whole encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<PayViewerRsp> CREATOR = new Creator<PayViewerRsp>() {
        // The array read here must be the one writeToParcel wrote, because readFrom decodes the
        // fields by tag from the start of that buffer.
        public PayViewerRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            PayViewerRsp string = new PayViewerRsp();
            string.readFrom(in);
            return string;
        }
        public PayViewerRsp[] newArray(int size) {
            return new PayViewerRsp[size];
        }
    };
    /**
     * Re-applies the field defaults, leaving iCode 0, sErrMsg empty and lPid 0.
     */
    public PayViewerRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setLPid(this.lPid);
    }

    public PayViewerRsp(int iCode, String sErrMsg, long lPid) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setLPid(lPid);
    }
}
