/*
 * Carries an int result code and a map of string profile entries as JCE tags 0 and 1. Tag 0 is
 * always written, and tag 1 only when the map is non-null. readFrom reads tag 0 with the current
 * iCode as its default, then reads tag 1 through a class-wide map template. The Parcelable methods
 * pass the encoding as one byte array, and equals and hashCode use both fields.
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
import java.util.HashMap;
import java.util.Map;

public class SetUserProfileRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Always encoded at tag 0, so even a zero code is present in the bytes.
     */
    public int iCode = 0;
    public Map<String, String> mUserProfile = null;

    /**
     * Calls the setters with the initial values, so a new response holds code 0 and a null map
     * until readFrom runs.
     */
    public SetUserProfileRsp()
    {
        setICode(iCode);
        setMUserProfile(mUserProfile);
    }

    public SetUserProfileRsp(int iCode, Map<String, String> mUserProfile)
    {
        setICode(iCode);
        setMUserProfile(mUserProfile);
    }

    @SuppressWarnings("unused")
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        SetUserProfileRsp t = (SetUserProfileRsp) o;
        // Both fields must match; two null maps count as equal under JceUtil.equals.
        return JceUtil.equals(iCode, t.iCode) &&
                JceUtil.equals(mUserProfile, t.mUserProfile);
    }

    @Override
    public int hashCode()
    {
        int[] code = new int[2];
        code[0] = JceUtil.hashCode(iCode);
        code[1] = JceUtil.hashCode(mUserProfile);
        return Arrays.hashCode(code);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(iCode, 0);
        // The map is optional: a null map drops tag 1, so a response with only a code encodes a
        // single tag.
        if (this.mUserProfile != null)
        {
            _os.write(mUserProfile, 1);
        }
    }

    /**
     * Shared template for decoding tag 1; it is built once, on the first readFrom.
     */
    static Map<String, String> cache_mUserProfile;

    @Override
    public void readFrom(JceInputStream _is)
    {
        // A missing tag 0 keeps the current iCode, which is 0 on an object built by CREATOR.
        setICode(_is.read(iCode, 0, false));
        if (null == cache_mUserProfile)
        {
            cache_mUserProfile = new HashMap<>();
            // Only the String types of this entry matter for decoding.
            cache_mUserProfile.put("", "");
        }
        setMUserProfile((Map<String, String>) _is.read(cache_mUserProfile, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCode, "iCode");
        _ds.display(mUserProfile, "mUserProfile");
    }

    public static final Parcelable.Creator<SetUserProfileRsp> CREATOR = new Parcelable.Creator<SetUserProfileRsp>()
    {
        @Override
        public SetUserProfileRsp createFromParcel(Parcel _cin)
        {
            // Reverses writeToParcel: the byte array is wrapped in a JceInputStream and fed to
            // readFrom.
            byte[] wup_buf = _cin.createByteArray();
            JceInputStream _os = new JceInputStream();
            _os.warp(wup_buf);
            SetUserProfileRsp _t = new SetUserProfileRsp();
            _t.readFrom(_os);
            return _t;
        }

        @Override
        public SetUserProfileRsp[] newArray(int size)
        {
            return new SetUserProfileRsp[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1)
    {
        // The flags argument is ignored; the Parcel holds only the JCE bytes.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        arg0.writeByteArray(_os.toByteArray());
    }

    public String className()
    {
        return "Nimo.SetUserProfileRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.SetUserProfileRsp";
    }

    public int getICode()
    {
        return iCode;
    }

    public void setICode(int iCode)
    {
        this.iCode = iCode;
    }

    public Map<String, String> getMUserProfile()
    {
        return mUserProfile;
    }

    public void setMUserProfile(Map<String, String> mUserProfile)
    {
        this.mUserProfile = mUserProfile;
    }
}
