/*
 * Response to the user auth check, holding a result code, an error message and two auth integers.
 * These travel as JCE tags 0 to 3, so writeTo and readFrom must keep the same tag numbers.
 * writeToParcel puts the writeTo bytes into the parcel, and CREATOR turns them back into a new
 * instance through readFrom. equals and hashCode cover all four fields.
 */
package com.calnorel.wup.personalplatformservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CheckUserAuthRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<CheckUserAuthRsp> CREATOR = new Creator<CheckUserAuthRsp>() {
        public CheckUserAuthRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            CheckUserAuthRsp checkUserAuthRsp = new CheckUserAuthRsp();
            checkUserAuthRsp.readFrom(jceInputStream);
            return checkUserAuthRsp;
        }

        public CheckUserAuthRsp[] newArray(int i) {
            return new CheckUserAuthRsp[i];
        }
    };
    public int iAuth;
    public int iAuthLevel;
    public int iCode;
    public String sErrMsg;

    /**
     * Fields start at 0 and the empty string, so a default response encodes all four tags,
     * including an empty sErrMsg.
     */
    public CheckUserAuthRsp() {
        this.iCode = 0;
        this.sErrMsg = "";
        this.iAuth = 0;
        this.iAuthLevel = 0;
        setICode(0);
        setSErrMsg(this.sErrMsg);
        setIAuth(this.iAuth);
        setIAuthLevel(this.iAuthLevel);
    }

    /**
     * The arguments overwrite the defaults. A null errMsg is stored as is, and writeTo then leaves
     * it out of the encoding.
     */
    public CheckUserAuthRsp(int code, String errMsg, int auth, int authLevel) {
        this.iCode = 0;
        this.sErrMsg = "";
        this.iAuth = 0;
        this.iAuthLevel = 0;
        setICode(code);
        setSErrMsg(errMsg);
        setIAuth(auth);
        setIAuthLevel(authLevel);
    }

    public String className() {
        return "Nimo.CheckUserAuthRsp";
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        jceDisplayer.display(this.iAuth, "iAuth");
        jceDisplayer.display(this.iAuthLevel, "iAuthLevel");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CheckUserAuthRsp checkUserAuthRsp = (CheckUserAuthRsp) obj;
        // Fields are compared through JceUtil.equals in tag order, and the first mismatch ends the
        // chain.
        return JceUtil.equals(this.iCode, checkUserAuthRsp.iCode) && JceUtil.equals(this.sErrMsg, checkUserAuthRsp.sErrMsg) && JceUtil.equals(this.iAuth, checkUserAuthRsp.iAuth) && JceUtil.equals(this.iAuthLevel, checkUserAuthRsp.iAuthLevel);
    }

    public String fullClassName() {
        return "com.calnorel.wup.personalplatformservant.CheckUserAuthRsp";
    }

    public int getIAuth() {
        return this.iAuth;
    }

    public int getIAuthLevel() {
        return this.iAuthLevel;
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public int hashCode() {
        // Arrays.hashCode combines the four field hashes by position. Swapping the iAuth and
        // iAuthLevel values therefore generally gives a different hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.iAuth), JceUtil.hashCode(this.iAuthLevel)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the current field value along with its tag and the not-required
        // flag, so a missing tag does not throw. Tags 0 to 3 mirror writeTo.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
        setIAuth(jceInputStream.read(this.iAuth, 2, false));
        setIAuthLevel(jceInputStream.read(this.iAuthLevel, 3, false));
    }

    public void setIAuth(int auth) {
        this.iAuth = auth;
    }

    public void setIAuthLevel(int authLevel) {
        this.iAuthLevel = authLevel;
    }

    public void setICode(int code) {
        this.iCode = code;
    }

    public void setSErrMsg(String errMsg) {
        this.sErrMsg = errMsg;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        // Only the string can be skipped. With sErrMsg null, the output holds tags 0, 2 and 3, and
        // tag 1 is absent when read back.
        String str = this.sErrMsg;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        jceOutputStream.write(this.iAuth, 2);
        jceOutputStream.write(this.iAuthLevel, 3);
    }

    /**
     * Zero means the parcelled content holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Each call starts from a new output stream, so the parcel gets one byte array holding
        // just this struct.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
