/*
 * Holds one stream's width, height, frame rate, bandwidth and two code strings as a JceStruct that
 * is written to and read from JCE streams. writeTo and readFrom walk the same six fields in the
 * same order, each paired with a fixed number from 0 to 5. Because of that pairing, data written
 * by one stays readable by the other only while both lists change together. display hands the same
 * fields, with their names, to a JceDisplayer, and equals compares all six.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class StreamInfo extends JceStruct implements Cloneable {
	public int iWidth = 0;
	public int iHeight = 0;
	public int iFrameRate = 0;
	public int iBandWidth = 0;
	public String sVideoCode = "";
	public String sAudioCode = "";

	/**
	 * Each setter is called with the field's own initial value, so a new instance holds four zeros
	 * and two empty strings before readFrom fills it.
	 */
	public StreamInfo() {
		setIWidth(this.iWidth);
		setIHeight(this.iHeight);
		setIFrameRate(this.iFrameRate);
		setIBandWidth(this.iBandWidth);
		setSVideoCode(this.sVideoCode);
		setSAudioCode(this.sAudioCode);
	}
	/**
	 * Values are stored as given; a null string is kept as null and later skipped by writeTo.
	 */
	public StreamInfo(int iWidth, int iHeight, int iFrameRate, int iBandWidth, String sVideoCode, String sAudioCode) {
		setIWidth(iWidth);
		setIHeight(iHeight);
		setIFrameRate(iFrameRate);
		setIBandWidth(iBandWidth);
		setSVideoCode(sVideoCode);
		setSAudioCode(sAudioCode);
	}
	public int getIWidth() {
		return iWidth;
	}
	public void setIWidth(int iWidth) {
		this.iWidth = iWidth;
	}
	public int getIHeight() {
		return iHeight;
	}
	public void setIHeight(int iHeight) {
		this.iHeight = iHeight;
	}
	public int getIFrameRate() {
		return iFrameRate;
	}
	public void setIFrameRate(int iFrameRate) {
		this.iFrameRate = iFrameRate;
	}
	public int getIBandWidth() {
		return iBandWidth;
	}
	public void setIBandWidth(int iBandWidth) {
		this.iBandWidth = iBandWidth;
	}
	public String getSVideoCode() {
		return sVideoCode;
	}
	public void setSVideoCode(String sVideoCode) {
		this.sVideoCode = sVideoCode;
	}
	public String getSAudioCode() {
		return sAudioCode;
	}
	public void setSAudioCode(String sAudioCode) {
		this.sAudioCode = sAudioCode;
	}
	/**
	 * Only an object of the exact same runtime class can match; the && chain stops calling JceUtil
	 * at the first field pair that fails, in declaration order.
	 */
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;
		StreamInfo other = (StreamInfo) obj;
		boolean ret = true;
		ret = ret && JceUtil.a(iWidth, other.iWidth);
		ret = ret && JceUtil.a(iHeight, other.iHeight);
		ret = ret && JceUtil.a(iFrameRate, other.iFrameRate);
		ret = ret && JceUtil.a(iBandWidth, other.iBandWidth);
		ret = ret && JceUtil.a((Object) sVideoCode, (Object) other.sVideoCode);
		ret = ret && JceUtil.a((Object) sAudioCode, (Object) other.sAudioCode);
		return ret;
	}
	// No key fields are defined, so every instance hashes to 0
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	public Object clone() {
		Object o = null;
		try {
			o = (StreamInfo) super.clone();
		}
		catch (CloneNotSupportedException e) {
		}
		return o;
	}
	/**
	 * The numbers 0 to 5 here must stay paired with the same fields in readFrom; a null video or
	 * audio code string is left out rather than written.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(iWidth, 0);
		_os.a(iHeight, 1);
		_os.a(iFrameRate, 2);
		_os.a(iBandWidth, 3);
		if (null != sVideoCode) {
			_os.c(sVideoCode, 4);
		}
		if (null != sAudioCode) {
			_os.c(sAudioCode, 5);
		}
	}
	/**
	 * Uses the same field order and numbers as writeTo, and routes every value through its setter,
	 * so a setter change also affects decoding.
	 */
	public void readFrom(JceInputStream _is) {
		this.setIWidth(_is.a(this.iWidth, 0, false));
		this.setIHeight(_is.a(this.iHeight, 1, false));
		this.setIFrameRate(_is.a(this.iFrameRate, 2, false));
		this.setIBandWidth(_is.a(this.iBandWidth, 3, false));
		this.setSVideoCode(_is.a(4, false));
		this.setSAudioCode(_is.a(5, false));
	}
	/**
	 * The builder and _level go to a JceDisplayer together, and the fields are appended in
	 * declaration order under their own names.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iWidth, "iWidth");
		_ds.a(iHeight, "iHeight");
		_ds.a(iFrameRate, "iFrameRate");
		_ds.a(iBandWidth, "iBandWidth");
		_ds.a(sVideoCode, "sVideoCode");
		_ds.a(sAudioCode, "sAudioCode");
	}
    /**
     * Both name methods return fixed strings that do not follow this class's Java package, so
     * moving the class does not change them.
     */
    public String className()
    {
        return "Nimo.StreamInfo";
    }
    public String fullClassName()
    {
        return "com.duowan.Nimo.StreamInfo";
    }
}
