/*
 * Carries a reply made of an int code, a message string and an int status as a JCE struct that is
 * also Parcelable. writeTo places these under tags 0, 1 and 2, and readFrom reads the same tags
 * back, so adding or renumbering a field means changing both methods. writeToParcel and CREATOR
 * move the struct to and from a Parcel through that JCE byte encoding, not through separate parcel
 * writes for each field.
 */
package com.calnorel.wup.sailregularactivityapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BirthdayActivityEntryRsp extends JceStruct implements Cloneable, Parcelable {
    public int code = 0;
    public String msg = "";
    public int status = 0;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Passes the initializer values back through the setters, so msg starts as an empty string
     * rather than null, and code and status start at 0.
     */
    public BirthdayActivityEntryRsp() {
        setCode(this.code);
        setMsg(this.msg);
        setStatus(this.status);
    }

    public BirthdayActivityEntryRsp(int code, String msg, int status) {
        setCode(code);
        setMsg(msg);
        setStatus(status);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass check makes instances of different classes unequal, even when one extends
        // the other.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BirthdayActivityEntryRsp birthdayActivityEntryRsp = (BirthdayActivityEntryRsp) o;
        if (!JceUtil.equals(this.code, birthdayActivityEntryRsp.code) || !JceUtil.equals(this.msg, birthdayActivityEntryRsp.msg) || !JceUtil.equals(this.status, birthdayActivityEntryRsp.status)) {
            return false;
        }
        return true;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Built from the same three fields that equals checks, which keeps hashCode consistent
        // with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.status)});
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // writeTo is declared further down the class. Its tag layout is the only format the parcel
        // carries.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<BirthdayActivityEntryRsp> CREATOR = new Parcelable.Creator<BirthdayActivityEntryRsp>() {

        @Override // android.os.Parcelable.Creator
        public BirthdayActivityEntryRsp createFromParcel(Parcel parcel) {
            // Reads the byte array that writeToParcel wrote, then decodes it into a new instance
            // through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            BirthdayActivityEntryRsp birthdayActivityEntryRsp = new BirthdayActivityEntryRsp();
            birthdayActivityEntryRsp.readFrom(jceInputStream);
            return birthdayActivityEntryRsp;
        }

        @Override // android.os.Parcelable.Creator
        public BirthdayActivityEntryRsp[] newArray(int i) {
            return new BirthdayActivityEntryRsp[i];
        }
    };

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.code, 0);
        String str = this.msg;
        // msg is skipped when null, so a null message and a missing tag 1 look the same in the
        // encoded form. code and status are always written.
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        jceOutputStream.write(this.status, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.msg, "msg");
        jceDisplayer.display(this.status, "status");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        setCode(jceInputStream.read(this.code, 0, false));
        // msg is read as an optional string under tag 1. code and status pass their current values
        // as the read's default argument.
        setMsg(jceInputStream.readString(1, false));
        setStatus(jceInputStream.read(this.status, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Delegates to super.clone(). If CloneNotSupportedException is thrown, the caller gets
            // null instead of an exception.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "NimoAnalysis.BirthdayActivityEntryRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.sailregularactivityapi.BirthdayActivityEntryRsp";
    }
}
