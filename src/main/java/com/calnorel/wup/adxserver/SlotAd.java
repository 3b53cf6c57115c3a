/*
 * Describes one ad slot, with an id, a display type, a sequence number and a list of Ad entries,
 * and encodes it to and from the JCE tagged format with tags 0 to 3. writeToParcel and CREATOR
 * carry those JCE bytes inside a Parcel as a single byte array. Decoding the list relies on a
 * static prototype list, built by readFrom on first use, that tells the reader what element type
 * to produce.
 */
package com.calnorel.wup.adxserver;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class SlotAd extends JceStruct implements Cloneable, Parcelable
{
    /**
     * ads starts as null, so a default instance holds a null list rather than an empty one; the
     * int fields start at 0.
     */
    public SlotAd()
	{
		setId(id);

		setShowType(showType);

		setAds(ads);

		setSeq(seq);
	}

	public SlotAd(int id, int showType, ArrayList<Ad> ads, int seq)
	{
		setId(id);

		setShowType(showType);

		setAds(ads);

		setSeq(seq);
	}

	public String className()
	{
		return "AdxServer.SlotAd";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.adxserver.SlotAd";
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(id, "id");
		_ds.display(showType, "showType");
		_ds.display(ads, "ads");
		_ds.display(seq, "seq");
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		SlotAd t = (SlotAd)o;
		return (JceUtil.equals(id, t.id)) && (JceUtil.equals(showType, t.showType)) && (JceUtil.equals(ads, t.ads)) && (JceUtil.equals(seq, t.seq));
	}

	/**
	 * Returns whatever the superclass clone produces, or null if it throws
	 * CloneNotSupportedException.
	 */
	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	public int hashCode()
	{
		int __result = 1;
		__result = 31 * __result + JceUtil.hashCode(id);
		__result = 31 * __result + JceUtil.hashCode(showType);
		__result = 31 * __result + JceUtil.hashCode(ads);
		__result = 31 * __result + JceUtil.hashCode(seq);
		return __result;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public int getShowType()
	{
		return showType;
	}

	public void setShowType(int showType)
	{
		this.showType = showType;
	}

	public ArrayList<Ad> getAds()
	{
		return ads;
	}

	public void setAds(ArrayList<Ad> ads)
	{
		this.ads = ads;
	}

	public int getSeq()
	{
		return seq;
	}

	public void setSeq(int seq)
	{
		this.seq = seq;
	}

    public int describeContents() 
    { 
        return 0; 
    } 

	public void writeToParcel(Parcel parcel, int flags) 
	{ 
        JceOutputStream jceOutputStream = new JceOutputStream(); 
        this.writeTo(jceOutputStream); 

		parcel.writeByteArray(jceOutputStream.toByteArray()); 
	} 

	public static final Parcelable.Creator<SlotAd> CREATOR = new Creator<SlotAd>() 
	{ 
		public SlotAd createFromParcel(Parcel parcel) 
        { 
            byte[] bytes = parcel.createByteArray();
            
			JceInputStream jceInputStream = new JceInputStream(); 

            jceInputStream.warp(bytes);
            
			SlotAd p = new SlotAd(); 

			p.readFrom(jceInputStream); 

			return p; 
		} 

		public SlotAd[] newArray(int size) 
		{ 
			return new SlotAd[size]; 
		} 
	}; 

	public void readFrom(JceInputStream _is)
	{
		// Each int read passes the current field value as the fallback, so a missing optional tag
		// leaves that value in place.
		this.setId(_is.read(id, 0, false));
		this.setShowType(_is.read(showType, 1, false));
		// The prototype list holds one empty Ad so the reader knows the element type; it is
		// static, built once, and reused by every SlotAd decode.
		if (cache_ads == null) {
			cache_ads = new ArrayList<>();
			Ad _var = new Ad();
			cache_ads.add(_var);
		}
		// The result comes back as a raw list and is cast for the setter.
		this.setAds((ArrayList)_is.read(cache_ads, 2, false));
		this.setSeq(_is.read(seq, 3, false));
	}

	public void writeTo(JceOutputStream _os)
	{
		// The int fields are always written, even when 0, while ads is written only when non-null.
		_os.write(id, 0);
		_os.write(showType, 1);
		if (ads != null) {
			_os.write(ads, 2);
		}
		_os.write(seq, 3);
	}

	public int id = 0;
	public int showType = 0;
	public ArrayList<Ad> ads = null;
	public int seq = 0;
	static ArrayList<Ad> cache_ads;
	static int cache_showType;
};
