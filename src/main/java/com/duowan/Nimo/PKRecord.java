/*
 * Holds four int tallies: wins, losses, drowns and consecutive wins. They move through the JCE
 * streams as numbers 0 to 3. Parcel support wraps that same encoding as one byte array. PKOver and
 * PKRecordRsp embed this type as a nested field. equals and hashCode both cover all four counts.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * PK战绩
 *
 */
public class PKRecord extends JceStruct implements Parcelable, Cloneable{

	// 赢了的次数
	public int iWon = 0;

	// 输的次数
	public int iLost = 0;

	// 吞了（淹了）的次数
	public int iDrown = 0;

	// 连胜次数
	public int iConsecutiveWins = 0;


	/**
	 * Runs each zero initializer through its setter, so a new record reads 0 on all four counts.
	 */
	public PKRecord()
	{
		this.setIWon(this.iWon);
		this.setILost(this.iLost);
		this.setIDrown(this.iDrown);
		this.setIConsecutiveWins(this.iConsecutiveWins);
	}

	/**
	 * Stores the four counts with no check on range or sign.
	 */
	public PKRecord(int iWon, int iLost, int iDrown, int iConsecutiveWins)
	{
		this.setIWon(iWon);
		this.setILost(iLost);
		this.setIDrown(iDrown);
		this.setIConsecutiveWins(iConsecutiveWins);
	}

	public int getIWon()
	{
		return iWon;
	}

	public void setIWon(int iWon)
	{
		this.iWon = iWon;
	}

	public int getILost()
	{
		return iLost;
	}

	public void setILost(int iLost)
	{
		this.iLost = iLost;
	}

	public int getIDrown()
	{
		return iDrown;
	}

	public void setIDrown(int iDrown)
	{
		this.iDrown = iDrown;
	}

	public int getIConsecutiveWins()
	{
		return iConsecutiveWins;
	}

	public void setIConsecutiveWins(int iConsecutiveWins)
	{
		this.iConsecutiveWins = iConsecutiveWins;
	}

	/**
	 * Needs the exact same class, then compares the four counts in declaration order and stops at
	 * the first false result from JceUtil.
	 */
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null) return false;
		if (getClass() != o.getClass()) return false;

		PKRecord other = (PKRecord) o;

		if (!JceUtil.a(this.iWon, other.iWon)) {
			return false;
		}

		if (!JceUtil.a(this.iLost, other.iLost)) {
			return false;
		}

		if (!JceUtil.a(this.iDrown, other.iDrown)) {
			return false;
		}

		if (!JceUtil.a(this.iConsecutiveWins, other.iConsecutiveWins)) {
			return false;
		}

		return true;
	}

	/**
	 * One JceUtil value per count, folded by Arrays.hashCode in declaration order; the result
	 * depends on position, so 3 wins and 1 loss does not in general hash like 1 win and 3 losses.
	 */
	public int hashCode()
	{
		int[] result = new int[4];

		result[0] = JceUtil.a(this.iWon);

		result[1] = JceUtil.a(this.iLost);

		result[2] = JceUtil.a(this.iDrown);

		result[3] = JceUtil.a(this.iConsecutiveWins);


		return Arrays.hashCode(result);
	}

	/**
	 * All fields are primitives, so the shallow copy from Object.clone is already a full copy.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	/**
	 * Always passes all four counts with numbers 0 to 3, matching readFrom.
	 */
	public void writeTo(JceOutputStream os)
	{
		os.a(this.iWon, 0);
		os.a(this.iLost, 1);
		os.a(this.iDrown, 2);
		os.a(this.iConsecutiveWins, 3);
	}

	public void readFrom(JceInputStream is)
	{
		this.setIWon(is.a(this.iWon, 0, false));
		this.setILost(is.a(this.iLost, 1, false));
		this.setIDrown(is.a(this.iDrown, 2, false));
		this.setIConsecutiveWins(is.a(this.iConsecutiveWins, 3, false));
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer display = new JceDisplayer(sb, level);
        display.a(this.iWon, "iWon");
        display.a(this.iLost, "iLost");
        display.a(this.iDrown, "iDrown");
        display.a(this.iConsecutiveWins, "iConsecutiveWins");
	}

	/**
	 * Ignores flags and writes the writeTo output as one byte array; CREATOR.parse reads it back.
	 */
	public void writeToParcel(Parcel out, int flags)
	{
		JceOutputStream _out = new JceOutputStream();
		this.writeTo(_out);
		byte[] _b = _out.b();
		out.writeByteArray(_b);
	}

	public static final Parcelable.Creator<PKRecord> CREATOR =
			new Parcelable.Creator() {

		@Override
		public PKRecord createFromParcel(Parcel in)
		{
			return parse(in);
		}

		@Override
		public PKRecord[] newArray(int size)
		{
			return newPKRecordArray(size);
		}

		// Builds a zeroed record, loads the parcel's byte array into a new JceInputStream and
		// fills the record with readFrom.
		public PKRecord parse(Parcel in)
        {
			PKRecord _out = new PKRecord();
			byte[] _b = in.createByteArray();
			JceInputStream _in = new JceInputStream();
			_in.a(_b);
			_out.readFrom(_in);
			return _out;
        }

		public PKRecord[] newPKRecordArray(int size)
        {
			return new PKRecord[size];
        }
    };

	/**
	 * Zero: the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	public String className()
	{
		return "Nimo.PKRecord";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.PKRecord";
	}
}
