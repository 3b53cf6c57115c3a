/*
 * Holds the access settings for one API: its name plus five integer limits, such as request count,
 * frequency in seconds and maximum packet size. It converts them to and from a numbered field
 * encoding, where writeTo and readFrom number the fields 0 to 5 in declaration order with apiName
 * at 0. writeToParcel and CREATOR carry that encoding through an Android Parcel as one byte array.
 * equals, hashCode and display cover the same six fields, so they must change together.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * API访问权限
 * 
 */
public class ExtAPIAuthority extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * 接口名称
	 */
	public String apiName = "";

	/**
	 * 是否可用
	 */
	public int usable = 0;

	/**
	 * 平台权限
	 */
	public int handleTerminal = 0;

	/**
	 * 最大请求数
	 */
	public int maxRequest = 0;

	/**
	 * 请求频率, 单位:秒
	 */
	public int frequencySecond = 0;

	/**
	 * 通讯包最大size
	 */
	public int maxPackageSize = 0;

	/**
	 * Re-applies each declared default through its setter, leaving apiName empty and all five
	 * integers at 0. This is the starting state that createFromParcel hands to readFrom.
	 */
	public ExtAPIAuthority()
	{
		this.setApiName(this.apiName);
		this.setUsable(this.usable);
		this.setHandleTerminal(this.handleTerminal);
		this.setMaxRequest(this.maxRequest);
		this.setFrequencySecond(this.frequencySecond);
		this.setMaxPackageSize(this.maxPackageSize);
	}

	/**
	 * Sets all six fields from the arguments without checks, so negative limits or a null apiName
	 * are stored as given.
	 */
	public ExtAPIAuthority(String apiName, int usable, int handleTerminal,
			int maxRequest, int frequencySecond, int maxPackageSize)
	{
		this.setApiName(apiName);
		this.setUsable(usable);
		this.setHandleTerminal(handleTerminal);
		this.setMaxRequest(maxRequest);
		this.setFrequencySecond(frequencySecond);
		this.setMaxPackageSize(maxPackageSize);
	}

	public String getApiName()
	{
		return apiName;
	}

	public void setApiName(String apiName)
	{
		this.apiName = apiName;
	}

	public int getUsable()
	{
		return usable;
	}

	public void setUsable(int usable)
	{
		this.usable = usable;
	}

	public int getHandleTerminal()
	{
		return handleTerminal;
	}

	public void setHandleTerminal(int handleTerminal)
	{
		this.handleTerminal = handleTerminal;
	}

	public int getMaxRequest()
	{
		return maxRequest;
	}

	public void setMaxRequest(int maxRequest)
	{
		this.maxRequest = maxRequest;
	}

	public int getFrequencySecond()
	{
		return frequencySecond;
	}

	public void setFrequencySecond(int frequencySecond)
	{
		this.frequencySecond = frequencySecond;
	}

	public int getMaxPackageSize()
	{
		return maxPackageSize;
	}

	public void setMaxPackageSize(int maxPackageSize)
	{
		this.maxPackageSize = maxPackageSize;
	}

	/**
	 * Matches only objects of exactly this runtime class. It compares apiName first, then the five
	 * integers in declaration order, and stops at the first mismatch.
	 */
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		ExtAPIAuthority t = (ExtAPIAuthority) o;
		return (JceUtil.a((Object) this.apiName, (Object) t.apiName)
				&& JceUtil.a(this.usable, t.usable)
				&& JceUtil.a(this.handleTerminal, t.handleTerminal)
				&& JceUtil.a(this.maxRequest, t.maxRequest)
				&& JceUtil.a(this.frequencySecond, t.frequencySecond) && JceUtil
				.a(this.maxPackageSize, t.maxPackageSize));
	}

	/**
	 * Hashes a six-element array of per-field values in declaration order. It must keep covering
	 * the same fields as equals.
	 */
	public int hashCode()
	{
		int[] array = new int[6];
		array[0] = JceUtil.a(this.apiName);
		array[1] = JceUtil.a(this.usable);
		array[2] = JceUtil.a(this.handleTerminal);
		array[3] = JceUtil.a(this.maxRequest);
		array[4] = JceUtil.a(this.frequencySecond);
		array[5] = JceUtil.a(this.maxPackageSize);
		return Arrays.hashCode(array);
	}

	/**
	 * Returns the copy from super.clone, or null if that call throws CloneNotSupportedException.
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
			;
		}
		return o;
	}

	/**
	 * apiName is written only when it is non-null. The five integers are always written, numbered
	 * 1 to 5 to match readFrom.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.apiName)
		{
			_os.c(this.apiName, 0);
		}
		_os.a(this.usable, 1);
		_os.a(this.handleTerminal, 2);
		_os.a(this.maxRequest, 3);
		_os.a(this.frequencySecond, 4);
		_os.a(this.maxPackageSize, 5);
	}

	/**
	 * Reads each field by the same number writeTo gave it and stores it through the setter.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setApiName(_is.a(0, false));
		this.setUsable(_is.a(this.usable, 1, false));
		this.setHandleTerminal(_is.a(this.handleTerminal, 2, false));
		this.setMaxRequest(_is.a(this.maxRequest, 3, false));
		this.setFrequencySecond(_is.a(this.frequencySecond, 4, false));
		this.setMaxPackageSize(_is.a(this.maxPackageSize, 5, false));
	}

	public void display(StringBuilder _out, int _l)
	{
		JceDisplayer _ds = new JceDisplayer(_out, _l);
		_ds.a(this.apiName, "apiName");
		_ds.a(this.usable, "usable");
		_ds.a(this.handleTerminal, "handleTerminal");
		_ds.a(this.maxRequest, "maxRequest");
		_ds.a(this.frequencySecond, "frequencySecond");
		_ds.a(this.maxPackageSize, "maxPackageSize");
	}

	/**
	 * No file descriptors are held, so the Parcelable content flags are 0.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Decodes the byte array from writeToParcel into a new default instance. newArray only
	 * allocates an empty typed array for the Parcelable framework.
	 */
	public static final Parcelable.Creator<ExtAPIAuthority> CREATOR = new Parcelable.Creator<ExtAPIAuthority>()
	{
		public ExtAPIAuthority createFromParcel(Parcel parcel)
		{
			// 处理反序列化逻辑
			byte[] bytes = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.a(bytes);
			ExtAPIAuthority extAPIAuthority = new ExtAPIAuthority();
			extAPIAuthority.readFrom(jis);
			return extAPIAuthority;
		}

		public ExtAPIAuthority[] newArray(int size)
		{
			return new ExtAPIAuthority[size];
		}
	};

	/**
	 * Serializes through writeTo into a single byte array and writes that array to the Parcel. The
	 * flags argument is ignored.
	 */
	public void writeToParcel(Parcel parcel, int i)
	{
		// 处理序列化逻辑
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		byte[] bytes = jos.b();
		parcel.writeByteArray(bytes);
	}

	/**
	 * Returns the short name without the Java package, while fullClassName returns the qualified
	 * one.
	 */
	public String className()
	{
		return "MidExtQuery.ExtAPIAuthority";
	}

	public String fullClassName()
	{
		return "com.duowan.MidExtQuery.ExtAPIAuthority";
	}

}
