/*
 * Holds a video's address, duration, type and cdn value, and converts them to and from a
 * JceOutputStream/JceInputStream encoding. equals and display work over all four fields. The class
 * is final and not Parcelable, so it is serialized only through writeTo and readFrom, which share
 * numbers 0 to 3 in declaration order.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 视频
 */
public final class VideoData extends JceStruct implements Cloneable{

	/**
	 * 视频地址
	 */
	public String videourl = "";

	/**
	 * 时长
	 */
	public int Duration = 0;

	/**
	 * 类型
	 */
	public int vtype = 0;

	/**
	 * cdn
	 */
	public int iCdn = 0;

	

	/**
	 * videourl starts as an empty string rather than null, so a default instance writes all four
	 * fields.
	 */
	public VideoData() {
		setVideourl(videourl);
		setDuration(Duration);
		setVtype(vtype);
		setICdn(iCdn);
	}
	public VideoData(String videourl, int Duration, int vtype, int iCdn) {
		setVideourl(videourl);
		setDuration(Duration);
		setVtype(vtype);
		setICdn(iCdn);
	}
	
	
	public String getVideourl() {
		return videourl;
	}
	public void setVideourl(String videourl) {
		this.videourl = videourl;
	}
	public int getDuration() {
		return Duration;
	}
	public void setDuration(int Duration) {
		this.Duration = Duration;
	}
	public int getVtype() {
		return vtype;
	}
	public void setVtype(int vtype) {
		this.vtype = vtype;
	}
	public int getICdn() {
		return iCdn;
	}
	public void setICdn(int iCdn) {
		this.iCdn = iCdn;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		VideoData t = (VideoData) o;
		return (JceUtil.a(videourl, t.videourl))
				&& (JceUtil.a(Duration, t.Duration))
				&& (JceUtil.a(vtype, t.vtype))
				&& (JceUtil.a(iCdn, t.iCdn));
	}
	@Override
	public int hashCode() {
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}
	@Override
	public Object clone() {
		Object o = null;
		try {
			// A CloneNotSupportedException is swallowed, which leaves null as the result.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null videourl is left out, so only numbers 1 to 3 are written.
		if (null != videourl) {
			_os.c(videourl, 0);
		}
		_os.a(Duration, 1);
		_os.a(vtype, 2);
		_os.a(iCdn, 3);
	}

	static int cache_vtype;
    
	@Override
	public void readFrom(JceInputStream _is) {
		// videourl is read with only its number and false, while the three int reads also pass
		// their current values.
		setVideourl(_is.a(0, false));
		setDuration(_is.a(Duration, 1, false));
		setVtype(_is.a(vtype, 2, false));
		setICdn(_is.a(iCdn, 3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(videourl, "videourl");
		_ds.a(Duration, "Duration");
		_ds.a(vtype, "vtype");
		_ds.a(iCdn, "iCdn");

	}
	public String className() {
		return "Nimo.VideoData";
	}
	public String fullClassName() {
		return "com.duowan.Nimo.VideoData";
	}
	
}
