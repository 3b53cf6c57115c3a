/*
 * Carries a user id and a map of string profile entries, encoded in JCE as tag 0 and tag 1. Both
 * are optional and are skipped on write when null. readFrom decodes them through class-wide
 * templates, and the Parcelable methods wrap the same encoding in a single byte array. equals and
 * hashCode use both fields.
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

public class SetUserProfileReq extends JceStruct implements Cloneable, Parcelable
{
    public UserId tUserId = null;
    /**
     * When null, no tag 1 is written. The setter stores the caller's map reference, so later
     * changes to that map appear in the next encoding.
     */
    public Map<String, String> mUserProfile = null;

    public SetUserProfileReq()
    {
        setTUserId(tUserId);
        setMUserProfile(mUserProfile);
    }

    /**
     * Keeps both references as given; passing null for either means that tag is left out by
     * writeTo.
     */
    public SetUserProfileReq(UserId tUserId, Map<String, String> mUserProfile)
    {
        setTUserId(tUserId);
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
        // Exact class match is required, so subclasses never compare equal.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        SetUserProfileReq t = (SetUserProfileReq) o;
        return JceUtil.equals(tUserId, t.tUserId) &&
                JceUtil.equals(mUserProfile, t.mUserProfile);
    }

    @Override
    public int hashCode()
    {
        // Two slots, one per field, combined by Arrays.hashCode to match the fields compared in
        // equals.
        int[] code = new int[2];
        code[0] = JceUtil.hashCode(tUserId);
        code[1] = JceUtil.hashCode(mUserProfile);
        return Arrays.hashCode(code);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Each field is written only when non-null, so an instance with both fields null encodes
        // to no tags at all.
        if (this.tUserId != null)
        {
            _os.write(tUserId, 0);
        }
        if (this.mUserProfile != null)
        {
            _os.write(mUserProfile, 1);
        }
    }

    static UserId cache_tUserId;
    /**
     * Template map shared by all instances; its one entry, added on first use, supplies the String
     * key and String value types for decoding tag 1.
     */
    static Map<String, String> cache_mUserProfile;

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tUserId)
        {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) _is.read(cache_tUserId, 0, false));
        if (null == cache_mUserProfile)
        {
            cache_mUserProfile = new HashMap<>();
            // Only the types of this entry matter for decoding.
            cache_mUserProfile.put("", "");
        }
        // The cast is unchecked because read returns a plain Object; the map it yields replaces
        // mUserProfile.
        setMUserProfile((Map<String, String>) _is.read(cache_mUserProfile, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tUserId, "tUserId");
        _ds.display(mUserProfile, "mUserProfile");
    }

    public static final Parcelable.Creator<SetUserProfileReq> CREATOR = new Parcelable.Creator<SetUserProfileReq>()
    {
        @Override
        public SetUserProfileReq createFromParcel(Parcel _cin)
        {
            // Reads the byte array written by writeToParcel and decodes it into a new instance
            // through readFrom.
            byte[] wup_buf = _cin.createByteArray();
            JceInputStream _os = new JceInputStream();
            _os.warp(wup_buf);
            SetUserProfileReq _t = new SetUserProfileReq();
            _t.readFrom(_os);
            return _t;
        }

        @Override
        public SetUserProfileReq[] newArray(int size)
        {
            return new SetUserProfileReq[size];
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
        // The flags argument is unused; both fields travel as one JCE-encoded byte array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        arg0.writeByteArray(_os.toByteArray());
    }

    public String className()
    {
        return "Nimo.SetUserProfileReq";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.SetUserProfileReq";
    }

    public UserId getTUserId()
    {
        return tUserId;
    }

    public void setTUserId(UserId tUserId)
    {
        this.tUserId = tUserId;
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
