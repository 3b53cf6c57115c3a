/*
 * Carries an action request made of a user identifier and an integer action code, converting it to
 * and from the JCE tagged format with tags 0 and 1. Parcel transport reuses the same JCE bytes,
 * written as one byte array and decoded by CREATOR through readFrom on a fresh instance. A static
 * UserId prototype, created on the first decode, tells the reader what type to build for tag 0.
 */
package com.calnorel.wup.airraidbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public class AirRaidActionReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * tUser begins as null and iAction as 0, so these setters store those defaults.
     */
    public AirRaidActionReq()
	{
		setTUser(tUser);

		setIAction(iAction);
	}

	public AirRaidActionReq(UserId tUser, int iAction)
	{
		setTUser(tUser);

		setIAction(iAction);
	}

	public String className()
	{
		return "Nimo.AirRaidActionReq";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.airraidbase.AirRaidActionReq";
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tUser, "tUser");
		_ds.display(iAction, "iAction");
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		AirRaidActionReq t = (AirRaidActionReq)o;
		return (JceUtil.equals(tUser, t.tUser)) && (JceUtil.equals(iAction, t.iAction));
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
		// With tUser hashing to h, the result is 31*(31+h) plus the hash of iAction.
		__result = 31 * __result + JceUtil.hashCode(tUser);
		__result = 31 * __result + JceUtil.hashCode(iAction);
		return __result;
	}

	public UserId getTUser()
	{
		return tUser;
	}

	public void setTUser(UserId tUser)
	{
		this.tUser = tUser;
	}

	public int getIAction()
	{
		return iAction;
	}

	public void setIAction(int iAction)
	{
		this.iAction = iAction;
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

	public static final Parcelable.Creator<AirRaidActionReq> CREATOR = new Creator<AirRaidActionReq>() 
	{ 
		public AirRaidActionReq createFromParcel(Parcel parcel) 
        { 
            byte[] bytes = parcel.createByteArray();
            
			JceInputStream jceInputStream = new JceInputStream(); 

            jceInputStream.warp(bytes);
            
			AirRaidActionReq p = new AirRaidActionReq(); 

			p.readFrom(jceInputStream); 

			return p; 
		} 

		public AirRaidActionReq[] newArray(int size) 
		{ 
			return new AirRaidActionReq[size]; 
		} 
	}; 

	public void readFrom(JceInputStream _is)
	{
		// The prototype is static, so it is created once and shared by all decodes of this class.
		if (cache_tUser == null) {
			cache_tUser = new UserId();
		}
		this.setTUser((UserId)_is.read(cache_tUser, 0, false));
		// The current iAction is passed as the fallback, so an absent tag 1 keeps 0 on a fresh
		// instance.
		this.setIAction(_is.read(iAction, 1, false));
	}

	public void writeTo(JceOutputStream _os)
	{
		// A null user is left out of the encoding, while the action code is always written.
		if (tUser != null) {
			_os.write(tUser, 0);
		}
		_os.write(iAction, 1);
	}

	public UserId tUser = null;
	public int iAction = 0;
	static UserId cache_tUser;
};
