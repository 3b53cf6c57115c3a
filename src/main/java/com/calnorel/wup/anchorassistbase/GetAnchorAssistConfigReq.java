/*
 * Wraps a single UserId as the request for anchor-assist configuration. writeTo encodes it at JCE
 * tag 0 and readFrom decodes it from the same tag. The Parcelable methods carry the same encoding
 * as one byte array. readFrom relies on a static blank UserId, shared by all instances, as its
 * decoding template.
 */
package com.calnorel.wup.anchorassistbase;

import android.os.Parcel;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetAnchorAssistConfigReq  extends JceStruct  implements Cloneable 
		,android.os.Parcelable
{
	/**
	 * tUser is null by default, so a default request writes no tag at all until a user is set.
	 */
	public GetAnchorAssistConfigReq()
	{
		setTUser(tUser);
	}

	public GetAnchorAssistConfigReq( UserId tUser)
	{
		setTUser(tUser);
	}

	public String className()
	{
		return "Nimo.GetAnchorAssistConfigReq";
	}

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
		_out.display(tUser, "tUser");
	}

	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;
		GetAnchorAssistConfigReq t = (GetAnchorAssistConfigReq) o;
		return (
			JceUtil.equals(tUser, t.tUser)
		);
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.anchorassistbase.GetAnchorAssistConfigReq";
	}

	public UserId getTUser()
	{
		return tUser;
	}

	public int hashCode()
	{
		int[] _hash = new int[1];
		_hash[0] = JceUtil.hashCode(tUser);
		return Arrays.hashCode(_hash);
	}

	public void readFrom(JceInputStream _is)
	{
		// Built once, on the first decode; the blank UserId only tells the stream which struct
		// type to read at tag 0.
		if (cache_tUser == null) {
			cache_tUser = new UserId();
		}
		setTUser((UserId) _is.read(cache_tUser, 0, false));
	}

	public void setTUser(UserId _value)
	{
		tUser = _value;
	}

	public void writeTo(JceOutputStream _os)
	{
		// With a null user nothing is written, which leaves the encoded body without any tag.
		if (null != tUser) {
			_os.write(tUser, 0);
		}
	}

	public int describeContents()
	{
		return 0;
	}

	/**
	 * The full writeTo encoding becomes a single byte array in the parcel, matching what CREATOR
	 * reads back.
	 */
	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream jceoutputstream = new JceOutputStream();
		writeTo(jceoutputstream);
		parcel.writeByteArray(jceoutputstream.toByteArray());
	}

	public static final android.os.Parcelable.Creator<GetAnchorAssistConfigReq> CREATOR = new android.os.Parcelable.Creator<GetAnchorAssistConfigReq>(){

		public GetAnchorAssistConfigReq createFromParcel(Parcel parcel)
		{
			byte[] body = parcel.createByteArray();
			JceInputStream jceinputstream = new JceInputStream();
			jceinputstream.warp(body);
			GetAnchorAssistConfigReq ret = new GetAnchorAssistConfigReq();
			ret.readFrom(jceinputstream);
			return ret;
		}

		public GetAnchorAssistConfigReq[] newArray(int size)
		{
			return new GetAnchorAssistConfigReq[size];
		}

}
	;

	public UserId tUser = null;
	static UserId cache_tUser;
}
/*TAF-JCE文件对比
/=======INDEX=======
0->tUser->UserId | struct
========INDEX======/
*/
