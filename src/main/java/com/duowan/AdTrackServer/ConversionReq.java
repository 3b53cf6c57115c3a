/*
 * Holds a conversion report: an embedded TrackReq on tag 0 plus two ints, event on tag 1 and f on
 * tag 2. writeTo and readFrom must keep these tag numbers in step, because every encoded peer
 * depends on them. writeToParcel wraps the writeTo bytes in a Parcel, and CREATOR reverses this by
 * decoding into a default instance. equals and hashCode both use all three fields.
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
 * 转化上报请求参数
 */
public class ConversionReq extends JceStruct implements Cloneable, Parcelable {

	public com.duowan.AdTrackServer.TrackReq track = null;
	public int event = 0;
	public int f = 0;

	/**
	 * Reapplies the initial values through the setters, leaving track null and both ints at zero.
	 */
	public ConversionReq() {
		this.setTrack(track);
		this.setEvent(event);
		this.setF(f);
	}

	public ConversionReq(com.duowan.AdTrackServer.TrackReq track, int event, int f) {
		this.setTrack(track);
		this.setEvent(event);
		this.setF(f);
	}

	public String className() {
		return "AdTrackServer.ConversionReq";
	}

	/**
	 * Returns null when super.clone throws CloneNotSupportedException.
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
		__ds.display(this.event, "event");
		__ds.display(this.f, "f");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The exact class comparison keeps subclass instances from ever counting as equal.
		if (o == null || getClass() != o.getClass()) return false;

		ConversionReq that = (ConversionReq) o;
		return com.duowan.taf.jce.JceUtil.equals(this.track, that.track) 
		&& com.duowan.taf.jce.JceUtil.equals(this.event, that.event) 
		&& com.duowan.taf.jce.JceUtil.equals(this.f, that.f);
	}

	public String fullClassName() {
		return "com.duowan.AdTrackServer.ConversionReq";
	}

	public int getEvent() {
		return this.event;
	}

	public int getF() {
		return this.f;
	}

	public com.duowan.AdTrackServer.TrackReq getTrack() {
		return this.track;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(this.track),
			JceUtil.hashCode(this.event),
			JceUtil.hashCode(this.f)
		});
	}

	/**
	 * This static template is separate from the one in the other request classes; readFrom creates
	 * it the first time it runs and then reuses it.
	 */
	static com.duowan.AdTrackServer.TrackReq cacheTrack;

	@Override
	public void readFrom(JceInputStream _is) {
		if (cacheTrack == null) {
			cacheTrack = new com.duowan.AdTrackServer.TrackReq();
		}
		// The struct is read against the cached template, and false marks tag 0 optional.
		this.setTrack((com.duowan.AdTrackServer.TrackReq) _is.read(cacheTrack, 0, false));
		// The current field value goes in as the default, so when tag 1 is absent the field keeps
		// 0 from construction.
		this.setEvent(_is.read(this.event, 1, false));
		this.setF(_is.read(this.f, 2, false));
	}

	public void setEvent(int event) {
		this.event = event;
	}

	public void setF(int f) {
		this.f = f;
	}

	public void setTrack(com.duowan.AdTrackServer.TrackReq track) {
		this.track = track;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Only track is guarded: a null track leaves tag 0 out of the output.
		if (this.track != null) {
			_os.write(this.track, 0);
		}
		// The ints are always written, even when they are zero, so tags 1 and 2 are present in
		// every encoding.
		_os.write(this.event, 1);
		_os.write(this.f, 2);
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<ConversionReq> CREATOR = new Parcelable.Creator<ConversionReq>() {
		public ConversionReq createFromParcel(Parcel parcel) {
			// Creates an empty instance and fills it from the byte array that writeToParcel
			// stored.
			byte[] b = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(b);
			ConversionReq _j = new ConversionReq();
			_j.readFrom(_is);
			return _j;
		}

		public ConversionReq[] newArray(int size) {
			return new ConversionReq[size];
		}
	};
}
