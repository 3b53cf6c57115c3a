/*
 * Holds a two-field message, a seconds count and a boolean flag, and converts it to and from the
 * Jce tagged binary format under tags 0x00 and 0x01. Parceling writes the Jce bytes through
 * writeTo, and CREATOR rebuilds a default instance with readFrom.
 */
package com.calnorel.wup.pkbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PKOverCountDown extends JceStruct implements Cloneable, Parcelable {

	public int iSeconds = 0;

	/**
	 * Defaults to true, so a payload without tag 0x01 leaves it true after readFrom.
	 */
	public boolean bToAnchor = true;

	/**
	 * The setters write the initializers back, so the result is iSeconds 0 and bToAnchor true.
	 */
	public PKOverCountDown() {
		setISeconds(iSeconds);
		setBToAnchor(bToAnchor);
	}

	public PKOverCountDown(int iSeconds, boolean bToAnchor) {
		setISeconds(iSeconds);
		setBToAnchor(bToAnchor);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iSeconds, "iSeconds");
		_ds.display(bToAnchor, "bToAnchor");
	}

	/**
	 * Equal only for the same runtime class with both fields equal.
	 */
	public boolean equals(Object o) {
        if (this == o) return true;
            if (o == null || (getClass() != o.getClass())) return false;
            PKOverCountDown _t = (PKOverCountDown) o;
            return (JceUtil.equals(iSeconds, _t.iSeconds) && JceUtil.equals(bToAnchor, _t.bToAnchor));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(iSeconds),
                JceUtil.hashCode(bToAnchor) });
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}

		return o;
	}

	public String className() {
		return "Nimo.PKOverCountDown";
	}

	public String fullClassName() {
		return "com.calnorel.wup.pkbase.PKOverCountDown";
	}

	public int getISeconds() {
		return iSeconds;
	}

	public void setISeconds(int iSeconds) {
		this.iSeconds = iSeconds;
	}
    
	public boolean getBToAnchor() {
		return bToAnchor;
	}

	public void setBToAnchor(boolean bToAnchor) {
		this.bToAnchor = bToAnchor;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The flags are ignored; the parcel carries only the Jce byte array from writeTo.
	 */
	public void writeToParcel(Parcel parcel, int i) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] _byte = _os.toByteArray();
		parcel.writeByteArray(_byte);
	}

	public static final Parcelable.Creator<PKOverCountDown> CREATOR = new Parcelable.Creator<PKOverCountDown>() {
		public PKOverCountDown createFromParcel(Parcel _ps) {
			byte[] _byte = _ps.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_byte);
			PKOverCountDown _t = new PKOverCountDown();
			_t.readFrom(_is);
			return _t;
		}

		public PKOverCountDown[] newArray(int size) {
			return new PKOverCountDown[size];
		}
	};

	/**
	 * Neither tag is required; a missing tag keeps the field's current value, which for a new
	 * instance is the constructor default.
	 */
	public void readFrom(JceInputStream _is) {
		setISeconds(_is.read(iSeconds, 0x00, false));
		setBToAnchor(_is.read(bToAnchor, 0x01, false));
	}

	/**
	 * Both fields are primitives and are always written, even when zero or false.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(iSeconds, 0x00);
		_os.write(bToAnchor, 0x01);
	}
}
