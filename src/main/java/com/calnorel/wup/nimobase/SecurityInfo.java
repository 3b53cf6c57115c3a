/*
 * Carries a single authUrl string as a Jce struct at tag 0. It supports Parcels by writing its Jce
 * bytes as one byte array, which CREATOR wraps in a JceInputStream and decodes through readFrom.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SecurityInfo extends JceStruct implements Cloneable, Parcelable {
	public static final Creator<SecurityInfo> CREATOR = new Creator<SecurityInfo>() {
		public SecurityInfo createFromParcel(Parcel source) {
			byte[] cache = source.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(cache);
			SecurityInfo im = new SecurityInfo();
			im.readFrom(is);
			return im;
		}

		public SecurityInfo[] newArray(int size) {
			return new SecurityInfo[size];
		}
	};

	/**
	 * Empty by default. The setter and the one-argument constructor accept null, which makes
	 * writeTo leave tag 0 out.
	 */
	public String authUrl = "";

	public SecurityInfo() {
		this.setAuthUrl("");
	}

	public SecurityInfo(String authUrl) {
		this.setAuthUrl(authUrl);
	}

	public String getAuthUrl() {
		return authUrl;
	}

	public void setAuthUrl(String authUrl) {
		this.authUrl = authUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = (SecurityInfo) super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Equal only to another SecurityInfo of the same class whose authUrl matches.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}

		SecurityInfo t = (SecurityInfo) o;
		return (JceUtil.equals(this.authUrl, t.authUrl));
	}

	/**
	 * Hash of a one-element array, consistent with equals, which compares only authUrl.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.authUrl) });
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Read as optional, so a stream without tag 0 still decodes.
		this.setAuthUrl(_is.readString(0, false));
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (this.authUrl != null) {
			_os.write(this.authUrl, 0);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.authUrl, "authUrl");
	}

	public String className() {
		return "Nimo.SecurityInfo";
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.SecurityInfo";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Serializes through writeTo first, so the parcel holds exactly the Jce form CREATOR
		// expects.
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		dest.writeByteArray(os.toByteArray());
	}
}
