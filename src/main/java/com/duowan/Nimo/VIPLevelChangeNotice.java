/*
 * Describes a VIP level change for a user in a room with a given anchor id, as four numeric
 * fields. It converts those fields to and from a JceOutputStream/JceInputStream encoding. Unlike
 * the neighbouring types, it is not Parcelable and has no CREATOR or writeToParcel. writeTo and
 * readFrom both use numbers 0 to 3 in declaration order, and since no field can be null, every
 * field is always written.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VIPLevelChangeNotice extends JceStruct implements Cloneable{

	/**
	 * 房间号
	 */
	public long lRoomId = 0L;

	/**
	 * 用户uid
	 */
	public long lUid = 0L;

	/**
	 * 房间主播id
	 */
	public long lAnchorId = 0L;

	/**
	 * VIP等级
	 */
	public int iVIPLevel = 0;

	

	/**
	 * Initializers have already set all four fields to zero, so these calls leave them unchanged.
	 */
	public VIPLevelChangeNotice() {
		setLRoomId(lRoomId);
		setLUid(lUid);
		setLAnchorId(lAnchorId);
		setIVIPLevel(iVIPLevel);
	}
	public VIPLevelChangeNotice(long lRoomId, long lUid, long lAnchorId, int iVIPLevel) {
		setLRoomId(lRoomId);
		setLUid(lUid);
		setLAnchorId(lAnchorId);
		setIVIPLevel(iVIPLevel);
	}
	
	
	public long getLRoomId() {
		return lRoomId;
	}
	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}
	public long getLUid() {
		return lUid;
	}
	public void setLUid(long lUid) {
		this.lUid = lUid;
	}
	public long getLAnchorId() {
		return lAnchorId;
	}
	public void setLAnchorId(long lAnchorId) {
		this.lAnchorId = lAnchorId;
	}
	public int getIVIPLevel() {
		return iVIPLevel;
	}
	public void setIVIPLevel(int iVIPLevel) {
		this.iVIPLevel = iVIPLevel;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		VIPLevelChangeNotice t = (VIPLevelChangeNotice) o;
		return (JceUtil.a(lRoomId, t.lRoomId))
				&& (JceUtil.a(lUid, t.lUid))
				&& (JceUtil.a(lAnchorId, t.lAnchorId))
				&& (JceUtil.a(iVIPLevel, t.iVIPLevel));
	}
	@Override
	public int hashCode() {
		int a[] = new int[4];
		a[0] = JceUtil.a(lRoomId);
		a[1] = JceUtil.a(lUid);
		a[2] = JceUtil.a(lAnchorId);
		a[3] = JceUtil.a(iVIPLevel);
		return Arrays.hashCode(a);
	}
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.a(lRoomId, 0);
		_os.a(lUid, 1);
		_os.a(lAnchorId, 2);
		_os.a(iVIPLevel, 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each read pairs the field's current value and false with the number writeTo used for
		// that field, so any renumbering must change both methods together.
		setLRoomId(_is.a(lRoomId, 0, false));
		setLUid(_is.a(lUid, 1, false));
		setLAnchorId(_is.a(lAnchorId, 2, false));
		setIVIPLevel(_is.a(iVIPLevel, 3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// The labels are the field names, and they are listed in the same order writeTo uses.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(lRoomId, "lRoomId");
		_ds.a(lUid, "lUid");
		_ds.a(lAnchorId, "lAnchorId");
		_ds.a(iVIPLevel, "iVIPLevel");

	}
	public String className() {
		return "Nimo.VIPLevelChangeNotice";
	}
	public String fullClassName() {
		return "com.duowan.Nimo.VIPLevelChangeNotice";
	}
	
}
