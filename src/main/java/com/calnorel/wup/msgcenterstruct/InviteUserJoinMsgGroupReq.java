/*
 * Holds a UserId, a long group id and a list of Long uids under Jce tags 0, 1 and 2. writeTo skips
 * the null object fields, and readFrom reads the same tags back using static prototypes for the
 * UserId and list types. The Parcelable methods carry the Jce bytes as one byte array, and CREATOR
 * turns that array back into an instance through readFrom.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

public class InviteUserJoinMsgGroupReq extends JceStruct implements java.lang.Cloneable, android.os.Parcelable
{
	public UserId tUserId = null;
	public long lMsgGroupId = 0;
	/**
	 * Null until set, in which case writeTo omits tag 2.
	 */
	public ArrayList<Long> vInviteUids = null;

	/**
	 * Passes the defaults through the setters, giving a null tUserId, group id 0 and a null uid
	 * list.
	 */
	public InviteUserJoinMsgGroupReq()
	{
		setTUserId(tUserId);
		setLMsgGroupId(lMsgGroupId);
		setVInviteUids(vInviteUids);
	}
	public InviteUserJoinMsgGroupReq(UserId tUserId, long lMsgGroupId, ArrayList<Long> vInviteUids)
	{
		setTUserId(tUserId);
		setLMsgGroupId(lMsgGroupId);
		setVInviteUids(vInviteUids);
	}

	public String className()
	{
		return "Nimo.InviteUserJoinMsgGroupReq";
	}

	/**
	 * Returns null rather than propagating CloneNotSupportedException.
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

	public String fullClassName() { return "com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupReq"; }

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// For example, a null tUserId, lMsgGroupId 7 and an empty list write tags 1 and 2. The
		// empty list is non-null, so it is still written.
		if (null != tUserId)
		{
			_os.write(tUserId, 0);
		}
		_os.write(lMsgGroupId, 1);
		if (null != vInviteUids) 
		{
			_os.write(vInviteUids, 2);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tUserId, "tUserId");
		_ds.display(lMsgGroupId, "lMsgGroupId");
		_ds.display(vInviteUids, "vInviteUids");
	}

	/**
	 * Requires the same runtime class and all three fields equal under JceUtil. hashCode combines
	 * the same three fields.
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
		InviteUserJoinMsgGroupReq o = (InviteUserJoinMsgGroupReq) _o;

		return (
			com.duowan.taf.jce.JceUtil.equals(tUserId, o.tUserId) && 
			com.duowan.taf.jce.JceUtil.equals(lMsgGroupId, o.lMsgGroupId) && 
			com.duowan.taf.jce.JceUtil.equals(vInviteUids, o.vInviteUids)
		);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(
		new int[]{
			com.duowan.taf.jce.JceUtil.hashCode(tUserId),
			com.duowan.taf.jce.JceUtil.hashCode(lMsgGroupId),
			com.duowan.taf.jce.JceUtil.hashCode(vInviteUids) }); 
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
	public ArrayList<Long> getVInviteUids() {
		return vInviteUids;
	}
	public void setVInviteUids(ArrayList<Long> vInviteUids) {
		this.vInviteUids = vInviteUids;
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The UserId template is created on the first read and shared statically by every
		// instance.
		if (null == cache_tUserId) {
			cache_tUserId = new UserId();
		}
		setTUserId((UserId) _is.read(cache_tUserId, 0, false));
		setLMsgGroupId(_is.read(lMsgGroupId, 1, false));

		// The prototype list holds one long 0, boxed to Long, so the reader knows that tag 2 holds
		// Long elements. It is built once and reused.
		if (null == cache_vInviteUids) {
			cache_vInviteUids = new ArrayList<Long>();
			long TmpcacheVinviteuids0 = 0;
			cache_vInviteUids.add(TmpcacheVinviteuids0);
		}
		setVInviteUids((ArrayList<Long>) _is.read(cache_vInviteUids, 2, false));
	}
	static UserId cache_tUserId;
	static ArrayList<Long> cache_vInviteUids;


	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes the struct via writeTo and writes the result as one byte array for CREATOR to
	 * decode.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Creator<InviteUserJoinMsgGroupReq> CREATOR = new Creator<InviteUserJoinMsgGroupReq>() {
		@Override
		public InviteUserJoinMsgGroupReq createFromParcel(Parcel parcel) {
			byte[] buffer = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(buffer);
			InviteUserJoinMsgGroupReq model = new InviteUserJoinMsgGroupReq();
			model.readFrom(is);
			return model;
		}
		@Override
		public InviteUserJoinMsgGroupReq[] newArray(int size) {
			return new InviteUserJoinMsgGroupReq[size];
		}
	};

}
