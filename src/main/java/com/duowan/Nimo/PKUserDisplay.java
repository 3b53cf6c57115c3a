/*
 * Describes how a user is shown (nickname, avatar, sex and a nested PKRecord) and moves it through
 * two formats: a JCE stream with tags 0 to 3, and an Android Parcel. The Parcel path is layered on
 * the JCE one: writeToParcel encodes with writeTo into a byte array, and CREATOR decodes that
 * array with readFrom into a fresh instance. Any tag change in writeTo or readFrom therefore
 * affects both formats.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.pkbase.PKRecord;

import java.util.Arrays;

public class PKUserDisplay extends JceStruct implements Parcelable, Cloneable {

	public String sNickName = "";
	public String sAvatarUrl = "";
	public int iSex = 0;
	public PKRecord tPKRecord = null;

	public PKUserDisplay() {
		this.setSNickName(sNickName);
		this.setSAvatarUrl(sAvatarUrl);
		this.setISex(iSex);
		this.setTPKRecord(tPKRecord);
	}

	public PKUserDisplay(String sNickName, String sAvatarUrl, int iSex,
			PKRecord tPKRecord) {
		this.setSNickName(sNickName);
		this.setSAvatarUrl(sAvatarUrl);
		this.setISex(iSex);
		this.setTPKRecord(tPKRecord);
	}

	public String getSNickName() {
		return sNickName;
	}

	public void setSNickName(String sNickName) {
		this.sNickName = sNickName;
	}

	public String getSAvatarUrl() {
		return sAvatarUrl;
	}

	public void setSAvatarUrl(String sAvatarUrl) {
		this.sAvatarUrl = sAvatarUrl;
	}

	public int getISex() {
		return iSex;
	}

	public void setISex(int iSex) {
		this.iSex = iSex;
	}

	public PKRecord getTPKRecord() {
		return tPKRecord;
	}

	public void setTPKRecord(PKRecord tPKRecord) {
		this.tPKRecord = tPKRecord;
	}

	/**
	 * Classes are compared with getClass, so an instance of a subclass never equals a plain
	 * PKUserDisplay.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		PKUserDisplay t = (PKUserDisplay) o;
		return (JceUtil.a(sNickName, t.sNickName)
				&& JceUtil.a(sAvatarUrl, t.sAvatarUrl)
				&& JceUtil.a(iSex, t.iSex) && JceUtil.a(tPKRecord, t.tPKRecord));
	}

	/**
	 * Field hashes go into an array in tag order and Arrays.hashCode folds them, so for hashes h0
	 * to h3 the result is 31^4 + 31^3·h0 + 31^2·h1 + 31·h2 + h3.
	 */
	public int hashCode() {
		int[] arr = new int[4];
		arr[0] = JceUtil.a(sNickName);
		arr[1] = JceUtil.a(sAvatarUrl);
		arr[2] = JceUtil.a(iSex);
		arr[3] = JceUtil.a(tPKRecord);
		return Arrays.hashCode(arr);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// Null strings and a null record are skipped, so a reader finds those tags absent; iSex is
		// written on every call.
		if (null != sNickName) {
			_os.c(sNickName, 0);
		}
		if (null != sAvatarUrl) {
			_os.c(sAvatarUrl, 1);
		}
		_os.a(iSex, 2);
		if (null != tPKRecord) {
			_os.a(tPKRecord, 3);
		}
	}

	/**
	 * Built on the first readFrom and shared across all instances as the template for decoding tag
	 * 3.
	 */
	static PKRecord cachePKRecord = null;

	public void readFrom(JceInputStream _is) {
		this.setSNickName(_is.a(0, false));
		this.setSAvatarUrl(_is.a(1, false));
		this.setISex(_is.a(this.iSex, 2, false));
		if (null == cachePKRecord) {
			cachePKRecord = new PKRecord();
		}
		this.setTPKRecord((PKRecord) _is.b(cachePKRecord, 3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(sNickName, "sNickName");
		_ds.a(sAvatarUrl, "sAvatarUrl");
		_ds.a(iSex, "iSex");
		_ds.a((JceStruct) tPKRecord, "tPKRecord");
	}

	public String className() {
		return "Nimo.PKUserDisplay";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.PKUserDisplay";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		// The whole struct travels as one byte array, which createFromParcel must read back with
		// createByteArray at the same position.
		out.writeByteArray(_os.b());
	}

	public static final Creator<PKUserDisplay> CREATOR = new Creator<PKUserDisplay>() {

		@Override
		public PKUserDisplay createFromParcel(Parcel source) {
			byte[] _data = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.a(_data);
			PKUserDisplay _t = new PKUserDisplay();
			_t.readFrom(_is);
			return _t;
		}

		@Override
		public PKUserDisplay[] newArray(int size) {
			return new PKUserDisplay[size];
		}
	};

}
