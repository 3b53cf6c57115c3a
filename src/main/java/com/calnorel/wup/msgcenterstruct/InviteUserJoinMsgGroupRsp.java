/*
 * Holds an int code and a message string, encoded under Jce tags 0 and 1. writeTo always emits the
 * code and emits the message only when it is non-null, and readFrom reads both tags as optional.
 * Parceling stores the Jce bytes as one byte array, which CREATOR decodes through readFrom.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class InviteUserJoinMsgGroupRsp extends JceStruct implements java.lang.Cloneable, android.os.Parcelable
{
	public int iCode = 0;
	/**
	 * Defaults to an empty string, which writeTo still emits. Only null suppresses tag 1.
	 */
	public String sErrMsg = "";

	/**
	 * Routes the field defaults through the setters, leaving iCode 0 and sErrMsg "".
	 */
	public InviteUserJoinMsgGroupRsp()
	{
		setICode(iCode);
		setSErrMsg(sErrMsg);
	}
	public InviteUserJoinMsgGroupRsp(int iCode, String sErrMsg)
	{
		setICode(iCode);
		setSErrMsg(sErrMsg);
	}

	public String className()
	{
		return "Nimo.InviteUserJoinMsgGroupRsp";
	}

	/**
	 * Returns null if super.clone() throws CloneNotSupportedException.
	 */
	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
		}
		return o;
	}

	public String fullClassName() { return "com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupRsp"; }

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(iCode, 0);
		if (null != sErrMsg)
		{
			_os.write(sErrMsg, 1);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iCode, "iCode");
		_ds.display(sErrMsg, "sErrMsg");
	}

	/**
	 * Matches only objects of the exact same class whose iCode and sErrMsg compare equal under
	 * JceUtil. hashCode hashes those same two fields.
	 */
	@Override
	public boolean equals(Object _o)
	{
		if (this == _o) {
			return true;
		}
		else if (null == _o || getClass() != _o.getClass()) {
			return false;
		}
		InviteUserJoinMsgGroupRsp o = (InviteUserJoinMsgGroupRsp) _o;

		return (
			com.duowan.taf.jce.JceUtil.equals(iCode, o.iCode) && 
			com.duowan.taf.jce.JceUtil.equals(sErrMsg, o.sErrMsg)
		);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(
		new int[]{
			com.duowan.taf.jce.JceUtil.hashCode(iCode),
			com.duowan.taf.jce.JceUtil.hashCode(sErrMsg) }); 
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

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Both tags are optional. For tag 0 the current iCode is passed in as the value to keep
		// when the tag is missing.
		setICode(_is.read(iCode, 0, false));
		setSErrMsg(_is.readString(1, false));
	}


	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Serializes through writeTo and stores the bytes as a single array, matching createByteArray
	 * in createFromParcel.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Creator<InviteUserJoinMsgGroupRsp> CREATOR = new Creator<InviteUserJoinMsgGroupRsp>() {
		@Override
		public InviteUserJoinMsgGroupRsp createFromParcel(Parcel parcel) {
			// Decodes into a fresh no-arg instance, so any field absent from the bytes is left to
			// readFrom's fallback.
			byte[] buffer = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(buffer);
			InviteUserJoinMsgGroupRsp model = new InviteUserJoinMsgGroupRsp();
			model.readFrom(is);
			return model;
		}
		@Override
		public InviteUserJoinMsgGroupRsp[] newArray(int size) {
			return new InviteUserJoinMsgGroupRsp[size];
		}
	};
}
