/*
 * Holds the result of accepting a game promotion as a numeric code and an error message, and
 * serializes them as Jce tags 0 and 1. Parcel support encodes the struct with writeTo into a byte
 * array and decodes it with readFrom, so both paths share one format.
 */
package com.calnorel.wup.gamepromoteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AcceptGamePromoteRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Builds a reply from a Parcel by reading the stored byte array and decoding it with readFrom.
     */
    public static final Creator<AcceptGamePromoteRsp> CREATOR = new Creator<AcceptGamePromoteRsp>() {
        @Override
        public AcceptGamePromoteRsp createFromParcel(Parcel source) {
            byte[] buff = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);
            AcceptGamePromoteRsp _t = new AcceptGamePromoteRsp();
            _t.readFrom(is);
            return _t;
        }

        @Override
        public AcceptGamePromoteRsp[] newArray(int size) {
            return new AcceptGamePromoteRsp[size];
        }
    };

    public int iCode = (int) (0);
    public String sErrMsg = "";

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The setters store the values the initializers already gave, code 0 and an empty message.
     */
    public AcceptGamePromoteRsp() {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    public AcceptGamePromoteRsp(int iCode, String sErrMsg) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    /**
     * If super.clone throws CloneNotSupportedException, null is returned instead of a copy.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "Nimo.AcceptGamePromoteRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamepromoteservant.AcceptGamePromoteRsp";
    }

    /**
     * Hashing covers iCode and sErrMsg, the same pair equals compares, so equal replies hash
     * alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iCode)
                , JceUtil.hashCode(sErrMsg)
        });
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AcceptGamePromoteRsp _o = (AcceptGamePromoteRsp) o;
        return JceUtil.equals(iCode, _o.iCode)
                && JceUtil.equals(sErrMsg, _o.sErrMsg);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(iCode, "iCode");
        jd.display(sErrMsg, "sErrMsg");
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

    /**
     * Tag 0 is always written, while tag 1 is skipped when sErrMsg is null. An empty string is
     * still written, so an empty message and a null one encode differently.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.iCode, 0);

        if (null != this.sErrMsg) {
            os.write(this.sErrMsg, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream is) {

        // Because the current iCode is the default and the read is optional, an absent tag 0
        // leaves the field as it was.
        setICode(is.read(this.iCode, 0, false));

        // No default is passed, so sErrMsg takes exactly what readString returns for tag 1.
        setSErrMsg(is.readString(1, false));

    }

    /**
     * Writes the encoded struct into the Parcel as a single byte array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
