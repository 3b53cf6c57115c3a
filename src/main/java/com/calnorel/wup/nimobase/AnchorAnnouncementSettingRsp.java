/*
 * Holds the reply to an anchor's announcement-setting request: an int result and an optional
 * InterceptReasonView, which travel as JCE tags 0 and 1. writeTo and readFrom define the wire
 * format. The Parcelable path reuses them by packing the JCE bytes into one byte array, so the tag
 * order in both methods must stay in step. equals and hashCode cover the same two fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.InterceptReasonView;

import java.util.Arrays;

/*
 * 主播编写公告回包
 */
public class AnchorAnnouncementSettingRsp extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Rebuilds an instance from a Parcel by reading back the byte array that writeToParcel wrote
	 * and decoding it with readFrom, so any other parcel layout would decode wrongly.
	 */
	public static final Parcelable.Creator<AnchorAnnouncementSettingRsp> CREATOR = new Parcelable.Creator<AnchorAnnouncementSettingRsp>(){
		public AnchorAnnouncementSettingRsp createFromParcel(Parcel _in)
		{
			byte[] bytes = _in.createByteArray();
			JceInputStream _ios = new JceInputStream();
			_ios.warp(bytes);
			AnchorAnnouncementSettingRsp _res = new AnchorAnnouncementSettingRsp();
			_res.readFrom(_ios);
			return _res;
		}
		public AnchorAnnouncementSettingRsp[] newArray(int _n)
		{
			return new AnchorAnnouncementSettingRsp[_n];
		}
	};

	public int SettingResult = 0;
	/**
	 * 无参数构造函数
	 */
	public AnchorAnnouncementSettingRsp()
	{
		// Both setters receive the fields' own initial values, so a new instance holds result 0
		// and a null interceptReasonView.
		setSettingResult(SettingResult);
		setInterceptReasonView(interceptReasonView);
	}

	/**
	 * 带参数构造函数
	 */
	public AnchorAnnouncementSettingRsp(int SettingResult, InterceptReasonView interceptReasonView)
	{
		setSettingResult(SettingResult);
		setInterceptReasonView(interceptReasonView);
	}

	public String className()
	{
		return "NimoBuss.AnchorAnnouncementSettingRsp";
	}

	public String fullClassName()
	{
		return "AnchorAnnouncementSettingRsp";
	}

	public void setSettingResult(int SettingResult)
	{
		this.SettingResult = SettingResult;
	}

	public int getSettingResult()
	{
		return this.SettingResult;
	}


	public InterceptReasonView interceptReasonView = null;

	public void setInterceptReasonView(InterceptReasonView interceptReasonView)
	{
		this.interceptReasonView = interceptReasonView;
	}

	public InterceptReasonView getInterceptReasonView()
	{
		return this.interceptReasonView;
	}

	/**
	 * Decode prototype for tag 1. It is created lazily on the first readFrom and then shared by
	 * every instance of this class.
	 */
	static InterceptReasonView cacheInterceptReasonView;

	/**
	 * JceDisplayer实现方式
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(SettingResult, "SettingResult");
		_ds.display(interceptReasonView, "interceptReasonView");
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
		AnchorAnnouncementSettingRsp _t = (AnchorAnnouncementSettingRsp)_o;
		return (true && JceUtil.equals(SettingResult, _t.SettingResult))
		&& (true && JceUtil.equals(interceptReasonView, _t.interceptReasonView));
	}

	/**
	 * hashCode方法实现
	 */
	public int hashCode()
	{
		return Arrays.hashCode(new Object[]{JceUtil.hashCode(SettingResult), JceUtil.hashCode(interceptReasonView)});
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
		// Fields are read as optional, and the current value is passed as the fallback for a
		// missing tag.
		this.setSettingResult(_is.read(SettingResult, 0, false));
		if (cacheInterceptReasonView == null)
		{
			cacheInterceptReasonView = new InterceptReasonView();
		}
		this.setInterceptReasonView((InterceptReasonView)_is.read(cacheInterceptReasonView, 1, false));
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(SettingResult, 0);
		// A null interceptReasonView is left out of the stream rather than written as tag 1.
		if (null != interceptReasonView)
		{
			_os.write(interceptReasonView, 1);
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
		// Returns null if super.clone() throws CloneNotSupportedException.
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
