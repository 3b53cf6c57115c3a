/*
 * Holds a response with fifteen fields and moves them through JceOutputStream and JceInputStream
 * under tags 0 to 14. Eight of the fields are strings: sToken, sBaseUrl, sChannelName,
 * sStreamCode, sForwardUrl, sForwardUrl2, sStreamName and sStreamArgs. The others are five ints
 * (iCdn, iWidth, iHeight, iFps and iVideoBitrate), a long sStreamKey and a nested GetPushInfoRsp.
 * writeTo skips null strings and a null tPushRsp but always sends the numbers. readFrom reads each
 * tag back through its setter and uses a shared static prototype for tag 11. The constructor,
 * equals, hashCode and display all walk the fields in that same tag order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPushUrlRsp extends JceStruct implements Cloneable {
	public String sToken = "";

	public int iCdn = 0;

	public String sBaseUrl = "";

	public String sChannelName = "";

	/**
	 * Declared long despite its s prefix: writeTo sends it through _os.a like the ints rather than
	 * _os.c like the strings, and readFrom passes its current value, as it does for the ints.
	 */
	public long sStreamKey = 0;

	public String sStreamCode = "";

	public String sForwardUrl = "";

	public int iWidth = 0;

	public int iHeight = 0;

	public int iFps = 0;

	public int iVideoBitrate = 0;

	/**
	 * Prototype for tag 11; readFrom creates it on its first call, and all instances share it from
	 * then on.
	 */
	static GetPushInfoRsp cache_tPushRsp;

	public GetPushInfoRsp tPushRsp = null;

	public String sForwardUrl2 = "";

	public String sStreamName = "";

	public String sStreamArgs = "";

	/**
	 * Passes each field's initial value through its setter, so a new instance has empty strings,
	 * zero numbers and a null tPushRsp.
	 */
	public GetPushUrlRsp() {
		this.setSToken(this.sToken);
		this.setICdn(this.iCdn);
		this.setSBaseUrl(this.sBaseUrl);
		this.setSChannelName(this.sChannelName);
		this.setSStreamKey(this.sStreamKey);
		this.setSStreamCode(this.sStreamCode);
		this.setSForwardUrl(this.sForwardUrl);
		this.setIWidth(this.iWidth);
		this.setIHeight(this.iHeight);
		this.setIFps(this.iFps);
		this.setIVideoBitrate(this.iVideoBitrate);
		this.setTPushRsp(this.tPushRsp);
		this.setSForwardUrl2(this.sForwardUrl2);
		this.setSStreamName(this.sStreamName);
		this.setSStreamArgs(this.sStreamArgs);
	}

	/**
	 * Arguments follow tag order 0 to 14, and each is stored through its setter without checks, so
	 * null strings and a null tPushRsp are kept and then skipped by writeTo.
	 */
	public GetPushUrlRsp(String sToken, int iCdn, String sBaseUrl,
			String sChannelName, long sStreamKey, String sStreamCode,
			String sForwardUrl, int iWidth, int iHeight, int iFps,
			int iVideoBitrate, GetPushInfoRsp tPushRsp, String sForwardUrl2,
			String sStreamName, String sStreamArgs) {
		this.setSToken(sToken);
		this.setICdn(iCdn);
		this.setSBaseUrl(sBaseUrl);
		this.setSChannelName(sChannelName);
		this.setSStreamKey(sStreamKey);
		this.setSStreamCode(sStreamCode);
		this.setSForwardUrl(sForwardUrl);
		this.setIWidth(iWidth);
		this.setIHeight(iHeight);
		this.setIFps(iFps);
		this.setIVideoBitrate(iVideoBitrate);
		this.setTPushRsp(tPushRsp);
		this.setSForwardUrl2(sForwardUrl2);
		this.setSStreamName(sStreamName);
		this.setSStreamArgs(sStreamArgs);
	}

	public String getSToken() {
		return this.sToken;
	}

	public void setSToken(String sToken) {
		this.sToken = sToken;
	}

	public int getICdn() {
		return this.iCdn;
	}

	public void setICdn(int iCdn) {
		this.iCdn = iCdn;
	}

	public String getSBaseUrl() {
		return this.sBaseUrl;
	}

	public void setSBaseUrl(String sBaseUrl) {
		this.sBaseUrl = sBaseUrl;
	}

	public String getSChannelName() {
		return this.sChannelName;
	}

	public void setSChannelName(String sChannelName) {
		this.sChannelName = sChannelName;
	}

	public long getSStreamKey() {
		return this.sStreamKey;
	}

	public void setSStreamKey(long sStreamKey) {
		this.sStreamKey = sStreamKey;
	}

	public String getSStreamCode() {
		return this.sStreamCode;
	}

	public void setSStreamCode(String sStreamCode) {
		this.sStreamCode = sStreamCode;
	}

	public String getSForwardUrl() {
		return this.sForwardUrl;
	}

	public void setSForwardUrl(String sForwardUrl) {
		this.sForwardUrl = sForwardUrl;
	}

	public int getIWidth() {
		return this.iWidth;
	}

	public void setIWidth(int iWidth) {
		this.iWidth = iWidth;
	}

	public int getIHeight() {
		return this.iHeight;
	}

	public void setIHeight(int iHeight) {
		this.iHeight = iHeight;
	}

	public int getIFps() {
		return this.iFps;
	}

	public void setIFps(int iFps) {
		this.iFps = iFps;
	}

	public int getIVideoBitrate() {
		return this.iVideoBitrate;
	}

	public void setIVideoBitrate(int iVideoBitrate) {
		this.iVideoBitrate = iVideoBitrate;
	}

	public GetPushInfoRsp getTPushRsp() {
		return this.tPushRsp;
	}

	public void setTPushRsp(GetPushInfoRsp tPushRsp) {
		this.tPushRsp = tPushRsp;
	}

	public String getSForwardUrl2() {
		return this.sForwardUrl2;
	}

	public void setSForwardUrl2(String sForwardUrl2) {
		this.sForwardUrl2 = sForwardUrl2;
	}

	public String getSStreamName() {
		return this.sStreamName;
	}

	public void setSStreamName(String sStreamName) {
		this.sStreamName = sStreamName;
	}

	public String getSStreamArgs() {
		return this.sStreamArgs;
	}

	public void setSStreamArgs(String sStreamArgs) {
		this.sStreamArgs = sStreamArgs;
	}

	/**
	 * Requires exactly the same runtime class, then all fifteen field pairs must pass JceUtil.a;
	 * the && chain stops at the first pair that fails.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (this.getClass() != o.getClass())
			return false;
		GetPushUrlRsp t = (GetPushUrlRsp) o;
		return (JceUtil.a(this.sToken, t.sToken))
				&& (JceUtil.a(this.iCdn, t.iCdn))
				&& (JceUtil.a(this.sBaseUrl, t.sBaseUrl))
				&& (JceUtil.a(this.sChannelName, t.sChannelName))
				&& (JceUtil.a(this.sStreamKey, t.sStreamKey))
				&& (JceUtil.a(this.sStreamCode, t.sStreamCode))
				&& (JceUtil.a(this.sForwardUrl, t.sForwardUrl))
				&& (JceUtil.a(this.iWidth, t.iWidth))
				&& (JceUtil.a(this.iHeight, t.iHeight))
				&& (JceUtil.a(this.iFps, t.iFps))
				&& (JceUtil.a(this.iVideoBitrate, t.iVideoBitrate))
				&& (JceUtil.a(this.tPushRsp, t.tPushRsp))
				&& (JceUtil.a(this.sForwardUrl2, t.sForwardUrl2))
				&& (JceUtil.a(this.sStreamName, t.sStreamName))
				&& (JceUtil.a(this.sStreamArgs, t.sStreamArgs));
	}

	/**
	 * Builds one JceUtil.a value per field, fifteen in equals order, and combines them with
	 * Arrays.hashCode.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(this.sToken),
				JceUtil.a(this.iCdn), JceUtil.a(this.sBaseUrl),
				JceUtil.a(this.sChannelName), JceUtil.a(this.sStreamKey),
				JceUtil.a(this.sStreamCode), JceUtil.a(this.sForwardUrl),
				JceUtil.a(this.iWidth), JceUtil.a(this.iHeight),
				JceUtil.a(this.iFps), JceUtil.a(this.iVideoBitrate),
				JceUtil.a(this.tPushRsp), JceUtil.a(this.sForwardUrl2),
				JceUtil.a(this.sStreamName), JceUtil.a(this.sStreamArgs) });
	}

	/**
	 * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * Tags rise from 0 to 14 in field order; readFrom must ask for the same numbers.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.sToken) {
			_os.c(this.sToken, 0);
		}
		// iCdn is sent every time, even when it is 0; the same is true for sStreamKey and the four
		// ints at tags 7 to 10.
		_os.a(this.iCdn, 1);
		if (null != this.sBaseUrl) {
			_os.c(this.sBaseUrl, 2);
		}
		if (null != this.sChannelName) {
			_os.c(this.sChannelName, 3);
		}
		_os.a(this.sStreamKey, 4);
		if (null != this.sStreamCode) {
			_os.c(this.sStreamCode, 5);
		}
		if (null != this.sForwardUrl) {
			_os.c(this.sForwardUrl, 6);
		}
		_os.a(this.iWidth, 7);
		_os.a(this.iHeight, 8);
		_os.a(this.iFps, 9);
		_os.a(this.iVideoBitrate, 10);
		// tPushRsp is sent under tag 11 only when it is not null.
		if (null != this.tPushRsp) {
			_os.a(this.tPushRsp, 11);
		}
		if (null != this.sForwardUrl2) {
			_os.c(this.sForwardUrl2, 12);
		}
		if (null != this.sStreamName) {
			_os.c(this.sStreamName, 13);
		}
		if (null != this.sStreamArgs) {
			_os.c(this.sStreamArgs, 14);
		}
	}

	/**
	 * The string calls pass only a tag and false, while the numeric calls at tags 1, 4 and 7 to 10
	 * also pass the field's current value.
	 */
	public void readFrom(JceInputStream _is) {
		this.setSToken(_is.a(0, false));
		this.setICdn(_is.a(this.iCdn, 1, false));
		this.setSBaseUrl(_is.a(2, false));
		this.setSChannelName(_is.a(3, false));
		this.setSStreamKey(_is.a(this.sStreamKey, 4, false));
		this.setSStreamCode(_is.a(5, false));
		this.setSForwardUrl(_is.a(6, false));
		this.setIWidth(_is.a(this.iWidth, 7, false));
		this.setIHeight(_is.a(this.iHeight, 8, false));
		this.setIFps(_is.a(this.iFps, 9, false));
		this.setIVideoBitrate(_is.a(this.iVideoBitrate, 10, false));
		// Builds the prototype for tag 11 only once, on the first readFrom of any instance.
		if (null == cache_tPushRsp) {
			cache_tPushRsp = new GetPushInfoRsp();
		}
		this.setTPushRsp((GetPushInfoRsp) _is.b(cache_tPushRsp, 11, false));
		this.setSForwardUrl2(_is.a(12, false));
		this.setSStreamName(_is.a(13, false));
		this.setSStreamArgs(_is.a(14, false));
	}

	/**
	 * Lists all fifteen fields by name through a JceDisplayer on the given builder and _level, in
	 * tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.sToken, "sToken");
		_ds.a(this.iCdn, "iCdn");
		_ds.a(this.sBaseUrl, "sBaseUrl");
		_ds.a(this.sChannelName, "sChannelName");
		_ds.a(this.sStreamKey, "sStreamKey");
		_ds.a(this.sStreamCode, "sStreamCode");
		_ds.a(this.sForwardUrl, "sForwardUrl");
		_ds.a(this.iWidth, "iWidth");
		_ds.a(this.iHeight, "iHeight");
		_ds.a(this.iFps, "iFps");
		_ds.a(this.iVideoBitrate, "iVideoBitrate");
		_ds.a(this.tPushRsp, "tPushRsp");
		_ds.a(this.sForwardUrl2, "sForwardUrl2");
		_ds.a(this.sStreamName, "sStreamName");
		_ds.a(this.sStreamArgs, "sStreamArgs");
	}

	/**
	 * The package in this string is com.duowan.Nimo, not the class's own package
	 * com.duowan.NimoStreamer.
	 */
	public String fullClassName() {
		return "com.duowan.Nimo.GetPushUrlRsp";
	}

	public String className() {
		return "Nimo.GetPushUrlRsp";
	}
}
