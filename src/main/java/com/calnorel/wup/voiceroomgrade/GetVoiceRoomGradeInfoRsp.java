/*
 * Response carrying a result code, an error message and a current grade, encoded as JCE tags 0, 1
 * and 2 and moved through Android parcels as a byte array of that encoding. writeTo and readFrom
 * handle the fields in the same tag order, and the parcel methods only wrap them. All three fields
 * take part in equals, hashCode and display.
 */
package com.calnorel.wup.voiceroomgrade;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetVoiceRoomGradeInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * The primitives at tags 0 and 2 are always written; only the message at tag 1 can be left
     * out, which happens when it is null.
     */
    public int iCode = 0;
    public String sErrMsg = "";
    public int iCurGrade = 0;

    /**
     * Reassigns the declared defaults through the setters: code 0, empty message, grade 0.
     */
    public GetVoiceRoomGradeInfoRsp() {
        this.setICode(this.iCode);
        this.setSErrMsg(this.sErrMsg);
        this.setICurGrade(this.iCurGrade);
    }

    public String className() {
        return "Nimo.GetVoiceRoomGradeInfoRsp";
    }

    /**
     * The fields are ints and an immutable String, so the shallow copy shares nothing mutable with
     * the original.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iCode, "iCode");
        _os.display(this.sErrMsg, "sErrMsg");
        _os.display(this.iCurGrade, "iCurGrade");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            GetVoiceRoomGradeInfoRsp other = (GetVoiceRoomGradeInfoRsp) obj;
            // Stops at the first field that differs, checking in the order iCode, sErrMsg,
            // iCurGrade.
            return !JceUtil.equals(this.iCode, other.iCode) ? false : (!JceUtil.equals(this.sErrMsg, other.sErrMsg) ? false : JceUtil.equals(this.iCurGrade, other.iCurGrade));
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeInfoRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public int getICurGrade() {
        return this.iCurGrade;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public int hashCode() {
        // The three slots fold as 31*(31*(31+a)+b)+c, so hashes 1, 0 and 2 give 31*992+2 = 30754.
        int[] iResult = new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.iCurGrade)};
        return Arrays.hashCode(iResult);
    }

    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the current value as its fallback, so a missing tag 0 or 2
        // leaves 0 on a fresh instance.
        this.setICode(_is.read(this.iCode, 0, false));
        // This read takes no fallback argument, so a missing tag 1 does not restore the empty
        // default; the field gets whatever readString returns for an absent tag.
        this.setSErrMsg(_is.readString(1, false));
        this.setICurGrade(_is.read(this.iCurGrade, 2, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setICurGrade(int iCurGrade) {
        this.iCurGrade = iCurGrade;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        // A null message leaves out tag 1, while tags 0 and 2 are still written.
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 1);
        }

        _os.write(this.iCurGrade, 2);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public GetVoiceRoomGradeInfoRsp(int iCode, String sErrMsg, int iCurGrade) {
        this.setICode(iCode);
        this.setSErrMsg(sErrMsg);
        this.setICurGrade(iCurGrade);
    }

    public static final Creator<GetVoiceRoomGradeInfoRsp> CREATOR = new Creator<GetVoiceRoomGradeInfoRsp>() {
        // Rebuilds the response by wrapping the parcel's byte array and running readFrom on a
        // default instance.
        public GetVoiceRoomGradeInfoRsp createFromParcel(Parcel parcel) {
            byte[] tmp = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(tmp);
            GetVoiceRoomGradeInfoRsp _jce = new GetVoiceRoomGradeInfoRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        public GetVoiceRoomGradeInfoRsp[] newArray(int size) {
            return new GetVoiceRoomGradeInfoRsp[size];
        }
    };
}
