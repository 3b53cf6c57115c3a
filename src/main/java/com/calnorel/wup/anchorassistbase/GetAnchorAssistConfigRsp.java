/*
 * Carries the reply to the anchor-assist configuration request: a result code, a message string
 * and two integers, iPermission and iShowMode. writeTo encodes them at JCE tags 0 to 3, and
 * readFrom decodes the same tags in the same order through the setters. Adding a field therefore
 * means giving it a fresh tag on both sides. Parceling reuses that encoding as one byte array, and
 * equals, hashCode and display each cover all four fields.
 */
package com.calnorel.wup.anchorassistbase;

import android.os.Parcel;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetAnchorAssistConfigRsp  extends JceStruct  implements Cloneable 
		,android.os.Parcelable
{
	/**
	 * Field initializers already give 0 for the ints and an empty message, so these calls just
	 * pass those defaults through the setters.
	 */
	public GetAnchorAssistConfigRsp()
	{
		setICode(iCode);
		setSMessage(sMessage);
		setIPermission(iPermission);
		setIShowMode(iShowMode);
	}

	public GetAnchorAssistConfigRsp( int iCode, String sMessage, int iPermission, int iShowMode)
	{
		setICode(iCode);
		setSMessage(sMessage);
		setIPermission(iPermission);
		setIShowMode(iShowMode);
	}

	public String className()
	{
		return "Nimo.GetAnchorAssistConfigRsp";
	}

	/**
	 * Returns null rather than throwing if the superclass refuses to clone.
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

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _out = new JceDisplayer(sb, level);
		_out.display(iCode, "iCode");
		_out.display(sMessage, "sMessage");
		_out.display(iPermission, "iPermission");
		_out.display(iShowMode, "iShowMode");
	}

	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;
		GetAnchorAssistConfigRsp t = (GetAnchorAssistConfigRsp) o;
		return (
			JceUtil.equals(iCode, t.iCode)
			 && JceUtil.equals(sMessage, t.sMessage)
			 && JceUtil.equals(iPermission, t.iPermission)
			 && JceUtil.equals(iShowMode, t.iShowMode)
		);
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.anchorassistbase.GetAnchorAssistConfigRsp";
	}

	public int getICode()
	{
		return iCode;
	}

	public int getIPermission()
	{
		return iPermission;
	}

	public int getIShowMode()
	{
		return iShowMode;
	}

	public String getSMessage()
	{
		return sMessage;
	}

	/**
	 * Uses four slots in tag order, matching the fields that equals compares.
	 */
	public int hashCode()
	{
		int[] _hash = new int[4];
		_hash[0] = JceUtil.hashCode(iCode);
		_hash[1] = JceUtil.hashCode(sMessage);
		_hash[2] = JceUtil.hashCode(iPermission);
		_hash[3] = JceUtil.hashCode(iShowMode);
		return Arrays.hashCode(_hash);
	}

	/**
	 * Each read passes false, so none of the four tags is treated as required.
	 */
	public void readFrom(JceInputStream _is)
	{
		setICode(_is.read(iCode, 0, false));
		setSMessage(_is.readString(1, false));
		setIPermission(_is.read(iPermission, 2, false));
		setIShowMode(_is.read(iShowMode, 3, false));
	}

	public void setICode(int _value)
	{
		iCode = _value;
	}

	public void setIPermission(int _value)
	{
		iPermission = _value;
	}

	public void setIShowMode(int _value)
	{
		iShowMode = _value;
	}

	/**
	 * Stores null as given; writeTo then omits tag 1.
	 */
	public void setSMessage(String _value)
	{
		sMessage = _value;
	}

	/**
	 * The three ints are always written; only a null message is skipped, which leaves tag 1
	 * absent.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(iCode, 0);
		if (null != sMessage) {
			_os.write(sMessage, 1);
		}
		_os.write(iPermission, 2);
		_os.write(iShowMode, 3);
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream jceoutputstream = new JceOutputStream();
		writeTo(jceoutputstream);
		parcel.writeByteArray(jceoutputstream.toByteArray());
	}

	public static final android.os.Parcelable.Creator<GetAnchorAssistConfigRsp> CREATOR = new android.os.Parcelable.Creator<GetAnchorAssistConfigRsp>(){

		// Reads back the byte array written by writeToParcel and decodes it with readFrom into a
		// new instance.
		public GetAnchorAssistConfigRsp createFromParcel(Parcel parcel)
		{
			byte[] body = parcel.createByteArray();
			JceInputStream jceinputstream = new JceInputStream();
			jceinputstream.warp(body);
			GetAnchorAssistConfigRsp ret = new GetAnchorAssistConfigRsp();
			ret.readFrom(jceinputstream);
			return ret;
		}

		public GetAnchorAssistConfigRsp[] newArray(int size)
		{
			return new GetAnchorAssistConfigRsp[size];
		}

}
	;

	public int iCode = 0;
	public String sMessage = "";    // error msg
	public int iPermission = 0;
	public int iShowMode = 0;
}
/*TAF-JCE文件对比
/=======INDEX=======
0->iCode->int | int
1->sMessage->String | string
2->iPermission->int | int
3->iShowMode->int | int
========INDEX======/
*/
