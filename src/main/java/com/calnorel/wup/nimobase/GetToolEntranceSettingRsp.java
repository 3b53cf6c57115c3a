/*
 * A response struct with an int code under Jce tag 0 and, under tag 1, a map from Integer keys to
 * lists of EntranceSetting. writeTo always emits the code, and emits the map only when it is
 * non-null. readFrom decodes the map by giving the stream a static prototype map holding one
 * sample key and a one-element list, which shows the key, list and element types. Parcel support
 * wraps the same Jce bytes as one byte array, which CREATOR decodes again through readFrom.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.entranceconfigservant.EntranceSetting;

import java.util.Arrays;

/**
 * 推流端获取流的入口配置信息 响应消息
 */
public class GetToolEntranceSettingRsp extends JceStruct implements Cloneable, Parcelable
{
    public int iCode = 0;
    /**
     * Null until it is set or read. While it is null, tag 1 is left out of the encoding, whereas
     * an empty map is still written.
     */
    public java.util.Map<Integer, java.util.ArrayList<EntranceSetting>> mEntranceSettings = null;

    /**
     * Leaves iCode at 0 and the map null, because each setter receives the field's own initial
     * value.
     */
    public GetToolEntranceSettingRsp()
    {
        setICode(iCode);
        setMEntranceSettings(mEntranceSettings);
    }
    public GetToolEntranceSettingRsp(int iCode, java.util.Map<Integer, java.util.ArrayList<EntranceSetting>> mEntranceSettings)
    {
        setICode(iCode);
        setMEntranceSettings(mEntranceSettings);
    }

    public String className() {
        return "Nimo.GetToolEntranceSettingRsp";
    }
    public String fullClassName() {
        return "com.duowan.NimoStreamer.GetToolEntranceSettingRsp";
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }
    public int getICode() {
        return iCode;
    }
    public void setMEntranceSettings(java.util.Map<Integer, java.util.ArrayList<EntranceSetting>> mEntranceSettings) {
        this.mEntranceSettings = mEntranceSettings;
    }
    public java.util.Map<Integer, java.util.ArrayList<EntranceSetting>> getMEntranceSettings() {
        return mEntranceSettings;
    }

    /**
     * The tag order here must match readFrom: the code at 0 and the map at 1.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(iCode, 0);
        if (null != this.mEntranceSettings) {
            _os.write(mEntranceSettings, 1);
        }
    }

    /**
     * Shared by every instance and filled once, on the first read. Its single entry maps key 0 to
     * a list holding one blank EntranceSetting, and it is passed as the type sample for the read
     * of tag 1.
     */
    static java.util.Map<Integer, java.util.ArrayList<EntranceSetting>> cache_mEntranceSettings;
    public void readFrom(JceInputStream _is)
    {
        this.setICode(_is.read(this.iCode, 0, false));
        if (null == cache_mEntranceSettings)
        {
            cache_mEntranceSettings = new java.util.HashMap<Integer, java.util.ArrayList<EntranceSetting>>();
            // The sample key 0 only serves to give the template an Integer key.
            Integer _k0 = 0;
            java.util.ArrayList<EntranceSetting> _v0 = new java.util.ArrayList<EntranceSetting>();
            EntranceSetting _e0 = new EntranceSetting();
            _v0.add(_e0);
            cache_mEntranceSettings.put(_k0, _v0);
        }
        // The unchecked cast depends on the stream producing a map shaped like the prototype.
        this.setMEntranceSettings((java.util.Map<Integer, java.util.ArrayList<EntranceSetting>>) _is.read(cache_mEntranceSettings, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCode, "iCode");
        _ds.display(mEntranceSettings, "mEntranceSettings");
    }

    /**
     * Requires the same runtime class, the same code, and maps that are equal under
     * JceUtil.equals.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;
        GetToolEntranceSettingRsp that = (GetToolEntranceSettingRsp) o;
        return JceUtil.equals(this.iCode, that.iCode) && JceUtil.equals(this.mEntranceSettings, that.mEntranceSettings);
    }

    /**
     * Uses the same two fields as equals, combined in tag order by Arrays.hashCode.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iCode),
                JceUtil.hashCode(this.mEntranceSettings)
        });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or {@link android.os.Parcelable#PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the full Jce encoding as one byte array, and the flags argument is ignored.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Reads back that byte array and decodes it into a default instance through readFrom.
     */
    public static final Creator<GetToolEntranceSettingRsp> CREATOR = new Creator<GetToolEntranceSettingRsp>() {
        @Override
        public GetToolEntranceSettingRsp createFromParcel(Parcel source) {
            byte[] userData = source.createByteArray();
            JceInputStream os = new JceInputStream();
            os.warp(userData);
            GetToolEntranceSettingRsp rsp = new GetToolEntranceSettingRsp();
            rsp.readFrom(os);
            return rsp;
        }

        @Override
        public GetToolEntranceSettingRsp[] newArray(int size) {
            return new GetToolEntranceSettingRsp[size];
        }
    };

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by the Parcelable.
     */
    @Override
    public int describeContents() {
        // Only a byte array is written, so no special objects are reported.
        return 0;
    }
}
