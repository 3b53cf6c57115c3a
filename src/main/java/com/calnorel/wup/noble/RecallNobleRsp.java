/*
 * Carries a response made of an int code, an error message and an int recall flag as a JCE struct
 * that can also be passed through an Android Parcel. writeTo and readFrom use tag 0 for the code,
 * tag 1 for the message and tag 2 for the flag. The Parcelable path reuses them: writeToParcel
 * stores the JCE bytes as one byte array, and CREATOR rebuilds an instance by wrapping that array
 * and calling readFrom.
 */
package com.calnorel.wup.noble;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RecallNobleRsp extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Reads exactly one byte array, so it only pairs with writeToParcel, which writes the whole
	 * encoded struct as a single array.
	 */
	public static final Parcelable.Creator<RecallNobleRsp> CREATOR = new Parcelable.Creator<RecallNobleRsp>() {
		public RecallNobleRsp createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			com.calnorel.wup.noble.RecallNobleRsp rsp = new com.calnorel.wup.noble.RecallNobleRsp();
			rsp.readFrom(stream);
			return rsp;
		}
		public RecallNobleRsp[] newArray(int size) {
			return new RecallNobleRsp[size];
		}
	};
	public int iCode = 0;
	public String sErrMsg = "";
	public int iIsRecall = 0;

	public RecallNobleRsp()
	{
		// Passes each field default through its setter, so a new instance holds code 0, an empty
		// message and recall flag 0.
		setICode(this.iCode);
		setSErrMsg(this.sErrMsg);
		setIIsRecall(this.iIsRecall);
	}

	public RecallNobleRsp(int iCode, String sErrMsg, int iIsRecall)
	{
		setICode(iCode);
		setSErrMsg(sErrMsg);
		setIIsRecall(iIsRecall);
	}

	public int getICode() {
		return this.iCode;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public String getSErrMsg() {
		return this.sErrMsg;
	}

	public void setSErrMsg(String sErrMsg) {
		this.sErrMsg = sErrMsg;
	}

	public int getIIsRecall() {
		return this.iIsRecall;
	}

	public void setIIsRecall(int iIsRecall) {
		this.iIsRecall = iIsRecall;
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.noble.RecallNobleRsp";
	}

	public String className() {
		return "Nimo.RecallNobleRsp";
	}

	/**
	 * Shallow copy from Object.clone; if cloning is refused, null is returned instead of a copy.
	 */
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
		stream.write(this.iCode, 0);
		// A null message is left out of the encoding, so tag 1 is absent from the bytes rather
		// than written as an empty string.
		if (this.sErrMsg != null) {
			stream.write(this.sErrMsg, 1);
		}
		stream.write(this.iIsRecall, 2);
	}

	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.iCode, "iCode");
		displayer.display(this.sErrMsg, "sErrMsg");
		displayer.display(this.iIsRecall, "iIsRecall");
	}

	public boolean equals(Object other) {
		if (this == other)
			return true;
		// Requires the exact same class, so a subclass instance never compares equal to this one.
		if ((other == null) || (getClass() != other.getClass())) {
			return false;
		}
		RecallNobleRsp that = (RecallNobleRsp)other;
		return (JceUtil.equals(this.iCode, that.iCode)) && (JceUtil.equals(this.sErrMsg, that.sErrMsg)) && (JceUtil.equals(this.iIsRecall, that.iIsRecall));
	}

	public int hashCode() {
		int hashes[] = new int[3];
		hashes[0] = JceUtil.hashCode(this.iCode);
		hashes[1] = JceUtil.hashCode(this.sErrMsg);
		hashes[2] = JceUtil.hashCode(this.iIsRecall);

		// Combines the hashes in field order as 31*(31*(31+h0)+h1)+h2, so swapping two field
		// values usually changes the result.
		return Arrays.hashCode(hashes);
	}

	public void readFrom(JceInputStream stream) {
		// Tags must match writeTo; every read is optional, and for the int fields the current
		// value is passed as the default argument.
		setICode(stream.read(this.iCode, 0, false));

		setSErrMsg(stream.readString(1, false));
		setIIsRecall(stream.read(this.iIsRecall, 2, false));
	}
}
