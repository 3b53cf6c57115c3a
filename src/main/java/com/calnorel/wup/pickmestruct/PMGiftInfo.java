/*
 * Wraps a list of PMGift records as a single JCE struct at tag 0, and parcels itself by storing
 * its JCE bytes and reading them back through CREATOR. Element encoding is delegated to each
 * PMGift's own writeTo and readFrom, so the nested gifts follow the tags defined there.
 */
package com.calnorel.wup.pickmestruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

// 礼物信息
public class PMGiftInfo extends JceStruct implements Cloneable, Parcelable
{
	// 礼物信息
	public ArrayList<PMGift> vPMGift = null;

	public PMGiftInfo()
	{
		// The list is null by default; writeTo then emits nothing, so the encoded struct is empty.
		setVPMGift(null);
	}

	public String className()
	{
		return "Nimo.PMGiftInfo";
	}

	@Override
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

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vPMGift, "vPMGift");
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		PMGiftInfo t = (PMGiftInfo) o;
		return (JceUtil.equals(vPMGift, t.vPMGift));
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.pickmestruct.PMGiftInfo";
	}

	public ArrayList<PMGift> getVPMGift()
	{
		return vPMGift;
	}

	@Override
	public int hashCode()
	{
		// Wraps the single hash in an array, the same scheme the other structs use over several
		// fields.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(vPMGift) });
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The list read needs a sample element to know the element type. One empty PMGift is built
		// on first use and kept in the static field for every later read.
		if (cache_vPMGift == null)
		{
			cache_vPMGift = new ArrayList<PMGift>();
			PMGift tmp = new PMGift();
			cache_vPMGift.add(tmp);
		}
		setVPMGift((ArrayList<PMGift>) _is.read(cache_vPMGift, 0, false));
	}

	public void setVPMGift(ArrayList<PMGift> vPMGift)
	{
		this.vPMGift = vPMGift;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (vPMGift != null)
		{
			// Each element is written through the list encoding, which relies on PMGift's writeTo
			// for the gift's own tags.
			_os.write(vPMGift, 0);
		}
	}

	@Override
	public void writeToParcel(Parcel parcel, int flag)
	{
		JceOutputStream os = new JceOutputStream();

		this.writeTo(os);

		parcel.writeByteArray(os.toByteArray());
	}

	public PMGiftInfo(ArrayList<PMGift> vPMGift)
	{
		setVPMGift(vPMGift);
	}

	public static final Parcelable.Creator<PMGiftInfo> CREATOR = new Parcelable.Creator<PMGiftInfo>() {

		@Override
		public PMGiftInfo createFromParcel(Parcel parcel)
		{
			// Decodes the bytes written by writeToParcel into a fresh instance via readFrom.
			final byte[] bRet = parcel.createByteArray();

			JceInputStream is = new JceInputStream();
			is.warp(bRet);

			PMGiftInfo obj = new PMGiftInfo();
			obj.readFrom(is);

			return obj;
		}

		@Override
		public PMGiftInfo[] newArray(int size)
		{
			return new PMGiftInfo[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	static ArrayList<PMGift> cache_vPMGift;
}
