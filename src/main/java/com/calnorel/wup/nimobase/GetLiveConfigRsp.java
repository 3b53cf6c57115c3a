/*
 * Carries a result code and two config maps keyed by integer, one with string values and one with
 * raw byte-array values, as a JCE struct that can also be sent through an Android Parcel. writeTo
 * and readFrom use tags 0 to 2 in field order, and the two methods must stay in step. readFrom
 * builds two static map templates, shared by all instances, whose sample entries tell the stream
 * the key and value types. The Parcel creator and writeToParcel pass the JCE encoding as a single
 * byte array.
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

public class GetLiveConfigRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Always encoded under tag 0, even when it is zero.
     */
    public int iCode = 0;

    public Map<Integer, String> mConfig = null;

    /**
     * Same integer keys as mConfig, but each value is kept as raw bytes instead of a string.
     */
    public Map<Integer, byte[]> mNewConfig = null;

    static Map<Integer, String> cache_mConfig;
    static Map<Integer, byte[]> cache_mNewConfig;

    public GetLiveConfigRsp() {
        this.setICode(this.iCode);

        this.setMConfig(this.mConfig);

        this.setMNewConfig(this.mNewConfig);
    }


    public GetLiveConfigRsp(int iCode, Map<Integer, String> mConfig, Map<Integer, byte[]> mNewConfig) {
        this.setICode(iCode);
        this.setMConfig(mConfig);
        this.setMNewConfig(mNewConfig);
    }


    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.GetLiveConfigRsp";
    }


    /**
     * Shallow copy via Object.clone, so both maps are shared between the clone and the original;
     * if CloneNotSupportedException is thrown, null is returned.
     */
    public Object clone() {
        Object stRet = null;

        try {
            stRet = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return stRet;
    }


    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(iCode, "iCode");
        _os.display(mConfig, "mConfig");
        _os.display(mNewConfig, "mNewConfig");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        // The class check comes before the cast, so the cast cannot fail; all three fields must
        // match.
        GetLiveConfigRsp that = (GetLiveConfigRsp) o;
        return (JceUtil.equals(this.iCode, that.iCode)) && (JceUtil.equals(this.mConfig, that.mConfig))
                && (JceUtil.equals(this.mNewConfig, that.mNewConfig));
    }


    public String fullClassName() {
        return "com.duowan.Nimo.GetLiveConfigRsp";
    }


    public int getICode() {
        return this.iCode;
    }

    public Map<Integer, String> getMConfig() {
        return this.mConfig;
    }

    public Map<Integer, byte[]> getMNewConfig() {
        return this.mNewConfig;
    }



    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.mConfig),
                JceUtil.hashCode(this.mNewConfig)});
    }





    /**
     * The int read passes the current iCode, which the stream returns when tag 0 is absent.
     */
    public void readFrom(JceInputStream _is) {
        setICode(_is.read(iCode, 0, false));

        // The sample entry 0 to "" marks the keys as integers and the values as strings for
        // decoding tag 1.
        if (cache_mConfig == null) {
            cache_mConfig = new HashMap<Integer, String>();
            cache_mConfig.put(0, "");
        }
        setMConfig((Map<Integer, String>) _is.read(cache_mConfig, 1, false));

        // The one-byte array value marks the values as byte arrays, as opposed to the string
        // values of the map above.
        if (cache_mNewConfig == null) {
            cache_mNewConfig = new HashMap<Integer, byte[]>();
            byte[] bytes = {0};
            cache_mNewConfig.put(0, bytes);
        }
        setMNewConfig((Map<Integer, byte[]>) _is.read(cache_mNewConfig, 2, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setMConfig(Map<Integer, String> mConfig) {
        this.mConfig = mConfig;
    }

    public void setMNewConfig(Map<Integer, byte[]> mNewConfig) {
        this.mNewConfig = mNewConfig;
    }


    /**
     * iCode is always written, while each map is written only when non-null; a response whose maps
     * are both null therefore encodes tag 0 alone.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iCode, 0);

        if (mConfig != null) {
            _os.write(mConfig, 1);
        }

        if (mNewConfig != null) {
            _os.write(mNewConfig, 2);
        }
    }

    @SuppressWarnings("unchecked")
    public static final Creator<GetLiveConfigRsp> CREATOR = new Creator() {
        // Decodes the single byte array that writeToParcel stored into a fresh default instance.
        public GetLiveConfigRsp createFromParcel(Parcel _source) {
            byte[] mapdata = _source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(mapdata);
            GetLiveConfigRsp _obj = new GetLiveConfigRsp();
            _obj.readFrom(_is);
            return _obj;
        }

        public GetLiveConfigRsp[] newArray(int _size) {
            return new GetLiveConfigRsp[_size];
        }
    };


    /**
     * Runs writeTo before toByteArray so the parcel gets the complete encoding in one array.
     */
    public void writeToParcel(Parcel _dest, int _flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _dest.writeByteArray(_os.toByteArray());
    }
}
