/*
 * Holds a reply made of a numeric result code and an error message, and converts it to and from
 * the tagged Jce binary form. writeTo puts the code under tag 0 and the message under tag 1, and
 * readFrom reads the same tags back. For Android Parcel transport, writeToParcel stores those
 * bytes as one byte array, and CREATOR rebuilds a reply by running readFrom over it.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpdateMsgGroupInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode;
    public String sErrMsg;

    /**
     * Default reply has code 0 and an empty message; CREATOR starts from this state before
     * readFrom fills it in.
     */
    public UpdateMsgGroupInfoRsp() {
        this.sErrMsg = "";
        this.iCode = 0;
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    /**
     * Defaults are set first and then replaced through the setters, so a null sErrMsg argument
     * stays null.
     */
    public UpdateMsgGroupInfoRsp(int iCode, String sErrMsg) {
        this.sErrMsg = "";
        this.iCode = 0;
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // The code is always written; the message only when non-null, so a reply with a null
        // message encodes as tag 0 alone.
        _os.write(this.iCode, 0);
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Both tags are optional; when tag 0 is missing, the current code is passed as the
        // fallback value.
        setICode(_is.read(this.iCode, 0, false));
        setSErrMsg(_is.readString(1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sErrMsg, "sErrMsg");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UpdateMsgGroupInfoRsp other = (UpdateMsgGroupInfoRsp) obj;
        // Uses the same two fields as hashCode, so equal replies always hash alike.
        if (JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.sErrMsg, other.sErrMsg)) {
            return true;
        }
        return false;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // A refused clone returns null instead of throwing.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    public String className() {
        return "Nimo.UpdateMsgGroupInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoRsp";
    }

    public static final Parcelable.Creator<UpdateMsgGroupInfoRsp> CREATOR = new Parcelable.Creator<UpdateMsgGroupInfoRsp>() {
        @Override // android.os.Parcelable.Creator
        public UpdateMsgGroupInfoRsp createFromParcel(Parcel source) {
            // Reads back the one byte array written by writeToParcel and decodes it with the same
            // tag layout as readFrom.
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            UpdateMsgGroupInfoRsp result = new UpdateMsgGroupInfoRsp();
            result.readFrom(jis);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public UpdateMsgGroupInfoRsp[] newArray(int size) {
            return new UpdateMsgGroupInfoRsp[size];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo, so the Parcel form and the Jce form share one encoding;
        // flags is ignored.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public int getICode() {
        return this.iCode;
    }
}
