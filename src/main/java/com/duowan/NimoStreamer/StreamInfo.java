/*
 * Describes a stream's picture size, frame rate, bandwidth, and video and audio codes, and carries
 * them through JCE streams. The four ints go out under the numbers 0 to 3 and the two strings
 * under 4 and 5. readFrom walks the same numbers in the same order and writes each result back
 * through its setter. equals checks all six fields, and display prints them in declaration order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class StreamInfo extends JceStruct implements Cloneable {
	/**
	 * The setters store any int unchecked, so zero or negative widths, heights, rates and
	 * bandwidths pass through as given.
	 */
	public int iWidth = 0;
	public int iHeight = 0;
	public int iFrameRate = 0;
	public int iBandWidth = 0;
	public String sVideoCode = "";
	public String sAudioCode = "";

	/**
	 * Each setter is handed the field's own initializer, so a fresh instance keeps all ints at 0
	 * and both codes empty.
	 */
	public StreamInfo() {
		this.setIWidth(iWidth);
		this.setIHeight(iHeight);
		this.setIFrameRate(iFrameRate);
		this.setIBandWidth(iBandWidth);
		this.setSVideoCode(sVideoCode);
		this.setSAudioCode(sAudioCode);
	}

	public StreamInfo(int iWidth, int iHeight, int iFrameRate, int iBandWidth, String sVideoCode, String sAudioCode) {
		this.setIWidth(iWidth);
		this.setIHeight(iHeight);
		this.setIFrameRate(iFrameRate);
		this.setIBandWidth(iBandWidth);
		this.setSVideoCode(sVideoCode);
		this.setSAudioCode(sAudioCode);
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

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		// Exact class match is required, so only another StreamInfo with all six values matching
		// compares equal.
		StreamInfo dw = (StreamInfo) o;
		return JceUtil.a(iWidth, dw.iWidth) && JceUtil.a(iHeight, dw.iHeight) && JceUtil.a(iFrameRate, dw.iFrameRate) && JceUtil.a(iBandWidth, dw.iBandWidth) && JceUtil.a(sVideoCode, dw.sVideoCode) && JceUtil.a(sAudioCode, dw.sAudioCode);
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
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
		_os.a(this.iWidth, 0);
		_os.a(this.iHeight, 1);
		_os.a(this.iFrameRate, 2);
		_os.a(this.iBandWidth, 3);
		// The codes are the only fields that can be null, and when they are, this method writes
		// nothing under 4 or 5.
		if (null != this.sVideoCode) {
			_os.c(this.sVideoCode, 4);
		}
		if (null != this.sAudioCode) {
			_os.c(this.sAudioCode, 5);
		}
	}

	/**
	 * Each int read is given the field's current value together with its number, while the two
	 * string reads at the end get only the number and false.
	 */
	public void readFrom(JceInputStream _is) {
		this.setIWidth(_is.a(iWidth, 0, false));
		this.setIHeight(_is.a(iHeight, 1, false));
		this.setIFrameRate(_is.a(iFrameRate, 2, false));
		this.setIBandWidth(_is.a(iBandWidth, 3, false));
		this.setSVideoCode(_is.a(4, false));
		this.setSAudioCode(_is.a(5, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.iWidth, "iWidth");
		_ds.a(this.iHeight, "iHeight");
		_ds.a(this.iFrameRate, "iFrameRate");
		_ds.a(this.iBandWidth, "iBandWidth");
		_ds.a(this.sVideoCode, "sVideoCode");
		_ds.a(this.sAudioCode, "sAudioCode");
	}

	public String className() {
		return "Nimo.StreamInfo";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.StreamInfo";
	}

}
