/*
 * Holds the fields shared by tracking requests: strings e and ua, int o, and a string map env, on
 * tags 0 to 3. ClickReq, ConversionReq and PlayReq each embed one at their own tag 0, so this
 * class's writeTo and readFrom run inside theirs. On its own it also travels through a Parcel as
 * the bytes from writeTo. equals and hashCode compare all four fields, including the map.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数
 */
public class TrackReq extends JceStruct implements Cloneable, Parcelable {

	public String e = "";
	/**
	 * user-agent
	 */
	public String ua = "";
	public int o = 0;
	public Map<String, String> env = null;

	/**
	 * Sends the initializers through the setters, so e and ua start empty, o starts at zero, and
	 * env starts null.
	 */
	public TrackReq() {
		this.setE(e);
		this.setUa(ua);
		this.setO(o);
		this.setEnv(env);
	}

	public TrackReq(String e, String ua, int o, Map<String, String> env) {
		this.setE(e);
		this.setUa(ua);
		this.setO(o);
		this.setEnv(env);
	}

	public String className() {
		return "AdTrackServer.TrackReq";
	}

	/**
	 * Returns null when super.clone raises CloneNotSupportedException.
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
		__ds.display(this.e, "e");
		__ds.display(this.ua, "ua");
		__ds.display(this.o, "o");
		__ds.display(this.env, "env");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Matching exact classes keeps a subclass instance from being equal.
		if (o == null || getClass() != o.getClass()) return false;

		TrackReq that = (TrackReq) o;
		return com.duowan.taf.jce.JceUtil.equals(this.e, that.e) 
		&& com.duowan.taf.jce.JceUtil.equals(this.ua, that.ua) 
		&& com.duowan.taf.jce.JceUtil.equals(this.o, that.o) 
		&& com.duowan.taf.jce.JceUtil.equals(this.env, that.env);
	}

	public String fullClassName() {
		return "com.duowan.AdTrackServer.TrackReq";
	}

	public String getE() {
		return this.e;
	}

	public Map<String, String> getEnv() {
		return this.env;
	}

	public int getO() {
		return this.o;
	}

	public String getUa() {
		return this.ua;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(this.e),
			JceUtil.hashCode(this.ua),
			JceUtil.hashCode(this.o),
			JceUtil.hashCode(this.env)
		});
	}

	/**
	 * This is a static map template shared by every TrackReq and built on the first readFrom.
	 */
	static Map<String, String> cacheEnv;

	@Override
	public void readFrom(JceInputStream _is) {
		this.setE(_is.readString(0, false));
		this.setUa(_is.readString(1, false));
		// The current o acts as the fallback when tag 2 is missing.
		this.setO(_is.read(this.o, 2, false));
		if (cacheEnv == null) {
			cacheEnv = new HashMap<String, String>();
			// The single sample entry acts as the type template the stream uses when it decodes
			// the map's keys and values.
			cacheEnv.put("", "");
		}
		// Tag 3 is optional, and the unchecked cast assumes the decoded map has string keys and
		// values.
		this.setEnv((Map<String, String>) _is.read(cacheEnv, 3, false));
	}

	public void setE(String e) {
		this.e = e;
	}

	public void setEnv(Map<String, String> env) {
		this.env = env;
	}

	public void setO(int o) {
		this.o = o;
	}

	public void setUa(String ua) {
		this.ua = ua;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// The strings and env are each skipped when null; because env starts null, a default
		// instance never writes tag 3.
		if (this.e != null) {
			_os.write(this.e, 0);
		}
		if (this.ua != null) {
			_os.write(this.ua, 1);
		}
		// o is written unconditionally, including when it is zero.
		_os.write(this.o, 2);
		if (this.env != null) {
			_os.write(this.env, 3);
		}
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<TrackReq> CREATOR = new Parcelable.Creator<TrackReq>() {
		public TrackReq createFromParcel(Parcel parcel) {
			// Decodes the bytes from writeToParcel into a new default instance.
			byte[] b = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(b);
			TrackReq _j = new TrackReq();
			_j.readFrom(_is);
			return _j;
		}

		public TrackReq[] newArray(int size) {
			return new TrackReq[size];
		}
	};
}
