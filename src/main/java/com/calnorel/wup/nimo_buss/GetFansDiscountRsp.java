/*
 * Holds two int values, discount and activated, and converts them to and from the JCE tagged form
 * at tags 0 and 1. With no object fields there are no null checks or static sample objects, and
 * both values are written every time. The Parcelable methods pass the writeTo bytes as one byte
 * array, and CREATOR decodes them back through readFrom.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetFansDiscountRsp extends JceStruct implements Cloneable, android.os.Parcelable
{
	public GetFansDiscountRsp()
	{
		// discount is set to 0 explicitly, while activated already holds 0 from its initializer
		// and is passed back unchanged.
		setDiscount(0);
		setActivated(this.activated);
	}

	public GetFansDiscountRsp(int discount, int activated)
	{
		setDiscount(discount);
		setActivated(activated);
	}

	public void setDiscount(int discount)
	{
		this.discount = discount;
	}

	public int getDiscount()
	{
		return this.discount;
	}

	public void setActivated(int activated)
	{
		this.activated = activated;
	}

	public int getActivated()
	{
		return this.activated;
	}

	public void writeTo(JceOutputStream _os)
	{
		// Both ints are always written, at tags 0 and 1, which readFrom must read back with the
		// same tags.
		_os.write(this.discount, 0);
		_os.write(this.activated, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		// Both reads are optional, with the current field value passed in as the default for a
		// missing tag.
		setDiscount(_is.read(this.discount, 0, false));

		setActivated(_is.read(this.activated, 1, false));
	}

	public String className()
	{
		return "NimoBuss.GetFansDiscountRsp";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimo_buss.GetFansDiscountRsp";
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.discount, "discount");
		_ds.display(this.activated, "activated");
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		GetFansDiscountRsp t = (GetFansDiscountRsp)o;
		return (JceUtil.equals(this.discount, t.discount)) && 
			(JceUtil.equals(this.activated, t.activated));
	}

	public int hashCode() {
		int result = 1;
		// With field hashes d and a the result is 31*(31+d)+a. For example d=3 and a=1 give
		// 31*34+1 = 1055, if the hash of each int is its own value.
		result = 31 * result + JceUtil.hashCode(this.discount);
		result = 31 * result + JceUtil.hashCode(this.activated);
		return result;
	}

	public Object clone()
	{
		try {
			return super.clone();
		}
		catch (CloneNotSupportedException ex) {
		}
		return null;
	}

	public int discount = 0;

	public int activated = 0;

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int i) {
		// Encodes through writeTo and stores the resulting byte array in the parcel; the flags
		// argument i is not read.
		JceOutputStream jceoutputstream = new JceOutputStream();
		writeTo(jceoutputstream);
		byte bytes[] = jceoutputstream.toByteArray();
		parcel.writeByteArray(bytes);
	}

	public static final Parcelable.Creator<GetFansDiscountRsp> CREATOR = new Parcelable.Creator<GetFansDiscountRsp>()
	{
		public GetFansDiscountRsp createFromParcel(Parcel parcel) {
			byte bytes[] = parcel.createByteArray();
			JceInputStream jceinputstream = new JceInputStream();
			jceinputstream.warp(bytes);
			// A new instance with both ints at 0 is filled by readFrom, so any tag missing from
			// the bytes leaves that value at 0.
			GetFansDiscountRsp getfansdiscountrsp = new GetFansDiscountRsp();
			getfansdiscountrsp.readFrom(jceinputstream);
			return getfansdiscountrsp;
		}

		public GetFansDiscountRsp[] newArray(int size) {
			return new GetFansDiscountRsp[size];
		}
	};
}
