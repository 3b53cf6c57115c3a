/*
 * Response body holding a result code as tag 0 and an error message as tag 1 in the JCE tagged
 * form. writeTo and readFrom must agree on those tags, and the Parcelable side carries the same
 * JCE bytes as one byte array, decoded by CREATOR through readFrom. equals and hashCode both use
 * the two fields.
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

public class VoiceRoomBanRsp extends JceStruct implements Cloneable, Parcelable {

	public int iCode = 0;

	public String sErrMsg = "";

	/**
	 * The field initializers already set 0 and an empty string, which the setters store again; the
	 * empty message is non-null, so tag 1 is still written.
	 */
	public VoiceRoomBanRsp () {
		this.setICode(iCode);
		this.setSErrMsg(sErrMsg);
	}

	public VoiceRoomBanRsp (int iCode, String sErrMsg) {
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
	 * The code is always written; a null message leaves tag 1 out.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iCode, 0);
		if (null != this.sErrMsg) {
			_os.write(this.sErrMsg, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		// The current code is the fallback for a missing tag 0, and both tags are read as
		// optional.
		this.setICode(_is.read(this.iCode, 0, false));
		this.setSErrMsg(_is.readString(1, false));
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		VoiceRoomBanRsp t = (VoiceRoomBanRsp) o;
		return (JceUtil.equals(this.iCode, t.iCode) && JceUtil.equals(
				this.sErrMsg, t.sErrMsg));
	}

	public int hashCode() {
		int[] __h_array = new int[] { JceUtil.hashCode(this.iCode),
				JceUtil.hashCode(this.sErrMsg) };
		return Arrays.hashCode(__h_array);
	}

	public String fullClassName() {
		return "com.duowan.Nimo.VoiceRoomBanRsp";
	}

	public String className() {
		return "Nimo.VoiceRoomBanRsp";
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
		// Encodes through writeTo into a fresh stream and stores its bytes as a single array,
		// ignoring flags.
		JceOutputStream o = new JceOutputStream();
		this.writeTo(o);
		dest.writeByteArray(o.toByteArray());
	}

	public static final Parcelable.Creator<VoiceRoomBanRsp> CREATOR = new Parcelable.Creator<VoiceRoomBanRsp>() {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		@Override
		public VoiceRoomBanRsp createFromParcel(Parcel source) {
			byte[] b = source.createByteArray();
			JceInputStream i = new JceInputStream();
			// warp runs before readFrom so the new instance is filled from the parcel's bytes.
			i.warp(b);
			VoiceRoomBanRsp rsp = new VoiceRoomBanRsp();
			rsp.readFrom(i);
			return rsp;
		}

		@SuppressWarnings("unused")
		@Override
		public VoiceRoomBanRsp[] newArray(int size) {
			return new VoiceRoomBanRsp[size];
		}
	};
}
