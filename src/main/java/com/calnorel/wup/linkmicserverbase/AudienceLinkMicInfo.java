/*
 * Holds a free-up status code, a string-to-string map and a map from integer keys to
 * LinkMicUserInfo records, encoded under JCE tags 0, 1 and 2. readFrom mirrors writeTo tag by tag,
 * and the Parcel methods carry that same encoding as one byte array. Two static sample maps,
 * created on the first readFrom and shared by all instances, tell the JCE reader the key and value
 * types of each map.
 */
package com.calnorel.wup.linkmicserverbase;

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
import com.duowan.NimoStreamer.LinkMicUserInfo;

public class AudienceLinkMicInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<AudienceLinkMicInfo> CREATOR = new Creator<AudienceLinkMicInfo>() {
        // Reverses writeToParcel: reads one byte array and decodes it as a JCE stream into a new
        // instance.
        public AudienceLinkMicInfo createFromParcel(Parcel _in) {
            byte[] _bytes = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            AudienceLinkMicInfo _info = new AudienceLinkMicInfo();
            _info.readFrom(_is);
            return _info;
        }

        public AudienceLinkMicInfo[] newArray(int size) {
            return new AudienceLinkMicInfo[size];
        }
    };
    /**
     * Each sample map holds a single entry only so that the reader can see a key type and a value
     * type; the entry's contents carry no meaning.
     */
    static Map<String, String> cache_mData;
    static Map<Integer, LinkMicUserInfo> cache_mUserInfo;
    public int iFreeUpStatus;
    public Map<String, String> mData;
    public Map<Integer, LinkMicUserInfo> mUserInfo;

    /**
     * Status starts at 0 and both maps start null; with null maps, writeTo emits only tag 0.
     */
    public AudienceLinkMicInfo() {
        this.iFreeUpStatus = 0;
        this.mData = null;
        this.mUserInfo = null;
        setIFreeUpStatus(this.iFreeUpStatus);
        setMData(this.mData);
        setMUserInfo(this.mUserInfo);
    }

    public AudienceLinkMicInfo(int iFreeUpStatus, Map<String, String> mData, Map<Integer, LinkMicUserInfo> mUserInfo) {
        this.iFreeUpStatus = 0;
        this.mData = null;
        this.mUserInfo = null;
        setIFreeUpStatus(iFreeUpStatus);
        setMData(mData);
        setMUserInfo(mUserInfo);
    }

    public String className() {
        return "Nimo.AudienceLinkMicInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.AudienceLinkMicInfo";
    }

    public void setIFreeUpStatus(int iFreeUpStatus) {
        this.iFreeUpStatus = iFreeUpStatus;
    }

    public int getIFreeUpStatus() {
        return this.iFreeUpStatus;
    }

    public void setMData(Map<String, String> mData) {
        this.mData = mData;
    }

    public Map<String, String> getMData() {
        return this.mData;
    }

    public void setMUserInfo(Map<Integer, LinkMicUserInfo> mUserInfo) {
        this.mUserInfo = mUserInfo;
    }

    public Map<Integer, LinkMicUserInfo> getMUserInfo() {
        return this.mUserInfo;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iFreeUpStatus, 0);
        // Null maps are not written, so readers must treat tags 1 and 2 as optional.
        if (this.mData != null) {
            _os.write(this.mData, 1);
        }
        if (this.mUserInfo != null) {
            _os.write(this.mUserInfo, 2);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iFreeUpStatus, "iFreeUpStatus");
        _ds.display(this.mData, "mData");
        _ds.display(this.mUserInfo, "mUserInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AudienceLinkMicInfo other = (AudienceLinkMicInfo) o;
        // Map fields are compared through JceUtil.equals on their contents as a whole, together
        // with the status.
        if (JceUtil.equals(this.iFreeUpStatus, other.iFreeUpStatus) && JceUtil.equals(this.mData, other.mData) && JceUtil.equals(this.mUserInfo, other.mUserInfo)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal instances give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iFreeUpStatus), JceUtil.hashCode(this.mData), JceUtil.hashCode(this.mUserInfo)});
    }

    public void readFrom(JceInputStream _is) {
        // Passing false marks the tag as optional; the current status serves as the fallback when
        // tag 0 is missing.
        setIFreeUpStatus(_is.read(this.iFreeUpStatus, 0, false));
        if (cache_mData == null) {
            cache_mData = new HashMap();
            // A single string pair marks both key and value as strings for the decoder.
            cache_mData.put("", "");
        }
        setMData((Map) _is.read(cache_mData, 1, false));
        if (cache_mUserInfo == null) {
            cache_mUserInfo = new HashMap();
            // Key 0 with an empty record marks integer keys and LinkMicUserInfo values for the map
            // under tag 2.
            cache_mUserInfo.put(Integer.valueOf(0), new LinkMicUserInfo());
        }
        setMUserInfo((Map) _is.read(cache_mUserInfo, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
