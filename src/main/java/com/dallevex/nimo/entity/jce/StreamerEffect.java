/*
 * Carries one record of six ints and one string as a JceStruct that can also travel inside Android
 * Parcels. The Parcelable side reuses the JCE path: writeToParcel runs writeTo into a fresh
 * JceOutputStream and stores the result as one byte array. CREATOR turns that array back into a
 * JceInputStream and fills a new default instance through readFrom. So writeTo, readFrom, equals
 * and hashCode must all list the same seven fields, with the same numbers in the first two.
 */
package com.dallevex.nimo.entity.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class StreamerEffect extends JceStruct implements Parcelable, Cloneable {
	public int iLevel = 0;
	public int iDurationMS = 0;
	public String sUrl = "";
	public int iMin = 0;
	public int iMax = 0;
	public int iTerminalType = 0;
	public int iRecordId = 0;

	/**
	 * Re-applies each declared initial value through its setter, giving six zeros and an empty
	 * string; CREATOR relies on this constructor before readFrom.
	 */
	public StreamerEffect() {
		setILevel(this.iLevel);
		setIDurationMS(this.iDurationMS);
		setSUrl(this.sUrl);
		setIMin(this.iMin);
		setIMax(this.iMax);
		setITerminalType(this.iTerminalType);
		setIRecordId(this.iRecordId);
	}

	public StreamerEffect(int iLevel, int iDurationMS, String sUrl, int iMin,
			int iMax, int iTerminalType, int iRecordId) {
		setILevel(iLevel);
		setIDurationMS(iDurationMS);
		setSUrl(sUrl);
		setIMin(iMin);
		setIMax(iMax);
		setITerminalType(iTerminalType);
		setIRecordId(iRecordId);
	}

	public int getILevel() {
		return iLevel;
	}

	public void setILevel(int iLevel) {
		this.iLevel = iLevel;
	}

	public int getIDurationMS() {
		return iDurationMS;
	}

	public void setIDurationMS(int iDurationMS) {
		this.iDurationMS = iDurationMS;
	}

	public String getSUrl() {
		return sUrl;
	}

	public void setSUrl(String sUrl) {
		this.sUrl = sUrl;
	}

	public int getIMin() {
		return iMin;
	}

	public void setIMin(int iMin) {
		this.iMin = iMin;
	}

	public int getIMax() {
		return iMax;
	}

	public void setIMax(int iMax) {
		this.iMax = iMax;
	}

	public int getITerminalType() {
		return iTerminalType;
	}

	public void setITerminalType(int iTerminalType) {
		this.iTerminalType = iTerminalType;
	}

	public int getIRecordId() {
		return iRecordId;
	}

	public void setIRecordId(int iRecordId) {
		this.iRecordId = iRecordId;
	}

	/**
	 * Fields are checked in declaration order, and the first mismatching pair ends the chain
	 * without calling JceUtil for the rest.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		StreamerEffect other = (StreamerEffect) obj;
		boolean ret = true;
		ret = ret && JceUtil.a(iLevel, other.iLevel);
		ret = ret && JceUtil.a(iDurationMS, other.iDurationMS);
		ret = ret && JceUtil.a((Object) sUrl, (Object) other.sUrl);
		ret = ret && JceUtil.a(iMin, other.iMin);
		ret = ret && JceUtil.a(iMax, other.iMax);
		ret = ret && JceUtil.a(iTerminalType, other.iTerminalType);
		ret = ret && JceUtil.a(iRecordId, other.iRecordId);
		return ret;
	}

	/**
	 * With per-field terms h0..h6 from JceUtil, the result is 31^7 + 31^6·h0 + … + h6 in wrapping
	 * int arithmetic; 31^7 alone (27,512,614,111) already exceeds the int range, so the value
	 * wraps. It covers the same seven fields as equals, which keeps equal objects hashing alike.
	 */
	public int hashCode() {
		int ret = 1;
		ret = 31 * ret + JceUtil.a(iLevel);
		ret = 31 * ret + JceUtil.a(iDurationMS);
		ret = 31 * ret + JceUtil.a(sUrl);
		ret = 31 * ret + JceUtil.a(iMin);
		ret = 31 * ret + JceUtil.a(iMax);
		ret = 31 * ret + JceUtil.a(iTerminalType);
		ret = 31 * ret + JceUtil.a(iRecordId);
		return ret;
	}

	public Object clone() {
		Object o = null;
		try {
			o = (StreamerEffect) super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * A null sUrl is skipped while the six ints are always written; the numbers 0 to 6 must stay
	 * paired with the same fields in readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(iLevel, 0);
		_os.a(iDurationMS, 1);
		if (null != sUrl) {
			_os.c(sUrl, 2);
		}
		_os.a(iMin, 3);
		_os.a(iMax, 4);
		_os.a(iTerminalType, 5);
		_os.a(iRecordId, 6);
	}

	/**
	 * Reads in writeTo's order with the same numbers, passing each value through its setter.
	 */
	public void readFrom(JceInputStream _is) {
		this.setILevel(_is.a(this.iLevel, 0, false));
		this.setIDurationMS(_is.a(this.iDurationMS, 1, false));
		this.setSUrl(_is.a(2, false));
		this.setIMin(_is.a(this.iMin, 3, false));
		this.setIMax(_is.a(this.iMax, 4, false));
		this.setITerminalType(_is.a(this.iTerminalType, 5, false));
		this.setIRecordId(_is.a(this.iRecordId, 6, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iLevel, "iLevel");
		_ds.a(iDurationMS, "iDurationMS");
		_ds.a(sUrl, "sUrl");
		_ds.a(iMin, "iMin");
		_ds.a(iMax, "iMax");
		_ds.a(iTerminalType, "iTerminalType");
		_ds.a(iRecordId, "iRecordId");
	}

	/**
	 * flags is not used; the Parcel receives exactly one byte array, which createFromParcel must
	 * read back as a single array.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream jceOS = new JceOutputStream();
		this.writeTo(jceOS);
		out.writeByteArray(jceOS.b());
	}

	/**
	 * Returning 0 reports that the parcelled data holds no special objects such as file
	 * descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android locates this public static field by name to rebuild instances; it reverses
	 * writeToParcel by decoding the single byte array into a fresh instance.
	 */
	public static final Parcelable.Creator<StreamerEffect> CREATOR = new Parcelable.Creator<StreamerEffect>() {
		@Override
		public StreamerEffect createFromParcel(Parcel in) {
			byte mapData[] = in.createByteArray();
			JceInputStream ois = new JceInputStream();
			ois.a(mapData);
			StreamerEffect _streamerEffect = new StreamerEffect();
			_streamerEffect.readFrom(ois);
			return _streamerEffect;
		}

		@Override
		public StreamerEffect[] newArray(int size) {
			return new StreamerEffect[size];
		}
	};

	public String className() {
		return "Nimo.StreamerEffect";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.StreamerEffect";
	}
}
