/*
 * Describes an effect with ten int fields and one URL string, encoded as a JCE struct at tags 0 to
 * 10 and passed across Android Parcels as one encoded byte array. Construction and readFrom go
 * through the setters. writeTo, display, equals and hashCode read the fields directly and list
 * them in the same tag order. CREATOR builds a default instance and decodes into it, so the Parcel
 * form and the JCE form stay the same.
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

/**
 * The fields are declared at the end of the class body, but their initializers still run before
 * any constructor body.
 */
public class StreamerEffect extends JceStruct implements Cloneable,
		Parcelable {
	/**
	 * Each setter is handed the field's already-initialized default, so a new instance holds 0 in
	 * every int and an empty sUrl.
	 */
	public StreamerEffect() {
		setILevel(iLevel);
		setIDurationMS(iDurationMS);
		setSUrl(sUrl);
		setIMin(iMin);
		setIMax(iMax);
		setITerminalType(iTerminalType);
		setIRecordId(iRecordId);
		setIShowLevel(iShowLevel);
		setIComboPattern(iComboPattern);
		setIComboCurrent(iComboCurrent);
		setIComboPre(iComboPre);
	}

	/**
	 * The parameters follow tag order, from iLevel at tag 0 to iComboPre at tag 10, and each is
	 * stored exactly as passed.
	 */
	public StreamerEffect(int iLevel, int iDurationMS, String sUrl, int iMin,
			int iMax, int iTerminalType, int iRecordId, int iShowLevel,
			int iComboPattern, int iComboCurrent, int iComboPre) {
		setILevel(iLevel);
		setIDurationMS(iDurationMS);
		setSUrl(sUrl);
		setIMin(iMin);
		setIMax(iMax);
		setITerminalType(iTerminalType);
		setIRecordId(iRecordId);
		setIShowLevel(iShowLevel);
		setIComboPattern(iComboPattern);
		setIComboCurrent(iComboCurrent);
		setIComboPre(iComboPre);
	}

	public String className() {
		return "Nimo.StreamerEffect";
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The labels match the field names, so the rendered text can be checked field by field
		// against the tags.
		_ds.display(iLevel, "iLevel");
		_ds.display(iDurationMS, "iDurationMS");
		_ds.display(sUrl, "sUrl");
		_ds.display(iMin, "iMin");
		_ds.display(iMax, "iMax");
		_ds.display(iTerminalType, "iTerminalType");
		_ds.display(iRecordId, "iRecordId");
		_ds.display(iShowLevel, "iShowLevel");
		_ds.display(iComboPattern, "iComboPattern");
		_ds.display(iComboCurrent, "iComboCurrent");
		_ds.display(iComboPre, "iComboPre");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		StreamerEffect that = (StreamerEffect) o;
		// All eleven fields must match; the && chain stops at the first field that differs.
		return JceUtil.equals(this.iLevel, that.iLevel)
				&& JceUtil.equals(this.iDurationMS, that.iDurationMS)
				&& JceUtil.equals(this.sUrl, that.sUrl)
				&& JceUtil.equals(this.iMin, that.iMin)
				&& JceUtil.equals(this.iMax, that.iMax)
				&& JceUtil.equals(this.iTerminalType, that.iTerminalType)
				&& JceUtil.equals(this.iRecordId, that.iRecordId)
				&& JceUtil.equals(this.iShowLevel, that.iShowLevel)
				&& JceUtil.equals(this.iComboPattern, that.iComboPattern)
				&& JceUtil.equals(this.iComboCurrent, that.iComboCurrent)
				&& JceUtil.equals(this.iComboPre, that.iComboPre);
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.StreamerEffect";
	}

	public int getIComboCurrent() {
		return iComboCurrent;
	}

	public int getIComboPattern() {
		return iComboPattern;
	}

	public int getIComboPre() {
		return iComboPre;
	}

	public int getIDurationMS() {
		return iDurationMS;
	}

	public int getILevel() {
		return iLevel;
	}

	public int getIMax() {
		return iMax;
	}

	public int getIMin() {
		return iMin;
	}

	public int getIRecordId() {
		return iRecordId;
	}

	public int getIShowLevel() {
		return iShowLevel;
	}

	public int getITerminalType() {
		return iTerminalType;
	}

	public String getSUrl() {
		return sUrl;
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode weights earlier fields by higher powers of 31, so swapping the values of
		// two fields generally changes the hash.
		int[] data = new int[] { JceUtil.hashCode(this.iLevel),
				JceUtil.hashCode(this.iDurationMS),
				JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.iMin),
				JceUtil.hashCode(this.iMax),
				JceUtil.hashCode(this.iTerminalType),
				JceUtil.hashCode(this.iRecordId),
				JceUtil.hashCode(this.iShowLevel),
				JceUtil.hashCode(this.iComboPattern),
				JceUtil.hashCode(this.iComboCurrent),
				JceUtil.hashCode(this.iComboPre) };
		return Arrays.hashCode(data);
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		// Every int read passes the current value as its fallback, so input that carries only tags
		// 0 and 1 leaves iMin through iComboPre untouched.
		this.setILevel(jceInputStream.read(this.iLevel, 0, false));
		this.setIDurationMS(jceInputStream.read(this.iDurationMS, 1, false));
		// sUrl has no fallback; if tag 2 is absent, the empty default is replaced by readString's
		// result for a missing tag.
		this.setSUrl(jceInputStream.readString(2, false));
		this.setIMin(jceInputStream.read(this.iMin, 3, false));
		this.setIMax(jceInputStream.read(this.iMax, 4, false));
		this.setITerminalType(jceInputStream.read(this.iTerminalType, 5, false));
		this.setIRecordId(jceInputStream.read(this.iRecordId, 6, false));
		this.setIShowLevel(jceInputStream.read(this.iShowLevel, 7, false));
		this.setIComboPattern(jceInputStream.read(this.iComboPattern, 8, false));
		this.setIComboCurrent(jceInputStream.read(this.iComboCurrent, 9, false));
		this.setIComboPre(jceInputStream.read(this.iComboPre, 10, false));
	}

	public void setIComboCurrent(int iComboCurrent) {
		this.iComboCurrent = iComboCurrent;
	}

	public void setIComboPattern(int iComboPattern) {
		this.iComboPattern = iComboPattern;
	}

	public void setIComboPre(int iComboPre) {
		this.iComboPre = iComboPre;
	}

	public void setIDurationMS(int iDurationMS) {
		this.iDurationMS = iDurationMS;
	}

	public void setILevel(int iLevel) {
		this.iLevel = iLevel;
	}

	public void setIMax(int iMax) {
		this.iMax = iMax;
	}

	public void setIMin(int iMin) {
		this.iMin = iMin;
	}

	public void setIRecordId(int iRecordId) {
		this.iRecordId = iRecordId;
	}

	public void setIShowLevel(int iShowLevel) {
		this.iShowLevel = iShowLevel;
	}

	public void setITerminalType(int iTerminalType) {
		this.iTerminalType = iTerminalType;
	}

	public void setSUrl(String sUrl) {
		this.sUrl = sUrl;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iLevel, 0);
		_os.write(this.iDurationMS, 1);
		// Only sUrl can be left out; all ten ints are written every time, even when they are 0.
		if (null != this.sUrl) {
			_os.write(this.sUrl, 2);
		}
		_os.write(this.iMin, 3);
		_os.write(this.iMax, 4);
		_os.write(this.iTerminalType, 5);
		_os.write(this.iRecordId, 6);
		_os.write(this.iShowLevel, 7);
		_os.write(this.iComboPattern, 8);
		_os.write(this.iComboCurrent, 9);
		_os.write(this.iComboPre, 10);
	}

	public static final Creator<StreamerEffect> CREATOR = new Creator<StreamerEffect>() {
		@Override
		public StreamerEffect createFromParcel(Parcel in) {
			// The array written by writeToParcel with writeByteArray is read back here and given
			// to the input stream through warp.
			byte[] data = in.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(data);
			// A default instance is decoded into, so any int tag missing from the bytes stays 0.
			StreamerEffect req = new StreamerEffect();
			req.readFrom(jis);
			return req;
		}

		@Override
		public StreamerEffect[] newArray(int size) {
			return new StreamerEffect[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		// The struct is encoded once through writeTo, so the Parcel layout follows any change to
		// the JCE tags.
		writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int iLevel = 0;
	public int iDurationMS = 0;
	public String sUrl = "";
	public int iMin = 0;
	public int iMax = 0;
	public int iTerminalType = 0;
	public int iRecordId = 0;
	public int iShowLevel = 0;
	public int iComboPattern = 0;
	public int iComboCurrent = 0;
	public int iComboPre = 0;
}
