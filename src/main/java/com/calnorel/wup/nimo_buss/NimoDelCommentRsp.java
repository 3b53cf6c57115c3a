/*
 * Holds one message string as a JCE struct that can also travel through an Android Parcel. writeTo
 * and readFrom both use tag 0, and writeToParcel and CREATOR carry the encoded bytes as a single
 * byte array.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NimoDelCommentRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<NimoDelCommentRsp> CREATOR = new Creator<NimoDelCommentRsp>() {
        // Decodes the byte array written by writeToParcel into a new instance through readFrom.
        public NimoDelCommentRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream bs = new JceInputStream();
            bs.warp(bytes);
            NimoDelCommentRsp temp = new NimoDelCommentRsp();
            temp.readFrom(bs);
            return temp;
        }

        public NimoDelCommentRsp[] newArray(int size) {
            return new NimoDelCommentRsp[size];
        }
    };
    public String sMessage = "";

    /**
     * The setter receives the field's own initial value, so sMessage stays empty.
     */
    public NimoDelCommentRsp() {
        setSMessage(this.sMessage);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * A null message is accepted; writeTo then encodes nothing for it.
     */
    public NimoDelCommentRsp(String sMessage) {
        setSMessage(sMessage);
    }

    public boolean equals(Object oThat) {
        if (this == oThat) {
            return true;
        }
        if (oThat == null || getClass() != oThat.getClass()) {
            return false;
        }
        NimoDelCommentRsp lThat = (NimoDelCommentRsp) oThat;
        // Two responses are equal exactly when their sMessage values are equal under JceUtil.
        return JceUtil.equals(this.sMessage, lThat.sMessage);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public Object clone() {
        try {
            // Returns null if cloning is refused, so callers must handle that case.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.NimoDelCommentRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NimoDelCommentRsp";
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void writeTo(JceOutputStream os) {
        // An empty string is still written, but a null message leaves tag 0 out of the output.
        if (this.sMessage != null) {
            os.write(this.sMessage, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        // The false flag treats tag 0 as optional when reading.
        setSMessage(is.readString(0, false));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.sMessage, "sMessage");
    }
}
