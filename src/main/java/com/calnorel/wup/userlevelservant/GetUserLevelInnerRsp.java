/*
 * Carries a result code, error text and a level, and converts them between the JCE tagged binary
 * form and Android Parcels. writeTo and readFrom pair the fields with tags 0, 1 and 2 in the same
 * order, so both must change together. writeToParcel wraps the writeTo bytes in one array, and
 * CREATOR decodes them through readFrom into a fresh default instance.
 */
package com.calnorel.wup.userlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetUserLevelInnerRsp extends JceStruct
        implements Cloneable, Parcelable
{
    public int iCode = 0;
    public String sErrMsg = "";
    public int iLevel = 0;

    /**
     * Runs each setter on its own initializer, giving code 0, empty error text and level 0.
     */
    public GetUserLevelInnerRsp()
    {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setILevel(this.iLevel);
    }

    public GetUserLevelInnerRsp(int iCode, String sErrMsg, int iLevel)
    {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setILevel(iLevel);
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

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    /**
     * Delegates to super.clone(); on CloneNotSupportedException it returns null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        GetUserLevelInnerRsp t = (GetUserLevelInnerRsp)obj;
        // Each field goes through JceUtil.equals, matching the three values hashed below.
        return (JceUtil.equals(this.iCode, t.iCode)) && (JceUtil.equals(this.sErrMsg, t.sErrMsg)) && (JceUtil.equals(this.iLevel, t.iLevel));
    }

    /**
     * Arrays.hashCode over the three field hashes a, b, c gives ((31 + a) * 31 + b) * 31 + c.
     */
    public int hashCode() {
        int[] arr = new int[3];
        arr[0] = JceUtil.hashCode(this.iCode);
        arr[1] = JceUtil.hashCode(this.sErrMsg);
        arr[2] = JceUtil.hashCode(this.iLevel);
        return Arrays.hashCode(arr);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        // A null error string is not written, so tag 1 is absent and the level still goes under
        // tag 2.
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 1);
        }
        _os.write(this.iLevel, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Numeric reads fall back to the current field value when their tag is missing; readString
        // has no such fallback.
        setICode(_is.read(this.iCode, 0, false));
        setSErrMsg(_is.readString(1, false));
        setILevel(_is.read(this.iLevel, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sErrMsg, "sErrMsg");
        _ds.display(this.iLevel, "iLevel");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Ignores flags; the Parcel gets one byte array holding the full JCE encoding.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "Nimo.GetUserLevelInnerRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userlevelservant.GetUserLevelInnerRsp";
    }

    public static final Parcelable.Creator<GetUserLevelInnerRsp> CREATOR = new Parcelable.Creator() {
        // Expects exactly the byte array from writeToParcel and fills a new default instance from
        // it.
        public GetUserLevelInnerRsp createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetUserLevelInnerRsp msg = new GetUserLevelInnerRsp();
            msg.readFrom(jis);
            return msg;
        }

        public GetUserLevelInnerRsp[] newArray(int size) {
            return new GetUserLevelInnerRsp[size];
        }
    };
}
