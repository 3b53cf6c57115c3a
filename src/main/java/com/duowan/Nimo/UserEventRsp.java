/*
 * Holds a reply with a result code and a heartbeat interval. It moves that reply between an
 * in-memory object, a JceOutputStream/JceInputStream encoding and an Android Parcel. writeToParcel
 * encodes the object through writeTo and stores the bytes as one byte array. CREATOR reads that
 * array back, wraps it in a JceInputStream and fills a fresh instance with readFrom, so the round
 * trip holds only while writeTo and readFrom keep the same field numbers. equals, hashCode and
 * display each cover both fields.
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
 * 用户事件响应。
 */
public class UserEventRsp extends JceStruct implements Parcelable, Cloneable{
	/**
	 * Rebuilds instances written by writeToParcel. Each instance is decoded from a single byte
	 * array, so the parcel must hold exactly what writeToParcel put there.
	 */
	public static final Parcelable.Creator<UserEventRsp> CREATOR = new Parcelable.Creator<UserEventRsp>()
	{
		@Override
		public UserEventRsp createFromParcel(Parcel parcel)
		{
			return parseFromParcel(parcel);
		}
		@Override
		public UserEventRsp[] newArray(int i)
		{
			return createArray(i);
		}
		public UserEventRsp parseFromParcel(Parcel parcel)
		{
			byte[] data = parcel.createByteArray();
			JceInputStream bs = new JceInputStream();
			bs.a(data);
			UserEventRsp out = new UserEventRsp();
			out.readFrom(bs);
			return out;
		}
		public UserEventRsp[] createArray(int i)
		{
			return new UserEventRsp[i];
		}
	};

	/**
	 * 返回code
	 */
	public int iCode = 0;

	/**
	 * 用户心跳上报间隔
	 */
	public int iUserHeartBeatInterval = 20;

	

	/**
	 * Field initializers have already run, so these calls store 0 and 20 back unchanged.
	 */
	public UserEventRsp() {
		setICode(iCode);
		setIUserHeartBeatInterval(iUserHeartBeatInterval);
	}
	public UserEventRsp(int iCode, int iUserHeartBeatInterval) {
		setICode(iCode);
		setIUserHeartBeatInterval(iUserHeartBeatInterval);
	}
	
	
	public int getICode() {
		return iCode;
	}
	public void setICode(int iCode) {
		this.iCode = iCode;
	}
	public int getIUserHeartBeatInterval() {
		return iUserHeartBeatInterval;
	}
	public void setIUserHeartBeatInterval(int iUserHeartBeatInterval) {
		this.iUserHeartBeatInterval = iUserHeartBeatInterval;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// The getClass comparison means an instance of a subclass never equals a UserEventRsp.
		if (o == null || getClass() != o.getClass())
			return false;
		UserEventRsp t = (UserEventRsp) o;
		return (JceUtil.a(iCode, t.iCode))
				&& (JceUtil.a(iUserHeartBeatInterval, t.iUserHeartBeatInterval));
	}
	@Override
	public int hashCode() {
		int a[] = new int[2];
		a[0] = JceUtil.a(iCode);
		a[1] = JceUtil.a(iUserHeartBeatInterval);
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
		// Numbers 0 and 1 here pair with the ones readFrom passes, so changing either side alone
		// breaks decoding of data written earlier.
		_os.a(iCode, 0);
		_os.a(iUserHeartBeatInterval, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		setICode(_is.a(iCode, 0, false));
		setIUserHeartBeatInterval(_is.a(iUserHeartBeatInterval, 1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iCode, "iCode");
		_ds.a(iUserHeartBeatInterval, "iUserHeartBeatInterval");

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
		writeTo(bs);
		byte data[] = bs.b();
		parcel.writeByteArray(data);
	}
	public String className() {
		return "Nimo.UserEventRsp";
	}
	public String fullClassName() {
		return "com.duowan.Nimo.UserEventRsp";
	}
	
}
