/*
 * Response holding an integer code and a message string, encoded as JCE tag 0 and tag 1 and read
 * back in the same order. Parcel support reuses that encoding: it writes the JCE bytes as one byte
 * array and rebuilds an instance from them through readFrom. equals and hashCode cover the same
 * two fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnswerBasketballGameRsp extends JceStruct implements Cloneable, Parcelable
{
	public AnswerBasketballGameRsp()
	{
		int iCode = 0;
		this.setICode(iCode);
		String sMessage = "";
		this.setSMessage(sMessage);
	}
	public AnswerBasketballGameRsp(int iCode, String sMessage)
	{
		this.setICode(iCode);
		this.setSMessage(sMessage);
	}

	public String className()
	{
		return "Nimo.AnswerBasketballGameRsp";
	}
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{

		}
		return o;
	}
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.iCode, "iCode");
		_os.display(this.sMessage, "sMessage");
	}
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (null == o || getClass() != o.getClass())
		{
			return false;
		}

		AnswerBasketballGameRsp t = (AnswerBasketballGameRsp) o;
		return (JceUtil.equals(this.iCode, t.iCode))
				&& (JceUtil.equals(this.sMessage, t.sMessage))
				;
	}
	public String fullClassName()
	{
		return "com.duowan.Nimo.AnswerBasketballGameRsp";
	}
	public int getICode()
	{
		return this.iCode;
	}
	public String getSMessage()
	{
		return this.sMessage;
	}
	/**
	 * Combines the two field hashes with Arrays.hashCode, matching the fields that equals checks,
	 * so equal responses hash alike.
	 */
	public int hashCode()
	{
		return Arrays.hashCode(new int[]{
				JceUtil.hashCode(this.iCode)
				, JceUtil.hashCode(this.sMessage)
		});
	}
	/**
	 * writeTo always puts iCode on the wire, while sMessage is present only when it was non-null
	 * on the sending side. Passing the current iCode as the default keeps it when tag 0 is
	 * missing.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setICode(_is.read(this.iCode, 0, false));
		this.setSMessage(_is.readString(1, false));
	}
	public void setICode(int iCode)
	{
		this.iCode = iCode;
	}
	public void setSMessage(String sMessage)
	{
		this.sMessage = sMessage;
	}
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.iCode, 0);
		// A null message is omitted, so the encoded form then carries only tag 0.
		if (null != this.sMessage)
		{
			_os.write(this.sMessage, 1);
		}
	}

	public int iCode = 0;
	public String sMessage = "";

	public static final Parcelable.Creator<AnswerBasketballGameRsp> CREATOR = new Parcelable.Creator<AnswerBasketballGameRsp>()
	{
		public AnswerBasketballGameRsp createFromParcel(Parcel source)
		{
			byte[] b = source.createByteArray();

			JceInputStream ios = new JceInputStream();
			ios.warp(b);
			AnswerBasketballGameRsp _jce = new AnswerBasketballGameRsp();
			_jce.readFrom(ios);

			return _jce;
		}

		public AnswerBasketballGameRsp[] newArray(int size)
		{
			return new AnswerBasketballGameRsp[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		dest.writeByteArray(os.toByteArray());
	}
}
