/*
 * Response struct carrying a result code, a message, a group string and two int type fields,
 * countryType and loginPageType, mapped to Jce tags 0 through 4. It has no nested struct, so
 * unlike the request structs it keeps no static cache, and readFrom decodes each tag directly. The
 * Parcelable methods store and restore the same Jce bytes, so writeTo and readFrom define both the
 * Jce form and the parcel contents.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetLoginPageStrategyInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Wraps the parcel's byte array and decodes it with readFrom into a new instance.
     */
    public static final Creator<GetLoginPageStrategyInfoRsp> CREATOR = new Creator<GetLoginPageStrategyInfoRsp>() {
        public GetLoginPageStrategyInfoRsp createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            GetLoginPageStrategyInfoRsp ret = new GetLoginPageStrategyInfoRsp();
            ret.readFrom(jis);
            return ret;
        }

        public GetLoginPageStrategyInfoRsp[] newArray(int size) {
            return new GetLoginPageStrategyInfoRsp[size];
        }
    };
    /**
     * Always written under tag 0, even when it is 0.
     */
    public int code = 0;
    public int countryType = 0;
    public String group = "";
    public int loginPageType = 0;
    public String message = "";

    /**
     * Reassigns the initializer defaults: zeros for the ints and empty strings for message and
     * group.
     */
    public GetLoginPageStrategyInfoRsp() {
        setCode(this.code);
        setMessage(this.message);
        setGroup(this.group);
        setCountryType(this.countryType);
        setLoginPageType(this.loginPageType);
    }

    /**
     * Stores each argument as given; a null string is kept and later skipped by writeTo.
     */
    public GetLoginPageStrategyInfoRsp(int code, String message, String group, int countryType, int loginPageType) {
        setCode(code);
        setMessage(message);
        setGroup(group);
        setCountryType(countryType);
        setLoginPageType(loginPageType);
    }

    /**
     * Short struct name, separate from the Java class name returned by fullClassName.
     */
    public String className() {
        return "NimoBuss.GetLoginPageStrategyInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetLoginPageStrategyInfoRsp";
    }

    public void setCode(int value) {
        this.code = value;
    }

    public int getCode() {
        return this.code;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public String getMessage() {
        return this.message;
    }

    public void setGroup(String value) {
        this.group = value;
    }

    public String getGroup() {
        return this.group;
    }

    public void setCountryType(int value) {
        this.countryType = value;
    }

    public int getCountryType() {
        return this.countryType;
    }

    public void setLoginPageType(int value) {
        this.loginPageType = value;
    }

    public int getLoginPageType() {
        return this.loginPageType;
    }

    /**
     * The three ints are always written, while the strings are skipped only when null. For
     * example, code 0, message null, group "" and both types 0 produce tags 0, 2, 3 and 4.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.code, 0);
        if (this.message != null) {
            _os.write(this.message, 1);
        }
        if (this.group != null) {
            _os.write(this.group, 2);
        }
        _os.write(this.countryType, 3);
        _os.write(this.loginPageType, 4);
    }

    /**
     * Appends each field with its label at the given indent, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.message, "message");
        _ds.display(this.group, "group");
        _ds.display(this.countryType, "countryType");
        _ds.display(this.loginPageType, "loginPageType");
    }

    /**
     * Equal only for the exact same class with all five fields equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetLoginPageStrategyInfoRsp t = (GetLoginPageStrategyInfoRsp) o;
        if (JceUtil.equals(this.code, t.code) && JceUtil.equals(this.message, t.message) && JceUtil.equals(this.group, t.group) && JceUtil.equals(this.countryType, t.countryType) && JceUtil.equals(this.loginPageType, t.loginPageType)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the five fields equals compares, so equal responses hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.group), JceUtil.hashCode(this.countryType), JceUtil.hashCode(this.loginPageType)});
    }

    /**
     * Every tag is optional. The int fields pass their current values to the reader, and the
     * strings take whatever readString returns.
     */
    public void readFrom(JceInputStream _is) {
        setCode(_is.read(this.code, 0, false));
        setMessage(_is.readString(1, false));
        setGroup(_is.readString(2, false));
        setCountryType(_is.read(this.countryType, 3, false));
        setLoginPageType(_is.read(this.loginPageType, 4, false));
    }

    /**
     * Returns null instead of throwing if the superclass refuses to clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Serialises through writeTo and stores the result as one byte array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Returns 0 because the parcel holds only bytes and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
