/*
 * Holds a MsgItem, a client message id, a result code and an error message as a Jce struct under
 * tags 0 to 3. writeTo skips tMsgItem and sErrMsg when they are null. readFrom fills tMsgItem
 * using a static MsgItem prototype, made on first use and shared by all instances. The
 * constructors set only tMsgItem and lClientMsgId, so iCode stays 0 and sErrMsg stays empty unless
 * readFrom or a direct assignment changes them.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MsgSendRsp extends JceStruct implements Cloneable {
	public MsgItem tMsgItem = null;
	public long lClientMsgId = 0;
	public int iCode = 0;
	public String sErrMsg = "";

	public MsgSendRsp() {
		this.setTMsgItem(this.tMsgItem);
		this.setLClientMsgId(this.lClientMsgId);
	}

	public MsgSendRsp(MsgItem _tMsgItem, long _lClientMsgId) {
		this.setTMsgItem(_tMsgItem);
		this.setLClientMsgId(_lClientMsgId);
	}

	public MsgItem getTMsgItem() {
		return this.tMsgItem;
	}

	public void setTMsgItem(MsgItem _tMsgItem) {
		this.tMsgItem = _tMsgItem;
	}

	public long getLClientMsgId() {
		return this.lClientMsgId;
	}

	public void setLClientMsgId(long _lClientMsgId) {
		this.lClientMsgId = _lClientMsgId;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		MsgSendRsp t = (MsgSendRsp) o;
		// All four fields count, so two responses with the same item and id but a different iCode
		// or sErrMsg are unequal.
		return (JceUtil.a((Object) this.tMsgItem, (Object) t.tMsgItem))
				&& (JceUtil.a(this.lClientMsgId, t.lClientMsgId) && JceUtil.a(this.iCode, t.iCode) && JceUtil.a(this.sErrMsg, t.sErrMsg));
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
	 * lClientMsgId and iCode are always written, even at 0. For example, an object whose tMsgItem
	 * and sErrMsg are null writes only tags 1 and 2.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.tMsgItem != null)
			_os.a(this.tMsgItem, 0);
		_os.a(this.lClientMsgId, 1);
		_os.a(this.iCode, 2);
		if (this.sErrMsg != null) {
			_os.c(this.sErrMsg, 3);
		}
	}

	static MsgItem cache_tMsgItem;

	/**
	 * iCode and sErrMsg have no setters, so they are assigned directly, in tag order after
	 * lClientMsgId.
	 */
	public void readFrom(JceInputStream _is) {
		if (cache_tMsgItem == null) {
			cache_tMsgItem = new MsgItem();
		}
		this.setTMsgItem((MsgItem) _is.b(cache_tMsgItem, 0, false));
		this.setLClientMsgId(_is.a(this.lClientMsgId, 1, false));
		this.iCode = _is.a(this.iCode, 2, false);
		this.sErrMsg = _is.a(3, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.tMsgItem, "tMsgItem");
		_ds.a(this.lClientMsgId, "lClientMsgId");
		_ds.a(this.iCode, "iCode");
		_ds.a(this.sErrMsg, "sErrMsg");
	}

	public String className() {
		return "Nimo.MsgSendRsp";
	}

	public String fullClassName() {
		return "com.duowan.NimoStreamer.MsgSendRsp";
	}
}
