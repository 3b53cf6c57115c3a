/*
 * Describes one anchor level entry: a level number, an experience value and a medal string,
 * carried as JCE tags 0, 1 and 2. writeTo and readFrom fix that layout, and the Parcelable methods
 * wrap the same JCE bytes in a single byte array. equals and hashCode cover all three fields.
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

/**
 * module:主播等级
 **/
public class AnchorLevelConfig extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Decodes a Parcel by unwrapping the byte array written in writeToParcel and passing it to
	 * readFrom.
	 */
	public static final Parcelable.Creator<AnchorLevelConfig> CREATOR = new Parcelable.Creator<AnchorLevelConfig>(){
		public AnchorLevelConfig createFromParcel(Parcel _in)
		{
			byte[] bytes = _in.createByteArray();
			JceInputStream _ios = new JceInputStream();
			_ios.warp(bytes);
			AnchorLevelConfig _res = new AnchorLevelConfig();
			_res.readFrom(_ios);
			return _res;
		}
		public AnchorLevelConfig[] newArray(int _n)
		{
			return new AnchorLevelConfig[_n];
		}
	};

	public int iLevel = 0;
	public int iExp = 0;
	public String sMedal = "";
	/**
	 * 无参数构造函数
	 */
	public AnchorLevelConfig()
	{
		// Calls each setter with the field's own initializer, so the instance starts at level 0,
		// exp 0 and an empty medal.
		setILevel(iLevel);
		setIExp(iExp);
		setSMedal(sMedal);
	}

	/**
	 * 带参数构造函数
	 */
	public AnchorLevelConfig(int iLevel, int iExp, String sMedal)
	{
		setILevel(iLevel);
		setIExp(iExp);
		setSMedal(sMedal);
	}

	public String className()
	{
		return "Nimo.AnchorLevelConfig";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimobase.AnchorLevelConfig";
	}

	public void setILevel(int iLevel)
	{
		this.iLevel = iLevel;
	}

	public int getILevel()
	{
		return this.iLevel;
	}

	public void setIExp(int iExp)
	{
		this.iExp = iExp;
	}

	public int getIExp()
	{
		return this.iExp;
	}

	public void setSMedal(String sMedal)
	{
		this.sMedal = sMedal;
	}

	public String getSMedal()
	{
		return this.sMedal;
	}

	/**
	 * JceDisplayer实现方式
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iLevel, "iLevel");
		_ds.display(iExp, "iExp");
		_ds.display(sMedal, "sMedal");
	}

	/**
	 * equals方法实现
	 */
	public boolean equals(Object _o)
	{
		if (this == _o)
			return true;
		if (_o == null)
			return false;
		if (getClass() != _o.getClass()) return false;
		AnchorLevelConfig _t = (AnchorLevelConfig)_o;
		return (true && JceUtil.equals(iLevel, _t.iLevel))
		&& (true && JceUtil.equals(iExp, _t.iExp))
		&& (true && JceUtil.equals(sMedal, _t.sMedal));
	}

	/**
	 * hashCode方法实现
	 */
	public int hashCode()
	{
		// For per-field hashes a, b and c the result is 29791 + 961a + 31b + c, because
		// Arrays.hashCode starts at 1 and multiplies by 31 for each element.
		return Arrays.hashCode(new Object[]{JceUtil.hashCode(iLevel), JceUtil.hashCode(iExp), JceUtil.hashCode(sMedal)});
	}

	/**
	 * Parcelable实现方法
	 **/
	public int describeContents()
	{
		return 0;
	}

	/**
	 * _os系列方法实现
	 */
	public void readFrom(JceInputStream _is)
	{
		// A missing numeric tag falls back to the value passed in, which is the field's current
		// value.
		this.setILevel(_is.read(iLevel, 0, false));
		this.setIExp(_is.read(iExp, 1, false));
		this.setSMedal(_is.readString(2, false));
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(iLevel, 0);
		_os.write(iExp, 1);
		// sMedal is written only when it is non-null, while iLevel and iExp are always written.
		if (null != sMedal)
		{
			_os.write(sMedal, 2);
		}
	}

	public void writeToParcel(Parcel _out, int _flag)
	{
		JceOutputStream _oos = new  JceOutputStream();
		writeTo(_oos);
		byte[] bytes = _oos.toByteArray();
		_out.writeByteArray(bytes);
	}

	public Object clone()
	{
		// A CloneNotSupportedException from super.clone() is swallowed and null is returned.
		Object o = null;
		try
		{
			o = (Object)super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
		}
		return o;
	}

}
