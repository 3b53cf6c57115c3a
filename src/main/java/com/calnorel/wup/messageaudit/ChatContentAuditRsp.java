/*
 * Holds a result code and an error message as a JCE struct, encoded by writeTo and restored by
 * readFrom. Parceling reuses that pair: writeToParcel stores the JCE bytes as one byte array and
 * CREATOR reads them back through readFrom. Tags 0 (code) and 1 (message) must therefore stay the
 * same in both methods.
 */
package com.calnorel.wup.messageaudit;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ChatContentAuditRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds the response from the single byte array that writeToParcel stores, starting from a
     * default instance, so a stream without tag 0 leaves iCode at 0.
     */
    public static final Creator<ChatContentAuditRsp> CREATOR = new Creator<ChatContentAuditRsp>() {
        @Override
        public ChatContentAuditRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            ChatContentAuditRsp rsp = new ChatContentAuditRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        @Override
        public ChatContentAuditRsp[] newArray(int size) {
            return new ChatContentAuditRsp[size];
        }
    };

    public int iCode = 0;
    public String sErrMsg = "";

    public ChatContentAuditRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    public ChatContentAuditRsp(int iCode, String sErrMsg) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    public String className() {
        return "Nimo.ChatContentAuditRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.messageaudit.ChatContentAuditRsp";
    }

    /**
     * iCode is written on every call, even when it is 0; a null sErrMsg is left out of the stream.
     */
    @Override
    public void writeTo(JceOutputStream jos) {
        jos.write(this.iCode, 0);
        if (this.sErrMsg != null) {
            jos.write(this.sErrMsg, 1);
        }
    }

    public void display(StringBuilder sb, int paramInt) {
        JceDisplayer jd = new JceDisplayer(sb, paramInt);
        jd.display(this.iCode, "iCode");
        jd.display(this.sErrMsg, "sErrMsg");
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // Passing iCode as the default lets a missing tag 0 keep the current code; both reads pass
        // false, so neither tag is required.
        setICode(jis.read(this.iCode, 0, false));
        setSErrMsg(jis.readString(1, false));
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        // Compares code and message in tag order; getClass keeps subclasses from ever being equal.
        ChatContentAuditRsp other = (ChatContentAuditRsp) obj;
        if (!JceUtil.equals(this.iCode, other.iCode))
            return false;
        if (!JceUtil.equals(this.sErrMsg, other.sErrMsg))
            return false;
        return true;
    }

    /**
     * Arrays.hashCode over the two field hashes h0 and h1 gives 31*(31+h0)+h1; for example, hashes
     * 3 and 4 give 31*34+4 = 1058.
     */
    public int hashCode() {
        int[] arrayOfInt = new int[2];
        arrayOfInt[0] = JceUtil.hashCode(this.iCode);
        arrayOfInt[1] = JceUtil.hashCode(this.sErrMsg);
        return Arrays.hashCode(arrayOfInt);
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

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        // Returns null when super.clone throws CloneNotSupportedException, because the exception
        // is swallowed.
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh JceOutputStream and writes the result as one byte
     * array; the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
