/*
 * Request for anchor level configuration, carrying iLevel, iLangID and iNeedNextLevel as JCE tags
 * 0, 1 and 2. Because all three fields are ints, writeTo emits every tag unconditionally, and
 * readFrom reads them back with the current values as fallbacks. The Parcelable path stores that
 * JCE encoding as one byte array, and equals and hashCode compare and hash the same three fields.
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

public class AnchorLevelConfigReq extends JceStruct implements Cloneable, Parcelable
{
	public static final Parcelable.Creator<AnchorLevelConfigReq> CREATOR = new Parcelable.Creator<AnchorLevelConfigReq>(){
		// Reads the single byte array written by writeToParcel and decodes it into a new instance.
		public AnchorLevelConfigReq createFromParcel(Parcel _in)
		{
			byte[] bytes = _in.createByteArray();
			JceInputStream _ios = new JceInputStream();
			_ios.warp(bytes);
			AnchorLevelConfigReq _res = new AnchorLevelConfigReq();
			_res.readFrom(_ios);
			return _res;
		}
		public AnchorLevelConfigReq[] newArray(int _n)
		{
			return new AnchorLevelConfigReq[_n];
		}
	};

	public int iLevel = 0;
	public int iLangID = 0;
	public int iNeedNextLevel = 0;
	/**
	 * 无参数构造函数
	 */
	public AnchorLevelConfigReq()
	{
		// The setters receive the fields' initial values, so a default request has all three ints
		// at 0.
		setILevel(iLevel);
		setILangID(iLangID);
		setINeedNextLevel(iNeedNextLevel);
	}

	/**
	 * 带参数构造函数
	 */
	public AnchorLevelConfigReq(int iLevel, int iLangID, int iNeedNextLevel)
	{
		setILevel(iLevel);
		setILangID(iLangID);
		setINeedNextLevel(iNeedNextLevel);
	}

	public String className()
	{
		return "Nimo.AnchorLevelConfigReq";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimobase.AnchorLevelConfigReq";
	}

	public void setILevel(int iLevel)
	{
		this.iLevel = iLevel;
	}

	public int getILevel()
	{
		return this.iLevel;
	}

	public void setILangID(int iLangID)
	{
		this.iLangID = iLangID;
	}

	public int getILangID()
	{
		return this.iLangID;
	}

	public void setINeedNextLevel(int iNeedNextLevel)
	{
		this.iNeedNextLevel = iNeedNextLevel;
	}

	public int getINeedNextLevel()
	{
		return this.iNeedNextLevel;
	}

	/**
	 * JceDisplayer实现方式
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iLevel, "iLevel");
		_ds.display(iLangID, "iLangID");
		_ds.display(iNeedNextLevel, "iNeedNextLevel");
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
		// Requires exactly the same class, so a subclass instance never compares equal.
		if (getClass() != _o.getClass()) return false;
		AnchorLevelConfigReq _t = (AnchorLevelConfigReq)_o;
		return (true && JceUtil.equals(iLevel, _t.iLevel))
		&& (true && JceUtil.equals(iLangID, _t.iLangID))
		&& (true && JceUtil.equals(iNeedNextLevel, _t.iNeedNextLevel));
	}

	/**
	 * hashCode方法实现
	 */
	public int hashCode()
	{
		// With per-field hashes x, y and z the result is 29791 + 961x + 31y + z, and the fields
		// hashed are the ones equals compares.
		return Arrays.hashCode(new Object[]{JceUtil.hashCode(iLevel), JceUtil.hashCode(iLangID), JceUtil.hashCode(iNeedNextLevel)});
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
		this.setILevel(_is.read(iLevel, 0, false));
		this.setILangID(_is.read(iLangID, 1, false));
		this.setINeedNextLevel(_is.read(iNeedNextLevel, 2, false));
	}

	public void writeTo(JceOutputStream _os)
	{
		// No null checks are needed because every field is a primitive int, but the tag numbers
		// must match readFrom.
		_os.write(iLevel, 0);
		_os.write(iLangID, 1);
		_os.write(iNeedNextLevel, 2);
	}

	public void writeToParcel(Parcel _out, int _flag)
	{
		// writeTo fills the JCE buffer first, and its bytes then go into the Parcel as a
		// length-prefixed array.
		JceOutputStream _oos = new  JceOutputStream();
		writeTo(_oos);
		byte[] bytes = _oos.toByteArray();
		_out.writeByteArray(bytes);
	}

	public Object clone()
	{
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
