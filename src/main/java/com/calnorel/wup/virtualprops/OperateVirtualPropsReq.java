/*
 * Carries a request made of a UserId, an integer operation code and a string ID, encoded with JCE
 * tags 0, 1 and 2 in that order. writeTo and readFrom must keep the same tag for each field, or a
 * peer decodes the wrong value. writeToParcel puts the writeTo output into the parcel as one byte
 * array, and CREATOR decodes that array with readFrom into a new instance. The static cache_tUser
 * object is shared by all instances and tells readFrom which struct type to decode at tag 0.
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
 * operateVirtualProps 请求包
 */
public  class OperateVirtualPropsReq extends JceStruct implements Cloneable  , android.os.Parcelable {

	/**
	 * Created on the first readFrom and reused by every later decode as the UserId template.
	 */
	static UserId cache_tUser;

	public static final Parcelable.Creator<OperateVirtualPropsReq> CREATOR = new Parcelable.Creator<OperateVirtualPropsReq>() {
		@Override
		public OperateVirtualPropsReq createFromParcel(Parcel in) {
			// Expects exactly the byte array that writeToParcel wrote, then decodes it into a
			// fresh request.
			byte[] bytes = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bytes);
			OperateVirtualPropsReq req = new OperateVirtualPropsReq();
			req.readFrom(is);
			return req;
		}

		@Override
		public OperateVirtualPropsReq[] newArray(int size) {
			return new OperateVirtualPropsReq[size];
		}
	};

	//用户ID
	public UserId tUser = null;
	//操作类型
	public int iOperate = 0;
	/**
	 * Written at tag 2 only when non-null; starts as an empty string.
	 */
	public String sID = "";


	/**
	 * Passes the initializer values to the setters, so a new request has a null user, operation 0
	 * and an empty ID.
	 */
	public OperateVirtualPropsReq()
	{
		setTUser(tUser);
		setIOperate(iOperate);
		setSID(sID);
	}

	public OperateVirtualPropsReq(UserId tUser, int iOperate, String sID)
	{
		setTUser(tUser);
		setIOperate(iOperate);
		setSID(sID);
	}


	public String className() {
		return "Nimo.OperateVirtualPropsReq";
	}
	public UserId getTUser() {
		return tUser;
	}
	public void setTUser(UserId tUser) {
		this.tUser = tUser;
	}
	public int getIOperate() {
		return iOperate;
	}
	public void setIOperate(int iOperate) {
		this.iOperate = iOperate;
	}
	public String getSID() {
		return sID;
	}
	public void setSID(String sID) {
		this.sID = sID;
	}


	public String fullClassName() {
		return "com.calnorel.wup.virtualprops.OperateVirtualPropsReq";
	}

	@Override
	public void writeTo(JceOutputStream os) {
		// tUser and sID are skipped when null, while iOperate is always written, so tag 1 is
		// present in every encoded request.
		if (null != tUser) {
			os.write(tUser, 0);
		}
		os.write(iOperate, 1);
		if (null != sID) {
			os.write(sID, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream is) {
		// Makes sure the template exists before tag 0 is read.
		if (cache_tUser == null) {
			cache_tUser = new UserId();
		}
		// The cast matches the UserId template passed in; each tag is read as optional, with the
		// current field value as the default for tag 1.
		this.setTUser((UserId) is.read(cache_tUser, 0, false));
		this.setIOperate(is.read(this.iOperate, 1, false));
		this.setSID(is.readString(2, false));
	}


	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tUser, "tUser");
		_ds.display(this.iOperate, "iOperate");
		_ds.display(this.sID, "sID");
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		OperateVirtualPropsReq other = (OperateVirtualPropsReq)o;

		// tUser is compared through JceUtil along with the int and the string; the getClass check
		// keeps subclasses from comparing equal.
		return JceUtil.equals(this.tUser, other.tUser) && JceUtil.equals(this.iOperate, other.iOperate) && JceUtil.equals(this.sID, other.sID);
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.iOperate), JceUtil.hashCode(this.sID)});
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
		// The parcel receives the JCE bytes as one array, the form CREATOR reads back.
		out.writeByteArray(os.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
