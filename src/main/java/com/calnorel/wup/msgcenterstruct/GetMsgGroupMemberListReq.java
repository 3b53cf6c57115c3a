/*
 * Holds a UserId under Jce tag 0 and a long group id under tag 1. writeTo and readFrom use the
 * same tag numbers. The Parcelable methods wrap that encoding in a single byte array, which
 * CREATOR decodes again through readFrom on a fresh instance.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetMsgGroupMemberListReq extends JceStruct implements java.lang.Cloneable, android.os.Parcelable
{
	/**
	 * Null by default, so writeTo omits tag 0 while it is unset. lMsgGroupId, being a primitive,
	 * is always written.
	 */
	public UserId tUserId = null;
	public long lMsgGroupId = 0;

	public GetMsgGroupMemberListReq()
	{
		setTUserId(tUserId);
		setLMsgGroupId(lMsgGroupId);
	}
	public GetMsgGroupMemberListReq(UserId tUserId, long lMsgGroupId)
	{
		setTUserId(tUserId);
		setLMsgGroupId(lMsgGroupId);
	}

	public String className()
	{
		return "Nimo.GetMsgGroupMemberListReq";
	}

	/**
	 * Gives null instead of an exception when super.clone() throws CloneNotSupportedException.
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

	public String fullClassName() { return "com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberListReq"; }

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != tUserId)
		{
			_os.write(tUserId, 0);
		}
		_os.write(lMsgGroupId, 1);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tUserId, "tUserId");
		_ds.display(lMsgGroupId, "lMsgGroupId");
	}

	/**
	 * Equal only for the exact same runtime class with tUserId and lMsgGroupId equal under
	 * JceUtil. hashCode combines the same two fields, so equal objects hash alike.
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
		GetMsgGroupMemberListReq o = (GetMsgGroupMemberListReq) _o;

		return (
			com.duowan.taf.jce.JceUtil.equals(tUserId, o.tUserId) && 
			com.duowan.taf.jce.JceUtil.equals(lMsgGroupId, o.lMsgGroupId)
		);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(
		new int[]{
			com.duowan.taf.jce.JceUtil.hashCode(tUserId),
			com.duowan.taf.jce.JceUtil.hashCode(lMsgGroupId) }); 
	}

	public UserId getTUserId() {
		return tUserId;
	}
	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}
	public long getLMsgGroupId() {
		return lMsgGroupId;
	}
	public void setLMsgGroupId(long lMsgGroupId) {
		this.lMsgGroupId = lMsgGroupId;
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// A UserId is created once and kept in a static field shared by all instances. It is
		// passed to the reader as the template for decoding tag 0.
		if (null == cache_tUserId) {
			cache_tUserId = new UserId();
		}
		setTUserId((UserId) _is.read(cache_tUserId, 0, false));
		// The current lMsgGroupId, 0 on a fresh instance, serves as the fallback if tag 1 is
		// missing.
		setLMsgGroupId(_is.read(lMsgGroupId, 1, false));
	}
	static UserId cache_tUserId;


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Creator<GetMsgGroupMemberListReq> CREATOR = new Creator<GetMsgGroupMemberListReq>() {
		@Override
		public GetMsgGroupMemberListReq createFromParcel(Parcel parcel) {
			// Reads back the byte array that writeToParcel wrote. Both sides must keep the Jce
			// payload as one byte array in the same parcel position.
			byte[] buffer = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(buffer);
			GetMsgGroupMemberListReq model = new GetMsgGroupMemberListReq();
			model.readFrom(is);
			return model;
		}
		@Override
		public GetMsgGroupMemberListReq[] newArray(int size) {
			return new GetMsgGroupMemberListReq[size];
		}
	};

}
