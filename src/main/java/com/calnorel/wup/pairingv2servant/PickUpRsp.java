/*
 * Holds the result of a pick-up call, an int code and an error message string, encoded as Jce tags
 * 0 and 1. The code is always written and the message only when it is non-null, and readFrom reads
 * both back in tag order. Parceling reuses the Jce bytes, and equals and hashCode compare and
 * combine both fields.
 */
package com.calnorel.wup.pairingv2servant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PickUpRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;
    /**
     * Empty by default, so a freshly built response still writes tag 1.
     */
    public String sErrMsg = "";

    /**
     * The field initializers have already run, so these calls just send 0 and the empty string
     * through the setters.
     */
    public PickUpRsp() {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    public PickUpRsp(
            int i_Code,
            String s_ErrMsg) {
        setICode(i_Code);
        setSErrMsg(s_ErrMsg);
    }

    public String className() {
        return "Nimo.PickUpRsp";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int i_Code) {
        iCode = i_Code;
    }

    public String getSErrMsg() {
        return sErrMsg;
    }

    public void setSErrMsg(String s_ErrMsg) {
        sErrMsg = s_ErrMsg;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(iCode, "iCode");
        _os.display(sErrMsg, "sErrMsg");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PickUpRsp that = (PickUpRsp) o;

        // The code and the message must both match, so the same code with a different message
        // counts as a different response.
        return JceUtil.equals(iCode, that.iCode)
                && JceUtil.equals(sErrMsg, that.sErrMsg);

    }

    @Override
    public int hashCode() {
        // The result is 31*(31+h0)+h1 over the two field hashes, and with h0=0 and h1=7 that gives
        // 31*31+7=968.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iCode),
                JceUtil.hashCode(sErrMsg)
        });
    }

    public String fullClassName() {
        return "com.calnorel.wup.pairingv2servant.PickUpRsp";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing iCode as the fallback means a missing tag 0 keeps the value from construction.
        setICode(_is.read(iCode, 0, false));
        setSErrMsg(_is.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iCode, 0);
        // A null message is not written, so the decoded copy of such a response has no tag 1 to
        // read.
        if (null != sErrMsg) {
            _os.write(sErrMsg, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] b = jos.toByteArray();
        dest.writeByteArray(b);
    }

    public static final Parcelable.Creator<PickUpRsp> CREATOR = new Parcelable.Creator<PickUpRsp>() {
        @Override
        public PickUpRsp createFromParcel(Parcel source) {
            // Decodes the byte array from writeToParcel into a new instance, and it relies on the
            // same two-tag layout that writeTo uses.
            byte[] b = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            PickUpRsp pickUpRsp = new PickUpRsp();
            pickUpRsp.readFrom(jis);
            return pickUpRsp;
        }

        @Override
        public PickUpRsp[] newArray(int size) {
            return new PickUpRsp[size];
        }
    };
}
