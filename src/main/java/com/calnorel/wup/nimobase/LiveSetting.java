/*
 * Holds one room's live settings as a JCE struct with seven tagged fields, and carries it across
 * Android process boundaries as JCE bytes. writeTo emits the fields under tags 0 to 6, and
 * readFrom reads them back from the same tags, each marked optional, so the two methods must keep
 * matching tags and types. writeToParcel wraps the writeTo bytes in a single parcel byte array.
 * CREATOR unwraps that array, builds a default instance and fills it through readFrom. equals,
 * hashCode and display all walk the same seven fields.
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

public class LiveSetting extends JceStruct implements Cloneable, Parcelable {
    // Sample map that tells the stream which key and value types to decode
    static Map<String, String> cache_mRoomTypeNameLang;
    /**
     * Rebuilds an instance from the one byte array that writeToParcel puts in the parcel. The
     * instance starts from the no-argument defaults, and readFrom passes those current values as
     * defaults for the primitive tags, so a primitive tag missing from the bytes stays at 0.
     */
    public static final Parcelable.Creator<LiveSetting> CREATOR = new Parcelable.Creator<LiveSetting>() {
        public LiveSetting createFromParcel(Parcel aParcel) {
            byte[] bs = aParcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            LiveSetting liveSetting = new LiveSetting();
            liveSetting.readFrom(jceInputStream);
            return liveSetting;
        }

        public LiveSetting[] newArray(int size) {
            return new LiveSetting[size];
        }
    };
    public int iBusinessType;
    public int iLcid;
    public int iRoomSort;
    public int iTemplateType;
    public long lRoomType;
    public Map<String, String> mRoomTypeNameLang;
    public String sRoomTheme;

    /**
     * Sets every field to its default and then passes each one through its setter. A fresh
     * instance therefore has room type 0, a null name map, an empty theme and zero in all four
     * ints.
     */
    public LiveSetting() {
        this.lRoomType = 0;
        this.mRoomTypeNameLang = null;
        this.sRoomTheme = "";
        this.iLcid = 0;
        this.iTemplateType = 0;
        this.iBusinessType = 0;
        this.iRoomSort = 0;
        setLRoomType(this.lRoomType);
        setMRoomTypeNameLang(this.mRoomTypeNameLang);
        setSRoomTheme(this.sRoomTheme);
        setILcid(this.iLcid);
        setITemplateType(this.iTemplateType);
        setIBusinessType(this.iBusinessType);
        setIRoomSort(this.iRoomSort);
    }

    /**
     * Fields first get the same defaults as the no-argument constructor. The setters then
     * overwrite them with the arguments, which are stored as given, with no copying or null
     * checks.
     */
    public LiveSetting(long lRoomType, Map<String, String> map, String str, int iLcid, int iTemplateType, int iBusinessType, int iRoomSort) {
        this.lRoomType = 0;
        this.mRoomTypeNameLang = null;
        this.sRoomTheme = "";
        this.iLcid = 0;
        this.iTemplateType = 0;
        this.iBusinessType = 0;
        this.iRoomSort = 0;
        setLRoomType(lRoomType);
        setMRoomTypeNameLang(map);
        setSRoomTheme(str);
        setILcid(iLcid);
        setITemplateType(iTemplateType);
        setIBusinessType(iBusinessType);
        setIRoomSort(iRoomSort);
    }

    public String className() {
        return "Nimo.LiveSetting";
    }

    /**
     * Returns null instead of throwing if cloning is refused, so callers must check the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lRoomType, "lRoomType");
        jceDisplayer.display(this.mRoomTypeNameLang, "mRoomTypeNameLang");
        jceDisplayer.display(this.sRoomTheme, "sRoomTheme");
        jceDisplayer.display(this.iLcid, "iLcid");
        jceDisplayer.display(this.iTemplateType, "iTemplateType");
        jceDisplayer.display(this.iBusinessType, "iBusinessType");
        jceDisplayer.display(this.iRoomSort, "iRoomSort");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveSetting liveSetting = (LiveSetting) obj;
        return JceUtil.equals(this.lRoomType, liveSetting.lRoomType) && JceUtil.equals(this.mRoomTypeNameLang, liveSetting.mRoomTypeNameLang) && JceUtil.equals(this.sRoomTheme, liveSetting.sRoomTheme) && JceUtil.equals(this.iLcid, liveSetting.iLcid) && JceUtil.equals(this.iTemplateType, liveSetting.iTemplateType) && JceUtil.equals(this.iBusinessType, liveSetting.iBusinessType) && JceUtil.equals(this.iRoomSort, liveSetting.iRoomSort);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.LiveSetting";
    }

    public int getIBusinessType() {
        return this.iBusinessType;
    }

    public int getILcid() {
        return this.iLcid;
    }

    public int getIRoomSort() {
        return this.iRoomSort;
    }

    public int getITemplateType() {
        return this.iTemplateType;
    }

    public long getLRoomType() {
        return this.lRoomType;
    }

    public Map<String, String> getMRoomTypeNameLang() {
        return this.mRoomTypeNameLang;
    }

    public String getSRoomTheme() {
        return this.sRoomTheme;
    }

    /**
     * Hashes the same seven fields that equals compares. Adding a field to one means adding it to
     * the other, so that equal objects still hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomType), JceUtil.hashCode(this.mRoomTypeNameLang), JceUtil.hashCode(this.sRoomTheme), JceUtil.hashCode(this.iLcid), JceUtil.hashCode(this.iTemplateType), JceUtil.hashCode(this.iBusinessType), JceUtil.hashCode(this.iRoomSort)});
    }

    /**
     * Reads every tag as optional. For the primitive fields the current value is passed as the
     * default, so on a fresh instance a missing tag leaves 0 in place.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLRoomType(jceInputStream.read(this.lRoomType, 0, false));
        // The sample map is built once, on the first decode by any instance. Every later readFrom
        // call reuses it through the static field.
        if (cache_mRoomTypeNameLang == null) {
            cache_mRoomTypeNameLang = new HashMap<>();
            cache_mRoomTypeNameLang.put("", "");
        }
        // The cast is unchecked. The decoded map replaces mRoomTypeNameLang outright rather than
        // merging into it.
        setMRoomTypeNameLang((Map) jceInputStream.read(cache_mRoomTypeNameLang, 1, false));
        setSRoomTheme(jceInputStream.readString(2, false));
        setILcid(jceInputStream.read(this.iLcid, 3, false));
        setITemplateType(jceInputStream.read(this.iTemplateType, 4, false));
        setIBusinessType(jceInputStream.read(this.iBusinessType, 5, false));
        setIRoomSort(jceInputStream.read(this.iRoomSort, 6, false));
    }

    public void setIBusinessType(int iBusinessType) {
        this.iBusinessType = iBusinessType;
    }

    public void setILcid(int iLcid) {
        this.iLcid = iLcid;
    }

    public void setIRoomSort(int iRoomSort) {
        this.iRoomSort = iRoomSort;
    }

    public void setITemplateType(int iTemplateType) {
        this.iTemplateType = iTemplateType;
    }

    public void setLRoomType(long lRoomType) {
        this.lRoomType = lRoomType;
    }

    public void setMRoomTypeNameLang(Map<String, String> map) {
        this.mRoomTypeNameLang = map;
    }

    public void setSRoomTheme(String str) {
        this.sRoomTheme = str;
    }

    /**
     * Writes tags in ascending order from 0 to 6, matching readFrom. The primitive fields are
     * always written, while the map and the theme are skipped when null. readFrom accepts the gap
     * because it reads every tag as optional.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lRoomType, 0);
        Map<String, String> map = this.mRoomTypeNameLang;
        if (map != null) {
            jceOutputStream.write(map, 1);
        }
        String str = this.sRoomTheme;
        if (str != null) {
            jceOutputStream.write(str, 2);
        }
        jceOutputStream.write(this.iLcid, 3);
        jceOutputStream.write(this.iTemplateType, 4);
        jceOutputStream.write(this.iBusinessType, 5);
        jceOutputStream.write(this.iRoomSort, 6);
    }

    /**
     * Serializes through writeTo and stores the bytes as one byte array, the exact form that
     * CREATOR.createFromParcel expects. The flags argument is ignored.
     */
    public void writeToParcel(Parcel aParcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        aParcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
