/*
 * A three-field record (one String, two ints) for the JCE streams: writeTo passes the fields to a
 * JceOutputStream under tags 0 to 2, and readFrom takes them from a JceInputStream under the same
 * tags. equals and display walk the fields in the same order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class VideoData extends JceStruct implements Cloneable {

	static int cache_vtype;
	public String videourl = "";
	public int Duration = 0;
	public int vtype = 0;

	/**
	 * Feeds the initializer values through the setters, leaving an empty videourl and zero
	 * Duration and vtype.
	 */
	public VideoData() {
		this.setVideourl(this.videourl);
		this.setDuration(this.Duration);
		this.setVtype(this.vtype);
	}

	public VideoData(String videourl, int Duration, int vtype) {
		this.setVideourl(videourl);
		this.setDuration(Duration);
		this.setVtype(vtype);
	}

	public String getVideourl() {
		return this.videourl;
	}

	public void setVideourl(String videourl) {
		this.videourl = videourl;
	}

	public int getDuration() {
		return this.Duration;
	}

	public void setDuration(int Duration) {
		this.Duration = Duration;
	}

	public int getVtype() {
		return this.vtype;
	}

	public void setVtype(int vtype) {
		this.vtype = vtype;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		VideoData t = (VideoData) o;
		// True only when videourl, Duration and vtype all pass their JceUtil checks.
		return ((JceUtil.a((Object) this.videourl, (Object) t.videourl))
				&& (JceUtil.a(this.Duration, t.Duration)) && (JceUtil
				.a(this.vtype, t.vtype)));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// Only videourl can be null here, and then tag 0 gets no call; the two int fields are
		// always passed.
		if (null != this.videourl) {
			_os.c(this.videourl, 0);
		}
		_os.a(this.Duration, 1);
		_os.a(this.vtype, 2);
	}

	public void readFrom(JceInputStream _is) {
		// videourl passes only its tag, whereas Duration and vtype also pass their current values.
		this.setVideourl(_is.a(0, false));
		this.setDuration(_is.a(this.Duration, 1, false));
		this.setVtype(_is.a(this.vtype, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(videourl, "videourl");
		_ds.a(Duration, "Duration");
		_ds.a(vtype, "vtype");
	}

	public String className() {
		return "Nimo.VideoData";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.VideoData";
	}
}
