/*
 * Holds one gift record and moves it through the JCE tag format: level, id, count, per-language
 * names, name, icon and effect style. writeTo and readFrom use matching tags 0 to 6, and the
 * Parcelable path reuses them. writeToParcel stores the JCE bytes as one byte array, and CREATOR
 * wraps those bytes and runs readFrom on a fresh default instance. equals and hashCode compare all
 * seven fields. The static map template is shared by every instance and is built on the first
 * readFrom.
 */
package com.calnorel.wup.pickmestruct;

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

// 礼物信息
public class PMGift extends JceStruct implements Cloneable, Parcelable
{
	// 礼物等级
	public int iGiftLevel = 0;

	// 礼物id
	public int iGiftId = 0;

	// 礼物数量
	public int iGiftNum = 0;

	// 多语对应礼物名称 key：语种id，value：礼物名称
	public Map<String, String> mLangId2GiftWord = null;

	// 礼物名字
	public String sGiftName = "";

	// 礼物图标
	public String sGiftIcon = "";

	// 礼物特效
	public int iExtraStyle = 1;

	/**
	 * Field initializers already set these values, so the calls leave the defaults in place: the
	 * numbers at zero except iExtraStyle at 1, the map null, and both strings empty.
	 */
	public PMGift()
	{
		setIGiftLevel(0);

		setIGiftId(iGiftId);

		setIGiftNum(iGiftNum);

		setMLangId2GiftWord(mLangId2GiftWord);

		setSGiftName(sGiftName);

		setSGiftIcon(sGiftIcon);

		setIExtraStyle(iExtraStyle);
	}

	public String className()
	{
		// Struct name used by the JCE layer, distinct from the Java name returned by
		// fullClassName.
		return "Nimo.PMGift";
	}

