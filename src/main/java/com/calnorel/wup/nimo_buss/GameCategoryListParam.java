/*
 * Holds a nested BaseParam and an integer lcid as a JCE struct that also travels through Android
 * parcels as JCE-encoded bytes. writeToParcel encodes with writeTo, and CREATOR builds an empty
 * instance and fills it with readFrom. Both methods must agree on tag 0 for baseParam and tag 1
 * for lcid. A static BaseParam shared by all instances is created on the first decode and handed
 * to the stream as the type to read tag 0 into.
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

public class GameCategoryListParam extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype passed to the stream when decoding tag 0. It is created on first use in readFrom
     * and shared across all instances.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public int lcid = 0;

    public GameCategoryListParam() {
        // New instances start with no baseParam and lcid 0; a null baseParam is simply not
        // encoded.
        setBaseParam(null);
        setLcid(this.lcid);
    }

    public GameCategoryListParam(BaseParam baseParam, int lcid) {
        setBaseParam(baseParam);
        setLcid(lcid);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GameCategoryListParam> CREATOR = new Creator<GameCategoryListParam>() {
        public GameCategoryListParam createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(_data);
            GameCategoryListParam _tcls = new GameCategoryListParam();
            _tcls.readFrom(jceInputStream);
            return _tcls;
        }

        public GameCategoryListParam[] newArray(int size) {
            return new GameCategoryListParam[size];
        }
    };

    public String className() {
        return "NimoBuss.GameCategoryListParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GameCategoryListParam";
    }

    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            _os.write(this.baseParam, 0);
        }
        // lcid is a primitive and is encoded on every call, even when it is 0.
        _os.write(this.lcid, 1);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseParam, "baseParam");
        _ds.display(this.lcid, "lcid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GameCategoryListParam that = (GameCategoryListParam) o;
        // Equality needs both the nested struct and lcid to match, and hashCode mixes the same two
        // values.
        if (!JceUtil.equals(this.baseParam, that.baseParam) || !JceUtil.equals(this.lcid, that.lcid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.lcid)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Null here means cloning was refused; callers must check for it.
            return null;
        }
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The result is cast back to BaseParam and stored. Tag 0 is optional, so input without it
        // does not fail the read.
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
        setLcid(_is.read(this.lcid, 1, false));
    }
}
