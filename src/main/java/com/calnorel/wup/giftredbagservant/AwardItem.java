/*
 * Carries a coin type and an amount, and converts them to and from a tag-numbered JCE byte
 * encoding and an Android Parcel. writeTo emits coinType under tag 0 and amount under tag 1, and
 * readFrom reads the same two tags back. The Parcelable methods reuse both by storing the whole
 * encoding as one byte array, so the tag numbers in writeTo and readFrom must stay in step.
 */
package com.calnorel.wup.giftredbagservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AwardItem extends JceStruct implements Cloneable,
	Parcelable
{
	public int coinType = 0;
	public long amount = 0L;

	/**
	 * Leaves both fields at zero; the setter calls only reassign the initializer values.
	 */
	public AwardItem()
	{
		setCoinType(this.coinType);
		setAmount(this.amount);
	}

	public AwardItem(int coinType, long amount)
	{
		setCoinType(coinType);
		setAmount(amount);
	}

	public int describeContents()
	{
		return 0;
	}

	public String className()
	{
		return "Nimo.AwardItem";
	}

	public Object clone()
	{
		Object copy = null;
		try
		{
			copy = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return copy;
	}

	public boolean equals(Object object)
	{
		if (this == object)
			return true;
		if ((object == null) || (getClass() != object.getClass()))
			return false;
		AwardItem other = (AwardItem)object;
		// Both fields must match, and getClass is compared first, so an instance of a subclass
		// never equals an AwardItem.
		return (JceUtil.equals(this.coinType, other.coinType)) && (JceUtil.equals(this.amount, other.amount));
	}

	public void display(StringBuilder builder, int level)
	{
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.coinType, "coinType");
		displayer.display(this.amount, "amount");
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.giftredbagservant.AwardItem";
	}
	public int getCoinType()
	{
		return this.coinType;
	}
	public long getAmount()
	{
		return this.amount;
	}
	public int hashCode()
	{
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.coinType), JceUtil.hashCode(this.amount) });
	}

	public void readFrom(JceInputStream stream)
	{
		// Each read passes the field's current value as the fallback, so an optional tag missing
		// from the stream leaves that field unchanged.
		setCoinType(stream.read(this.coinType, 0, false));
		setAmount(stream.read(this.amount, 1, false));
	}
	public void setAmount(long amount)
	{
		this.amount = amount;
	}
	public void setCoinType(int coinType)
	{
		this.coinType = coinType;
	}

	public void writeTo(JceOutputStream stream)
	{
		stream.write(this.coinType, 0);
		stream.write(this.amount, 1);
	}

	public static final Parcelable.Creator<AwardItem> CREATOR = new Parcelable.Creator<AwardItem>()
	{
		public AwardItem createFromParcel(Parcel parcel)
		{
			// Expects the single byte array that writeToParcel wrote, and decodes it onto a fresh
			// default instance.
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			AwardItem item = new AwardItem();
			item.readFrom(stream);
			return item;
		}

		public AwardItem[] newArray(int size)
		{
			return new AwardItem[size];
		}
	};

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		byte[] bytes = stream.toByteArray();
		parcel.writeByteArray(bytes);
	}
}
