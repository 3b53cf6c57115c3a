/*
 * Carries a response holding an int code, a list of strings and a title as a JCE struct that can
 * also cross Android process boundaries as a Parcelable. writeTo puts the fields under tags 0, 1
 * and 2, and readFrom reads them back from the same tags. The Parcelable methods move the encoded
 * bytes as one byte array and call these two methods. readFrom relies on the static cache_vContent
 * list, which is built on the first decode and reused after that.
 */
package com.calnorel.wup.paidpotentiallist;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetCommExpressionRsp extends JceStruct implements Cloneable, Parcelable
{
	public static final Parcelable.Creator<GetCommExpressionRsp> CREATOR = new Parcelable.Creator<GetCommExpressionRsp>() {
		// Only accepts the single byte array written by writeToParcel, which is then decoded
		// through readFrom.
		public GetCommExpressionRsp createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			com.calnorel.wup.paidpotentiallist.GetCommExpressionRsp rsp = new com.calnorel.wup.paidpotentiallist.GetCommExpressionRsp();
			rsp.readFrom(stream);
			return rsp;
		}
		public GetCommExpressionRsp[] newArray(int size) {
			return new GetCommExpressionRsp[size];
		}
	};
	public int iCode = 0;
	/**
	 * Starts as null, not as an empty list, so callers must check for null before iterating.
	 */
	public ArrayList<String> vContent = null;
	public String sTitle = "";

	public GetCommExpressionRsp()
	{
		setICode(this.iCode);
		setVContent(this.vContent);
		setSTitle(this.sTitle);
	}

	public GetCommExpressionRsp(int iCode, ArrayList<String> vContent, String sTitle)
	{
		setICode(iCode);
		setVContent(vContent);
		setSTitle(sTitle);
	}

	public int getICode() {
		return this.iCode;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public ArrayList<String> getVContent() {
		return this.vContent;
	}

	public void setVContent(ArrayList<String> vContent) {
		this.vContent = vContent;
	}

	public String getSTitle() {
		return this.sTitle;
	}

	public void setSTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.paidpotentiallist.GetCommExpressionRsp";
	}

	public String className() {
		return "Nimo.GetCommExpressionRsp";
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
		stream.write(this.iCode, 0);
		// A null list or a null title is skipped and its tag is left absent. An empty list is not
		// null, so it is still written.
		if (this.vContent != null) {
			stream.write(this.vContent, 1);
		}
		if (this.sTitle != null)
			stream.write(this.sTitle, 2);
	}

	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.iCode, "iCode");
		displayer.display(this.vContent, "vContent");
		displayer.display(this.sTitle, "sTitle");
	}

	public boolean equals(Object other) {
		if (this == other)
			return true;
		// Requires the exact same class, so a subclass instance is never equal.
		if ((other == null) || (getClass() != other.getClass())) {
			return false;
		}
		GetCommExpressionRsp that = (GetCommExpressionRsp)other;
		return (JceUtil.equals(this.iCode, that.iCode)) && (JceUtil.equals(this.vContent, that.vContent)) && (JceUtil.equals(this.sTitle, that.sTitle));
	}

	public int hashCode() {
		// The three hashes are combined in field order as 31*(31*(31+h0)+h1)+h2 for the code, list
		// and title.
		int hashes[] = new int[3];
		hashes[0] = JceUtil.hashCode(this.iCode);
		hashes[1] = JceUtil.hashCode(this.vContent);
		hashes[2] = JceUtil.hashCode(this.sTitle);

		return Arrays.hashCode(hashes);
	}

	public void readFrom(JceInputStream stream) {
		setICode(stream.read(this.iCode, 0, false));
		// Built only on the first decode. The single empty string gives the stream a sample
		// element, so it knows the list holds strings.
		if (cache_vContent == null) {
			cache_vContent = new ArrayList();
			cache_vContent.add("");
		}
		// The raw cast stores whatever list the read returns for tag 1.
		setVContent((ArrayList)stream.read(cache_vContent, 1, false));
		// The title is read with readString and no default argument, unlike the code above, which
		// passes its current value.
		setSTitle(stream.readString(2, false));
	}

	static ArrayList<String> cache_vContent;
}
