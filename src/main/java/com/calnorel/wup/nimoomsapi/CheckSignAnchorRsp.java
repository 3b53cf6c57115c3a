/*
 * Holds iCode, sMsg and iIsSignAnchor as a Jce struct at tags 0, 1 and 2, and parcels it by
 * embedding the Jce encoding as one byte array. readFrom and writeTo must keep the same tag
 * numbers, since the stream locates each field by its tag. CREATOR rebuilds an instance by
 * decoding that array through readFrom.
 */
package com.calnorel.wup.nimoomsapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CheckSignAnchorRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    public String sMsg = "";
    public int iIsSignAnchor = 0;

    public static final Parcelable.Creator<CheckSignAnchorRsp> CREATOR = new Parcelable.Creator<CheckSignAnchorRsp>() {
        @Override
        public CheckSignAnchorRsp createFromParcel(Parcel p) {
            JceInputStream _is = new JceInputStream();
            byte[] b = p.createByteArray();
            _is.warp(b);
            CheckSignAnchorRsp _jce = new CheckSignAnchorRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public CheckSignAnchorRsp[] newArray(int size) {
            return new CheckSignAnchorRsp[size];
        }
    };

    public CheckSignAnchorRsp() {
        // Re-applies the field initializers, so a default response holds code 0, an empty message
        // and flag 0.
        setICode(iCode);
        setSMsg(sMsg);
        setIIsSignAnchor(iIsSignAnchor);
    }

    public CheckSignAnchorRsp(int iCode, String sMsg, int iIsSignAnchor) {
        setICode(iCode);
        setSMsg(sMsg);
        setIIsSignAnchor(iIsSignAnchor);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "NimoOms.CheckSignAnchorRsp";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A refused clone is caught and yields null, so callers get null rather than an
            // exception.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(iCode, "iCode");
        _ds.display(sMsg, "sMsg");
        _ds.display(iIsSignAnchor, "iIsSignAnchor");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckSignAnchorRsp cptr = (CheckSignAnchorRsp) o;
        return JceUtil.equals(this.iCode, cptr.iCode) && JceUtil.equals(this.sMsg, cptr.sMsg)
                && JceUtil.equals(this.iIsSignAnchor, cptr.iIsSignAnchor);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimoomsapi.CheckSignAnchorRsp";
    }

    public int getICode() {
        return iCode;
    }

    public int getIIsSignAnchor() {
        return iIsSignAnchor;
    }

    public String getSMsg() {
        return sMsg;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, in the same order, so equal responses
        // produce equal hashes.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg),
                JceUtil.hashCode(this.iIsSignAnchor)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each int read passes the current field value as the default for an absent optional tag;
        // for an instance made by CREATOR, a missing tag 0 therefore leaves iCode at 0.
        setICode(_is.read(iCode, 0, false));
        setSMsg(_is.readString(1, false));
        setIIsSignAnchor(_is.read(iIsSignAnchor, 2, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setIIsSignAnchor(int iIsSignAnchor) {
        this.iIsSignAnchor = iIsSignAnchor;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        // The message is skipped when null, so a response built with a null sMsg encodes only tags
        // 0 and 2, while both ints are written even when they are 0.
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
        _os.write(this.iIsSignAnchor, 2);
    }

    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }
}
