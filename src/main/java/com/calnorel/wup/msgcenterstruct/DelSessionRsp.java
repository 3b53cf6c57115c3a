/*
 * Models the reply to a single-session delete as a result code at tag 0 and a message at tag 1,
 * encoded with JCE. The same JCE bytes, stored as a single array, are also the Parcel form.
 * writeTo emits the code every time and the message only when it is non-null. readFrom accepts a
 * stream that lacks either tag.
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

public class DelSessionRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<DelSessionRsp> CREATOR = new Parcelable.Creator<DelSessionRsp>() {
        public DelSessionRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            DelSessionRsp jceStruct = new DelSessionRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public DelSessionRsp[] newArray(int size) {
            return new DelSessionRsp[size];
        }
    };
    public int iCode = 0;
    public String sMsg = "";

    /**
     * Initializers leave iCode at 0 and sMsg at "", and the setters keep those values.
     */
    public DelSessionRsp() {
        setICode(this.iCode);
        setSMsg(this.sMsg);
    }

    public DelSessionRsp(int iCode, String sMsg) {
        setICode(iCode);
        setSMsg(sMsg);
    }

    public String className() {
        return "Nimo.DelSessionRsp";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DelSessionRsp delSessionRsp = (DelSessionRsp) obj;
        // Field-by-field comparison of code and message; the check on getClass() keeps subclasses
        // from ever comparing equal.
        return JceUtil.equals(this.iCode, delSessionRsp.iCode) && JceUtil.equals(this.sMsg, delSessionRsp.sMsg);
    }

    public String fullClassName() {
        return "com.duowan.Nimo.DelSessionRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public int hashCode() {
        // Folds the two field hashes 31-style: 31 * (31 + 3) + 2 = 1056 for hashes 3 and 2.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // A stream without tag 0 returns the passed-in current value, so iCode stays as it was.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMsg(jceInputStream.readString(1, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String str = this.sMsg;
        // Skipping a null message means a decoder sees tag 1 as absent rather than receiving an
        // empty string.
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Builds the parcel payload from writeTo, so any tag change there changes the parcel
        // format too.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
