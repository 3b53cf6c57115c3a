/*
 * Carries an anchor's contract details (trusteeship, agreementType, companyId and companyName) as
 * JCE tags 0 to 3. readFrom and writeTo define the wire layout. writeToParcel and CREATOR wrap
 * that same JCE encoding in a single byte array, so a Parcel round trip goes field by field
 * through the tag order. equals and hashCode compare and hash all four fields, which keeps the two
 * consistent.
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

public class AnchorContractRsp extends JceStruct implements Cloneable, Parcelable
{
	public static final Parcelable.Creator<AnchorContractRsp> CREATOR = new Parcelable.Creator<AnchorContractRsp>(){
		public AnchorContractRsp createFromParcel(Parcel _in)
		{
			// createByteArray reads the length-prefixed array that writeToParcel stored with
			// writeByteArray.
			byte[] bytes = _in.createByteArray();
			JceInputStream _ios = new JceInputStream();
			_ios.warp(bytes);
			AnchorContractRsp _res = new AnchorContractRsp();
			_res.readFrom(_ios);
			return _res;
		}
		public AnchorContractRsp[] newArray(int _n)
		{
			return new AnchorContractRsp[_n];
		}
	};

	public int trusteeship = 0;
	public int agreementType = 0;
	public long companyId = 0L;
	public String companyName = "";
	/**
	 * 无参数构造函数
	 */
	public AnchorContractRsp()
	{
		// Re-applies the declared defaults through the setters: 0, 0, 0L and the empty string.
		setTrusteeship(trusteeship);
		setAgreementType(agreementType);
		setCompanyId(companyId);
		setCompanyName(companyName);
	}

	/**
	 * 带参数构造函数
	 */
	public AnchorContractRsp(int trusteeship, int agreementType, long companyId, String companyName)
	{
		setTrusteeship(trusteeship);
		setAgreementType(agreementType);
		setCompanyId(companyId);
		setCompanyName(companyName);
	}

	public String className()
	{
		return "NimoBuss.AnchorContractRsp";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimo_buss.AnchorContractRsp";
	}

	public void setTrusteeship(int trusteeship)
	{
		this.trusteeship = trusteeship;
	}

	public int getTrusteeship()
	{
		return this.trusteeship;
	}

	public void setAgreementType(int agreementType)
	{
		this.agreementType = agreementType;
	}

	public int getAgreementType()
	{
		return this.agreementType;
	}

	public void setCompanyId(long companyId)
	{
		this.companyId = companyId;
	}

	public long getCompanyId()
	{
		return this.companyId;
	}

	public void setCompanyName(String companyName)
	{
		this.companyName = companyName;
	}

	public String getCompanyName()
	{
		return this.companyName;
	}

	/**
	 * JceDisplayer实现方式
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(trusteeship, "trusteeship");
		_ds.display(agreementType, "agreementType");
		_ds.display(companyId, "companyId");
		_ds.display(companyName, "companyName");
	}

	/**
	 * equals方法实现
	 */
	public boolean equals(Object _o)
	{
		if (this == _o)
			return true;
		if (_o == null)
			return false;
		// Comparing getClass() instead of using instanceof means a subclass instance is never
		// equal to an AnchorContractRsp.
		if (getClass() != _o.getClass()) return false;
		AnchorContractRsp _t = (AnchorContractRsp)_o;
		return (true && JceUtil.equals(trusteeship, _t.trusteeship))
		&& (true && JceUtil.equals(agreementType, _t.agreementType))
		&& (true && JceUtil.equals(companyId, _t.companyId))
		&& (true && JceUtil.equals(companyName, _t.companyName));
	}

	/**
	 * hashCode方法实现
	 */
	public int hashCode()
	{
		// Arrays.hashCode starts at 1 and, for each element, multiplies the running result by 31
		// and adds the element's hash. With per-field hashes a, b, c and d the result is 923521 +
		// 29791a + 961b + 31c + d, computed in int arithmetic that wraps on overflow.
		return Arrays.hashCode(new Object[]{JceUtil.hashCode(trusteeship), JceUtil.hashCode(agreementType), JceUtil.hashCode(companyId), JceUtil.hashCode(companyName)});
	}

	/**
	 * Parcelable实现方法
	 **/
	public int describeContents()
	{
		return 0;
	}

	/**
	 * _os系列方法实现
	 */
	public void readFrom(JceInputStream _is)
	{
		// Each numeric field passes its current value as the fallback for an absent tag, while
		// companyName is read through readString without one.
		this.setTrusteeship(_is.read(trusteeship, 0, false));
		this.setAgreementType(_is.read(agreementType, 1, false));
		this.setCompanyId(_is.read(companyId, 2, false));
		this.setCompanyName(_is.readString(3, false));
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(trusteeship, 0);
		_os.write(agreementType, 1);
		_os.write(companyId, 2);
		// companyName is the only field that can be null, so it is the only one written
		// conditionally; the three numeric tags are always emitted.
		if (null != companyName)
		{
			_os.write(companyName, 3);
		}
	}

	public void writeToParcel(Parcel _out, int _flag)
	{
		JceOutputStream _oos = new  JceOutputStream();
		writeTo(_oos);
		byte[] bytes = _oos.toByteArray();
		_out.writeByteArray(bytes);
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = (Object)super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
		}
		return o;
	}

}
