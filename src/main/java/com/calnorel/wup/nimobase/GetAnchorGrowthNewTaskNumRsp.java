/*
 * Holds a response of four values (a code, an error message, a user id and a count) encoded as JCE
 * tags 0 to 3 in that order. readFrom and writeTo must keep the same tag for each field. The
 * Parcelable methods reuse them by storing the writeTo bytes in a Parcel and handing those bytes
 * back to readFrom through CREATOR. equals and hashCode cover the same four fields, so two
 * responses decoded from identical bytes compare equal.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetAnchorGrowthNewTaskNumRsp extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Decodes a parcel produced by writeToParcel: the stored byte array is wrapped in a
     * JceInputStream and read by readFrom into a new default instance.
     */
    public static final Creator<GetAnchorGrowthNewTaskNumRsp> CREATOR = new Creator<GetAnchorGrowthNewTaskNumRsp>() {
        @Override
        public GetAnchorGrowthNewTaskNumRsp createFromParcel(Parcel parcel) {
            JceInputStream stream = new JceInputStream();
            stream.warp(parcel.createByteArray());
            GetAnchorGrowthNewTaskNumRsp rsp = new GetAnchorGrowthNewTaskNumRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public GetAnchorGrowthNewTaskNumRsp[] newArray(int size) {
            return new GetAnchorGrowthNewTaskNumRsp[size];
        }
    };
    public int iCode;
    public int iNum;
    public long lUid;
    public String sErrMsg;

    /**
     * Defaults are 0, an empty message, 0 and 0; the setter calls only reassign those same values.
     */
    public GetAnchorGrowthNewTaskNumRsp() {
        super();
        this.iCode = 0;
        this.sErrMsg = "";
        this.lUid = 0;
        this.iNum = 0;
        this.setICode(0);
        this.setSErrMsg(this.sErrMsg);
        this.setLUid(this.lUid);
        this.setINum(this.iNum);
    }

    /**
     * Fields are reset to defaults and then overwritten through the setters, so a null sErrMsg
     * stays null and is later left out by writeTo.
     */
    public GetAnchorGrowthNewTaskNumRsp(int iCode, String sErrMsg, long lUid, int iNum) {
        super();
        this.iCode = 0;
        this.sErrMsg = "";
        this.lUid = 0;
        this.iNum = 0;
        this.setICode(iCode);
        this.setSErrMsg(sErrMsg);
        this.setLUid(lUid);
        this.setINum(iNum);
    }

    public String className() {
        return "Nimo.GetAnchorGrowthNewTaskNumRsp";
    }

    @Override
    public Object clone() {
        Object cloned;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            cloned = null;
        }

        return cloned;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.sErrMsg, "sErrMsg");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.iNum, "iNum");
    }

    @Override
    public boolean equals(Object o) {
        // A same-reference call falls through to true, and null or a different class gives false.
        // Otherwise the four fields are compared in tag order, and the first difference returns
        // false.
        boolean result = true;
        if(this == o) {
        }
        else if(o != null) {
            if(this.getClass() != o.getClass()) {
                return false;
            }

            GetAnchorGrowthNewTaskNumRsp other = (GetAnchorGrowthNewTaskNumRsp) o;
            if(!JceUtil.equals(this.iCode, other.iCode)) {
                return false;
            }

            if(!JceUtil.equals(this.sErrMsg, other.sErrMsg)) {
                return false;
            }

            if(!JceUtil.equals(this.lUid, other.lUid)) {
                return false;
            }

            if(!JceUtil.equals(this.iNum, other.iNum)) {
                return false;
            }
        }
        else {
            return false;
        }

        return result;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetAnchorGrowthNewTaskNumRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public int getINum() {
        return this.iNum;
    }

    public long getLUid() {
        return this.lUid;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    @Override
    public int hashCode() {
        // Combines the JceUtil hash of each field in tag order, matching the fields equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.lUid), JceUtil
                .hashCode(this.iNum)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Each primitive read passes the current field value with its tag, and required is false,
        // so a missing tag does not throw. Example: bytes holding only tag 0 with value 5 set
        // iCode to 5, while lUid and iNum keep the values they had before the call.
        this.setICode(stream.read(this.iCode, 0, false));
        this.setSErrMsg(stream.readString(1, false));
        this.setLUid(stream.read(this.lUid, 2, false));
        this.setINum(stream.read(this.iNum, 3, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setINum(int iNum) {
        this.iNum = iNum;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // iCode, lUid and iNum are always written, even when 0. Example: a default response writes
        // tag 0 = 0, tag 1 = empty string, tag 2 = 0 and tag 3 = 0.
        stream.write(this.iCode, 0);
        // A null message is skipped, so tag 1 is left out of the encoded bytes.
        if(this.sErrMsg != null) {
            stream.write(this.sErrMsg, 1);
        }

        stream.write(this.lUid, 2);
        stream.write(this.iNum, 3);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are ignored; the parcel carries only the JCE byte array that CREATOR reads back.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
