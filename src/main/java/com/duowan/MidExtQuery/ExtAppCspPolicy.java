/*
 * Holds a CSP policy made of a level number and three host strings, imageHostWl, networkHostWl and
 * mediaHostWl, and converts it to and from a numbered field encoding. writeTo and readFrom number
 * hostLevel 0 and the three strings 1 to 3. writeToParcel and CREATOR reuse that encoding to pass
 * the policy through an Android Parcel as one byte array. equals, hashCode and display list the
 * same four fields in the same order.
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
 * CSP策略
 * 
 */
public class ExtAppCspPolicy extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * 级别
	 */
	public int hostLevel = 0;

	/**
	 * 图片域名
	 */
	public String imageHostWl = "";

	/**
	 * 网络域名
	 */
	public String networkHostWl = "";

	/**
	 * 媒体域名
	 */
	public String mediaHostWl = "";

	/**
	 * Keeps the declared defaults, hostLevel 0 and three empty strings, by passing them through
	 * the setters. createFromParcel decodes on top of this state.
	 */
	public ExtAppCspPolicy()
	{
		this.setHostLevel(this.hostLevel);
		this.setImageHostWl(this.imageHostWl);
		this.setNetworkHostWl(this.networkHostWl);
		this.setMediaHostWl(this.mediaHostWl);
	}

	/**
	 * Stores the four values unchecked. A null host string is kept and is later skipped by
	 * writeTo.
	 */
	public ExtAppCspPolicy(int hostLevel, String imageHostWl,
			String networkHostWl, String mediaHostWl)
	{
		this.setHostLevel(hostLevel);
		this.setImageHostWl(imageHostWl);
		this.setNetworkHostWl(networkHostWl);
		this.setMediaHostWl(mediaHostWl);
	}

	public int getHostLevel()
	{
		return hostLevel;
	}

	public void setHostLevel(int hostLevel)
	{
		this.hostLevel = hostLevel;
	}

	public String getImageHostWl()
	{
		return imageHostWl;
	}

	public void setImageHostWl(String imageHostWl)
	{
		this.imageHostWl = imageHostWl;
	}

	public String getNetworkHostWl()
	{
		return networkHostWl;
	}

	public void setNetworkHostWl(String networkHostWl)
	{
		this.networkHostWl = networkHostWl;
	}

	public String getMediaHostWl()
	{
		return mediaHostWl;
	}

	public void setMediaHostWl(String mediaHostWl)
	{
		this.mediaHostWl = mediaHostWl;
	}

	/**
	 * Only an object of exactly this class can be equal. hostLevel is compared first, then the
	 * three strings in order.
	 */
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		ExtAppCspPolicy t = (ExtAppCspPolicy) o;
		return (JceUtil.a(this.hostLevel, t.hostLevel)
				&& JceUtil.a((Object) this.imageHostWl, (Object) t.imageHostWl)
				&& JceUtil.a((Object) this.networkHostWl, (Object) t.networkHostWl) && JceUtil
				.a((Object) this.mediaHostWl, (Object) t.mediaHostWl));
	}

	/**
	 * Combines four per-field values in declaration order with Arrays.hashCode. It must keep
	 * covering the same fields as equals.
	 */
	public int hashCode()
	{
		int[] array = new int[4];
		array[0] = JceUtil.a(this.hostLevel);
		array[1] = JceUtil.a(this.imageHostWl);
		array[2] = JceUtil.a(this.networkHostWl);
		array[3] = JceUtil.a(this.mediaHostWl);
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
	 * hostLevel is always written as field 0. Each host string is written as 1, 2 or 3 only when
	 * it is non-null, matching the numbers readFrom expects.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.a(this.hostLevel, 0);
		if (null != this.imageHostWl)
		{
			_os.c(this.imageHostWl, 1);
		}
		if (null != this.networkHostWl)
		{
			_os.c(this.networkHostWl, 2);
		}
		if (null != this.mediaHostWl)
		{
			_os.c(this.mediaHostWl, 3);
		}
	}

	/**
	 * Restores each field through its setter, using the number writeTo gave it.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setHostLevel(_is.a(this.hostLevel, 0, false));
		this.setImageHostWl(_is.a(1, false));
		this.setNetworkHostWl(_is.a(2, false));
		this.setMediaHostWl(_is.a(3, false));
	}

	public void display(StringBuilder _out, int _l)
	{
		JceDisplayer _ds = new JceDisplayer(_out, _l);
		_ds.a(this.hostLevel, "hostLevel");
		_ds.a(this.imageHostWl, "imageHostWl");
		_ds.a(this.networkHostWl, "networkHostWl");
		_ds.a(this.mediaHostWl, "mediaHostWl");
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Turns the byte array from writeToParcel back into a policy by decoding it into a new default
	 * instance.
	 */
	public static final Parcelable.Creator<ExtAppCspPolicy> CREATOR = new Parcelable.Creator<ExtAppCspPolicy>()
	{
		public ExtAppCspPolicy createFromParcel(Parcel parcel)
		{
			// 处理反序列化逻辑
			byte[] bytes = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.a(bytes);
			ExtAppCspPolicy extAppCspPolicy = new ExtAppCspPolicy();
			extAppCspPolicy.readFrom(jis);
			return extAppCspPolicy;
		}

		public ExtAppCspPolicy[] newArray(int size)
		{
			return new ExtAppCspPolicy[size];
		}
	};

	/**
	 * Encodes the whole policy through writeTo and writes it to the Parcel as one byte array. The
	 * flags argument is unused.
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
	 * Returns the name without the Java package, while fullClassName returns the qualified form.
	 * Both must be updated if the class is renamed or moved.
	 */
	public String className()
	{
		return "MidExtQuery.ExtAppCspPolicy";
	}

	public String fullClassName()
	{
		return "com.duowan.MidExtQuery.ExtAppCspPolicy";
	}

}
