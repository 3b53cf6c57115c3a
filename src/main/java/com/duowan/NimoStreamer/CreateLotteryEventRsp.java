/*
 * Holds the reply to creating a lottery event as a JCE struct with five fields: an error code, a
 * room id, an event id, a status and a string. writeTo writes the fields under tags 0–4 in
 * declaration order, and readFrom reads the same tags back, so the two methods must change
 * together. equals and hashCode walk the same five fields in the same order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CreateLotteryEventRsp extends JceStruct implements Cloneable {
	public int iErrCode;
	public long lRoomId;
	public String sEventId;
	public int iEventStatus;
	public String sSenWord;

	/**
	 * Sets every number to 0 and every string to empty, so a new instance has no null string for
	 * writeTo to skip.
	 */
	public CreateLotteryEventRsp() {
		this.iErrCode = 0;
		this.lRoomId = 0L;
		this.sEventId = "";
		this.iEventStatus = 0;
		this.sSenWord = "";
		setIErrCode(this.iErrCode);
		setLRoomId(this.lRoomId);
		setSEventId(this.sEventId);
		setIEventStatus(this.iEventStatus);
		setSSenWord(this.sSenWord);
	}

	/**
	 * Fields get their defaults first and the setters then replace them, so a null string argument
	 * stays null.
	 */
	public CreateLotteryEventRsp(int iErrCode, long lRoomId, String sEventId,
			int iEventStatus, String sSenWord) {
		this.iErrCode = 0;
		this.lRoomId = 0L;
		this.sEventId = "";
		this.iEventStatus = 0;
		this.sSenWord = "";
		setIErrCode(iErrCode);
		setLRoomId(lRoomId);
		setSEventId(sEventId);
		setIEventStatus(iEventStatus);
		setSSenWord(sSenWord);
	}

	public int getIErrCode() {
		return this.iErrCode;
	}

	public void setIErrCode(int iErrCode) {
		this.iErrCode = iErrCode;
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public String getSEventId() {
		return this.sEventId;
	}

	public void setSEventId(String sEventId) {
		this.sEventId = sEventId;
	}

	public int getIEventStatus() {
		return this.iEventStatus;
	}

	public void setIEventStatus(int iEventStatus) {
		this.iEventStatus = iEventStatus;
	}

	public String getSSenWord() {
		return this.sSenWord;
	}

	public void setSSenWord(String sSenWord) {
		this.sSenWord = sSenWord;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		// Compares exact runtime classes, because this class is not final and a subclass instance
		// must never count as equal.
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}

		CreateLotteryEventRsp other = (CreateLotteryEventRsp) o;

		return (JceUtil.a(this.iErrCode, other.iErrCode))
				&& (JceUtil.a(this.lRoomId, other.lRoomId))
				&& (JceUtil.a(this.sEventId, other.sEventId))
				&& (JceUtil.a(this.iEventStatus, other.iEventStatus))
				&& (JceUtil.a(this.sSenWord, other.sSenWord));
	}

	@Override
	public int hashCode() {
		// Builds one int per field from JceUtil, in the order equals compares them, and hashes the
		// resulting array.
		return Arrays.hashCode(new Object[] { Integer.valueOf(JceUtil.a(this.iErrCode)),
						Integer.valueOf(JceUtil.a(this.lRoomId)),
						Integer.valueOf(JceUtil.a(this.sEventId)),
						Integer.valueOf(JceUtil.a(this.iEventStatus)),
						Integer.valueOf(JceUtil.a(this.sSenWord)) });
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// If super.clone throws CloneNotSupportedException, the exception is swallowed and
			// null is returned.
			o = super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.a(this.iErrCode, 0);
		_os.a(this.lRoomId, 1);
		// A null sEventId is left out and tag 2 never appears in the stream; sSenWord at tag 4
		// works the same way.
		if (this.sEventId != null) {
			_os.c(this.sEventId, 2);
		}
		_os.a(this.iEventStatus, 3);
		if (this.sSenWord != null)
			_os.c(this.sSenWord, 4);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each numeric read passes the current value as its default, so a tag missing from the
		// stream leaves that field unchanged.
		setIErrCode(_is.a(this.iErrCode, 0, false));
		setLRoomId(_is.a(this.lRoomId, 1, false));
		setSEventId(_is.a(2, false));
		setIEventStatus(_is.a(this.iEventStatus, 3, false));
		setSSenWord(_is.a(4, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.iErrCode, "iErrCode");
		_ds.a(this.lRoomId, "lRoomId");
		_ds.a(this.sEventId, "sEventId");
		_ds.a(this.iEventStatus, "iEventStatus");
		_ds.a(this.sSenWord, "sSenWord");
	}

	/**
	 * The returned name uses the Nimo namespace, not this class's Java package.
	 */
	public String className() {
		return "Nimo.CreateLotteryEventRsp";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.CreateLotteryEventRsp";
	}
}
