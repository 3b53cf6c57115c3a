/*
 * Holds the reply to a multi-node lottery creation as a JCE struct with four fields: an error
 * code, a sequence id, a room id and a string. writeTo writes tags 0–3 in field order and readFrom
 * reads the same tags back, so the two methods must stay in step. equals compares all four fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CreateMultiNodeLotteryRsp extends JceStruct implements Cloneable {
	public int iErrorCode;
	public long lSeqId;
	public long lRoomId;
	public String sSenWord;

	/**
	 * Numbers start at 0 and sSenWord starts empty, so tag 3 is written unless a caller sets the
	 * string to null.
	 */
	public CreateMultiNodeLotteryRsp() {
		this.iErrorCode = 0;
		this.lSeqId = 0L;
		this.lRoomId = 0L;
		this.sSenWord = "";
		setIErrorCode(this.iErrorCode);
		setLSeqId(this.lSeqId);
		setLRoomId(this.lRoomId);
		setSSenWord(this.sSenWord);
	}

	public CreateMultiNodeLotteryRsp(int iErrorCode, long lSeqId, long lRoomId,
			String sSenWord) {
		this.iErrorCode = 0;
		this.lSeqId = 0L;
		this.lRoomId = 0L;
		this.sSenWord = "";
		setIErrorCode(iErrorCode);
		setLSeqId(lSeqId);
		setLRoomId(lRoomId);
		setSSenWord(sSenWord);
	}

	public int getIErrorCode() {
		return this.iErrorCode;
	}

	public void setIErrorCode(int iErrorCode) {
		this.iErrorCode = iErrorCode;
	}

	public long getLSeqId() {
		return this.lSeqId;
	}

	public void setLSeqId(long lSeqId) {
		this.lSeqId = lSeqId;
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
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

		// Compares exact runtime classes, so an object of any other class is never equal.
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}

		CreateMultiNodeLotteryRsp other = (CreateMultiNodeLotteryRsp) o;

		return (JceUtil.a(this.iErrorCode, other.iErrorCode))
				&& (JceUtil.a(this.lSeqId, other.lSeqId))
				&& (JceUtil.a(this.lRoomId, other.lRoomId))
				&& (JceUtil.a(this.sSenWord, other.sSenWord));
	}

	@Override
	public int hashCode() {
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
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
		_os.a(this.iErrorCode, 0);
		_os.a(this.lSeqId, 1);
		_os.a(this.lRoomId, 2);
		// A null sSenWord is skipped, so tag 3 is then missing from the stream.
		if (this.sSenWord != null)
			_os.c(this.sSenWord, 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The current value is passed as the default, so a missing tag keeps the field unchanged.
		setIErrorCode(_is.a(this.iErrorCode, 0, false));

		setLSeqId(_is.a(this.lSeqId, 1, false));

		setLRoomId(_is.a(this.lRoomId, 2, false));

		setSSenWord(_is.a(3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.iErrorCode, "iErrorCode");
		_ds.a(this.lSeqId, "lSeqId");
		_ds.a(this.lRoomId, "lRoomId");
		_ds.a(this.sSenWord, "sSenWord");
	}

	/**
	 * The returned name uses the Nimo namespace, not this class's Java package.
	 */
	public String className() {
		return "Nimo.CreateMultiNodeLotteryRsp";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.CreateMultiNodeLotteryRsp";
	}
}
