/*
 * Holds a result code and a message returned for an action, encoded to and from the JCE tagged
 * format with the code at tag 0 and the message at tag 1. writeToParcel and CREATOR move the same
 * JCE bytes through an Android Parcel as one byte array, so both transports share one field
 * layout.
 */
package com.calnorel.wup.airraidbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class AirRaidActionRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Field initializers have already set iCode to 0 and sMessage to an empty string, so these
     * setters store those values.
     */
    public AirRaidActionRsp()
	{
		setICode(iCode);

		setSMessage(sMessage);
	}

	public AirRaidActionRsp(int iCode, String sMessage)
	{
		setICode(iCode);

		setSMessage(sMessage);
	}

	public String className()
	{
		return "Nimo.AirRaidActionRsp";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.airraidbase.AirRaidActionRsp";
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iCode, "iCode");
		_ds.display(sMessage, "sMessage");
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		// Using getClass means only exact AirRaidActionRsp instances can compare equal.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		AirRaidActionRsp t = (AirRaidActionRsp)o;
		return (JceUtil.equals(iCode, t.iCode)) && (JceUtil.equals(sMessage, t.sMessage));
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
		int __result = 1;
		__result = 31 * __result + JceUtil.hashCode(iCode);
		__result = 31 * __result + JceUtil.hashCode(sMessage);
		return __result;
	}

	public int getICode()
	{
		return iCode;
	}

	public void setICode(int iCode)
	{
		this.iCode = iCode;
	}

	public String getSMessage()
	{
		return sMessage;
	}

	public void setSMessage(String sMessage)
	{
		this.sMessage = sMessage;
	}

    public int describeContents() 
    { 
        return 0; 
    } 

	public void writeToParcel(Parcel parcel, int flags) 
	{ 
        // writeTo fills a fresh stream, whose bytes then become the parcel payload.
        JceOutputStream jceOutputStream = new JceOutputStream(); 
        this.writeTo(jceOutputStream); 

		parcel.writeByteArray(jceOutputStream.toByteArray()); 
	} 

	public static final Parcelable.Creator<AirRaidActionRsp> CREATOR = new Creator<AirRaidActionRsp>() 
	{ 
		public AirRaidActionRsp createFromParcel(Parcel parcel) 
        { 
            byte[] bytes = parcel.createByteArray();
            
			JceInputStream jceInputStream = new JceInputStream(); 

            jceInputStream.warp(bytes);
            
			AirRaidActionRsp p = new AirRaidActionRsp(); 

			p.readFrom(jceInputStream); 

			return p; 
		} 

		public AirRaidActionRsp[] newArray(int size) 
		{ 
			return new AirRaidActionRsp[size]; 
		} 
	}; 

	public void readFrom(JceInputStream _is)
	{
		// iCode's current value is the fallback if tag 0 is absent; the message is read as
		// optional.
		this.setICode(_is.read(iCode, 0, false));
		this.setSMessage(_is.readString(1, false));
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(iCode, 0);
		// The code is always written; the message is skipped when null, so a null message leaves
		// tag 1 out of the encoding.
		if (sMessage != null) {
			_os.write(sMessage, 1);
		}
	}

	public int iCode = 0;

	public String sMessage = "";
};
