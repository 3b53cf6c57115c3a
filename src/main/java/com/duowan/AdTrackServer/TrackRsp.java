/*
 * Holds a reply made of an int code on tag 0 and a message string on tag 1. writeTo and readFrom
 * encode these two tags in Jce binary, and the Parcelable members carry that encoding as a single
 * byte array. equals and hashCode use both fields.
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
 * 回应
 */
public class TrackRsp extends JceStruct implements Cloneable, Parcelable {

	/**
	 * 回应码
	 */
	public int code = 0;
	/**
	 * 回应码描述
	 */
	public String message = "";

	/**
	 * Reapplies the initializers through the setters, so code starts at zero and message starts
	 * empty.
	 */
	public TrackRsp() {
		this.setCode(code);
		this.setMessage(message);
	}

	public TrackRsp(int code, String message) {
		this.setCode(code);
		this.setMessage(message);
	}

	public String className() {
		return "AdTrackServer.TrackRsp";
	}

	/**
	 * Gives null instead of throwing if super.clone raises CloneNotSupportedException.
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
		__ds.display(this.code, "code");
		__ds.display(this.message, "message");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Only an instance of exactly this class can be equal.
		if (o == null || getClass() != o.getClass()) return false;

		TrackRsp that = (TrackRsp) o;
		return com.duowan.taf.jce.JceUtil.equals(this.code, that.code) 
		&& com.duowan.taf.jce.JceUtil.equals(this.message, that.message);
	}

	public String fullClassName() {
		return "com.duowan.AdTrackServer.TrackRsp";
	}

	public int getCode() {
		return this.code;
	}

	public String getMessage() {
		return this.message;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(this.code),
			JceUtil.hashCode(this.message)
		});
	}

	/**
	 * Both tags are read as optional, and the current code is passed as the fallback when tag 0 is
	 * missing.
	 */
	public void readFrom(JceInputStream _is) {
		this.setCode(_is.read(this.code, 0, false));
		this.setMessage(_is.readString(1, false));
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * code is always written, even when it is zero, while a null message leaves out tag 1.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.code, 0);
		if (this.message != null) {
			_os.write(this.message, 1);
		}
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The Parcel holds only the Jce bytes, which CREATOR decodes back through readFrom.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<TrackRsp> CREATOR = new Parcelable.Creator<TrackRsp>() {
		public TrackRsp createFromParcel(Parcel parcel) {
			// Rebuilds an instance from the array that writeToParcel stored, starting from a
			// default object.
			byte[] b = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(b);
			TrackRsp _j = new TrackRsp();
			_j.readFrom(_is);
			return _j;
		}

		public TrackRsp[] newArray(int size) {
			return new TrackRsp[size];
		}
	};
}
