/*
 * Carries room configuration: a room type, a map of names, a theme string and three int settings.
 * It uses the same stream and parcel pattern as LiveInfo: writeTo and readFrom use the numbers 0
 * to 5 in matching order, writeToParcel stores writeTo's bytes as one byte array, and CREATOR
 * feeds that array to readFrom on a fresh instance. Unlike the primitive fields, the map and the
 * string may be null; writeTo skips them when they are null, and readFrom relies on a static
 * sample map that every instance shares.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 直播间配置
 */
public class LiveSetting extends JceStruct implements Parcelable, Cloneable{
	public long lRoomType = 0;	// 房间类型
	/**
	 * Starts as null, so a default instance has no map until one is set or read. Callers of
	 * getMRoomTypeNameLang must handle null.
	 */
	public Map<String, String> mRoomTypeNameLang = null;	// 国际化的名字
	public String sRoomTheme = "";	// 直播间标签
	public int iLcid = 0;	// lcid
	public int iTemplateType = 0;	// 模板类型
	public int iBusinessType = 0;	// 业务类型

	public LiveSetting() {
		setLRoomType(this.lRoomType);
		setMRoomTypeNameLang(this.mRoomTypeNameLang);
		setSRoomTheme(this.sRoomTheme);
		setILcid(this.iLcid);
		setITemplateType(this.iTemplateType);
		setIBusinessType(this.iBusinessType);
	}
	/**
	 * Stores the map reference as given, without copying it, so later changes to the caller's map
	 * show through this object.
	 */
	public LiveSetting(long lRoomType, Map<String, String> mRoomTypeNameLang, String sRoomTheme, int iLcid, int iTemplateType, int iBusinessType) {
		setLRoomType(lRoomType);
		setMRoomTypeNameLang(mRoomTypeNameLang);
		setSRoomTheme(sRoomTheme);
		setILcid(iLcid);
		setITemplateType(iTemplateType);
		setIBusinessType(iBusinessType);
	}


	public long getLRoomType() {
		return lRoomType;
	}

	public void setLRoomType(long lRoomType) {
		this.lRoomType = lRoomType;
	}

	public Map<String, String> getMRoomTypeNameLang() {
		return mRoomTypeNameLang;
	}

	public void setMRoomTypeNameLang(Map<String, String> mRoomTypeNameLang) {
		this.mRoomTypeNameLang = mRoomTypeNameLang;
	}

	public String getSRoomTheme() {
		return sRoomTheme;
	}

	public void setSRoomTheme(String sRoomTheme) {
		this.sRoomTheme = sRoomTheme;
	}

	public int getILcid() {
		return iLcid;
	}

	public void setILcid(int iLcid) {
		this.iLcid = iLcid;
	}

	public int getITemplateType() {
		return iTemplateType;
	}

	public void setITemplateType(int iTemplateType) {
		this.iTemplateType = iTemplateType;
	}

	public int getIBusinessType() {
		return iBusinessType;
	}

	public void setIBusinessType(int iBusinessType) {
		this.iBusinessType = iBusinessType;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		LiveSetting e = (LiveSetting) o;
		return (JceUtil.a(lRoomType, e.lRoomType)) && 
				(JceUtil.a(mRoomTypeNameLang, e.mRoomTypeNameLang)) && 
				(JceUtil.a(sRoomTheme, e.sRoomTheme)) && 
				(JceUtil.a(iLcid, e.iLcid)) && 
				(JceUtil.a(iTemplateType, e.iTemplateType)) && 
				(JceUtil.a(iBusinessType, e.iBusinessType));
	}

	/**
	 * Combines the six per-field values with Arrays.hashCode, so their order in this array affects
	 * the result. It covers the same fields that equals compares.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] {
				JceUtil.a(lRoomType),
				JceUtil.a(mRoomTypeNameLang),
				JceUtil.a(sRoomTheme),
				JceUtil.a(iLcid),
				JceUtil.a(iTemplateType),
				JceUtil.a(iBusinessType)
		});
	}

    @Override
    public Object clone()
    {
        Object o = null ;
        try
        {
            o = super.clone() ;
        }
        catch( CloneNotSupportedException ex)
        {
        }
        return o ;
    }

	public void writeTo(JceOutputStream _os) {
		_os.a(lRoomType, 0);
		// A null map passes nothing for number 1, and a null theme passes nothing for number 2. A
		// stream written here may therefore lack either number.
		if (null != mRoomTypeNameLang) {
			_os.a(mRoomTypeNameLang, 1);
		}
		if (null != sRoomTheme) {
			_os.c(sRoomTheme, 2);
		}
		_os.a(iLcid, 3);
		_os.a(iTemplateType, 4);
		_os.a(iBusinessType, 5);
	}

	/**
	 * This field is static, so every instance and every thread shares it. It is created lazily by
	 * readFrom and then reused, so readFrom does not pass a new map each time.
	 */
	static Map<String, String> cache_mRoomTypeNameLang;

    public void readFrom(JceInputStream _is) {
		setLRoomType(_is.a(lRoomType, 0, false));
		// Built only while the field is still null, as a map with a single String key and String
		// value.
		if (null == cache_mRoomTypeNameLang) {
			cache_mRoomTypeNameLang = new HashMap<String, String>();
			cache_mRoomTypeNameLang.put("", "");
		}

		// The result is cast back to a Map of strings. setSRoomTheme then receives whatever the
		// stream gives for number 2, with no current theme passed in, unlike the numeric fields,
		// which pass their current value.
		setMRoomTypeNameLang((Map<String, String>) _is.a((Object) cache_mRoomTypeNameLang, 1, false));
		setSRoomTheme(_is.a(2, false));
		setILcid(_is.a(iLcid, 3, false));
		setITemplateType(_is.a(iTemplateType, 4, false));
		setIBusinessType(_is.a(iBusinessType, 5, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(lRoomType, "lRoomType");
		_ds.a(mRoomTypeNameLang, "mRoomTypeNameLang");
		_ds.a(sRoomTheme, "sRoomTheme");
		_ds.a(iLcid, "iLcid");
		_ds.a(iTemplateType, "iTemplateType");
		_ds.a(iBusinessType, "iBusinessType");

	}

	public static final Parcelable.Creator<LiveSetting> CREATOR = new Parcelable.Creator<LiveSetting>() {
		public LiveSetting createFromParcel(Parcel _p) {
			byte[] _bytes = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(_bytes);
			LiveSetting _result = new LiveSetting();
			_result.readFrom(_is);
			return _result;
		}

		public LiveSetting[] newArray(int _size) {
			return new LiveSetting[_size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel _parcel, int _flags) 
	{

		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_parcel.writeByteArray(_os.b());
	}
	public String className() {
		return "Nimo.LiveSetting";
	}
	public String fullClassName() {
		return "com.duowan.Nimo.LiveSetting";
	}
}
