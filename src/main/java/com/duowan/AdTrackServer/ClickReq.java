/*
 * Holds a click report: an embedded TrackReq and a landing URL string. writeTo and readFrom
 * convert it to and from Jce tagged binary, and both must keep track on tag 0 and landingUrl on
 * tag 1. The Parcelable side reuses that encoding, so a Parcel carries the single byte array that
 * writeTo produced, and CREATOR turns it back into an object through readFrom. equals and hashCode
 * cover the same two fields, so they stay consistent.
 */
package com.duowan.AdTrackServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 点击上报请求参数
 */
public class ClickReq extends JceStruct implements Cloneable, Parcelable {

	public com.duowan.AdTrackServer.TrackReq track = null;
	public String landingUrl = "";

	/**
	 * Feeds the field initializers back through the setters, so a new instance starts with a null
	 * track and an empty landingUrl.
	 */
	public ClickReq() {
		this.setTrack(track);
		this.setLandingUrl(landingUrl);
	}

	public ClickReq(com.duowan.AdTrackServer.TrackReq track, String landingUrl) {
		this.setTrack(track);
		this.setLandingUrl(landingUrl);
	}

	public String className() {
		return "AdTrackServer.ClickReq";
	}

	/**
	 * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
	 * returned.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {}
		return o;
	}

	@Override
	public void display(StringBuilder __sb, int __level) {
		JceDisplayer __ds = new JceDisplayer(__sb, __level);
		__ds.display(this.track, "track");
		__ds.display(this.landingUrl, "landingUrl");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Because the classes must match exactly, an instance never equals an instance of a
		// subclass, even when the fields are equal.
		if (o == null || getClass() != o.getClass()) return false;

		ClickReq that = (ClickReq) o;
		return com.duowan.taf.jce.JceUtil.equals(this.track, that.track) 
		&& com.duowan.taf.jce.JceUtil.equals(this.landingUrl, that.landingUrl);
	}

	public String fullClassName() {
		return "com.duowan.AdTrackServer.ClickReq";
	}

	public String getLandingUrl() {
		return this.landingUrl;
	}

	public com.duowan.AdTrackServer.TrackReq getTrack() {
		return this.track;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(this.track),
			JceUtil.hashCode(this.landingUrl)
		});
	}

	/**
	 * Created lazily on the first readFrom and shared by every ClickReq; it is passed to the
	 * stream as the template for the tag 0 struct.
	 */
	static com.duowan.AdTrackServer.TrackReq cacheTrack;

	@Override
	public void readFrom(JceInputStream _is) {
		if (cacheTrack == null) {
			cacheTrack = new com.duowan.AdTrackServer.TrackReq();
		}
		// Passing false makes tag 0 optional, so input that lacks it still decodes.
		this.setTrack((com.duowan.AdTrackServer.TrackReq) _is.read(cacheTrack, 0, false));
		this.setLandingUrl(_is.readString(1, false));
	}

	public void setLandingUrl(String landingUrl) {
		this.landingUrl = landingUrl;
	}

	public void setTrack(com.duowan.AdTrackServer.TrackReq track) {
		this.track = track;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null field is skipped rather than written, so the reader finds that tag absent; an
		// empty landingUrl is still written.
		if (this.track != null) {
			_os.write(this.track, 0);
		}
		if (this.landingUrl != null) {
			_os.write(this.landingUrl, 1);
		}
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		// The Parcel receives only the Jce bytes, which CREATOR below decodes with the same tag
		// layout.
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<ClickReq> CREATOR = new Parcelable.Creator<ClickReq>() {
		public ClickReq createFromParcel(Parcel parcel) {
			byte[] b = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(b);
			ClickReq _j = new ClickReq();
			_j.readFrom(_is);
			return _j;
		}

		public ClickReq[] newArray(int size) {
			return new ClickReq[size];
		}
	};
}
