/*
 * Carries a request made of a user identity struct and a receiver uid as a JCE struct that can
 * also be passed through an Android Parcel. writeTo encodes the user at tag 0 and the uid at tag
 * 1, and readFrom decodes the same tags. The Parcelable methods wrap those two methods around a
 * single byte array. readFrom depends on the static cache_tUserId, which it creates on the first
 * decode and reuses on every later one.
 */
package com.calnorel.wup.paidpotentiallist;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetCommExpressionReq extends JceStruct implements Cloneable, Parcelable
{
	public static final Parcelable.Creator<GetCommExpressionReq> CREATOR = new Parcelable.Creator<GetCommExpressionReq>() {
		// Expects the single byte array written by writeToParcel; the bytes are wrapped in a
		// JceInputStream and decoded through readFrom.
		public GetCommExpressionReq createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			com.calnorel.wup.paidpotentiallist.GetCommExpressionReq req = new com.calnorel.wup.paidpotentiallist.GetCommExpressionReq();
			req.readFrom(stream);
			return req;
		}
		public GetCommExpressionReq[] newArray(int size) {
			return new GetCommExpressionReq[size];
		}
	};
	public UserId tUserId = null;
	public long lRecvUid = 0L;

	public GetCommExpressionReq()
	{
		// Keeps the defaults of a null user and uid 0.
		setTUserId(this.tUserId);
		setLRecvUid(this.lRecvUid);
	}

	public GetCommExpressionReq(UserId tUserId, long lRecvUid)
	{
		setTUserId(tUserId);
		setLRecvUid(lRecvUid);
	}

	public UserId getTUserId() {
		return this.tUserId;
	}

	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}

	public long getLRecvUid() {
		return this.lRecvUid;
	}

	public void setLRecvUid(long lRecvUid) {
		this.lRecvUid = lRecvUid;
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.paidpotentiallist.GetCommExpressionReq";
	}

	public String className() {
		return "Nimo.GetCommExpressionReq";
	}

	public Object clone() {
		Object result = null;
		try {
			result = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return result;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.toByteArray());
	}

	public void writeTo(JceOutputStream stream) {
		// A null user is omitted, so tag 0 is absent from the output; the uid is always written,
		// and it is 0 if never set.
		if (this.tUserId != null) {
			stream.write(this.tUserId, 0);
		}
		stream.write(this.lRecvUid, 1);
	}

	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.tUserId, "tUserId");
		displayer.display(this.lRecvUid, "lRecvUid");
	}

	public boolean equals(Object other) {
		if (this == other)
			return true;
		// Requires the exact same class, so subclass instances are never equal.
		if ((other == null) || (getClass() != other.getClass())) {
			return false;
		}
		GetCommExpressionReq that = (GetCommExpressionReq)other;
		return (JceUtil.equals(this.tUserId, that.tUserId)) && (JceUtil.equals(this.lRecvUid, that.lRecvUid));
	}

	public int hashCode() {
		// Uses h0 for the user and h1 for the uid, combined by Arrays.hashCode as 31*(31+h0)+h1.
		int hashes[] = new int[2];
		hashes[0] = JceUtil.hashCode(this.tUserId);
		hashes[1] = JceUtil.hashCode(this.lRecvUid);

		return Arrays.hashCode(hashes);
	}

	public void readFrom(JceInputStream stream) {
		// Created on the first decode and then shared by all instances; it is passed to the stream
		// as the UserId template for tag 0, and the value returned by the read is what gets
		// stored.
		if (cache_tUserId == null) {
			cache_tUserId = new UserId();
		}
		setTUserId((UserId)stream.read(cache_tUserId, 0, false));
		setLRecvUid(stream.read(this.lRecvUid, 1, false));
	}

	/**
	 * Static, so every GetCommExpressionReq that calls readFrom uses this same object.
	 */
	static UserId cache_tUserId;
}
