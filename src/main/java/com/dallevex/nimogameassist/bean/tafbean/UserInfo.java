/*
 * Describes a user as a struct that is written to and read from a tagged stream, with each of the
 * twelve public fields bound to a fixed tag from 0 to 11. writeTo and readFrom use the same tag
 * for each field. Fields can be set directly or through setters. readFrom goes through the setters
 * for the first six fields and assigns the other six directly.
 */
package com.dallevex.nimogameassist.bean.tafbean;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserInfo extends JceStruct implements Cloneable {
	/**
	 * These declared defaults are what an instance built with the no-argument constructor holds,
	 * and they are the current values handed to the stream reader in readFrom.
	 */
	public long lUserId = 0L;
	public long lUidLocal = 0L;
	public String sNickName = "";
	public boolean bIsPresentner = true;
	public String sAvatarUrl = "";
	public int iSex = 0;
	public String sAvatarBoxUrl = "";
	public long lLastLoginTimeMs = 0L;
	public boolean bIsRoomManager = false;
	public int iRelationShip = 0;
	public String sDynamicAvatarBoxUrl = "";
	public int iIsMysteryMan = 0;
	public UserInfo() {
		setLUserId(lUserId);
		setLUidLocal(lUidLocal);
		setSNickName(sNickName);
		setBIsPresentner(bIsPresentner);
		setSAvatarUrl(sAvatarUrl);
		setISex(iSex);
	}
	/**
	 * Sets only the first six fields; the avatar box URLs, last login time, room manager flag,
	 * relationship and mystery-man values keep their declared defaults.
	 */
	public UserInfo(long lUserId,
			long lUidLocal,
			String sNickName,
			boolean bIsPresentner,
			String sAvatarUrl,
			int iSex) {
		setLUserId(lUserId);
		setLUidLocal(lUidLocal);
		setSNickName(sNickName);
		setBIsPresentner(bIsPresentner);
		setSAvatarUrl(sAvatarUrl);
		setISex(iSex);
	}
	public long getLLastLoginTimeMs() {
		return lLastLoginTimeMs;
	}
	public boolean getBIsRoomManager() {
		return bIsRoomManager;
	}
	public long getLUserId() {
		return lUserId;
	}
	public void setLUserId(long lUserId) {
		this.lUserId = lUserId;
	}
	public long getLUidLocal() {
		return lUidLocal;
	}
	public void setLUidLocal(long lUidLocal) {
		this.lUidLocal = lUidLocal;
	}
	public String getSNickName() {
		return sNickName;
	}
	public void setSNickName(String sNickName) {
		this.sNickName = sNickName;
	}
	public boolean getBIsPresentner() {
		return bIsPresentner;
	}
	public void setBIsPresentner(boolean bIsPresentner) {
		this.bIsPresentner = bIsPresentner;
	}
	public String getSAvatarUrl() {
		return sAvatarUrl;
	}
	public void setSAvatarUrl(String sAvatarUrl) {
		this.sAvatarUrl = sAvatarUrl;
	}
	public void setLLastLoginTimeMs(long lLastLoginTimeMs) {
		this.lLastLoginTimeMs = lLastLoginTimeMs;
	}
	public int getISex() {
		return iSex;
	}
	public void setISex(int iSex) {
		this.iSex = iSex;
	}
	/**
	 * Two instances are equal only when they are the same class and all twelve fields match,
	 * compared pair by pair through JceUtil in declaration order; the && chain stops at the first
	 * mismatch.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		UserInfo t = (UserInfo) o;
		return (
				   JceUtil.a( lUserId, t.lUserId)
				&& JceUtil.a( lUidLocal, t.lUidLocal)
				&& JceUtil.a( sNickName, t.sNickName)
				&& JceUtil.a( bIsPresentner, t.bIsPresentner)
				&& JceUtil.a( sAvatarUrl, t.sAvatarUrl)
				&& JceUtil.a( iSex, t.iSex)
				&& JceUtil.a( sAvatarBoxUrl, t.sAvatarBoxUrl)
				&& JceUtil.a( lLastLoginTimeMs, t.lLastLoginTimeMs)
				&& JceUtil.a( bIsRoomManager, t.bIsRoomManager)
				&& JceUtil.a( iRelationShip, t.iRelationShip)
				&& JceUtil.a( sDynamicAvatarBoxUrl, t.sDynamicAvatarBoxUrl)
				&& JceUtil.a( iIsMysteryMan, t.iIsMysteryMan)
		);
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}
	/**
	 * Passes each field to the stream with its tag number, 0 through 11 in declaration order. The
	 * four string fields are passed only when non-null, so a null string leads to no call for its
	 * tag at all.
	 */
	public void writeTo(JceOutputStream os) {
		os.a(lUserId, 0);
		os.a(lUidLocal, 1);
		if (null != sNickName) {
			os.c(sNickName, 2);
		}
		os.a(bIsPresentner, 3);
		if (null != sAvatarUrl) {
			os.c(sAvatarUrl, 4);
		}
		os.a(iSex, 5);
		if (null != sAvatarBoxUrl) {
			os.c(sAvatarBoxUrl, 6);
		}
		os.a(lLastLoginTimeMs, 7);
		os.a(bIsRoomManager, 8);
		os.a(iRelationShip, 9);
		if (null != sDynamicAvatarBoxUrl) {
			os.c(sDynamicAvatarBoxUrl, 10);
		}
		os.a(iIsMysteryMan, 11);
	}
	/**
	 * Reads the same tags 0 through 11 that writeTo writes. Each numeric and boolean field passes
	 * its current value along with its tag, while the string tags 2, 4, 6 and 10 pass only the
	 * tag. Changing a tag number here without the same change in writeTo would load a value into
	 * the wrong field.
	 */
	public void readFrom(JceInputStream is) {
		this.setLUserId(is.a(lUserId, 0, false)); 
		this.setLUidLocal(is.a(lUidLocal, 1, false)); 
		this.setSNickName(is.a( 2, false)); 
		this.setBIsPresentner(is.a(bIsPresentner, 3, false)); 
		this.setSAvatarUrl(is.a( 4, false)); 
		this.setISex(is.a(iSex, 5, false)); 
		this.sAvatarBoxUrl = is.a(6, false);
		this.lLastLoginTimeMs = is.a(lLastLoginTimeMs, 7, false);
		this.bIsRoomManager = is.a(bIsRoomManager, 8, false);
		this.iRelationShip = is.a(iRelationShip, 9, false);
		this.sDynamicAvatarBoxUrl = is.a(10, false);
		this.iIsMysteryMan = is.a(iIsMysteryMan, 11, false);
	}
	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.a(lUserId, "lUserId");
		_os.a(lUidLocal, "lUidLocal");
		_os.a(sNickName, "sNickName");
		_os.a(bIsPresentner, "bIsPresentner");
		_os.a(sAvatarUrl, "sAvatarUrl");
		_os.a(iSex, "iSex");
	}
	/**
	 * className returns the short struct name, and fullClassName returns the same name under the
	 * com.duowan prefix.
	 */
	public String className() {
		return "Nimo.UserInfo";
	}
	public String fullClassName() {
		return "com.duowan.Nimo.UserInfo";
	}
}
