/*
 * Describes one client-node resource by size, path, MD5, incremental-update flag and id, and
 * carries it across two encodings. writeTo and readFrom give each field a fixed number, 0 to 4 in
 * declaration order. Android Parcel transport reuses that encoding: writeToParcel encodes through
 * writeTo into one byte array, and CREATOR decodes that array into a fresh default instance via
 * readFrom. equals, hashCode and display walk the same five fields, so a new field must be added
 * to all of them.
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
 * 客户端结点的资源
 * 
 */
public class EndpointSource extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * 大小
	 */
	public long sourceSize = 0;

	/**
	 * 路径
	 */
	public String sourcePath = "";

	/**
	 * MD5值
	 */
	public String sourceMd5 = "";

	/**
	 * 是否增量更新
	 */
	public boolean incrementalUpdate = true;

	/**
	 * 资源Id
	 */
	public String sourceId = "";

	/**
	 * Passes each field's declared default back through its setter, so a fresh instance holds size
	 * 0, empty strings and incrementalUpdate true. createFromParcel relies on these values before
	 * readFrom runs.
	 */
	public EndpointSource()
	{
		this.setSourceSize(this.sourceSize);
		this.setSourcePath(this.sourcePath);
		this.setSourceMd5(this.sourceMd5);
		this.setIncrementalUpdate(this.incrementalUpdate);
		this.setSourceId(this.sourceId);
	}

	/**
	 * Stores the arguments as given without checks. A null string is accepted and is later left
	 * out by writeTo.
	 */
	public EndpointSource(long sourceSize, String sourcePath,
			String sourceMd5, boolean incrementalUpdate, String sourceId)
	{
		this.setSourceSize(sourceSize);
		this.setSourcePath(sourcePath);
		this.setSourceMd5(sourceMd5);
		this.setIncrementalUpdate(incrementalUpdate);
		this.setSourceId(sourceId);
	}

	public long getSourceSize()
	{
		return sourceSize;
	}

	public void setSourceSize(long sourceSize)
	{
		this.sourceSize = sourceSize;
	}

	public String getSourcePath()
	{
		return sourcePath;
	}

	public void setSourcePath(String sourcePath)
	{
		this.sourcePath = sourcePath;
	}

	public String getSourceMd5()
	{
		return sourceMd5;
	}

	public void setSourceMd5(String sourceMd5)
	{
		this.sourceMd5 = sourceMd5;
	}

	public boolean getIncrementalUpdate()
	{
		return incrementalUpdate;
	}

	public void setIncrementalUpdate(boolean incrementalUpdate)
	{
		this.incrementalUpdate = incrementalUpdate;
	}

	public String getSourceId()
	{
		return sourceId;
	}

	public void setSourceId(String sourceId)
	{
		this.sourceId = sourceId;
	}

	/**
	 * Requires the exact same runtime class, so a subclass instance never equals an
	 * EndpointSource. Fields are compared in declaration order, and the first mismatch ends the
	 * check.
	 */
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		EndpointSource t = (EndpointSource) o;
		return (JceUtil.a(this.sourceSize, t.sourceSize)
				&& JceUtil.a((Object) this.sourcePath, (Object) t.sourcePath)
				&& JceUtil.a((Object) this.sourceMd5, (Object) t.sourceMd5)
				&& JceUtil.a(this.incrementalUpdate, t.incrementalUpdate) && JceUtil
				.a((Object) this.sourceId, (Object) t.sourceId));
	}

	/**
	 * Builds one int per field in declaration order and hashes the array. It must keep covering
	 * the same fields as equals so that equal objects hash alike.
	 */
	public int hashCode()
	{
		int[] array = new int[5];
		array[0] = JceUtil.a(this.sourceSize);
		array[1] = JceUtil.a(this.sourcePath);
		array[2] = JceUtil.a(this.sourceMd5);
		array[3] = JceUtil.a(this.incrementalUpdate);
		array[4] = JceUtil.a(this.sourceId);
		return Arrays.hashCode(array);
	}

	/**
	 * Returns the result of super.clone, or null when that call throws CloneNotSupportedException.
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
	 * Field numbers here must match readFrom. sourceSize and incrementalUpdate are always written,
	 * while each string field is skipped when it is null.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.a(this.sourceSize, 0);
		if (null != this.sourcePath)
		{
			_os.c(this.sourcePath, 1);
		}
		if (null != this.sourceMd5)
		{
			_os.c(this.sourceMd5, 2);
		}
		_os.a(this.incrementalUpdate, 3);
		if (null != this.sourceId)
		{
			_os.c(this.sourceId, 4);
		}
	}

	/**
	 * Reads each field back by the number writeTo gave it and replaces it through its setter.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setSourceSize(_is.a(this.sourceSize, 0, false));
		this.setSourcePath(_is.a(1, false));
		this.setSourceMd5(_is.a(2, false));
		this.setIncrementalUpdate(_is.a(this.incrementalUpdate, 3, false));
		this.setSourceId(_is.a(4, false));
	}

	public void display(StringBuilder _out, int _l)
	{
		JceDisplayer _ds = new JceDisplayer(_out, _l);
		_ds.a(this.sourceSize, "sourceSize");
		_ds.a(this.sourcePath, "sourcePath");
		_ds.a(this.sourceMd5, "sourceMd5");
		_ds.a(this.incrementalUpdate, "incrementalUpdate");
		_ds.a(this.sourceId, "sourceId");
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Rebuilds an instance from the single byte array written by writeToParcel. A default instance
	 * is made first, so readFrom starts from the declared defaults.
	 */
	public static final Parcelable.Creator<EndpointSource> CREATOR = new Parcelable.Creator<EndpointSource>()
	{
		public EndpointSource createFromParcel(Parcel parcel)
		{
			// 处理反序列化逻辑
			byte[] bytes = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.a(bytes);
			EndpointSource endpointSource = new EndpointSource();
			endpointSource.readFrom(jis);
			return endpointSource;
		}

		public EndpointSource[] newArray(int size)
		{
			return new EndpointSource[size];
		}
	};

	/**
	 * Wraps the whole struct in one byte array instead of writing fields to the Parcel one by one,
	 * so the Parcel layout follows writeTo. The flags argument is not used.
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
	 * Returns the name without the Java package prefix, while fullClassName gives the qualified
	 * one. Both strings need updating if the class moves.
	 */
	public String className()
	{
		return "MidExtQuery.EndpointSource";
	}

	public String fullClassName()
	{
		return "com.duowan.MidExtQuery.EndpointSource";
	}

}
