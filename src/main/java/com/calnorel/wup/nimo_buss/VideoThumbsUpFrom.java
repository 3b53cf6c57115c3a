/*
 * Holds a base parameter block, a cancel flag and a video id, and converts them to and from the
 * JCE tagged binary format. readFrom and writeTo map the fields to tags 0, 2 and 3. writeToParcel
 * and CREATOR reuse that mapping by carrying the JCE bytes as one byte array, so any tag change
 * must match on both sides. equals and hashCode compare the same three fields.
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

public class VideoThumbsUpFrom extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Shared by every instance and created lazily on the first readFrom, then passed to the stream
	 * as the template for the struct at tag 0.
	 */
	static BaseParam cache_baseParam;

	public BaseParam baseParam = null;

	/**
		0为点赞
	*/
	public int cancel = 0;

	/**
		视频资源主键
	*/
	public String videoId = "";

	/**
	 * Passes each field initializer back through its setter, leaving baseParam null, cancel 0 and
	 * videoId empty.
	 */
	public VideoThumbsUpFrom()
	{
		this.setBaseParam(this.baseParam);
		this.setCancel(this.cancel);
		this.setVideoId(this.videoId);
	}

	public String className()
	{
		return "NimoBuss.VideoThumbsUpFrom";
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.nimo_buss.VideoThumbsUpFrom";
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (cache_baseParam == null) {
			cache_baseParam = new BaseParam();
		}
		// Tag 1 is not used by this struct. Each read passes false for required, so an absent tag
		// does not fail the decode, and cancel's current value is its default.
		this.setBaseParam(((BaseParam) _is.read(cache_baseParam, 0, false)));
		this.setCancel(_is.read(this.cancel, 2, false));
		this.setVideoId(_is.readString(3, false));
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Null references are skipped rather than written, so a null baseParam or videoId is
		// simply absent from the output, while cancel is always written.
		if (null != this.baseParam)
			_os.write(this.baseParam, 0);
		_os.write(this.cancel, 2);
		if (null != this.videoId)
			_os.write(this.videoId, 3);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.baseParam, "baseParam");
		_ds.display(this.cancel, "cancel");
		_ds.display(this.videoId, "videoId");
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
		VideoThumbsUpFrom _t = (VideoThumbsUpFrom) _o;
		if (!JceUtil.equals(this.baseParam, _t.baseParam)) {
			return false;
		}
		if (!JceUtil.equals(this.cancel, _t.cancel)) {
			return false;
		}
		if (!JceUtil.equals(this.videoId, _t.videoId)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		// Per-field hashes are combined in field order: hashes 1, 2 and 3 give ((31+1)*31+2)*31+3
		// = 30817.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.cancel),
				JceUtil.hashCode(this.videoId)});
	}

	@Override
	public Object clone()
	{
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

	/**
	 * Serializes through writeTo and stores the result as a single byte array, which CREATOR reads
	 * back.
	 */
	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] bytes = _os.toByteArray();
		parcel.writeByteArray(bytes);
	}

	public static final Creator<VideoThumbsUpFrom> CREATOR = new Creator<VideoThumbsUpFrom>()
	{
		@Override
		public VideoThumbsUpFrom createFromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bytes);
			VideoThumbsUpFrom _r = new VideoThumbsUpFrom();
			_r.readFrom(_is);
			return _r;
		}

		@Override
		public VideoThumbsUpFrom[] newArray(int size)
		{
			return (new VideoThumbsUpFrom[size]);
		}
	};

	public BaseParam getBaseParam()
	{
		return this.baseParam;
	}

	public void setBaseParam(BaseParam baseParam)
	{
		this.baseParam = baseParam;
	}

	public int getCancel()
	{
		return this.cancel;
	}

	public void setCancel(int cancel)
	{
		this.cancel = cancel;
	}

	public String getVideoId()
	{
		return this.videoId;
	}

	public void setVideoId(String videoId)
	{
		this.videoId = videoId;
	}

	public VideoThumbsUpFrom(BaseParam baseParam, int cancel, String videoId)
	{
		this.setBaseParam(baseParam);
		this.setCancel(cancel);
		this.setVideoId(videoId);
	}

}
