/*
 * Parameter struct holding a base parameter and an lcid value, serialized with Jce and made
 * Parcelable by sending its Jce encoding through the parcel. writeTo and readFrom use tag 0 for
 * baseParam and tag 1 for lcid, so both must keep these tags in step. A parcel write stores the
 * encoded bytes as one byte array, and createFromParcel decodes them into a fresh instance.
 */
package com.dallevex.nimo.homepage.data.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameCategoryListParam extends JceStruct implements Parcelable, Cloneable{

    public BaseParam baseParam = null;
    public int lcid = 0;

    public GameCategoryListParam() {
        // Re-applies the field defaults, leaving baseParam null and lcid 0.
        setBaseParam(baseParam);
        setLcid(lcid);
    }

    public GameCategoryListParam(BaseParam baseParam, int lcid) {
        setBaseParam(baseParam);
        setLcid(lcid);
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam= baseParam;
    }

    public int getLcid() {
        return lcid;
    }

    public void setLcid(int lcid) {
        this.lcid= lcid;
    }

    @Override
    public boolean equals(Object o) {
        // Equality requires the exact same class and then compares both fields through JceUtil.a.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GameCategoryListParam that = (GameCategoryListParam) o;

        return JceUtil.a(baseParam, that.baseParam)
                && JceUtil.a(lcid, that.lcid);
    }

    @Override
    public int hashCode() {
        // Combines the per-field hash values of the same two fields that equals compares.
        return Arrays.hashCode(new int[]{
                JceUtil.a(baseParam),
                JceUtil.a(lcid)});
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // If a CloneNotSupportedException is thrown it is swallowed, and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null baseParam is not written at all, so tag 0 is then absent from the encoding.
        if (baseParam != null) {
            _os.a(baseParam, 0);
        }
        // lcid is always written at tag 1, even when it is 0.
        _os.a(lcid, 1);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The static prototype is created on the first read and then reused by every later
        // readFrom for decoding tag 0.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        this.setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        // Reads tag 1 and passes the current lcid along, so this tag must match the one writeTo
        // uses.
        this.setLcid(_is.a(this.lcid, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(baseParam, "baseParam");
        _ds.a(lcid, "lcid");
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the result as a single byte array, which
        // createFromParcel reverses.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.b();
        dest.writeByteArray(bytes);
    }

    public static final Creator<GameCategoryListParam> CREATOR = new Creator<GameCategoryListParam>() {
        @Override
        public GameCategoryListParam createFromParcel(Parcel source) {
            // Reads back the byte array written by writeToParcel and decodes it into a new
            // instance through readFrom.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            GameCategoryListParam msg = new GameCategoryListParam();
            msg.readFrom(jceInputStream);
            return msg;
        }

        @Override
        public GameCategoryListParam[] newArray(int size) {
            return new GameCategoryListParam[size];
        }
    };

    /**
     * Static, so every instance's readFrom shares this one prototype.
     */
    static BaseParam cache_baseParam = null;

    /**
     * Returns the struct name with the NimoBuss prefix, while fullClassName returns it without the
     * prefix.
     */
    public String className() {
        return "NimoBuss.GameCategoryListParam";
    }

    public String fullClassName() {
        return "GameCategoryListParam";
    }
}
