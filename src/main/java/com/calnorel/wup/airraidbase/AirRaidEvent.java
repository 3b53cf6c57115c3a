/*
 * Represents one event in a room, with a type, a message, sender and receiver user records,
 * millisecond timing values, a room id and an event id, and converts it to and from the JCE tagged
 * format using tags 0 to 8. writeTo and readFrom must use the same tags, and display, equals and
 * hashCode visit the fields in that same order. Parcel transport wraps the JCE bytes in one byte
 * array, decoded by CREATOR through a fresh instance and readFrom. Two static prototypes, one per
 * user field, guide the reader for the nested records.
 */
package com.calnorel.wup.airraidbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class AirRaidEvent extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Every field already holds its initializer value (0, 0L, an empty string or null) when these
     * setters run, so they store the defaults unchanged.
     */
    public AirRaidEvent()
	{
		setIEventType(iEventType);

		setSAirRaidMessage(sAirRaidMessage);

		setTFromInfo(tFromInfo);

		setTToInfo(tToInfo);

		setIDurationMs(iDurationMs);

		setIShowCountDownMs(iShowCountDownMs);

		setLRoomID(lRoomID);

		setIShowAllDurationMs(iShowAllDurationMs);

		setSEventID(sEventID);
	}

	public AirRaidEvent(int iEventType, String sAirRaidMessage, AirRaidUserInfo tFromInfo, AirRaidUserInfo tToInfo, int iDurationMs, int iShowCountDownMs, long lRoomID, int iShowAllDurationMs, String sEventID)
	{
		setIEventType(iEventType);

		setSAirRaidMessage(sAirRaidMessage);

		setTFromInfo(tFromInfo);

		setTToInfo(tToInfo);

		setIDurationMs(iDurationMs);

		setIShowCountDownMs(iShowCountDownMs);

		setLRoomID(lRoomID);

		setIShowAllDurationMs(iShowAllDurationMs);

		setSEventID(sEventID);
	}

	public String className()
	{
		return "Nimo.AirRaidEvent";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.airraidbase.AirRaidEvent";
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iEventType, "iEventType");
		_ds.display(sAirRaidMessage, "sAirRaidMessage");
		_ds.display(tFromInfo, "tFromInfo");
		_ds.display(tToInfo, "tToInfo");
		_ds.display(iDurationMs, "iDurationMs");
		_ds.display(iShowCountDownMs, "iShowCountDownMs");
		_ds.display(lRoomID, "lRoomID");
		_ds.display(iShowAllDurationMs, "iShowAllDurationMs");
		_ds.display(sEventID, "sEventID");
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		AirRaidEvent t = (AirRaidEvent)o;
		// All nine fields must match, checked in tag order; the nested user records go through
		// JceUtil like the scalar fields.
		return (JceUtil.equals(iEventType, t.iEventType)) && (JceUtil.equals(sAirRaidMessage, t.sAirRaidMessage)) && (JceUtil.equals(tFromInfo, t.tFromInfo)) && (JceUtil.equals(tToInfo, t.tToInfo)) && (JceUtil.equals(iDurationMs, t.iDurationMs)) && (JceUtil.equals(iShowCountDownMs, t.iShowCountDownMs)) && (JceUtil.equals(lRoomID, t.lRoomID)) && (JceUtil.equals(iShowAllDurationMs, t.iShowAllDurationMs)) && (JceUtil.equals(sEventID, t.sEventID));
	}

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
		// Folds nine field hashes with multiplier 31 in tag order, and int overflow simply wraps.
		// After three fields with hashes a, b and c the value is 31*(31*(31+a)+b)+c =
		// 29791+961*a+31*b+c.
		int __result = 1;
		__result = 31 * __result + JceUtil.hashCode(iEventType);
		__result = 31 * __result + JceUtil.hashCode(sAirRaidMessage);
		__result = 31 * __result + JceUtil.hashCode(tFromInfo);
		__result = 31 * __result + JceUtil.hashCode(tToInfo);
		__result = 31 * __result + JceUtil.hashCode(iDurationMs);
		__result = 31 * __result + JceUtil.hashCode(iShowCountDownMs);
		__result = 31 * __result + JceUtil.hashCode(lRoomID);
		__result = 31 * __result + JceUtil.hashCode(iShowAllDurationMs);
		__result = 31 * __result + JceUtil.hashCode(sEventID);
		return __result;
	}

	public int getIEventType()
	{
		return iEventType;
	}

	public void setIEventType(int iEventType)
	{
		this.iEventType = iEventType;
	}

	public String getSAirRaidMessage()
	{
		return sAirRaidMessage;
	}

	public void setSAirRaidMessage(String sAirRaidMessage)
	{
		this.sAirRaidMessage = sAirRaidMessage;
	}

	public AirRaidUserInfo getTFromInfo()
	{
		return tFromInfo;
	}

	public void setTFromInfo(AirRaidUserInfo tFromInfo)
	{
		this.tFromInfo = tFromInfo;
	}

	public AirRaidUserInfo getTToInfo()
	{
		return tToInfo;
	}

	public void setTToInfo(AirRaidUserInfo tToInfo)
	{
		this.tToInfo = tToInfo;
	}

	public int getIDurationMs()
	{
		return iDurationMs;
	}

	public void setIDurationMs(int iDurationMs)
	{
		this.iDurationMs = iDurationMs;
	}

	public int getIShowCountDownMs()
	{
		return iShowCountDownMs;
	}

	public void setIShowCountDownMs(int iShowCountDownMs)
	{
		this.iShowCountDownMs = iShowCountDownMs;
	}

	public long getLRoomID()
	{
		return lRoomID;
	}

	public void setLRoomID(long lRoomID)
	{
		this.lRoomID = lRoomID;
	}

	public int getIShowAllDurationMs()
	{
		return iShowAllDurationMs;
	}

	public void setIShowAllDurationMs(int iShowAllDurationMs)
	{
		this.iShowAllDurationMs = iShowAllDurationMs;
	}

	public String getSEventID()
	{
		return sEventID;
	}

	public void setSEventID(String sEventID)
	{
		this.sEventID = sEventID;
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

	public static final Parcelable.Creator<AirRaidEvent> CREATOR = new Creator<AirRaidEvent>() 
	{ 
		public AirRaidEvent createFromParcel(Parcel parcel) 
        { 
            // The parcel holds the JCE encoding as the single byte array written by writeToParcel;
            // it is wrapped into a stream and decoded into a new instance.
            byte[] bytes = parcel.createByteArray();
            
			JceInputStream jceInputStream = new JceInputStream(); 

            jceInputStream.warp(bytes);
            
			AirRaidEvent p = new AirRaidEvent(); 

			p.readFrom(jceInputStream); 

			return p; 
		} 

		public AirRaidEvent[] newArray(int size) 
		{ 
			return new AirRaidEvent[size]; 
		} 
	}; 

	public void readFrom(JceInputStream _is)
	{
		this.setIEventType(_is.read(iEventType, 0, false));
		this.setSAirRaidMessage(_is.readString(1, false));
		// Separate prototypes are kept for the sender and receiver fields; each is static, created
		// on first decode, and only tells the reader which type to build for tags 2 and 3.
		if (cache_tFromInfo == null) {
			cache_tFromInfo = new AirRaidUserInfo();
		}
		this.setTFromInfo((AirRaidUserInfo)_is.read(cache_tFromInfo, 2, false));
		if (cache_tToInfo == null) {
			cache_tToInfo = new AirRaidUserInfo();
		}
		this.setTToInfo((AirRaidUserInfo)_is.read(cache_tToInfo, 3, false));
		// The three int timing fields and the long room id pass their current values as fallbacks,
		// so absent tags keep 0 or 0L on a fresh instance.
		this.setIDurationMs(_is.read(iDurationMs, 4, false));
		this.setIShowCountDownMs(_is.read(iShowCountDownMs, 5, false));
		this.setLRoomID(_is.read(lRoomID, 6, false));
		this.setIShowAllDurationMs(_is.read(iShowAllDurationMs, 7, false));
		// sEventID is read from tag 8, matching the last write in writeTo.
		this.setSEventID(_is.readString(8, false));
	}

	public void writeTo(JceOutputStream _os)
	{
		// Numeric fields are written unconditionally, while the string and user-record fields are
		// written only when non-null.
		_os.write(iEventType, 0);
		if (sAirRaidMessage != null) {
			_os.write(sAirRaidMessage, 1);
		}
		if (tFromInfo != null) {
			_os.write(tFromInfo, 2);
		}
		if (tToInfo != null) {
			_os.write(tToInfo, 3);
		}
		_os.write(iDurationMs, 4);
		_os.write(iShowCountDownMs, 5);
		// lRoomID is a long, so tag 6 carries a 64-bit value, unlike the int timing fields around
		// it.
		_os.write(lRoomID, 6);
		_os.write(iShowAllDurationMs, 7);
		if (sEventID != null) {
			_os.write(sEventID, 8);
		}
	}

	public int iEventType = 0;

	public String sAirRaidMessage = "";

	public AirRaidUserInfo tFromInfo = null;

	public AirRaidUserInfo tToInfo = null;

	public int iDurationMs = 0;

	public int iShowCountDownMs = 0;

	public long lRoomID = 0L;

	public int iShowAllDurationMs = 0;

    public String sEventID = "";

	/**
	 * Static prototypes shared by all instances; readFrom fills them in lazily, and neither
	 * writeTo nor the constructors set them.
	 */
	static AirRaidUserInfo cache_tFromInfo;
	static AirRaidUserInfo cache_tToInfo;
};
