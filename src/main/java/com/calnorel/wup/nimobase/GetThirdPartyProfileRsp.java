/*
 * A response struct with a result code, a message and a list of ThirdPartyProfile entries, under
 * Jce tags 0, 1 and 2. writeTo and readFrom must agree on those tags. readFrom decodes the list by
 * handing the stream a static one-element prototype list that shows the element type. Parcelable
 * support wraps the same Jce bytes: writeToParcel writes them as one byte array, and CREATOR
 * decodes them with readFrom. equals, hashCode and display cover the three fields in tag order.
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

/**
 * 第三方用户资料响应
 */
public class GetThirdPartyProfileRsp extends JceStruct implements Cloneable, Parcelable
{
    public int iCode = 0;
    /**
     * Starts as an empty string rather than null, so a default instance still writes tag 1. If the
     * field is set to null, writeTo skips it.
     */
    public String sMessage = "";
    /**
     * Null until it is set or read. writeTo omits tag 2 while the field is null, but an empty list
     * is non-null and is still written.
     */
    public java.util.ArrayList<ThirdPartyProfile> vProfile = null;

    /**
     * Keeps the defaults of 0, an empty string and a null list, because each setter receives the
     * field's own initial value.
     */
    public GetThirdPartyProfileRsp()
    {
        setICode(iCode);
        setSMessage(sMessage);
        setVProfile(vProfile);
    }
    public GetThirdPartyProfileRsp(int iCode, String sMessage, java.util.ArrayList<ThirdPartyProfile> vProfile)
    {
        setICode(iCode);
        setSMessage(sMessage);
        setVProfile(vProfile);
    }

    public String className() {
        return "Nimo.GetThirdPartyProfileRsp";
    }
    public String fullClassName() {
        return "GetThirdPartyProfileRsp";
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }
    public int getICode() {
        return iCode;
    }
    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }
    public String getSMessage() {
        return sMessage;
    }
    public void setVProfile(java.util.ArrayList<ThirdPartyProfile> vProfile) {
        this.vProfile = vProfile;
    }
    public java.util.ArrayList<ThirdPartyProfile> getVProfile() {
        return vProfile;
    }

    /**
     * Tag 0 is always written. Tags 1 and 2 are written only when their references are non-null.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(iCode, 0);
        if (null != this.sMessage) {
            _os.write(sMessage, 1);
        }
        if (null != this.vProfile) {
            _os.write(vProfile, 2);
        }
    }

    /**
     * A prototype list shared by all instances and built once with a single blank
     * ThirdPartyProfile. That element tells the stream which type to create for the entries of tag
     * 2.
     */
    static java.util.ArrayList<ThirdPartyProfile> cache_vProfile;
    public void readFrom(JceInputStream _is)
    {
        // Reads the code with its current value as the fallback for an absent tag, then reads the
        // message through readString with required set to false.
        this.setICode(_is.read(this.iCode, 0, false));
        this.setSMessage(_is.readString(1, false));
        if (null == cache_vProfile)
        {
            cache_vProfile = new java.util.ArrayList<ThirdPartyProfile>();
            ThirdPartyProfile _e0 = new ThirdPartyProfile();
            cache_vProfile.add(_e0);
        }
        // The unchecked cast relies on the stream returning a list shaped like the prototype that
        // was passed in.
        this.setVProfile((java.util.ArrayList<ThirdPartyProfile>) _is.read(cache_vProfile, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCode, "iCode");
        _ds.display(sMessage, "sMessage");
        _ds.display(vProfile, "vProfile");
    }

    /**
     * Returns true only for the same runtime class with all three fields equal under
     * JceUtil.equals.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;
        GetThirdPartyProfileRsp that = (GetThirdPartyProfileRsp) o;
        return JceUtil.equals(this.iCode, that.iCode) && JceUtil.equals(this.sMessage, that.sMessage) && JceUtil.equals(this.vProfile, that.vProfile);
    }

    /**
     * Combines the per-field hashes of the same three fields that equals uses, in tag order.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iCode),
                JceUtil.hashCode(this.sMessage),
                JceUtil.hashCode(this.vProfile)
        });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or {@link android.os.Parcelable#PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes with writeTo and stores the result as one byte array. The flags argument goes
        // unused.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Decodes the byte array written by writeToParcel by running readFrom on a default instance.
     */
    public static final Creator<GetThirdPartyProfileRsp> CREATOR = new Creator<GetThirdPartyProfileRsp>() {
        @Override
        public GetThirdPartyProfileRsp createFromParcel(Parcel source) {
            byte[] userData = source.createByteArray();
            JceInputStream os = new JceInputStream();
            os.warp(userData);
            GetThirdPartyProfileRsp rsp = new GetThirdPartyProfileRsp();
            rsp.readFrom(os);
            return rsp;
        }

        @Override
        public GetThirdPartyProfileRsp[] newArray(int size) {
            return new GetThirdPartyProfileRsp[size];
        }
    };

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
