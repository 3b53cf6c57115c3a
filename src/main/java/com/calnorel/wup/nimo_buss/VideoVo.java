/*
 * Carries a resource id and a video URL and maps them to JCE tags 0 and 1 for encoding and
 * decoding. The Parcel path serializes through the same writeTo and readFrom pair into a byte
 * array. equals and hashCode cover both strings.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VideoVo extends JceStruct implements Cloneable, Parcelable
{
	/**
		视频主键
	*/
	public String resourceId = "";

	/**
		视频URL
	*/
	public String videoUrl = "";

	public VideoVo()
	{
		this.setResourceId(this.resourceId);
		this.setVideoUrl(this.videoUrl);
	}

	public String className()
	{
		return "NimoBuss.VideoVo";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimo_buss.VideoVo";
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Both strings are read with required set to false, so a missing tag does not fail the
		// decode.
		this.setResourceId(_is.readString(0, false));
		this.setVideoUrl(_is.readString(1, false));
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// A null string is left out of the output instead of being written, so it decodes as an
		// absent tag.
		if (null != this.resourceId)
			_os.write(this.resourceId, 0);
		if (null != this.videoUrl)
			_os.write(this.videoUrl, 1);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.resourceId, "resourceId");
		_ds.display(this.videoUrl, "videoUrl");
	}

	@Override
	public boolean equals(Object _o)
	{
		if (this == _o) {
			return true;
		}
		if (null == _o || this.getClass() != _o.getClass()) {
			return false;
		}
		VideoVo _t = (VideoVo) _o;
		if (!JceUtil.equals(this.resourceId, _t.resourceId)) {
			return false;
		}
		if (!JceUtil.equals(this.videoUrl, _t.videoUrl)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		// Combines the two field hashes in order, so hashes 5 and 7 give (31+5)*31+7 = 1123.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.resourceId), JceUtil.hashCode(this.videoUrl)});
	}

	@Override
	public Object clone()
	{
		// Object.clone makes a shallow copy, which shares nothing mutable here because both fields
		// are strings. If clone throws, the method returns null.
		Object o = null;
		try {
			o = super.clone();
		}
		catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] bytes = _os.toByteArray();
		parcel.writeByteArray(bytes);
	}

	public static final Creator<VideoVo> CREATOR = new Creator<VideoVo>()
	{
		@Override
		public VideoVo createFromParcel(Parcel parcel)
		{
			// Rebuilds a new VideoVo from the byte array written by writeToParcel, using warp to
			// point the stream at those bytes before readFrom.
			byte[] bytes = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bytes);
			VideoVo _r = new VideoVo();
			_r.readFrom(_is);
			return _r;
		}

		@Override
		public VideoVo[] newArray(int size)
		{
			return (new VideoVo[size]);
		}
	};

	public String getResourceId()
	{
		return this.resourceId;
	}

	public void setResourceId(String resourceId)
	{
		this.resourceId = resourceId;
	}

	public String getVideoUrl()
	{
		return this.videoUrl;
	}

	public void setVideoUrl(String videoUrl)
	{
		this.videoUrl = videoUrl;
	}

	public VideoVo(String resourceId, String videoUrl)
	{
		this.setResourceId(resourceId);
		this.setVideoUrl(videoUrl);
	}

}
