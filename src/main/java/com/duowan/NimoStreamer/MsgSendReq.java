/*
 * Carries seven tagged fields as a Jce struct: a UserId, a receiver uid, a data type, a byte
 * payload, a client message id, a request version and a list of Long uids. writeTo skips the three
 * reference fields when they are null and always writes the four numeric ones. readFrom reads the
 * same tags back, using static prototype objects that are created on the first read and shared by
 * every instance. Both constructors set only the first five fields, so iReqVer and vAtUids are set
 * through their own setters, which have no matching getters.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;
import java.util.ArrayList;

/**
 * Fields are numbered 0 to 6 in declaration order. tUserId and vData default to null, while
 * lRcvrUid, iDataType and lClientMsgId are primitives and always have a value.
 */
public final class MsgSendReq extends JceStruct implements Cloneable {
	public UserId tUserId = null;
	public long lRcvrUid = 0;
	public int iDataType = 0;
	public byte vData[] = null;
	public long lClientMsgId = 0;
	public int iReqVer = 0;
	public ArrayList<Long> vAtUids = null;
	/**
	 * Static prototype for tag 6, built once in readFrom with a single 0L element and shared by
	 * all instances.
	 */
	static ArrayList<Long> cache_vAtUids;

	/**
	 * Each setter is given the field's own initial value, so nothing changes. iReqVer stays 0 and
	 * vAtUids stays null.
	 */
	public MsgSendReq() {
		this.setTUserId(this.tUserId);
		this.setLRcvrUid(this.lRcvrUid);
		this.setIDataType(this.iDataType);
		this.setVData(this.vData);
		this.setLClientMsgId(this.lClientMsgId);
	}

	/**
	 * iReqVer and vAtUids are not parameters. Callers set them afterwards with setIReqVer and
	 * setVAtUids, or they stay 0 and null.
	 */
	public MsgSendReq(UserId _tUserId, long _lRcvrUid, int _iDataType, byte[] _vData, long _lClientMsgId) {
		this.setTUserId(_tUserId);
		this.setLRcvrUid(_lRcvrUid);
		this.setIDataType(_iDataType);
		this.setVData(_vData);
		this.setLClientMsgId(_lClientMsgId);
	}

	public UserId getTUserId() {
		return this.tUserId;
	}

	public void setTUserId(UserId _tUserId) {
		this.tUserId = _tUserId;
	}

	public long getLRcvrUid() {
		return this.lRcvrUid;
	}

	public void setLRcvrUid(long _lRcvrUid) {
		this.lRcvrUid = _lRcvrUid;
	}

	public int getIDataType() {
		return this.iDataType;
	}

	public void setIDataType(int _iDataType) {
		this.iDataType = _iDataType;
	}

	public byte[] getVData() {
		return this.vData;
	}

	public void setVData(byte[] _vData) {
		this.vData = _vData;
	}

	public long getLClientMsgId() {
		return this.lClientMsgId;
	}

	public void setLClientMsgId(long _lClientMsgId) {
		this.lClientMsgId = _lClientMsgId;
	}

	public void setIReqVer(int iReqVer) {
		this.iReqVer = iReqVer;
	}

	public void setVAtUids(ArrayList<Long> vAtUids) {
		this.vAtUids = vAtUids;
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
		MsgSendReq t = (MsgSendReq) o;
		// All seven fields must match, including iReqVer and vAtUids, which the constructors never
		// set. vData goes through the Object overload because of the casts.
		return (JceUtil.a(this.tUserId, t.tUserId)) && (JceUtil.a(this.lRcvrUid, t.lRcvrUid))
				&& (JceUtil.a(this.iDataType, t.iDataType)) && (JceUtil.a((Object) this.vData, (Object) t.vData))
				&& (JceUtil.a(this.lClientMsgId, t.lClientMsgId) && JceUtil.a(this.iReqVer, t.iReqVer) && JceUtil.a(this.vAtUids, t.vAtUids));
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
	 * Tags follow declaration order, and a null reference field leaves a gap. For example, with
	 * tUserId, vData and vAtUids all null, only tags 1, 2, 4 and 5 are written.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.tUserId != null)
			_os.a(this.tUserId, 0);
		_os.a(this.lRcvrUid, 1);
		_os.a(this.iDataType, 2);
		if (this.vData != null)
			_os.a(this.vData, 3);
		_os.a(this.lClientMsgId, 4);
		_os.a(this.iReqVer, 5);
		if (this.vAtUids != null) {
			_os.a(this.vAtUids, 6);
		}
	}

	/**
	 * Prototypes for tags 0 and 3. Each is created on the first readFrom of any instance and
	 * reused by every later call.
	 */
	static UserId cache_tUserId;
	static byte cache_vData[];

	public void readFrom(JceInputStream _is) {
		// The UserId prototype must exist before the tag 0 read, which receives it as its first
		// argument.
		if (cache_tUserId == null) {
			cache_tUserId = new UserId();
		}
		this.setTUserId((UserId) _is.b(cache_tUserId, 0, false));
		this.setLRcvrUid(_is.a(this.lRcvrUid, 1, false));
		this.setIDataType(_is.a(this.iDataType, 2, false));
		if (cache_vData == null) {
			// The prototype holds one zero byte. Only its null check runs on later calls, so the
			// same array object is passed each time.
			cache_vData = new byte[] { 0 };
		}
		this.setVData((byte[]) _is.a(cache_vData, 3, false));
		this.setLClientMsgId(_is.a(this.lClientMsgId, 4, false));
		// Tags 5 and 6 are read after the first five, in the same order writeTo writes them, and
		// are assigned directly rather than through setters.
		this.iReqVer = _is.a(this.iReqVer, 5, false);
		if (cache_vAtUids == null) {
			cache_vAtUids = new ArrayList<>();
			cache_vAtUids.add(0L);
		}
		// The cast to ArrayList<Long> is unchecked, so a list with elements of another type would
		// fail only when an element is used as a Long.
		this.vAtUids = (ArrayList<Long>) _is.a((Object) cache_vAtUids, 6, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.tUserId, "tUserId");
		_ds.a(this.lRcvrUid, "lRcvrUid");
		_ds.a(this.iDataType, "iDataType");
		_ds.a(this.vData, "vData");
		_ds.a(this.lClientMsgId, "lClientMsgId");
		_ds.a(this.iReqVer, "iReqVer");
		_ds.a(this.vAtUids, "vAtUids");
	}

	public String className() {
		return "Nimo.MsgSendReq";
	}

	public String fullClassName() {
		return "com.duowan.NimoStreamer.MsgSendReq";
	}
}
