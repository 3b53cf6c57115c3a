/*
 * Represents a response with an integer code and an error message, encoded in the JCE tagged
 * format at tags 0 and 1 and passed as a Parcelable by wrapping those encoded bytes. writeToParcel
 * and CREATOR mirror each other: the first writes the writeTo output as one byte array, and the
 * second reads that array back and hands it to readFrom on a new instance. equals, hashCode and
 * display all cover the same two fields.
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

public class InviteUserJoinMsgGroupRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode;
    public String sErrMsg;

    /**
     * The message defaults to a non-null value, so a new response includes tag 1 when written.
     */
    public InviteUserJoinMsgGroupRsp() {
        this.iCode = 0;
        this.sErrMsg = "";
        this.setICode(this.iCode);
        this.setSErrMsg(this.sErrMsg);
    }

    public InviteUserJoinMsgGroupRsp(int iCode, String sErrMsg) {
        this.iCode = 0;
        this.sErrMsg = "";
        this.setICode(iCode);
        this.setSErrMsg(sErrMsg);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        InviteUserJoinMsgGroupRsp that = (InviteUserJoinMsgGroupRsp) o;
        return JceUtil.a(this.iCode, that.iCode) && JceUtil.a((Object) this.sErrMsg, (Object) that.sErrMsg);
    }

    @Override
    public int hashCode() {
        // With hash h0 for iCode and h1 for sErrMsg, Arrays.hashCode returns 961 + 31*h0 + h1.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg)});
    }

    @Override
    public Object clone() {
        Object o = null;

        // Any CloneNotSupportedException is swallowed and null is returned.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        // A null message set through the constructor or setter is left out, leaving only tag 0 in
        // the output.
        if (this.sErrMsg != null) {
            _os.c(this.sErrMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setICode(_is.a(this.iCode, 0, false));
        this.setSErrMsg(_is.a(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sErrMsg, "sErrMsg");
    }

    /**
     * 0 means the parcel holds no file descriptors, which fits a payload of plain bytes.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Creator<InviteUserJoinMsgGroupRsp> CREATOR = new Creator() {
        @Override
        public InviteUserJoinMsgGroupRsp createFromParcel(Parcel parcel) {
            byte[] bytData = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytData);
            InviteUserJoinMsgGroupRsp item = new InviteUserJoinMsgGroupRsp();
            item.readFrom(_is);
            return item;
        }

        @Override
        public InviteUserJoinMsgGroupRsp[] newArray(int size) {
            return new InviteUserJoinMsgGroupRsp[size];
        }
    };

    public String className() {
        return "Nimo.InviteUserJoinMsgGroupRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.InviteUserJoinMsgGroupRsp";
    }
}
