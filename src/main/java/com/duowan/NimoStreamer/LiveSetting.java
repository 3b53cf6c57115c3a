/*
 * Describes a room's settings as a JceStruct: a long room type, a map of strings keyed by string,
 * a theme string and four int codes. writeTo passes the fields with numbers 0 to 6 in declaration
 * order and skips the map and the theme when they are null. readFrom reads the same numbers back
 * through the setters, and it reads the map using a static cache map that is built once and shared
 * by all instances. equals and hashCode both cover all seven fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LiveSetting extends JceStruct implements Cloneable
{
    /**
     * Built lazily by the first readFrom call and reused by every later call on any instance.
     */
    static Map<String, String> cache_mRoomTypeNameLang;

    public LiveSetting()
    {
        // The field initializers run first, so these calls reassign the defaults: 0, a null map,
        // an empty theme and zero ints.
        setLRoomType(this.lRoomType);
        setMRoomTypeNameLang(this.mRoomTypeNameLang);
        setSRoomTheme(this.sRoomTheme);
        setILcid(this.iLcid);
        setITemplateType(this.iTemplateType);
        setIBusinessType(this.iBusinessType);
        setIRoomSort(this.iRoomSort);
    }

    /**
     * The setter keeps the map reference it is given, so later changes the caller makes to that
     * map show through this object.
     */
    public LiveSetting(long roomType, Map<String, String> roomTypeNameLang, String roomTheme, int lcid, int templateType, int businessType, int roomSort)
    {
        setLRoomType(roomType);
        setMRoomTypeNameLang(roomTypeNameLang);
        setSRoomTheme(roomTheme);
        setILcid(lcid);
        setITemplateType(templateType);
        setIBusinessType(businessType);
        setIRoomSort(roomSort);
    }

    public long lRoomType = 0;

    public long getLRoomType()
    {
        return this.lRoomType;
    }

    public void setLRoomType(long mLRoomType)
    {
        this.lRoomType = mLRoomType;
    }

    /**
     * Null by default, and writeTo leaves the map out for as long as it stays null.
     */
    public Map<String, String> mRoomTypeNameLang = null;

    public Map<String, String> getMRoomTypeNameLang()
    {
        return this.mRoomTypeNameLang;
    }

    public void setMRoomTypeNameLang(Map<String, String> mRoomTypeNameLang)
    {
        this.mRoomTypeNameLang = mRoomTypeNameLang;
    }

    public String sRoomTheme = "";

    public String getSRoomTheme()
    {
        return this.sRoomTheme;
    }

    public void setSRoomTheme(String sRoomTheme)
    {
        this.sRoomTheme = sRoomTheme;
    }

    public int iLcid = 0;

    public int getILcid()
    {
        return this.iLcid;
    }

    public void setILcid(int iLcid)
    {
        this.iLcid = iLcid;
    }

    public int iTemplateType = 0;

    public int getITemplateType()
    {
        return this.iTemplateType;
    }

    public void setITemplateType(int mITemplateType)
    {
        this.iTemplateType = mITemplateType;
    }

    public int iBusinessType = 0;

    public int getIBusinessType()
    {
        return this.iBusinessType;
    }

    public void setIBusinessType(int mIBusinessType)
    {
        this.iBusinessType = mIBusinessType;
    }

    public int iRoomSort = 0;

    public int getIRoomSort()
    {
        return this.iRoomSort;
    }

    public void setIRoomSort(int mIRoomSort)
    {
        this.iRoomSort = mIRoomSort;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        LiveSetting t = (LiveSetting) o;
        // The theme is cast to Object to select the Object overload of JceUtil.a, while the map is
        // passed without a cast.
        return (JceUtil.a(this.lRoomType, t.lRoomType)) && (JceUtil.a(this.mRoomTypeNameLang, t.mRoomTypeNameLang)) && (JceUtil.a((Object) this.sRoomTheme, (Object) t.sRoomTheme)) && (JceUtil.a(this.iLcid, t.iLcid)) && (JceUtil.a(this.iTemplateType, t.iTemplateType)) && (JceUtil.a(this.iBusinessType, t.iBusinessType)) && (JceUtil.a(this.iRoomSort, t.iRoomSort));
    }

    @Override
    public int hashCode()
    {
        // Arrays.hashCode combines the seven JceUtil.a results in field order, matching the fields
        // that equals checks.
        return Arrays.hashCode(new int[] { JceUtil.a(this.lRoomType), JceUtil.a(this.mRoomTypeNameLang), JceUtil.a(this.sRoomTheme), JceUtil.a(this.iLcid), JceUtil.a(this.iTemplateType), JceUtil.a(this.iBusinessType), JceUtil.a(this.iRoomSort) });
    }

    @Override
    public Object clone()
    {
        // super.clone failing with CloneNotSupportedException yields null here, not an exception.
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // lRoomType and the four int fields are always written; only the two reference fields, at
        // 1 and 2, can be left out.
        _os.a(this.lRoomType, 0);
        if (this.mRoomTypeNameLang != null)
        {
            _os.a(this.mRoomTypeNameLang, 1);
        }
        if (this.sRoomTheme != null)
        {
            _os.c(this.sRoomTheme, 2);
        }
        _os.a(this.iLcid, 3);
        _os.a(this.iTemplateType, 4);
        _os.a(this.iBusinessType, 5);
        _os.a(this.iRoomSort, 6);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        setLRoomType(_is.a(this.lRoomType, 0, false));
        // On first use the cache gets one entry whose key and value are both empty strings; after
        // that the same map is passed at number 1 on every read.
        if (cache_mRoomTypeNameLang == null)
        {
            cache_mRoomTypeNameLang = new HashMap<>();
            String _tmp_cache_mRoomTypeNameLang_k = "";
            String _tmp_cache_mRoomTypeNameLang_v = "";
            cache_mRoomTypeNameLang.put(_tmp_cache_mRoomTypeNameLang_k, _tmp_cache_mRoomTypeNameLang_v);
        }

        // The raw Map cast is unchecked, so key and value types are not verified at this point.
        setMRoomTypeNameLang((Map) _is.a((Object) cache_mRoomTypeNameLang, 1, false));

        // The theme is read by number only, unlike the numeric reads, which also pass the current
        // value.
        setSRoomTheme(_is.a(2, false));

        setILcid(_is.a(this.iLcid, 3, false));

        setITemplateType(_is.a(this.iTemplateType, 4, false));

        setIBusinessType(_is.a(this.iBusinessType, 5, false));

        setIRoomSort(_is.a(this.iRoomSort, 6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomType, "lRoomType");
        _ds.a(this.mRoomTypeNameLang, "mRoomTypeNameLang");
        _ds.a(this.sRoomTheme, "sRoomTheme");
        _ds.a(this.iLcid, "iLcid");
        _ds.a(this.iTemplateType, "iTemplateType");
        _ds.a(this.iBusinessType, "iBusinessType");
        _ds.a(this.iRoomSort, "iRoomSort");
    }

    public String className()
    {
        return "Nimo.LiveSetting";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.LiveSetting";
    }
}
