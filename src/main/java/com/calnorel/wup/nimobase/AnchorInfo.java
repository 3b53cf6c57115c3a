/*
 * Describes one anchor's session: user id, language, room type and id, country, system code and
 * device model, encoded as JCE tags 0 through 6 in declaration order. writeTo always emits the
 * three longs and emits each of the four strings only when it is non-null. readFrom consumes the
 * same tags, so adding a field means choosing a new tag in both. The Parcelable path stores the
 * whole JCE encoding as one byte array, and equals, hashCode and display all walk the same seven
 * fields.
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

public class AnchorInfo extends JceStruct implements Cloneable, Parcelable
{
	public static final Parcelable.Creator<AnchorInfo> CREATOR = new Parcelable.Creator<AnchorInfo>(){
		// Parcel decoding runs entirely through readFrom on a fresh instance, so the numeric
		// defaults stand in for any of tags 0, 2 or 4 that the bytes lack.
		public AnchorInfo createFromParcel(Parcel _in)
		{
			byte[] bytes = _in.createByteArray();
			JceInputStream _ios = new JceInputStream();
			_ios.warp(bytes);
			AnchorInfo _res = new AnchorInfo();
			_res.readFrom(_ios);
			return _res;
		}
		public AnchorInfo[] newArray(int _n)
		{
			return new AnchorInfo[_n];
		}
	};

	public long lUid = 0L;
	public String sLang = "";
	public long lRoomType = 0L;
	public String sCountry = "";
	public long lRoomId = 0L;
	public String sSystemCode = "";
	public String sDeviceModel = "";
	/**
	 * 无参数构造函数
	 */
	public AnchorInfo()
	{
		// Passes each field its declared default back through the setter, which leaves zeros and
		// empty strings.
		setLUid(lUid);
		setSLang(sLang);
		setLRoomType(lRoomType);
		setSCountry(sCountry);
		setLRoomId(lRoomId);
		setSSystemCode(sSystemCode);
		setSDeviceModel(sDeviceModel);
	}

	/**
	 * 带参数构造函数
	 */
	public AnchorInfo(long lUid, String sLang, long lRoomType, String sCountry, long lRoomId, String sSystemCode, String sDeviceModel)
	{
		setLUid(lUid);
		setSLang(sLang);
		setLRoomType(lRoomType);
		setSCountry(sCountry);
		setLRoomId(lRoomId);
		setSSystemCode(sSystemCode);
		setSDeviceModel(sDeviceModel);
	}

	public String className()
	{
		return "Nimo.AnchorInfo";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimobase.AnchorInfo";
	}

	public void setLUid(long lUid)
	{
		this.lUid = lUid;
	}

	public long getLUid()
	{
		return this.lUid;
	}

	public void setSLang(String sLang)
	{
		this.sLang = sLang;
	}

	public String getSLang()
	{
		return this.sLang;
	}

	public void setLRoomType(long lRoomType)
	{
		this.lRoomType = lRoomType;
	}

	public long getLRoomType()
	{
		return this.lRoomType;
	}

	public void setSCountry(String sCountry)
	{
		this.sCountry = sCountry;
	}

	public String getSCountry()
	{
		return this.sCountry;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}

	public long getLRoomId()
	{
		return this.lRoomId;
	}

	public void setSSystemCode(String sSystemCode)
	{
		this.sSystemCode = sSystemCode;
	}

	public String getSSystemCode()
	{
		return this.sSystemCode;
	}

	public void setSDeviceModel(String sDeviceModel)
	{
		this.sDeviceModel = sDeviceModel;
	}

	public String getSDeviceModel()
	{
		return this.sDeviceModel;
	}

	/**
	 * JceDisplayer实现方式
	 */
	public void display(StringBuilder _os, int _level)
	{
		// Prints each field with its label at the given indentation level, in tag order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lUid, "lUid");
		_ds.display(sLang, "sLang");
		_ds.display(lRoomType, "lRoomType");
		_ds.display(sCountry, "sCountry");
		_ds.display(lRoomId, "lRoomId");
		_ds.display(sSystemCode, "sSystemCode");
		_ds.display(sDeviceModel, "sDeviceModel");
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
		// Two AnchorInfo objects are equal only when all seven fields match under JceUtil.equals,
		// and the exact class check excludes subclasses.
		if (getClass() != _o.getClass()) return false;
		AnchorInfo _t = (AnchorInfo)_o;
		return (true && JceUtil.equals(lUid, _t.lUid))
		&& (true && JceUtil.equals(sLang, _t.sLang))
		&& (true && JceUtil.equals(lRoomType, _t.lRoomType))
		&& (true && JceUtil.equals(sCountry, _t.sCountry))
		&& (true && JceUtil.equals(lRoomId, _t.lRoomId))
		&& (true && JceUtil.equals(sSystemCode, _t.sSystemCode))
		&& (true && JceUtil.equals(sDeviceModel, _t.sDeviceModel));
	}

	/**
	 * hashCode方法实现
	 */
	public int hashCode()
	{
		// With seven per-field hashes h0 to h6, Arrays.hashCode yields 31^7 plus each hi
		// multiplied by 31 to the power (6 minus i), in int arithmetic that wraps on overflow.
		return Arrays.hashCode(new Object[]{JceUtil.hashCode(lUid), JceUtil.hashCode(sLang), JceUtil.hashCode(lRoomType), JceUtil.hashCode(sCountry), JceUtil.hashCode(lRoomId), JceUtil.hashCode(sSystemCode), JceUtil.hashCode(sDeviceModel)});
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
		// Tags here must mirror writeTo: tags 0, 2 and 4 are longs, and tags 1, 3, 5 and 6 are
		// strings.
		this.setLUid(_is.read(lUid, 0, false));
		this.setSLang(_is.readString(1, false));
		this.setLRoomType(_is.read(lRoomType, 2, false));
		this.setSCountry(_is.readString(3, false));
		this.setLRoomId(_is.read(lRoomId, 4, false));
		this.setSSystemCode(_is.readString(5, false));
		this.setSDeviceModel(_is.readString(6, false));
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(lUid, 0);
		// Null strings are skipped rather than written, so a null sLang produces no tag 1 in the
		// stream.
		if (null != sLang)
		{
			_os.write(sLang, 1);
		}
		_os.write(lRoomType, 2);
		if (null != sCountry)
		{
			_os.write(sCountry, 3);
		}
		_os.write(lRoomId, 4);
		if (null != sSystemCode)
		{
			_os.write(sSystemCode, 5);
		}
		if (null != sDeviceModel)
		{
			_os.write(sDeviceModel, 6);
		}
	}

	public void writeToParcel(Parcel _out, int _flag)
	{
		// The JCE bytes from writeTo become one length-prefixed byte array in the Parcel, and the
		// flag argument is not used.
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
