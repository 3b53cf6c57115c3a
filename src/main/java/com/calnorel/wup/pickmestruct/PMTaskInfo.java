/*
 * Carries task progress as two counts, the target and the current score, encoded as JCE tags 0 and
 * 1. writeTo always writes both, and readFrom reads them back with the current values as
 * fallbacks. The Parcelable path wraps that same encoding in a byte array. equals and hashCode
 * both use exactly these two fields.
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

// 任务进度信息通知
public class PMTaskInfo extends JceStruct implements Cloneable,
		Parcelable
{

	// 任务目标点
	public int iAimNum = 0;

	// 当前分数
	public int iCurrentNum = 0;

	/**
	 * Both counts start at zero; the calls only reassign those defaults.
	 */
	public PMTaskInfo()
	{
		setIAimNum(0);

		setICurrentNum(iCurrentNum);
	}

	public String className()
	{
		return "Nimo.PMTaskInfo";
	}

	@Override
	public Object clone()
	{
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
		_ds.display(iAimNum, "iAimNum");
		_ds.display(iCurrentNum, "iCurrentNum");
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		PMTaskInfo t = (PMTaskInfo) o;
		return (JceUtil.equals(iAimNum, t.iAimNum) && JceUtil.equals(
				iCurrentNum, t.iCurrentNum));
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.pickmestruct.PMTaskInfo";
	}

	public int getIAimNum()
	{
		return iAimNum;
	}

	public int getICurrentNum()
	{
		return iCurrentNum;
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(new int[] { JceUtil.hashCode(iAimNum), JceUtil.hashCode(iCurrentNum) });
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// A missing tag keeps the field's present value. For example, a stream holding only tag 0
		// = 100 gives iAimNum 100 and leaves iCurrentNum at 0 on a fresh object.
		setIAimNum(_is.read(iAimNum, 0, false));
		setICurrentNum(_is.read(iCurrentNum, 1, false));
	}

	public void setIAimNum(int iAimNum)
	{
		this.iAimNum = iAimNum;
	}

	public void setICurrentNum(int iCurrentNum)
	{
		this.iCurrentNum = iCurrentNum;
	}

	public void writeTo(JceOutputStream _os)
	{
		// No null checks are needed since both fields are primitives; the tag numbers must stay in
		// step with readFrom.
		_os.write(iAimNum, 0);
		_os.write(iCurrentNum, 1);
	}

	public PMTaskInfo(int iAimNum, int iCurrentNum)
	{
		setIAimNum(iAimNum);
		setICurrentNum(iCurrentNum);
	}

	@Override
	public void writeToParcel(Parcel parcel, int flag)
	{
		JceOutputStream os = new JceOutputStream();

		this.writeTo(os);

		parcel.writeByteArray(os.toByteArray());

	}

	public static final Parcelable.Creator<PMTaskInfo> CREATOR = new Parcelable.Creator<PMTaskInfo>() {

		@Override
		public PMTaskInfo createFromParcel(Parcel parcel)
		{
			// Expects the byte array written by writeToParcel; the struct is rebuilt by readFrom
			// on a default instance.
			final byte[] bRet = parcel.createByteArray();

			JceInputStream is = new JceInputStream();
			is.warp(bRet);

			PMTaskInfo obj = new PMTaskInfo();
			obj.readFrom(is);

			return obj;
		}

		@Override
		public PMTaskInfo[] newArray(int size)
		{
			return new PMTaskInfo[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

}
