/*
 * Describes a streamer effect, with a level, a display time, a URL, a min and max, a terminal type
 * and a record id, and moves it both through JCE streams and across Android parcels. writeTo and
 * readFrom pair each field with the numbers 0 to 6 in declaration order, with the URL at 2 and
 * skipped when null. writeToParcel serializes the whole object into one byte array, and CREATOR
 * rebuilds a default instance from that array through readFrom, so the parcel carries just the JCE
 * bytes.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StreamerEffect extends JceStruct implements Parcelable, Cloneable {
	public int iLevel = 0;
	/**
	 * 特效每次显示的时间毫秒
	 */
	public int iDurationMS = 0;
	public String sUrl = "";
	/**
	 * Nothing here keeps iMin at or below iMax, and both are stored and sent exactly as set.
	 */
	public int iMin = 0;
	public int iMax = 0;
	/**
	 * 终端类型
	 */
	public int iTerminalType = 0;
	public int iRecordId = 0;

	public StreamerEffect() {
		this.setILevel(iLevel);
		this.setIDurationMS(iDurationMS);
		this.setSUrl(sUrl);
		this.setIMin(iMin);
		this.setIMax(iMax);
		this.setITerminalType(iTerminalType);
		this.setIRecordId(iRecordId);
	}

	/**
	 * Arguments are stored through the setters as given, with no range or null checks.
	 */
	public StreamerEffect(int iLevel, int iDurationMS, String sUrl, int iMin, int iMax, int iTerminalType, int iRecordId) {
		this.setILevel(iLevel);
		this.setIDurationMS(iDurationMS);
		this.setSUrl(sUrl);
		this.setIMin(iMin);
		this.setIMax(iMax);
		this.setITerminalType(iTerminalType);
		this.setIRecordId(iRecordId);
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

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		StreamerEffect dw = (StreamerEffect) o;
		// All seven fields must match, and hashCode below uses the same seven in the same order.
		return JceUtil.a(iLevel, dw.iLevel) && JceUtil.a(iDurationMS, dw.iDurationMS) && JceUtil.a(sUrl, dw.sUrl) && JceUtil.a(iMin, dw.iMin) && JceUtil.a(iMax, dw.iMax) && JceUtil.a(iTerminalType, dw.iTerminalType) && JceUtil.a(iRecordId, dw.iRecordId);
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(iLevel), JceUtil.a(iDurationMS), JceUtil.a(sUrl), JceUtil.a(iMin), JceUtil.a(iMax), JceUtil.a(iTerminalType), JceUtil.a(iRecordId) });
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
		_os.a(this.iLevel, 0);
		_os.a(this.iDurationMS, 1);
		if (null != this.sUrl) {
			_os.c(this.sUrl, 2);
		}
		_os.a(this.iMin, 3);
		_os.a(this.iMax, 4);
		_os.a(this.iTerminalType, 5);
		_os.a(this.iRecordId, 6);
	}

	public void readFrom(JceInputStream _is) {
		this.setILevel(_is.a(iLevel, 0, false));
		this.setIDurationMS(_is.a(iDurationMS, 1, false));
		this.setSUrl(_is.a(2, false));
		this.setIMin(_is.a(iMin, 3, false));
		this.setIMax(_is.a(iMax, 4, false));
		this.setITerminalType(_is.a(iTerminalType, 5, false));
		this.setIRecordId(_is.a(iRecordId, 6, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.iLevel, "iLevel");
		_ds.a(this.iDurationMS, "iDurationMS");
		_ds.a(this.sUrl, "sUrl");
		_ds.a(this.iMin, "iMin");
		_ds.a(this.iMax, "iMax");
		_ds.a(this.iTerminalType, "iTerminalType");
		_ds.a(this.iRecordId, "iRecordId");
	}

	/**
	 * flags is ignored, and the parcel receives a single byte array holding what writeTo produced.
	 */
	public void writeToParcel(Parcel _os, int flags) {
		JceOutputStream _jos = new JceOutputStream();
		this.writeTo(_jos);
		byte[] _buf = _jos.b();
		_os.writeByteArray(_buf);
	}

	public static final Parcelable.Creator<StreamerEffect> CREATOR = new Parcelable.Creator<StreamerEffect>() {
		// Reads back exactly the one array written by writeToParcel, so both sides must keep to
		// that single entry, and decoding starts from a default instance.
		public StreamerEffect createFromParcel(Parcel _os) {
			byte[] _buf = _os.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.a(_buf);
			StreamerEffect _jce = new StreamerEffect();
			_jce.readFrom(_jis);
			return _jce;
		}

		public StreamerEffect[] newArray(int _size) {
			return new StreamerEffect[_size];
		}
	};

	/**
	 * Returning 0 tells Android the parcel carries no file descriptors or other special objects.
	 */
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "Nimo.StreamerEffect";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.StreamerEffect";
	}

}
