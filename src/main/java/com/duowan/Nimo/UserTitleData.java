/*
 * Holds a user's title: the owner uid, background and text colours as strings, an icon and a
 * description. It converts that data to and from a JceOutputStream/JceInputStream encoding and an
 * Android Parcel. writeToParcel encodes through writeTo and stores one byte array, which CREATOR
 * later decodes into a new instance through readFrom. writeTo and readFrom use numbers 0 to 4 in
 * the same field order, and equals, hashCode and display cover all five fields.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 用户称号数据
 */
public class UserTitleData extends JceStruct implements Parcelable, Cloneable{
	/**
	 * Decodes only what writeToParcel wrote, which is a single byte array holding the writeTo
	 * encoding.
	 */
	public static final Parcelable.Creator<UserTitleData> CREATOR = new Parcelable.Creator<UserTitleData>()
	{
		@Override
		public UserTitleData createFromParcel(Parcel parcel)
		{
			return parseFromParcel(parcel);
		}
		@Override
		public UserTitleData[] newArray(int i)
		{
			return createArray(i);
		}
		public UserTitleData parseFromParcel(Parcel parcel)
		{
			byte[] data = parcel.createByteArray();
			JceInputStream bs = new JceInputStream();
			bs.a(data);
			UserTitleData out = new UserTitleData();
			out.readFrom(bs);
			return out;
		}
		public UserTitleData[] createArray(int i)
		{
			return new UserTitleData[i];
		}
	};

	/**
	 * 拥有者的UID
	 */
	public long lUid = 0L;

	/**
	 * 背景颜色
	 */
	public String iBgColor = "";

	/**
	 * 文字颜色
	 */
	public String iTextColor = "";

	/**
	 * icon
	 */
	public String sIcon = "";

	/**
	 * 用户title描述
	 */
	public String sTitleDesc = "";

	/**
	 * All four strings start as empty strings, not null, so a default instance passes every null
	 * check in writeTo.
	 */
	public UserTitleData() {
		setLUid(lUid);
		setIBgColor(iBgColor);
		setITextColor(iTextColor);
		setSIcon(sIcon);
		setSTitleDesc(sTitleDesc);
	}
	public UserTitleData(long lUid, String iBgColor, String iTextColor, String sIcon, String sTitleDesc) {
		setLUid(lUid);
		setIBgColor(iBgColor);
		setITextColor(iTextColor);
		setSIcon(sIcon);
		setSTitleDesc(sTitleDesc);
	}
	
	public long getLUid() {
		return lUid;
	}
	public void setLUid(long lUid) {
		this.lUid = lUid;
	}
	public String getIBgColor() {
		return iBgColor;
	}
	public void setIBgColor(String iBgColor) {
		this.iBgColor = iBgColor;
	}
	public String getITextColor() {
		return iTextColor;
	}
	public void setITextColor(String iTextColor) {
		this.iTextColor = iTextColor;
	}
	public String getSIcon() {
		return sIcon;
	}
	public void setSIcon(String sIcon) {
		this.sIcon = sIcon;
	}
	public String getSTitleDesc() {
		return sTitleDesc;
	}
	public void setSTitleDesc(String sTitleDesc) {
		this.sTitleDesc = sTitleDesc;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		UserTitleData t = (UserTitleData) o;
		return (JceUtil.a(lUid, t.lUid))
				&& (JceUtil.a(iBgColor, t.iBgColor))
				&& (JceUtil.a(iTextColor, t.iTextColor))
				&& (JceUtil.a(sIcon, t.sIcon))
				&& (JceUtil.a(sTitleDesc, t.sTitleDesc));
	}
	@Override
	public int hashCode() {
		// Uses one slot per field in declaration order. Arrays.hashCode starts from 1 and, for
		// each slot, multiplies the running result by 31 and adds the slot.
		int a[] = new int[5];
		a[0] = JceUtil.a(lUid);
		a[1] = JceUtil.a(iBgColor);
		a[2] = JceUtil.a(iTextColor);
		a[3] = JceUtil.a(sIcon);
		a[4] = JceUtil.a(sTitleDesc);
		return Arrays.hashCode(a);
	}
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// lUid is always written, but each string is written only when it is non-null. For
		// example, with sIcon null the numbers written are 0, 1, 2 and 4.
		_os.a(lUid, 0);
		if (null != iBgColor) {
			_os.c(iBgColor, 1);
		}
		if (null != iTextColor) {
			_os.c(iTextColor, 2);
		}
		if (null != sIcon) {
			_os.c(sIcon, 3);
		}
		if (null != sTitleDesc) {
			_os.c(sTitleDesc, 4);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		setLUid(_is.a(lUid, 0, false));
		// Unlike the lUid read, the string reads pass no current value, only the number and false.
		setIBgColor(_is.a(1, false));
		setITextColor(_is.a(2, false));
		setSIcon(_is.a(3, false));
		setSTitleDesc(_is.a(4, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(lUid, "lUid");
		_ds.a(iBgColor, "iBgColor");
		_ds.a(iTextColor, "iTextColor");
		_ds.a(sIcon, "sIcon");
		_ds.a(sTitleDesc, "sTitleDesc");

	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		JceOutputStream bs = new JceOutputStream();
		// writeTo fills bs before bs.b() is called, so the bytes reflect the fields as they are at
		// this moment.
		writeTo(bs);
		byte data[] = bs.b();
		parcel.writeByteArray(data);
	}
	public String className() {
		return "Nimo.UserTitleData";
	}
	public String fullClassName() {
		return "com.duowan.Nimo.UserTitleData";
	}
	
}
