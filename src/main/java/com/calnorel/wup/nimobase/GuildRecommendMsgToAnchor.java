/*
 * Holds two string maps, one keyed by integer under tag 0 and one keyed by string under tag 1, and
 * moves them through the Jce tagged binary format and through Android Parcels. writeToParcel runs
 * writeTo into a byte array, and CREATOR wraps that array in a JceInputStream and calls readFrom,
 * so both directions rely on the same tag numbers. A null map is not written at all. The two
 * static cache maps are shared by every instance and only give the reader a sample of each map's
 * key and value types.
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

public class GuildRecommendMsgToAnchor extends JceStruct implements Cloneable, Parcelable {
    /**
     * Built on the first readFrom and reused afterwards; its single dummy entry marks the key and
     * value types for the reader rather than holding data.
     */
    static Map<Integer, String> cache_msgContent;
    static Map<String, String> cache_param;

    public static final Creator<GuildRecommendMsgToAnchor> CREATOR = new Creator<GuildRecommendMsgToAnchor>() {
        @Override
        public GuildRecommendMsgToAnchor createFromParcel(Parcel _source) {
            // Reads the byte array that writeToParcel wrote, so the two calls must stay paired at
            // the same position in the parcel.
            byte[] bytes = _source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            GuildRecommendMsgToAnchor _obj = new GuildRecommendMsgToAnchor();
            _obj.readFrom(_is);
            return _obj;
        }

        @Override
        public GuildRecommendMsgToAnchor[] newArray(int _size) {
            return new GuildRecommendMsgToAnchor[_size];
        }
    };
    public Map<Integer, String> msgContent = null;
    public Map<String, String> param = null;

    public GuildRecommendMsgToAnchor() {
        // Both maps start as null, so writeTo emits no tags until a setter or the two-argument
        // constructor supplies a map.
        setMsgContent(null);
        setParam(param);
    }

    public GuildRecommendMsgToAnchor(Map<Integer, String> msgContent, Map<String, String> param) {
        setMsgContent(msgContent);
        setParam(param);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "NimoBuss.GuildRecommendMsgToAnchor";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((Map) this.msgContent, "msgContent");
        _ds.display((Map) this.param, "param");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GuildRecommendMsgToAnchor other = (GuildRecommendMsgToAnchor) obj;
        // Both maps must match by content through JceUtil; the same entries held in different map
        // objects still compare equal.
        if (JceUtil.equals(this.msgContent, other.msgContent) && JceUtil.equals(this.param, other.param)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GuildRecommendMsgToAnchor";
    }

    public Map<Integer, String> getMsgContent() {
        return this.msgContent;
    }

    public Map<String, String> getParam() {
        return this.param;
    }

    public int hashCode() {
        // Combines the two field hashes in the same order that equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.msgContent), JceUtil.hashCode((Object) this.param)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_msgContent == null) {
            cache_msgContent = new HashMap();
            cache_msgContent.put(0, "");
        }
        // Tag 0 is read with required set to false, so input that lacks it is not an error.
        setMsgContent((Map) _is.read((Map) cache_msgContent, 0, false));
        if (cache_param == null) {
            cache_param = new HashMap();
            cache_param.put("", "");
        }
        // Tag 1 follows the same rule, and its number must stay in step with the write of param in
        // writeTo.
        setParam((Map) _is.read((Map) cache_param, 1, false));
    }

    public void setMsgContent(Map<Integer, String> msgContent) {
        this.msgContent = msgContent;
    }

    public void setParam(Map<String, String> param) {
        this.param = param;
    }

    public void writeTo(JceOutputStream _os) {
        // A null map writes no tag; readFrom accepts that because both of its reads pass required
        // as false.
        if (this.msgContent != null) {
            _os.write((Map) this.msgContent, 0);
        }
        if (this.param != null) {
            _os.write((Map) this.param, 1);
        }
    }

    /**
     * The flags argument is ignored; the whole struct always travels as one Jce byte array.
     */
    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _parcel.writeByteArray(_os.toByteArray());
    }
}
