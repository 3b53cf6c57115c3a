/*
 * Holds a room id, room type, type name and sort value as one struct that writeTo sends to a
 * JceOutputStream and readFrom fills back from a JceInputStream, using tags 0 to 3. A value
 * written under one tag is restored only by the read that passes the same tag, so writeTo and
 * readFrom must keep the same tag numbers. display prints the same four fields by name, and equals
 * checks all four.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeRoomTypeChangeReq extends JceStruct implements
		Cloneable {

	public long lRoomId = 0;
	public long lRoomType = 0;
	public String sRoomTypeName = "";
	public int iRoomSort = 0;

	/**
	 * Each setter gets the field's own initializer, so a new object holds 0, 0, an empty string
	 * and 0.
	 */
	public NoticeRoomTypeChangeReq() {
		this.setLRoomId(this.lRoomId);
		this.setLRoomType(this.lRoomType);
		this.setSRoomTypeName(this.sRoomTypeName);
		this.setIRoomSort(this.iRoomSort);
	}

	public NoticeRoomTypeChangeReq(long lRoomId, long lRoomType,
			String sRoomTypeName, int iRoomSort) {
		this.setLRoomId(lRoomId);
		this.setLRoomType(lRoomType);
		this.setSRoomTypeName(sRoomTypeName);
		this.setIRoomSort(iRoomSort);
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public long getLRoomType() {
		return lRoomType;
	}

	public void setLRoomType(long lRoomType) {
		this.lRoomType = lRoomType;
	}

	public String getSRoomTypeName() {
		return sRoomTypeName;
	}

	public void setSRoomTypeName(String sRoomTypeName) {
		this.sRoomTypeName = sRoomTypeName;
	}

	public int getIRoomSort() {
		return iRoomSort;
	}

	public void setIRoomSort(int iRoomSort) {
		this.iRoomSort = iRoomSort;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Null and objects of any other runtime class give false before any field is checked.
		if (o == null || (getClass() != o.getClass()))
			return false;
		NoticeRoomTypeChangeReq t = (NoticeRoomTypeChangeReq) o;
		// True only when all four field checks pass.
		return (JceUtil.a(this.lRoomId, t.lRoomId)
				&& JceUtil.a(this.lRoomType, t.lRoomType)
				&& JceUtil.a(this.sRoomTypeName, t.sRoomTypeName) && JceUtil.a(
				this.iRoomSort, t.iRoomSort));
	}

	@Override
	public int hashCode() {
		try {
			// Every call prints a stack trace to standard error and returns 0, so all instances
			// share one hash value.
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// super.clone() copies field by field; if it throws CloneNotSupportedException, the
			// exception is dropped and null is returned.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.a(this.lRoomId, 0);
		_os.a(this.lRoomType, 1);
		// A null name is skipped, so that output has no tag 2 entry at all.
		if (null != this.sRoomTypeName) {
			_os.c(this.sRoomTypeName, 2);
		}
		_os.a(this.iRoomSort, 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.setLRoomId(_is.a(this.lRoomId, 0, false));
		this.setLRoomType(_is.a(this.lRoomType, 1, false));
		// Unlike the other three reads, this one passes only tag 2 and no current value.
		this.setSRoomTypeName(_is.a(2, false));
		this.setIRoomSort(_is.a(this.iRoomSort, 3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.lRoomId, "lRoomId");
		_ds.a(this.lRoomType, "lRoomType");
		_ds.a(this.sRoomTypeName, "sRoomTypeName");
		_ds.a(this.iRoomSort, "iRoomSort");
	}

	public String className() {
		return "Nimo.NoticeRoomTypeChangeReq";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.NoticeRoomTypeChangeReq";
	}
}
