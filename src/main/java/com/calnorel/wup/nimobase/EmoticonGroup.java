/*
 * Holds an emoticon group, with its list of emoticons and descriptive fields, and moves it both
 * through the JCE tagged format and through Android Parcels. writeTo and readFrom share tags 0 to
 * 11; null object fields are skipped on write, and every tag is optional on read. A Parcel carries
 * the group as one JCE byte array, which writeToParcel encodes and CREATOR decodes into a new
 * instance. equals and hashCode cover the same twelve fields, so equal groups hash alike.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class EmoticonGroup extends JceStruct implements Cloneable, Parcelable
{
    public int iType = 0;
    public long lOwnerId = 0L;
    public int iGroupId = 0;
    /**
     * Emoticons in the group; this may be null, in which case tag 3 is not written.
     */
    public ArrayList<EmoticonInfo> vEmoticonInfo = null;
    public String sGroupName = "";
    public boolean bCanUse = false;
    public int iUserLevel = 0;
    public String sDesc = "";
    public int iSort = 0;
    public String sUrl = "";
    public long lUseTime = 0L;
    /**
     * Raw extra bytes at tag 11, which are also left out of the output when null.
     */
    public byte[] vExtraData = null;

    public int getIType()
    {
        return iType;
    }

    public void setIType(final int iType)
    {
        this.iType=iType;
    }

    public long getLOwnerId()
    {
        return lOwnerId;
    }

    public void setLOwnerId(final long lOwnerId)
    {
        this.lOwnerId=lOwnerId;
    }

    public int getIGroupId()
    {
        return iGroupId;
    }

    public void setIGroupId(final int iGroupId)
    {
        this.iGroupId=iGroupId;
    }

    public ArrayList<EmoticonInfo> getVEmoticonInfo()
    {
        return vEmoticonInfo;
    }

    public void setVEmoticonInfo(final ArrayList<EmoticonInfo> vEmoticonInfo)
    {
        this.vEmoticonInfo=vEmoticonInfo;
    }

    public String getSGroupName()
    {
        return sGroupName;
    }

    public void setSGroupName(final String sGroupName)
    {
        this.sGroupName=sGroupName;
    }

    public boolean getBCanUse()
    {
        return bCanUse;
    }

    public void setBCanUse(final boolean bCanUse)
    {
        this.bCanUse=bCanUse;
    }

    public int getIUserLevel()
    {
        return iUserLevel;
    }

    public void setIUserLevel(final int iUserLevel)
    {
        this.iUserLevel=iUserLevel;
    }

    public String getSDesc()
    {
        return sDesc;
    }

    public void setSDesc(final String sDesc)
    {
        this.sDesc=sDesc;
    }

    public int getISort()
    {
        return iSort;
    }

    public void setISort(final int iSort)
    {
        this.iSort=iSort;
    }

    public String getSUrl()
    {
        return sUrl;
    }

    public void setSUrl(final String sUrl)
    {
        this.sUrl=sUrl;
    }

    public long getLUseTime()
    {
        return lUseTime;
    }

    public void setLUseTime(final long lUseTime)
    {
        this.lUseTime=lUseTime;
    }

    public byte[] getVExtraData()
    {
        return vExtraData;
    }

    public void setVExtraData(final byte[] vExtraData)
    {
        this.vExtraData=vExtraData;
    }

    /**
     * Re-assigns every field its declared initial value, leaving empty strings, zero numbers,
     * false, and a null list and byte array.
     */
    public EmoticonGroup()
    {
        setIType(iType);
        setLOwnerId(lOwnerId);
        setIGroupId(iGroupId);
        setVEmoticonInfo(vEmoticonInfo);
        setSGroupName(sGroupName);
        setBCanUse(bCanUse);
        setIUserLevel(iUserLevel);
        setSDesc(sDesc);
        setISort(iSort);
        setSUrl(sUrl);
        setLUseTime(lUseTime);
        setVExtraData(vExtraData);
    }

    /**
     * Stores the given references as they are, so the list and byte array stay shared with the
     * caller.
     */
    public EmoticonGroup(final int iType,final long lOwnerId,final int iGroupId,final ArrayList<EmoticonInfo> vEmoticonInfo,final String sGroupName,final boolean bCanUse,final int iUserLevel,final String sDesc,final int iSort,final String sUrl,final long lUseTime,final byte []vExtraData)
    {
        setIType(iType);
        setLOwnerId(lOwnerId);
        setIGroupId(iGroupId);
        setVEmoticonInfo(vEmoticonInfo);
        setSGroupName(sGroupName);
        setBCanUse(bCanUse);
        setIUserLevel(iUserLevel);
        setSDesc(sDesc);
        setISort(iSort);
        setSUrl(sUrl);
        setLUseTime(lUseTime);
        setVExtraData(vExtraData);
    }

    public String className()
    {
        return "Nimo.EmoticonGroup";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.EmoticonGroup";
    }

    /**
     * Fields go out in ascending tag order; primitives are always written, while the list, strings
     * and bytes are written only when non-null.
     */
    public void writeTo(final JceOutputStream _os)
    {
        _os.write(iType, 0);
        _os.write(lOwnerId, 1);
        _os.write(iGroupId, 2);
        if (null != this.vEmoticonInfo) {
            _os.write(this.vEmoticonInfo, 3);
        }
        if (null != this.sGroupName) {
            _os.write(this.sGroupName, 4);
        }
        _os.write(bCanUse, 5);
        _os.write(iUserLevel, 6);
        if (null != this.sDesc) {
            _os.write(this.sDesc, 7);
        }
        _os.write(iSort, 8);
        if (null != this.sUrl) {
            _os.write(this.sUrl, 9);
        }
        _os.write(lUseTime, 10);
        if (null != this.vExtraData) {
            _os.write(this.vExtraData, 11);
        }
    }

    /**
     * Static prototypes, shared by all instances and made on the first readFrom, that tell the
     * stream which element and array types to decode.
     */
    static ArrayList<EmoticonInfo> cacheEmoticonInfo;
    static byte[] cacheExtraData;

    /**
     * Reads the same tags that writeTo emits, each with isRequire false so an absent tag does not
     * raise an error; the primitive reads pass in the current field value.
     */
    public void readFrom(final JceInputStream _is)
    {
        this.setIType((_is.read(iType, 0, false)));
        this.setLOwnerId((_is.read(lOwnerId, 1, false)));
        this.setIGroupId((_is.read(iGroupId, 2, false)));
        // The list prototype needs one element so the stream can learn that the list holds
        // EmoticonInfo structs.
        if (null == cacheEmoticonInfo) {
            cacheEmoticonInfo = new ArrayList<EmoticonInfo>();
            EmoticonInfo _tmp_cache_EmoticonInfo = new EmoticonInfo();
            cacheEmoticonInfo.add(_tmp_cache_EmoticonInfo);
        }
        this.setVEmoticonInfo((ArrayList<EmoticonInfo>) _is.read(cacheEmoticonInfo, 3, false));
        // Strings at tags 4, 7 and 9 need no prototype, since readString decodes by tag alone.
        this.setSGroupName((_is.readString(4, false)));
        this.setBCanUse((_is.read(bCanUse, 5, false)));
        this.setIUserLevel((_is.read(iUserLevel, 6, false)));
        this.setSDesc((_is.readString(7, false)));
        this.setISort((_is.read(iSort, 8, false)));
        this.setSUrl((_is.readString(9, false)));
        this.setLUseTime((_is.read(lUseTime, 10, false)));
        // A one-byte array serves only as a type marker so that tag 11 is read as bytes.
        if (null == cacheExtraData) {
            cacheExtraData = new byte[1];
            cacheExtraData[0]=0;
        }
        this.setVExtraData((_is.read(cacheExtraData, 11, false)));
    }

    public void display(final StringBuilder _os, final int _level)
    {
        final JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iType, "iType");
        _ds.display(lOwnerId, "lOwnerId");
        _ds.display(iGroupId, "iGroupId");
        _ds.display(vEmoticonInfo, "vEmoticonInfo");
        _ds.display(sGroupName, "sGroupName");
        _ds.display(bCanUse, "bCanUse");
        _ds.display(iUserLevel, "iUserLevel");
        _ds.display(sDesc, "sDesc");
        _ds.display(iSort, "iSort");
        _ds.display(sUrl, "sUrl");
        _ds.display(lUseTime, "lUseTime");
        _ds.display(vExtraData, "vExtraData");
    }

    /**
     * The classes must match exactly, and then each of the twelve fields is compared through
     * JceUtil.
     */
    public boolean equals(final Object _o)
    {
        if (this == _o) {
            return true;
        }
        if (null == _o || getClass() != _o.getClass()) {
            return false;
        }
        final EmoticonGroup _t = (EmoticonGroup) _o;
        return (JceUtil.equals(this.iType, _t.iType))
                && (JceUtil.equals(this.lOwnerId, _t.lOwnerId))
                && (JceUtil.equals(this.iGroupId, _t.iGroupId))
                && (JceUtil.equals(this.vEmoticonInfo, _t.vEmoticonInfo))
                && (JceUtil.equals(this.sGroupName, _t.sGroupName))
                && (JceUtil.equals(this.bCanUse, _t.bCanUse))
                && (JceUtil.equals(this.iUserLevel, _t.iUserLevel))
                && (JceUtil.equals(this.sDesc, _t.sDesc))
                && (JceUtil.equals(this.iSort, _t.iSort))
                && (JceUtil.equals(this.sUrl, _t.sUrl))
                && (JceUtil.equals(this.lUseTime, _t.lUseTime))
                && (JceUtil.equals(this.vExtraData, _t.vExtraData));
    }

    /**
     * Packs the twelve per-field hashes into an int array and combines them with Arrays.hashCode,
     * matching the fields that equals compares.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iType),
                JceUtil.hashCode(lOwnerId),
                JceUtil.hashCode(iGroupId),
                JceUtil.hashCode(vEmoticonInfo),
                JceUtil.hashCode(sGroupName),
                JceUtil.hashCode(bCanUse),
                JceUtil.hashCode(iUserLevel),
                JceUtil.hashCode(sDesc),
                JceUtil.hashCode(iSort),
                JceUtil.hashCode(sUrl),
                JceUtil.hashCode(lUseTime),
                JceUtil.hashCode(vExtraData)});
    }

    /**
     * Object.clone gives a shallow copy, so the list and byte array are shared with the original.
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        } catch (final CloneNotSupportedException ex)
        {
        }
        return null;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags are ignored; the whole group is written as a single length-prefixed byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(final Parcel dest, final int flags) {
        final JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild groups from a Parcel.
     */
    public static final Parcelable.Creator<EmoticonGroup> CREATOR
            = new Parcelable.Creator<EmoticonGroup>() {
        // Wraps the parcel bytes in a JCE stream and fills a default-constructed group through
        // readFrom.
        public EmoticonGroup createFromParcel(final Parcel in) {
            final byte[] bytes = in.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.warp(bytes);
            final EmoticonGroup group = new EmoticonGroup();
            group.readFrom(is);
            return group;
        }

        // Required by the Parcelable contract for typed arrays; every slot starts as null.
        public EmoticonGroup[] newArray(final int size) {
            return new EmoticonGroup[size];
        }
    };

}
