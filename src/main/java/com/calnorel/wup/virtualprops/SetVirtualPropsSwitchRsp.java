/*
 * Holds a reply of a return code and an error message and moves it between JCE bytes and Android
 * Parcels, with the code at tag 0 and the message at tag 1. writeToParcel puts the bytes from
 * writeTo into the parcel as one array, and CREATOR decodes that array through readFrom into a new
 * reply. Changing a tag in writeTo without the same change in readFrom breaks the round trip.
 */
package com.calnorel.wup.virtualprops;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 设置虚拟道具开关回包
 */
public  class SetVirtualPropsSwitchRsp extends JceStruct implements Cloneable  , android.os.Parcelable {

	public static final Parcelable.Creator<SetVirtualPropsSwitchRsp> CREATOR = new Parcelable.Creator<SetVirtualPropsSwitchRsp>() {
		@Override
		public SetVirtualPropsSwitchRsp createFromParcel(Parcel in) {
			// Reads back the single array from writeToParcel and decodes it into a fresh reply.
			byte[] bytes = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bytes);
			SetVirtualPropsSwitchRsp rsp = new SetVirtualPropsSwitchRsp();
			rsp.readFrom(is);
			return rsp;
		}

		@Override
		public SetVirtualPropsSwitchRsp[] newArray(int size) {
			return new SetVirtualPropsSwitchRsp[size];
		}
	};

	//返回码
	public int iCode = 0;
	//错误消息
	public String sErrMsg = "";


	/**
	 * Passes the initializer values to the setters, so a new reply has code 0 and an empty
	 * message.
	 */
	public SetVirtualPropsSwitchRsp()
	{
		setICode(iCode);
		setSErrMsg(sErrMsg);
	}

	public SetVirtualPropsSwitchRsp(int iCode, String sErrMsg)
	{
		setICode(iCode);
		setSErrMsg(sErrMsg);
	}


	public String className() {
		return "Nimo.SetVirtualPropsSwitchRsp";
	}
	public int getICode() {
		return iCode;
	}
	public void setICode(int iCode) {
		this.iCode = iCode;
	}
	public String getSErrMsg() {
		return sErrMsg;
	}
	public void setSErrMsg(String sErrMsg) {
		this.sErrMsg = sErrMsg;
	}


	public String fullClassName() {
		return "com.calnorel.wup.virtualprops.SetVirtualPropsSwitchRsp";
	}

	@Override
	public void writeTo(JceOutputStream os) {
		// The code is written at tag 0 every time; the message is skipped when null, so tag 1 is
		// then absent.
		os.write(iCode, 0);
		if (null != sErrMsg) {
			os.write(sErrMsg, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream is) {
		// Both tags are optional when read; tag 0 falls back to the current iCode value.
		this.setICode(is.read(this.iCode, 0, false));
		this.setSErrMsg(is.readString(1, false));
	}


	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iCode, "iCode");
		_ds.display(this.sErrMsg, "sErrMsg");
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SetVirtualPropsSwitchRsp other = (SetVirtualPropsSwitchRsp)o;

		// Code and message are compared through JceUtil, and the getClass check means a subclass
		// never compares equal.
		return JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.sErrMsg, other.sErrMsg);
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals, so equal replies hash alike.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg)});
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Object.clone copies the fields one by one, so the clone shares the message string.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		// The encoded struct is written as one byte array, the form CREATOR expects.
		out.writeByteArray(os.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
