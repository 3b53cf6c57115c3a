/*
 * Holds the base fields of a PK: the longs lFrom and lTo, an int duration, a punishment string and
 * a long lPKID. writeTo and readFrom serialise these fields through the JCE streams. The
 * Parcelable side reuses that path: writeToParcel stores the JCE output as one byte array, and
 * CREATOR rebuilds a fresh instance from it with readFrom.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PKBaseInfo extends JceStruct implements Parcelable, Cloneable {
	public long lFrom = 0L;

	public long lTo = 0L;

	public int iDuration = 0;

	public String sPunishment = "";

	public long lPKID = 0L;

	/**
	 * Passes each field's initial value through its setter, so a new instance starts with zeros
	 * and an empty punishment string.
	 */
	public PKBaseInfo() {
		setLFrom(lFrom);
		setLTo(lTo);
		setIDuration(iDuration);
		setSPunishment(sPunishment);
		setLPKID(lPKID);
	}

	public PKBaseInfo(long lFrom, long lTo, int iDuration, String sPunishment, long lPKID) {
		setLFrom(lFrom);
		setLTo(lTo);
		setIDuration(iDuration);
		setSPunishment(sPunishment);
		setLPKID(lPKID);
	}

	public long getLFrom() {
		return lFrom;
	}

	public void setLFrom(long lFrom) {
		this.lFrom = lFrom;
	}

	public long getLTo() {
		return lTo;
	}

	public void setLTo(long lTo) {
		this.lTo = lTo;
	}

	public int getIDuration() {
		return iDuration;
	}

	public void setIDuration(int iDuration) {
		this.iDuration = iDuration;
	}

	public String getSPunishment() {
		return sPunishment;
	}

	public void setSPunishment(String sPunishment) {
		this.sPunishment = sPunishment;
	}

	public long getLPKID() {
		return lPKID;
	}

	public void setLPKID(long lPKID) {
		this.lPKID = lPKID;
	}

	/**
	 * The getClass comparison means an instance of a subclass never equals a PKBaseInfo. The
	 * (Object) casts select the Object overload for the string comparison.
	 */
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PKBaseInfo other = (PKBaseInfo) o;
		return (JceUtil.a(lFrom, other.lFrom)) && (JceUtil.a(lTo, other.lTo)) && (JceUtil.a(iDuration, other.iDuration))
				&& (JceUtil.a((Object) sPunishment, (Object) other.sPunishment)) && (JceUtil.a(lPKID, other.lPKID));
	}

	/**
	 * Combines the five per-field hashes in field order with Arrays.hashCode.
	 */
	public int hashCode() {
		int[] r = new int[5];
		r[0] = JceUtil.a(lFrom);
		r[1] = JceUtil.a(lTo);
		r[2] = JceUtil.a(iDuration);
		r[3] = JceUtil.a(sPunishment);
		r[4] = JceUtil.a(lPKID);
		return Arrays.hashCode(r);
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return null;
	}

	/**
	 * Each field is passed with a fixed number from 0 to 4, and readFrom must pair the same number
	 * with the same field. A null punishment is skipped instead of being passed.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(lFrom, 0);
		_os.a(lTo, 1);
		_os.a(iDuration, 2);
		if (null != sPunishment) {
			_os.c(sPunishment, 3);
		}
		_os.a(lPKID, 4);
	}

	/**
	 * Passes each field's current value along with its number and stores the returned value
	 * through the setter. The string call passes only its number.
	 */
	public void readFrom(JceInputStream _is) {
		setLFrom(_is.a(lFrom, 0, false));
		setLTo(_is.a(lTo, 1, false));
		setIDuration(_is.a(iDuration, 2, false));
		setSPunishment(_is.a(3, false));
		setLPKID(_is.a(lPKID, 4, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(lFrom, "lFrom");
		_ds.a(lTo, "lTo");
		_ds.a(iDuration, "iDuration");
		_ds.a(sPunishment, "sPunishment");
		_ds.a(lPKID, "lPKID");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * flags is ignored. The whole struct goes into the Parcel as one byte array, which
	 * createFromParcel reads back with createByteArray.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _jos = new JceOutputStream();
		writeTo(_jos);
		parcel.writeByteArray(_jos.b());
	}

	public String className() {
		return "Nimo.PKBaseInfo";
	}

	/**
	 * Matches the package-qualified name of this class.
	 */
	public String fullClassName() {
		return "com.duowan.Nimo.PKBaseInfo";
	}

	/**
	 * Android finds this public static field by the name CREATOR when it rebuilds instances from a
	 * Parcel.
	 */
	public static final Creator<PKBaseInfo> CREATOR = new Creator<PKBaseInfo>() {
		@Override
		public PKBaseInfo[] newArray(int size) {
			return new PKBaseInfo[size];
		}

		@Override
		public PKBaseInfo createFromParcel(Parcel parcel) {
			byte[] buffer = parcel.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.a(buffer);
			PKBaseInfo info = new PKBaseInfo();
			info.readFrom(_jis);
			return info;
		}
	};
}
