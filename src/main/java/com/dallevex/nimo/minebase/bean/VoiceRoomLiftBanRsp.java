/*
 * Response body holding a result code and an error message as JCE tags 0 and 1, matching the ban
 * response field for field. writeTo and readFrom must keep those tags aligned; writeToParcel
 * stores the JCE bytes as one byte array and CREATOR decodes them with readFrom. equals and
 * hashCode cover both fields.
 */
package com.dallevex.nimo.minebase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VoiceRoomLiftBanRsp extends JceStruct implements Cloneable, Parcelable {

	public int iCode = 0;

	public String sErrMsg = "";

	/**
	 * The setters store the initializer values, 0 and an empty string, again; because the message
	 * is non-null, both tags are written.
	 */
	public VoiceRoomLiftBanRsp () {
		this.setICode(iCode);
		this.setSErrMsg(sErrMsg);
	}

	public VoiceRoomLiftBanRsp (int iCode, String sErrMsg) {
		this.setICode(iCode);
		this.setSErrMsg(sErrMsg);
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

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Tag 0 is written unconditionally; tag 1 only when the message is non-null.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iCode, 0);
		if (null != this.sErrMsg) {
			_os.write(this.sErrMsg, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		// A missing tag 0 keeps the current code through the fallback argument; neither tag is
		// required.
		this.setICode(_is.read(this.iCode, 0, false));
		this.setSErrMsg(_is.readString(1, false));
	}

	/**
	 * Requires the exact same class, then compares code and message through JceUtil.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		VoiceRoomLiftBanRsp t = (VoiceRoomLiftBanRsp) o;
		return (JceUtil.equals(this.iCode, t.iCode) && JceUtil.equals(
				this.sErrMsg, t.sErrMsg));
	}

	public int hashCode() {
		int[] __h_array = new int[] { JceUtil.hashCode(this.iCode),
				JceUtil.hashCode(this.sErrMsg) };
		return Arrays.hashCode(__h_array);
	}

	public String fullClassName() {
		return "com.duowan.Nimo.VoiceRoomLiftBanRsp";
	}

	public String className() {
		return "Nimo.VoiceRoomLiftBanRsp";
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iCode, "iCode");
		_ds.display(this.sErrMsg, "sErrMsg");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Encodes into a fresh JceOutputStream and writes its bytes as one array; flags are not
		// read.
		JceOutputStream o = new JceOutputStream();
		this.writeTo(o);
		dest.writeByteArray(o.toByteArray());
	}

	public static final Parcelable.Creator<VoiceRoomLiftBanRsp> CREATOR = new Parcelable.Creator<VoiceRoomLiftBanRsp>() {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		@Override
		public VoiceRoomLiftBanRsp createFromParcel(Parcel source) {
			byte[] b = source.createByteArray();
			JceInputStream i = new JceInputStream();
			// warp runs first so readFrom fills the new instance from these bytes.
			i.warp(b);
			VoiceRoomLiftBanRsp rsp = new VoiceRoomLiftBanRsp();
			rsp.readFrom(i);
			return rsp;
		}

		@SuppressWarnings("unused")
		@Override
		public VoiceRoomLiftBanRsp[] newArray(int size) {
			return new VoiceRoomLiftBanRsp[size];
		}
	};
}
