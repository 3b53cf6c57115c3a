/*
 * Holds a reply with an int code and a message, and converts it to JCE bytes and back. Both
 * writeTo and readFrom use tag 0 for iCode and tag 1 for sMessage. For Android it is Parcelable:
 * writeToParcel stores the output of writeTo as one byte array, and CREATOR decodes that array
 * into a new instance through readFrom.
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

public class ResponseInviteMeetingUpRsp extends JceStruct
		implements
			Parcelable,
			Cloneable
{
	public int iCode = 0;

	public String sMessage = "";

	public ResponseInviteMeetingUpRsp()
	{
		setICode(this.iCode);
		setSMessage(this.sMessage);
	}

	public ResponseInviteMeetingUpRsp(int iCode, String sMessage)
	{
		setICode(iCode);
		setSMessage(sMessage);
	}

	public int getICode()
	{
		return this.iCode;
	}

	public void setICode(int iCode)
	{
		this.iCode = iCode;
	}

	public String getSMessage()
	{
		return this.sMessage;
	}

	public void setSMessage(String sMessage)
	{
		this.sMessage = sMessage;
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		ResponseInviteMeetingUpRsp t = (ResponseInviteMeetingUpRsp)o;
		return (JceUtil.a(this.iCode, t.iCode))
				&& (JceUtil.a((Object) this.sMessage, (Object) t.sMessage));
	}

	public int hashCode()
	{
		// Arrays.hashCode folds the two values starting from 1 as 31*(31*1+a)+b, which is
		// 961+31*a+b. With a=2 and b=5 the result is 1028.
		int[] __h = { JceUtil.a(this.iCode), JceUtil.a(this.sMessage) };

		return Arrays.hashCode(__h);
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ce)
		{
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.a(this.iCode, 0);
		// A null sMessage is left out of the stream.
		if (null != this.sMessage) {
			_os.c(this.sMessage, 1);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		setICode(_is.a(this.iCode, 0, false));
		setSMessage(_is.a(1, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.iCode, "iCode");
		_ds.a(this.sMessage, "sMessage");
	}

	// Parcels carry the struct as its JCE-encoded bytes.
	public static final Parcelable.Creator<ResponseInviteMeetingUpRsp> CREATOR = new Parcelable.Creator()
	{
		public Object createFromParcel(Parcel p)
		{
			return fromParcel(p);
		}

		public Object[] newArray(int l)
		{
			return arrayOf(l);
		}

		public ResponseInviteMeetingUpRsp fromParcel(Parcel p)
		{
			// Must read the single byte array written by writeToParcel, from the same position in
			// the parcel.
			byte[] _bs = p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(_bs);
			ResponseInviteMeetingUpRsp var = new ResponseInviteMeetingUpRsp();
			var.readFrom(_is);
			return var;
		}

		public ResponseInviteMeetingUpRsp[] arrayOf(int l) {
			return new ResponseInviteMeetingUpRsp[l];
		}
	};

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel p, int arg)
	{
		// Each call encodes into a fresh stream and hands the result of _os.b() to the parcel in
		// one writeByteArray call.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		p.writeByteArray(_os.b());
	}

	public String fullClassName()
	{
		// This is a literal, so it does not follow a rename or move of the class.
		return "com.duowan.Nimo.ResponseInviteMeetingUpRsp";
	}

	public String className()
	{
		return "Nimo.ResponseInviteMeetingUpRsp";
	}
}
