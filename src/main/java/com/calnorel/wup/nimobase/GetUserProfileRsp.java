/*
 * Carries a profile response as a JCE struct: an int result code at tag 0 and an optional
 * string-to-string map at tag 1. writeTo and readFrom must use the same tags. A parcel carries the
 * whole encoding as one byte array, which CREATOR decodes into a new default instance.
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

public class GetUserProfileRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared prototype map for tag 1. Its single empty key and empty value give the decoder the
     * String key and value types.
     */
    static Map<String, String> cache_mUserProfile;
    public static final Parcelable.Creator<GetUserProfileRsp> CREATOR = new Parcelable.Creator<GetUserProfileRsp>() {
        @Override
        public GetUserProfileRsp createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            GetUserProfileRsp result = new GetUserProfileRsp();
            result.readFrom(jis);
            return result;
        }
        public GetUserProfileRsp[] newArray(int size) {
            return new GetUserProfileRsp[size];
        }
    };
    public int iCode;
    public Map<String, String> mUserProfile;

    /**
     * Begins with code 0 and a null map, which writeTo leaves out.
     */
    public GetUserProfileRsp() {
        this.iCode = 0;
        this.mUserProfile = null;
        setICode(this.iCode);
        setMUserProfile(this.mUserProfile);
    }

    /**
     * The map is kept by reference, not copied.
     */
    public GetUserProfileRsp(int iCode, Map<String, String> mUserProfile) {
        this.iCode = 0;
        this.mUserProfile = null;
        setICode(iCode);
        setMUserProfile(mUserProfile);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * A refused clone comes back as null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetUserProfileRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetUserProfileRsp";
    }

    /**
     * For example, code 0 with an empty map writes tag 0 holding 0 and tag 1 holding an empty map.
     * A null map writes only tag 0.
     */
    public void writeTo(JceOutputStream jos) {
        jos.write(this.iCode, 0);
        Map<String, String> map = this.mUserProfile;
        if (map != null) {
            jos.write(map, 1);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iCode, "iCode");
        jd.display(this.mUserProfile, "mUserProfile");
    }

    /**
     * Requires the same class, then compares iCode and the map through JceUtil; hashCode uses the
     * same pair.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserProfileRsp that = (GetUserProfileRsp) o;
        if (!JceUtil.equals(this.iCode, that.iCode) || !JceUtil.equals(this.mUserProfile, that.mUserProfile)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.mUserProfile)});
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setMUserProfile(Map<String, String> mUserProfile) {
        this.mUserProfile = mUserProfile;
    }

    public Map<String, String> getMUserProfile() {
        return this.mUserProfile;
    }

    /**
     * A missing tag 0 keeps the current code. The prototype is prepared before tag 1 so the
     * decoder knows the map's key and value types.
     */
    public void readFrom(JceInputStream jis) {
        setICode(jis.read(this.iCode, 0, false));
        if (cache_mUserProfile == null) {
            cache_mUserProfile = new HashMap<>();
            cache_mUserProfile.put("", "");
        }
        setMUserProfile((Map) jis.read(cache_mUserProfile, 1, false));
    }
}
