/*
 * Holds a single gift ID at tag 0 in a JCE struct, usable as an Android Parcelable because its JCE
 * encoding is wrapped in a byte array. writeTo and readFrom use the same tag, and the Parcel path
 * goes through both.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SystemChatMessageJumpGiftList extends JceStruct implements
		Cloneable, Parcelable {
	/**
	 * The setter receives the field's own initial value, so iGiftID stays 0.
	 */
	public SystemChatMessageJumpGiftList() {
		this.setIGiftID(iGiftID);
	}

	public SystemChatMessageJumpGiftList(int iGiftID) {
		this.setIGiftID(iGiftID);
	}

	public String className() {
		return "Nimo.SystemChatMessageJumpGiftList";
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iGiftID, "iGiftID");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		SystemChatMessageJumpGiftList that = (SystemChatMessageJumpGiftList) o;
		// Equality rests on the one ID alone, so two instances with the same iGiftID are equal.
		return JceUtil.equals(this.iGiftID, that.iGiftID);
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.SystemChatMessageJumpGiftList";
	}

	public int getIGiftID() {
		return iGiftID;
	}

	@Override
	public int hashCode() {
		// With a single element h, Arrays.hashCode returns 31 + h, for example 31 when h is 0.
		int[] data = new int[] { JceUtil.hashCode(this.iGiftID) };
		return Arrays.hashCode(data);
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		// The current value is the fallback, so bytes without tag 0 leave iGiftID unchanged, which
		// is 0 for a freshly built object.
		this.setIGiftID(jceInputStream.read(this.iGiftID, 0, false));
	}

	public void setIGiftID(int iGiftID) {
		this.iGiftID = iGiftID;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// The int is always written, so even 0 puts tag 0 in the output.
		_os.write(this.iGiftID, 0);
	}

	public static final Creator<SystemChatMessageJumpGiftList> CREATOR = new Creator<SystemChatMessageJumpGiftList>() {
		@Override
		public SystemChatMessageJumpGiftList createFromParcel(Parcel in) {
			byte[] data = in.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(data);
			// Decoding goes into a default instance, so a missing tag yields ID 0.
			SystemChatMessageJumpGiftList req = new SystemChatMessageJumpGiftList();
			req.readFrom(jis);
			return req;
		}

		@Override
		public SystemChatMessageJumpGiftList[] newArray(int size) {
			return new SystemChatMessageJumpGiftList[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Declared after the methods, but initialized before any constructor body runs.
	 */
	public int iGiftID = 0;
}
