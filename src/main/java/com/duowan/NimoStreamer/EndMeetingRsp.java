/*
 * A response holding a status code and a message, usable both as a JceStruct and as an Android
 * Parcelable whose parcel content is the JCE-encoded bytes. Field 0 carries the code and field 1
 * the message in writeTo, in readFrom and therefore in the parcel round trip. equals and hashCode
 * both use these two fields.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EndMeetingRsp extends JceStruct implements Parcelable, Cloneable
{
	// 状态码
	public int iCode = 0;

	// 消息
	public String sMessage = "";

	/**
	 * Starts with code 0 and an empty message, the same values a parcel decode begins from before
	 * readFrom runs.
	 */
	public EndMeetingRsp()
	{
		setICode(this.iCode);
		setSMessage(this.sMessage);
	}
	public EndMeetingRsp(int iCode, String sMessage)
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

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		
		EndMeetingRsp other = (EndMeetingRsp) o;
		return (
			JceUtil.a(this.iCode, other.iCode)
			 && JceUtil.a((Object) this.sMessage, (Object) other.sMessage)
		);
	}

	@Override
	public int hashCode()
	{
		// Combines the hashes of the code and the message in that order. Reordering them changes
		// the result but keeps it consistent with equals.
		return Arrays.hashCode(new int[]
		{
			JceUtil.a(this.iCode)
			 , JceUtil.a(this.sMessage)
		});
	}

	@Override
	public Object clone()
	{
		Object o = null;

		try
		{
			o = super.clone();
		}
		catch( CloneNotSupportedException ex )
		{
		}

		return o;
	}

	@Override
	public void writeTo(JceOutputStream os)
	{
		// The code is always passed, while a null message is left out.
		os.a(this.iCode, 0);
		if (this.sMessage != null) os.c(this.sMessage, 1);
	}

	@Override
	public void readFrom(JceInputStream is)
	{
		// The code read also receives the current iCode, so decoding into a fresh object passes 0
		// along with field number 0.
		setICode(is.a(this.iCode, 0, false));
		setSMessage(is.a(1, false));
	}

	@Override
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _d = new JceDisplayer(sb, level);
		_d.a(this.iCode, "iCode");
		_d.a(this.sMessage, "sMessage");
	}

	// serialize into parcel
	@Override
	public void writeToParcel(Parcel out, int flag)
	{
        // Serializes through writeTo into a byte array and writes that array into the parcel. The
        // flag is ignored.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte b[] = _os.b();
        out.writeByteArray(b);
	}

	// Parcelable create
    public static final Parcelable.Creator<EndMeetingRsp> CREATOR = new Parcelable.Creator<EndMeetingRsp>()
    {
		// create object
        @Override
        public EndMeetingRsp createFromParcel(Parcel in)
        {
            // Reads back the byte array that writeToParcel wrote and runs readFrom on a new
            // instance. Changing the field layout in either method breaks this round trip.
            byte b[] = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(b);
            EndMeetingRsp c = new EndMeetingRsp();
            c.readFrom(_is);
            return c;
        }

		// create array
        @Override
        public EndMeetingRsp[] newArray( int size )
        {
            return new EndMeetingRsp[size];
        }
    };

	/**
	 * Returns 0 because the parcel holds only a plain byte array.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	public String className()
	{
		return "Nimo.EndMeetingRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.Nimo.EndMeetingRsp";
	}
}
