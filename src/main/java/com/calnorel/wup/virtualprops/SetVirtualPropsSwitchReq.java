/*
 * Carries a request of a UserId, an integer type and an integer status, encoded with JCE tags 0, 1
 * and 2. writeTo and readFrom must list the fields under the same tags in the same order.
 * writeToParcel stores the writeTo output in a Parcel as one byte array, and CREATOR rebuilds a
 * request from that array through readFrom. The static cache_tUser object is shared by every
 * instance and tells readFrom what struct to decode at tag 0.
 */
package com.calnorel.wup.virtualprops;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 * 设置虚拟道具开关请求包
 */
public  class SetVirtualPropsSwitchReq extends JceStruct implements Cloneable  , android.os.Parcelable {

	/**
	 * Created on the first decode and reused afterwards as the UserId template for tag 0.
	 */
	static UserId cache_tUser;

	public static final Parcelable.Creator<SetVirtualPropsSwitchReq> CREATOR = new Parcelable.Creator<SetVirtualPropsSwitchReq>() {
		@Override
		public SetVirtualPropsSwitchReq createFromParcel(Parcel in) {
			// Expects the one byte array that writeToParcel wrote, then decodes it into a new
			// request.
			byte[] bytes = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bytes);
			SetVirtualPropsSwitchReq req = new SetVirtualPropsSwitchReq();
			req.readFrom(is);
			return req;
		}

		@Override
		public SetVirtualPropsSwitchReq[] newArray(int size) {
			return new SetVirtualPropsSwitchReq[size];
		}
	};

	//用户ID
	public UserId tUser = null;
	//虚拟道具类型
	public int iType = 0;
	//开关状态
	public int iStatus = 0;


	/**
	 * The setters get the initializer values, so a new request has a null user, type 0 and status
	 * 0.
	 */
	public SetVirtualPropsSwitchReq()
	{
		setTUser(tUser);
		setIType(iType);
		setIStatus(iStatus);
	}

	public SetVirtualPropsSwitchReq(UserId tUser, int iType, int iStatus)
	{
		setTUser(tUser);
		setIType(iType);
		setIStatus(iStatus);
	}


	public String className() {
		return "Nimo.SetVirtualPropsSwitchReq";
	}
	public UserId getTUser() {
		return tUser;
	}
	public void setTUser(UserId tUser) {
		this.tUser = tUser;
	}
	public int getIType() {
		return iType;
	}
	public void setIType(int iType) {
		this.iType = iType;
	}
	public int getIStatus() {
		return iStatus;
	}
	public void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}


	public String fullClassName() {
		return "com.calnorel.wup.virtualprops.SetVirtualPropsSwitchReq";
	}

	@Override
	public void writeTo(JceOutputStream os) {
		// Only tUser may be left out when null; iType and iStatus are ints and are always written,
		// so tags 1 and 2 appear in every encoded request.
		if (null != tUser) {
			os.write(tUser, 0);
		}
		os.write(iType, 1);
		os.write(iStatus, 2);
	}

	@Override
	public void readFrom(JceInputStream is) {
		// Makes sure the template exists before tag 0 is read.
		if (cache_tUser == null) {
			cache_tUser = new UserId();
		}
		this.setTUser((UserId) is.read(cache_tUser, 0, false));
		// Each int tag is read as optional with the current field value as its default, so a fresh
		// request gets 0 for a missing tag.
		this.setIType(is.read(this.iType, 1, false));
		this.setIStatus(is.read(this.iStatus, 2, false));
	}


	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tUser, "tUser");
		_ds.display(this.iType, "iType");
		_ds.display(this.iStatus, "iStatus");
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SetVirtualPropsSwitchReq other = (SetVirtualPropsSwitchReq)o;

		// Compares the user, type and status through JceUtil; the getClass check keeps subclasses
		// from comparing equal.
		return JceUtil.equals(this.tUser, other.tUser) && JceUtil.equals(this.iType, other.iType) && JceUtil.equals(this.iStatus, other.iStatus);
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iStatus)});
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// The copy is shallow, so the clone refers to the same UserId object as the original.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		// The parcel holds the encoded struct as a single byte array, which CREATOR reads back.
		out.writeByteArray(os.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
