/*
 * Wraps a single result code for a heartbeat reply and moves it through a
 * JceOutputStream/JceInputStream encoding, an Android Parcel, equals and hashCode, and a text
 * display. On the parcel path, writeToParcel calls writeTo and stores one byte array. Coming back,
 * CREATOR wraps that array in a JceInputStream and calls readFrom on a new instance.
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
 * 用户心跳上报响应。
 */
public class UserHeartBeatRsp extends JceStruct implements Parcelable, Cloneable{
	/**
	 * createFromParcel expects the single byte array that writeToParcel wrote and returns a fresh
	 * instance decoded from it.
	 */
	public static final Parcelable.Creator<UserHeartBeatRsp> CREATOR = new Parcelable.Creator<UserHeartBeatRsp>()
	{
		@Override
		public UserHeartBeatRsp createFromParcel(Parcel parcel)
		{
			return parseFromParcel(parcel);
		}
		@Override
		public UserHeartBeatRsp[] newArray(int i)
		{
			return createArray(i);
		}
		public UserHeartBeatRsp parseFromParcel(Parcel parcel)
		{
			byte[] data = parcel.createByteArray();
			JceInputStream bs = new JceInputStream();
			bs.a(data);
			UserHeartBeatRsp out = new UserHeartBeatRsp();
			out.readFrom(bs);
			return out;
		}
		public UserHeartBeatRsp[] createArray(int i)
		{
			return new UserHeartBeatRsp[i];
		}
	};

	/**
	 * 返回code
	 */
	public int iCode = 0;

	

	public UserHeartBeatRsp() {
		setICode(iCode);
	}
	public UserHeartBeatRsp(int iCode) {
		setICode(iCode);
	}
	
	
	public int getICode() {
		return iCode;
	}
	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		UserHeartBeatRsp t = (UserHeartBeatRsp) o;
		return (JceUtil.a(iCode, t.iCode));
	}
	@Override
	public int hashCode() {
		// With one slot, Arrays.hashCode gives 31 plus the JceUtil.a value of iCode.
		int a[] = new int[1];
		a[0] = JceUtil.a(iCode);
		return Arrays.hashCode(a);
	}
	@Override
	public Object clone() {
		// If super.clone throws CloneNotSupportedException, the exception is dropped and null is
		// returned.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Number 0 must match the one readFrom passes.
		_os.a(iCode, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		setICode(_is.a(iCode, 0, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iCode, "iCode");

	}

	@Override
	public int describeContents()
	{
		// Returns 0 because the parcel content holds only a byte array and no file descriptors.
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
		return "Nimo.UserHeartBeatRsp";
	}
	public String fullClassName() {
		return "com.duowan.Nimo.UserHeartBeatRsp";
	}
	
}