	@Override
	public Object clone()
	{
		// Returns null rather than throwing if the superclass refuses to clone.
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iGiftLevel, "iGiftLevel");
		_ds.display(iGiftId, "iGiftId");
		_ds.display(iGiftNum, "iGiftNum");
		_ds.display(mLangId2GiftWord, "mLangId2GiftWord");
		_ds.display(sGiftName, "sGiftName");
		_ds.display(sGiftIcon, "sGiftIcon");
		_ds.display(iExtraStyle, "iExtraStyle");
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		// Requires an exact class match, so a subclass instance never equals a PMGift.
		if (o == null || getClass() != o.getClass())
			return false;
		PMGift t = (PMGift) o;
		return (JceUtil.equals(iGiftLevel, t.iGiftLevel) && JceUtil.equals(iGiftId, t.iGiftId) && JceUtil.equals(iGiftNum, t.iGiftNum) && JceUtil.equals(mLangId2GiftWord, t.mLangId2GiftWord)
				&& JceUtil.equals(sGiftName, t.sGiftName) && JceUtil.equals(sGiftIcon, t.sGiftIcon) && JceUtil.equals(iExtraStyle, t.iExtraStyle));
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.pickmestruct.PMGift";
	}

	public int getIExtraStyle()
	{
		return iExtraStyle;
	}

	public int getIGiftId()
	{
		return iGiftId;
	}

	public int getIGiftLevel()
	{
		return iGiftLevel;
	}

	public int getIGiftNum()
	{
		return iGiftNum;
	}

	public Map<String, String> getMLangId2GiftWord()
	{
		return mLangId2GiftWord;
	}

	public String getSGiftIcon()
	{
		return sGiftIcon;
	}

	public String getSGiftName()
	{
		return sGiftName;
	}

	@Override
	public int hashCode()
	{
		// Hashes the same seven fields that equals compares, so equal gifts hash equally.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(iGiftLevel), JceUtil.hashCode(iGiftId),
				JceUtil.hashCode(iGiftNum), JceUtil.hashCode(mLangId2GiftWord), JceUtil.hashCode(sGiftName),
				JceUtil.hashCode(sGiftIcon), JceUtil.hashCode(iExtraStyle) });
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Each read passes the field's current value as the fallback used when the tag is absent
		// and not required. On a fresh object, a stream without tag 6 leaves iExtraStyle at 1.
		setIGiftLevel(_is.read(iGiftLevel, 0, false));
		setIGiftId(_is.read(iGiftId, 1, false));
		setIGiftNum(_is.read(iGiftNum, 2, false));
		// The map read needs a sample map whose one entry tells the stream the key and value
		// types. The String-to-String sample is built once and kept in the static field.
		if (cache_mLangId2GiftWord == null)
		{
			cache_mLangId2GiftWord = new HashMap<String, String>();
			cache_mLangId2GiftWord.put("", "");
		}
		setMLangId2GiftWord((Map) _is.read(cache_mLangId2GiftWord, 3, false));
		setSGiftName(_is.readString(4, false));
		setSGiftIcon(_is.readString(5, false));
		setIExtraStyle(_is.read(iExtraStyle, 6, false));
	}

	public void setIExtraStyle(int iExtraStyle)
	{
		this.iExtraStyle = iExtraStyle;
	}

	public void setIGiftId(int iGiftId)
	{
		this.iGiftId = iGiftId;
	}

	public void setIGiftLevel(int iGiftLevel)
	{
		this.iGiftLevel = iGiftLevel;
	}

	public void setIGiftNum(int iGiftNum)
	{
		this.iGiftNum = iGiftNum;
	}

	public void setMLangId2GiftWord(Map<String, String> mLangId2GiftWord)
	{
		this.mLangId2GiftWord = mLangId2GiftWord;
	}

	public void setSGiftIcon(String sGiftIcon)
	{
		this.sGiftIcon = sGiftIcon;
	}

	public void setSGiftName(String sGiftName)
	{
		this.sGiftName = sGiftName;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// These tag numbers must match readFrom; changing one breaks data written by the other
		// side.
		_os.write(iGiftLevel, 0);
		_os.write(iGiftId, 1);
		_os.write(iGiftNum, 2);
		// A null map or string is skipped, so its tag is absent from the output.
		if (mLangId2GiftWord != null)
		{
			_os.write(mLangId2GiftWord, 3);
		}
		if (sGiftName != null)
		{
			_os.write(sGiftName, 4);
		}
		if (sGiftIcon != null)
		{
			_os.write(sGiftIcon, 5);
		}
		_os.write(iExtraStyle, 6);
	}

	@Override
	public void writeToParcel(Parcel parcel, int flag)
	{
		// The parcel carries the JCE encoding rather than field-by-field writes, so the parcel and
		// wire formats change together.
		JceOutputStream os = new JceOutputStream();

		this.writeTo(os);

		parcel.writeByteArray(os.toByteArray());
	}

	public PMGift(int iGiftLevel, int iGiftId, int iGiftNum, Map<String, String> mLangId2GiftWord, String sGiftName, String sGiftIcon, int iExtraStyle)
	{
		setIGiftLevel(iGiftLevel);
		setIGiftId(iGiftId);
		setIGiftNum(iGiftNum);
		setMLangId2GiftWord(mLangId2GiftWord);
		setSGiftName(sGiftName);
		setSGiftIcon(sGiftIcon);
		setIExtraStyle(iExtraStyle);
	}

	public static final Parcelable.Creator<PMGift> CREATOR = new Parcelable.Creator<PMGift>() {

		@Override
		public PMGift createFromParcel(Parcel parcel)
		{
			// Rebuilds the gift from the byte array written by writeToParcel. Starting from the
			// no-arg constructor gives any absent int tag its default value.
			final byte[] bRet = parcel.createByteArray();

			JceInputStream is = new JceInputStream();
			is.warp(bRet);

			PMGift obj = new PMGift();
			obj.readFrom(is);

			return obj;
		}

		@Override
		public PMGift[] newArray(int size)
		{
			return new PMGift[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Shared type template for reading tag 3; see readFrom.
	 */
	static Map<String, String> cache_mLangId2GiftWord;
}
