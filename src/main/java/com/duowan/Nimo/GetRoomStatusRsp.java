/*
 * Holds the room status reply as fourteen fields and moves them through the JCE streams by number,
 * 0 to 13 in declaration order. writeTo, readFrom and display all use that same order. Numeric
 * fields are always passed to the output stream, while the five String fields are passed only when
 * not null. readFrom hands each numeric field's current value to the input stream together with
 * its number, but reads Strings by number alone. equals compares all fourteen fields, while
 * hashCode ignores them.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRoomStatusRsp extends JceStruct implements
		Cloneable {
	public long lRoomId = 0L;
	public int iStatus = 0;
	public long lUid = 0L;
	public int iCdn = 0;
	/**
	 * The String fields start as empty strings rather than null, so a default reply passes all
	 * five of them in writeTo.
	 */
	public String sChannelName = "";
	public String sBaseUrl = "";
	public String sStreamCode = "";
	/**
	 * A long, handled like the numeric fields. writeTo and readFrom both use number 7 for it.
	 */
	public long sStreamKey = 0L;
	public String sForwardUrl = "";
	public String sToken = "";
	public int iWidth = 0;
	public int iHeight = 0;
	public int iFps = 0;
	public int iVideoBitrate = 0;

	/**
	 * Each setter receives the field's own initial value, so a default reply keeps zeros and empty
	 * strings.
	 */
	public GetRoomStatusRsp() {
		setLRoomId(this.lRoomId);
		setIStatus(this.iStatus);
		setLUid(this.lUid);
		setICdn(this.iCdn);
		setSChannelName(this.sChannelName);
		setSBaseUrl(this.sBaseUrl);
		setSStreamCode(this.sStreamCode);
		setSStreamKey(this.sStreamKey);
		setSForwardUrl(this.sForwardUrl);
		setSToken(this.sToken);
		setIWidth(this.iWidth);
		setIHeight(this.iHeight);
		setIFps(this.iFps);
		setIVideoBitrate(this.iVideoBitrate);
	}

	/**
	 * Arguments follow field order: room, status, uid and cdn come first, then three Strings. The
	 * long stream key is the eighth argument, between the third and fourth String. After it come
	 * two Strings and the four ints width, height, fps and bitrate.
	 */
	public GetRoomStatusRsp(long paramLong1, int paramInt1, long paramLong2,
			int paramInt2, String paramString1, String paramString2,
			String paramString3, long paramLong3, String paramString4,
			String paramString5, int paramInt3, int paramInt4, int paramInt5,
			int paramInt6) {
		setLRoomId(paramLong1);
		setIStatus(paramInt1);
		setLUid(paramLong2);
		setICdn(paramInt2);
		setSChannelName(paramString1);
		setSBaseUrl(paramString2);
		setSStreamCode(paramString3);
		setSStreamKey(paramLong3);
		setSForwardUrl(paramString4);
		setSToken(paramString5);
		setIWidth(paramInt3);
		setIHeight(paramInt4);
		setIFps(paramInt5);
		setIVideoBitrate(paramInt6);
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long paramLong) {
		this.lRoomId = paramLong;
	}

	public int getIStatus() {
		return this.iStatus;
	}

	public void setIStatus(int paramInt) {
		this.iStatus = paramInt;
	}

	public long getLUid() {
		return this.lUid;
	}

	public void setLUid(long paramLong) {
		this.lUid = paramLong;
	}

	public int getICdn() {
		return this.iCdn;
	}

	public void setICdn(int paramInt) {
		this.iCdn = paramInt;
	}

	public String getSChannelName() {
		return this.sChannelName;
	}

	public void setSChannelName(String paramString) {
		this.sChannelName = paramString;
	}

	public String getSBaseUrl() {
		return this.sBaseUrl;
	}

	public void setSBaseUrl(String paramString) {
		this.sBaseUrl = paramString;
	}

	public String getSStreamCode() {
		return this.sStreamCode;
	}

	public void setSStreamCode(String paramString) {
		this.sStreamCode = paramString;
	}

	public long getSStreamKey() {
		return this.sStreamKey;
	}

	public void setSStreamKey(long paramLong) {
		this.sStreamKey = paramLong;
	}

	public String getSForwardUrl() {
		return this.sForwardUrl;
	}

	public void setSForwardUrl(String paramString) {
		this.sForwardUrl = paramString;
	}

	public String getSToken() {
		return this.sToken;
	}

	public void setSToken(String paramString) {
		this.sToken = paramString;
	}

	public int getIWidth() {
		return this.iWidth;
	}

	public void setIWidth(int paramInt) {
		this.iWidth = paramInt;
	}

	public int getIHeight() {
		return this.iHeight;
	}

	public void setIHeight(int paramInt) {
		this.iHeight = paramInt;
	}

	public int getIFps() {
		return this.iFps;
	}

	public void setIFps(int paramInt) {
		this.iFps = paramInt;
	}

	public int getIVideoBitrate() {
		return this.iVideoBitrate;
	}

	public void setIVideoBitrate(int paramInt) {
		this.iVideoBitrate = paramInt;
	}

	public boolean equals(Object paramObject) {
		if (this == paramObject)
			return true;
		if ((paramObject == null) || (getClass() != paramObject.getClass())) {
			return false;
		}
		GetRoomStatusRsp localGetRoomStatusRsp = (GetRoomStatusRsp) paramObject;
		// Primitive fields go to JceUtil.a directly. Strings are cast to Object so the call takes
		// its Object-parameter form. The && chain stops at the first comparison that returns
		// false.
		return (JceUtil.a(this.lRoomId, localGetRoomStatusRsp.lRoomId))
				&& (JceUtil.a(this.iStatus, localGetRoomStatusRsp.iStatus))
				&& (JceUtil.a(this.lUid, localGetRoomStatusRsp.lUid))
				&& (JceUtil.a(this.iCdn, localGetRoomStatusRsp.iCdn))
				&& (JceUtil.a((Object) this.sChannelName,
						(Object) localGetRoomStatusRsp.sChannelName))
				&& (JceUtil.a((Object) this.sBaseUrl, (Object) localGetRoomStatusRsp.sBaseUrl))
				&& (JceUtil.a((Object) this.sStreamCode,
						(Object) localGetRoomStatusRsp.sStreamCode))
				&& (JceUtil.a(this.sStreamKey, localGetRoomStatusRsp.sStreamKey))
				&& (JceUtil.a((Object) this.sForwardUrl,
						(Object) localGetRoomStatusRsp.sForwardUrl))
				&& (JceUtil.a((Object) this.sToken, (Object) localGetRoomStatusRsp.sToken))
				&& (JceUtil.a(this.iWidth, localGetRoomStatusRsp.iWidth))
				&& (JceUtil.a(this.iHeight, localGetRoomStatusRsp.iHeight))
				&& (JceUtil.a(this.iFps, localGetRoomStatusRsp.iFps))
				&& (JceUtil.a(this.iVideoBitrate,
						localGetRoomStatusRsp.iVideoBitrate));
	}

	public int hashCode() {
		try {
			// Prints the stack trace of an exception it throws and catches itself. It then returns
			// 0 for every reply, whatever its fields hold.
			throw new Exception("Need define key first!");
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return 0;
	}

	public java.lang.Object clone() {
		// If super.clone throws CloneNotSupportedException, the exception is dropped and null is
		// returned.
		Object localObject = null;
		try {
			localObject = super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
		}
		return localObject;
	}

	public void writeTo(JceOutputStream paramJceOutputStream) {
		paramJceOutputStream.a(this.lRoomId, 0);
		paramJceOutputStream.a(this.iStatus, 1);
		paramJceOutputStream.a(this.lUid, 2);
		paramJceOutputStream.a(this.iCdn, 3);
		// A null String is left out entirely, so its number 4 is not passed. The same holds for
		// numbers 5, 6, 8 and 9 below.
		if (this.sChannelName != null) {
			paramJceOutputStream.c(this.sChannelName, 4);
		}
		if (this.sBaseUrl != null) {
			paramJceOutputStream.c(this.sBaseUrl, 5);
		}
		if (this.sStreamCode != null) {
			paramJceOutputStream.c(this.sStreamCode, 6);
		}
		paramJceOutputStream.a(this.sStreamKey, 7);
		if (this.sForwardUrl != null) {
			paramJceOutputStream.c(this.sForwardUrl, 8);
		}
		if (this.sToken != null) {
			paramJceOutputStream.c(this.sToken, 9);
		}
		paramJceOutputStream.a(this.iWidth, 10);
		paramJceOutputStream.a(this.iHeight, 11);
		paramJceOutputStream.a(this.iFps, 12);
		paramJceOutputStream.a(this.iVideoBitrate, 13);
	}

	public void readFrom(JceInputStream paramJceInputStream) {
		// Each numeric field's present value goes in with its number. For a freshly built reply
		// that value is 0 for all nine of them.
		setLRoomId(paramJceInputStream.a(this.lRoomId, 0, false));
		setIStatus(paramJceInputStream.a(this.iStatus, 1, false));
		setLUid(paramJceInputStream.a(this.lUid, 2, false));
		setICdn(paramJceInputStream.a(this.iCdn, 3, false));
		// String fields are read with only their number and false, with no current value passed
		// in, unlike the numeric fields around them.
		setSChannelName(paramJceInputStream.a(4, false));
		setSBaseUrl(paramJceInputStream.a(5, false));
		setSStreamCode(paramJceInputStream.a(6, false));
		setSStreamKey(paramJceInputStream.a(this.sStreamKey, 7, false));
		setSForwardUrl(paramJceInputStream.a(8, false));
		setSToken(paramJceInputStream.a(9, false));
		setIWidth(paramJceInputStream.a(this.iWidth, 10, false));
		setIHeight(paramJceInputStream.a(this.iHeight, 11, false));
		setIFps(paramJceInputStream.a(this.iFps, 12, false));
		setIVideoBitrate(paramJceInputStream.a(this.iVideoBitrate, 13, false));
	}

	public void display(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder,
				paramInt);
		// Fields reach the displayer in the same order as in writeTo, each paired with its field
		// name.
		localJceDisplayer.a(this.lRoomId, "lRoomId");
		localJceDisplayer.a(this.iStatus, "iStatus");
		localJceDisplayer.a(this.lUid, "lUid");
		localJceDisplayer.a(this.iCdn, "iCdn");
		localJceDisplayer.a(this.sChannelName, "sChannelName");
		localJceDisplayer.a(this.sBaseUrl, "sBaseUrl");
		localJceDisplayer.a(this.sStreamCode, "sStreamCode");
		localJceDisplayer.a(this.sStreamKey, "sStreamKey");
		localJceDisplayer.a(this.sForwardUrl, "sForwardUrl");
		localJceDisplayer.a(this.sToken, "sToken");
		localJceDisplayer.a(this.iWidth, "iWidth");
		localJceDisplayer.a(this.iHeight, "iHeight");
		localJceDisplayer.a(this.iFps, "iFps");
		localJceDisplayer.a(this.iVideoBitrate, "iVideoBitrate");
	}

	/**
	 * Returns the short name without the com.duowan prefix; fullClassName below returns the full
	 * one.
	 */
	public String className() {
		return "Nimo.GetRoomStatusRsp";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.GetRoomStatusRsp";
	}
}
