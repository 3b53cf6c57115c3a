/*
 * Holds a request of four fields (a nested BaseParam struct, an int code and two strings) and
 * encodes it to and decodes it from JCE tags 0 to 3. readFrom depends on a static BaseParam
 * prototype that is created on the first decode and shared by all instances, while writeTo leaves
 * out any null reference field. writeToParcel and CREATOR carry the same encoding through an
 * Android Parcel as one byte array, and equals, hashCode and display cover the same four fields.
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

public class MatchBannerViewReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Because it is static, one object serves every instance; it is only handed to the stream as
     * the argument for tag 0 and is never returned by a getter.
     */
    static BaseParam cache_baseParam;
    /**
     * Unlike the string fields this starts as null, so a default-built request encodes no tag 0.
     */
    public BaseParam baseParam = null;
    public int bannerType = 0;
    public String regionCode = "";
    public String terminalType = "";

    /**
     * Applies the defaults again through the setters; baseParam stays null.
     */
    public MatchBannerViewReq() {
        this.setBaseParam(this.baseParam);
        this.setBannerType(this.bannerType);
        this.setRegionCode(this.regionCode);
        this.setTerminalType(this.terminalType);
    }

    public String className() {
        return "NimoBuss.MatchBannerViewReq";
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            // The shallow copy shares the same BaseParam object, so changing its fields through
            // one request is visible in the other.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.bannerType, "bannerType");
        displayer.display(this.regionCode, "regionCode");
        displayer.display(this.terminalType, "terminalType");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (this.getClass() != other.getClass()) {
            return false;
        } else {
            MatchBannerViewReq req = (MatchBannerViewReq) other;
            // baseParam is compared through JceUtil.equals, so the result depends on the nested
            // struct's own comparison.
            return JceUtil.equals(this.baseParam, req.baseParam) && JceUtil.equals(this.bannerType, req.bannerType) && JceUtil.equals(this.regionCode, req.regionCode) && JceUtil.equals(this.terminalType, req.terminalType);
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.MatchBannerViewReq";
    }

    public int getBannerType() {
        return this.bannerType;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public String getTerminalType() {
        return this.terminalType;
    }

    @Override
    public int hashCode() {
        // Four hashes in tag order; baseParam contributes through the nested struct's hash.
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.baseParam);
        hashes[1] = JceUtil.hashCode(this.bannerType);
        hashes[2] = JceUtil.hashCode(this.regionCode);
        hashes[3] = JceUtil.hashCode(this.terminalType);
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The prototype is created lazily on the first decode by any instance, not in a static
        // initializer.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }

        // Whatever object the stream returns for tag 0 is cast to BaseParam and stored.
        this.setBaseParam((BaseParam)stream.read(cache_baseParam, 0, false));
        this.setBannerType(stream.read(this.bannerType, 1, false));
        // Tags 2 and 3 are both strings, so swapping them in only one of readFrom and writeTo
        // would exchange the two values without any error.
        this.setRegionCode(stream.readString(2, false));
        this.setTerminalType(stream.readString(3, false));
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // An unset baseParam produces no tag 0 at all.
        if (this.baseParam != null) {
            stream.write(this.baseParam, 0);
        }

        stream.write(this.bannerType, 1);
        if (this.regionCode != null) {
            stream.write(this.regionCode, 2);
        }

        if (this.terminalType != null) {
            stream.write(this.terminalType, 3);
        }

    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel; the fresh instance starts
     * with a null baseParam until readFrom replaces it.
     */
    public static final Creator<MatchBannerViewReq> CREATOR = new Creator<MatchBannerViewReq>() {
        public MatchBannerViewReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MatchBannerViewReq req = new MatchBannerViewReq();
            req.readFrom(stream);
            return req;
        }

        public MatchBannerViewReq[] newArray(int size) {
            return new MatchBannerViewReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are unused; the request, including the nested struct, is carried as one encoded byte
     * array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * baseParam is stored by reference without a copy, so later changes to that object show up in
     * this request.
     */
    public MatchBannerViewReq(BaseParam baseParam, int bannerType, String regionCode, String terminalType) {
        this.setBaseParam(baseParam);
        this.setBannerType(bannerType);
        this.setRegionCode(regionCode);
        this.setTerminalType(terminalType);
    }
}
