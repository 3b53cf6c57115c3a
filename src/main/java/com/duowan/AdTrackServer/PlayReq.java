/*
 * Holds a play report: an embedded TrackReq on tag 0 and four ints p, a, d and bf on tags 1 to 4.
 * writeTo emits them in tag order and readFrom reads them back with the same numbers, so a change
 * to one side must be mirrored on the other. writeToParcel places the writeTo bytes into a Parcel,
 * and CREATOR reverses that through readFrom on a default instance. equals and hashCode use all
 * five fields.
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
 * 播放上报请求参数
 */
public class PlayReq extends JceStruct implements Cloneable, Parcelable {

	public com.duowan.AdTrackServer.TrackReq track = null;
	public int p = 0;
	public int a = 0;
	public int d = 0;
	public int bf = 0;

	/**
	 * Routes the initializers through the setters, giving a null track and four zero ints.
	 */
	public PlayReq() {
		this.setTrack(track);
		this.setP(p);
		this.setA(a);
		this.setD(d);
		this.setBf(bf);
	}

	public PlayReq(com.duowan.AdTrackServer.TrackReq track, int p, int a, int d, int bf) {
		this.setTrack(track);
		this.setP(p);
		this.setA(a);
		this.setD(d);
		this.setBf(bf);
	}

	public String className() {
		return "AdTrackServer.PlayReq";
	}

	/**
	 * Returns null if super.clone throws CloneNotSupportedException.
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
		__ds.display(this.p, "p");
		__ds.display(this.a, "a");
		__ds.display(this.d, "d");
		__ds.display(this.bf, "bf");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The exact class match means equality never holds between this class and a subclass.
		if (o == null || getClass() != o.getClass()) return false;

		PlayReq that = (PlayReq) o;
		return com.duowan.taf.jce.JceUtil.equals(this.track, that.track) 
		&& com.duowan.taf.jce.JceUtil.equals(this.p, that.p) 
		&& com.duowan.taf.jce.JceUtil.equals(this.a, that.a) 
		&& com.duowan.taf.jce.JceUtil.equals(this.d, that.d) 
		&& com.duowan.taf.jce.JceUtil.equals(this.bf, that.bf);
	}

	public String fullClassName() {
		return "com.duowan.AdTrackServer.PlayReq";
	}

	public int getA() {
		return this.a;
	}

	public int getBf() {
		return this.bf;
	}

	public int getD() {
		return this.d;
	}

	public int getP() {
		return this.p;
	}

	public com.duowan.AdTrackServer.TrackReq getTrack() {
		return this.track;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(this.track),
			JceUtil.hashCode(this.p),
			JceUtil.hashCode(this.a),
			JceUtil.hashCode(this.d),
			JceUtil.hashCode(this.bf)
		});
	}

	/**
	 * Lazily built by the first readFrom and shared by all PlayReq instances as the template for
	 * decoding tag 0.
	 */
	static com.duowan.AdTrackServer.TrackReq cacheTrack;

	@Override
	public void readFrom(JceInputStream _is) {
		if (cacheTrack == null) {
			cacheTrack = new com.duowan.AdTrackServer.TrackReq();
		}
		// Because tag 0 is read as optional, input without it still decodes.
		this.setTrack((com.duowan.AdTrackServer.TrackReq) _is.read(cacheTrack, 0, false));
		// Each int read receives its current value as the default, so a missing tag leaves that
		// field unchanged, which is zero after construction.
		this.setP(_is.read(this.p, 1, false));
		this.setA(_is.read(this.a, 2, false));
		this.setD(_is.read(this.d, 3, false));
		this.setBf(_is.read(this.bf, 4, false));
	}

	public void setA(int a) {
		this.a = a;
	}

	public void setBf(int bf) {
		this.bf = bf;
	}

	public void setD(int d) {
		this.d = d;
	}

	public void setP(int p) {
		this.p = p;
	}

	public void setTrack(com.duowan.AdTrackServer.TrackReq track) {
		this.track = track;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null track is not encoded, and the reader then finds tag 0 absent.
		if (this.track != null) {
			_os.write(this.track, 0);
		}
		// The four ints are written every time, whatever their value.
		_os.write(this.p, 1);
		_os.write(this.a, 2);
		_os.write(this.d, 3);
		_os.write(this.bf, 4);
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<PlayReq> CREATOR = new Parcelable.Creator<PlayReq>() {
		// Decodes the byte array stored by writeToParcel into a new default instance.
		public PlayReq createFromParcel(Parcel parcel) {
			byte[] b = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(b);
			PlayReq _j = new PlayReq();
			_j.readFrom(_is);
			return _j;
		}

		public PlayReq[] newArray(int size) {
			return new PlayReq[size];
		}
	};
}
