/*
 * Holds a set of decoration fields as a JCE struct with thirteen public fields, and moves them
 * between forms. writeTo and readFrom pair each field with a fixed tag from 0 to 12. display
 * renders the fields one by one under their names. The Parcelable methods wrap the JCE byte form
 * inside an Android Parcel. writeToParcel and CREATOR.createFromParcel call writeTo and readFrom
 * in turn, so all four must agree on the tag of each field.
 */
package com.dallevex.nimo.entity.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 用户所装扮佩戴道具。
 */
public class DecorationInfo extends JceStruct implements Parcelable,
        Cloneable {

    /**
     * 应用维度id。
     */
    public int iAppId = 0;

    /**
     * 展现类型。
     */
    public int iViewType = 0;

    /**
     * 道具附带数据。
     */
    public byte vData[] = null;

    /**
     * 道具名。
     */
    public String sName = "";

    /**
     * 剩余天数。
     */
    public int iAvailableDays = 0;

    /**
     * 优先级。
     */
    public int iSort = 0;

    /**
     * Travels under tag 6 in writeTo and readFrom, between iSort and sIconUrl.
     */
    public int iRank = 0;

    /**
     * 道具icon。
     */
    public String sIconUrl = "";

    /**
     * 粉丝勋章id。
     */
    public long lFansBadgeId = 0;

    /**
     * 粉丝等级。
     */
    public int iFansLevel = 0;

    /**
     * 道具位置。
     */
    public int iPositionType = 0;

    /**
     * 道具勋章记录ID。
     */
    public int iRecordId = 0;

    /**
     * 动态url。
     */
    public String sDynamicUrl = "";

    /**
     * Passes each field's own initializer back through its setter, so a new instance has zero
     * numbers, empty strings and a null vData; createFromParcel starts from such an instance
     * before readFrom overwrites it.
     */
    public DecorationInfo() {
        setIAppId(this.iAppId);
        setIViewType(this.iViewType);
        setVData(this.vData);
        setSName(this.sName);
        setIAvailableDays(this.iAvailableDays);
        setISort(this.iSort);
        setIRank(this.iRank);
        setSIconUrl(this.sIconUrl);
        setLFansBadgeId(this.lFansBadgeId);
        setIFansLevel(this.iFansLevel);
        setIPositionType(this.iPositionType);
        setIRecordId(this.iRecordId);
        setSDynamicUrl(this.sDynamicUrl);
    }

    /**
     * Sets every field through its setter in tag order; vData keeps the caller's array reference,
     * so later changes to that array show in this object.
     */
    public DecorationInfo(int iAppId, int iViewType, byte[] vData, String sName,
                          int iAvailableDays, int iSort, int iRank, String sIconUrl, long lFansBadgeId, int iFansLevel,
                          int iPositionType, int iRecordId, String sDynamicUrl) {
        setIAppId(iAppId);
        setIViewType(iViewType);
        setVData(vData);
        setSName(sName);
        setIAvailableDays(iAvailableDays);
        setISort(iSort);
        setIRank(iRank);
        setSIconUrl(sIconUrl);
        setLFansBadgeId(lFansBadgeId);
        setIFansLevel(iFansLevel);
        setIPositionType(iPositionType);
        setIRecordId(iRecordId);
        setSDynamicUrl(sDynamicUrl);
    }

    public int getIAppId() {
        return iAppId;
    }

    public void setIAppId(int iAppId) {
        this.iAppId = iAppId;
    }

    public int getIViewType() {
        return iViewType;
    }

    public void setIViewType(int iViewType) {
        this.iViewType = iViewType;
    }

    public byte[] getVData() {
        return vData;
    }

    /**
     * Stores the reference as given; null is allowed, and writeTo then leaves tag 2 out.
     */
    public void setVData(byte[] vData) {
        this.vData = vData;
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public int getIAvailableDays() {
        return iAvailableDays;
    }

    public void setIAvailableDays(int iAvailableDays) {
        this.iAvailableDays = iAvailableDays;
    }

    public int getISort() {
        return iSort;
    }

    public void setISort(int iSort) {
        this.iSort = iSort;
    }

    public int getIRank() {
        return iRank;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    public String getSIconUrl() {
        return sIconUrl;
    }

    public void setSIconUrl(String sIconUrl) {
        this.sIconUrl = sIconUrl;
    }

    public long getLFansBadgeId() {
        return lFansBadgeId;
    }

    public void setLFansBadgeId(long lFansBadgeId) {
        this.lFansBadgeId = lFansBadgeId;
    }

    public int getIFansLevel() {
        return iFansLevel;
    }

    public void setIFansLevel(int iFansLevel) {
        this.iFansLevel = iFansLevel;
    }

    public int getIPositionType() {
        return iPositionType;
    }

    public void setIPositionType(int iPositionType) {
        this.iPositionType = iPositionType;
    }

    public int getIRecordId() {
        return iRecordId;
    }

    public void setIRecordId(int iRecordId) {
        this.iRecordId = iRecordId;
    }

    public String getSDynamicUrl() {
        return sDynamicUrl;
    }

    public void setSDynamicUrl(String sDynamicUrl) {
        this.sDynamicUrl = sDynamicUrl;
    }


    /**
     * Equal only to another object of exactly this class, so a subclass instance never equals a
     * DecorationInfo; all thirteen fields must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DecorationInfo that = (DecorationInfo) o;

        // Each field goes through a JceUtil helper, with array and string fields cast to Object so
        // that overload is picked; the chain stops at the first mismatch.
        if (!(JceUtil.a(this.iAppId, that.iAppId) && JceUtil
                .a(this.iViewType, that.iViewType)
                && JceUtil.a((Object) this.vData, (Object) that.vData)
                && JceUtil.a((Object) this.sName, (Object) that.sName)
                && JceUtil.a(this.iAvailableDays, that.iAvailableDays)
                && JceUtil.a(this.iSort, that.iSort)
                && JceUtil.a(this.iRank, that.iRank)
                && JceUtil.a((Object) this.sIconUrl, (Object) that.sIconUrl)
                && JceUtil.a(this.lFansBadgeId, that.lFansBadgeId)
                && JceUtil.a(this.iFansLevel, that.iFansLevel)
                && JceUtil.a(this.iPositionType, that.iPositionType) && JceUtil
                .a(this.iRecordId, that.iRecordId) && JceUtil
                .a((Object) this.sDynamicUrl, (Object) that.sDynamicUrl))) {
            return false;
        }

        return true;
    }

    /**
     * Feeds one JceUtil result per field, in the same order as equals, into Arrays.hashCode over a
     * thirteen-element int array; a field added to equals belongs here too.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(this.iAppId),
                JceUtil.a(this.iViewType),
                JceUtil.a(this.vData),
                JceUtil.a(this.sName),
                JceUtil.a(this.iAvailableDays),
                JceUtil.a(this.iSort),
                JceUtil.a(this.iRank),
                JceUtil.a(this.sIconUrl),
                JceUtil.a(this.lFansBadgeId),
                JceUtil.a(this.iFansLevel),
                JceUtil.a(this.iPositionType),
                JceUtil.a(this.iRecordId),
                JceUtil.a(this.sDynamicUrl)});
    }

    /**
     * The override method
     *
     * @return Object
     * @see Object#clone()
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone gives a shallow copy, so the clone and the original share the same
            // vData array; the class implements Cloneable, so this call does not throw.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * @see JceStruct#writeTo(JceOutputStream)
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // Fields are passed with tags 0 to 12 in declaration order; readFrom uses the same
        // numbers, so a tag changed here must change there as well.
        _os.a(this.iAppId, 0);
        _os.a(this.iViewType, 1);
        // Null references are not passed at all, so vData, sName, sIconUrl and sDynamicUrl may be
        // absent from the output, while the nine number fields are always sent.
        if (this.vData != null) {
            _os.a(this.vData, 2);
        }
        if (this.sName != null) {
            _os.c(this.sName, 3);
        }
        _os.a(this.iAvailableDays, 4);
        _os.a(this.iSort, 5);
        _os.a(this.iRank, 6);
        if (this.sIconUrl != null) {
            _os.c(this.sIconUrl, 7);
        }
        _os.a(this.lFansBadgeId, 8);
        _os.a(this.iFansLevel, 9);
        _os.a(this.iPositionType, 10);
        _os.a(this.iRecordId, 11);
        if (this.sDynamicUrl != null) {
            _os.c(this.sDynamicUrl, 12);
        }
    }

    /**
     * Shared by all instances; created once, on the first readFrom, with a single zero byte, and
     * then passed for tag 2 in place of the current vData.
     */
    static byte[] cache_vData;

    /**
     * @see JceStruct#readFrom(JceInputStream)
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric field is read under the tag writeTo gives it, with the field's current
        // value passed along; the result goes through the setter.
        setIAppId(_is.a(this.iAppId, 0, false));
        setIViewType(_is.a(this.iViewType, 1, false));

        if (null == cache_vData) {
            cache_vData = new byte[]{0};
        }
        // The result for tag 2 is cast to byte[] and replaces vData.
        setVData((byte[]) _is.a(cache_vData, 2, false));

        // String fields pass only the tag and the flag, with no current value.
        setSName(_is.a(3, false));
        setIAvailableDays(_is.a(this.iAvailableDays, 4, false));
        setISort(_is.a(this.iSort, 5, false));
        setIRank(_is.a(this.iRank, 6, false));
        setSIconUrl(_is.a(7, false));
        setLFansBadgeId(_is.a(this.lFansBadgeId, 8, false));
        setIFansLevel(_is.a(this.iFansLevel, 9, false));
        setIPositionType(_is.a(this.iPositionType, 10, false));
        setIRecordId(_is.a(this.iRecordId, 11, false));
        setSDynamicUrl(_is.a(12, false));
    }

    /**
     * @see JceStruct#display(StringBuilder, int)
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        // Passes every field with its name to one JceDisplayer built on the given builder and
        // level, in the same order as writeTo, null fields included.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iAppId, "iAppId");
        _ds.a(this.iViewType, "iViewType");
        _ds.a(this.vData, "vData");
        _ds.a(this.sName, "sName");
        _ds.a(this.iAvailableDays, "iAvailableDays");
        _ds.a(this.iSort, "iSort");
        _ds.a(this.iRank, "iRank");
        _ds.a(this.sIconUrl, "sIconUrl");
        _ds.a(this.lFansBadgeId, "lFansBadgeId");
        _ds.a(this.iFansLevel, "iFansLevel");
        _ds.a(this.iPositionType, "iPositionType");
        _ds.a(this.iRecordId, "iRecordId");
        _ds.a(this.sDynamicUrl, "sDynamicUrl");
    }

    /**
     * Rebuilds instances from a Parcel filled by writeToParcel; newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<DecorationInfo> CREATOR = new Creator<DecorationInfo>() {
        @Override
        public DecorationInfo[] newArray(int paramInt) {
            return new DecorationInfo[paramInt];
        }

        // Reads one byte array from the parcel, hands it to a fresh JceInputStream, then fills a
        // default instance with readFrom; the parcel must hold the array writeToParcel wrote at
        // this position.
        public DecorationInfo createFromParcel(Parcel paramParcel) {
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.a(paramParcel.createByteArray());
            DecorationInfo localDecorationInfo = new DecorationInfo();
            localDecorationInfo.readFrom(localJceInputStream);
            return localDecorationInfo;
        }
    };

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serialises this object with writeTo into a new JceOutputStream and writes the resulting
     * bytes as one byte array, which createFromParcel reads back.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.b());
    }

    /**
     * Returns a fixed short name for the struct; fullClassName below returns the longer
     * package-qualified one.
     */
    public String className() {
        return "Nimo.DecorationInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.DecorationInfo";
    }

}
