/*
 * Request struct holding a UserId, a room id and a list of ShowMicBox entries. writeTo emits them
 * with the integers 0, 1 and 2 and skips the two reference fields when they are null; readFrom
 * reads them back in the same order. hashCode passes JceUtil.a of each field to Arrays.hashCode,
 * so it depends on the field values rather than being a constant.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

/**
 * Not declared final, so it can be subclassed; equals still demands the exact same runtime class
 * through getClass().
 */
public class SetShowInfoReq extends JceStruct implements Cloneable {
	public UserId tUserId = null;
	public long lRoomId = 0L;
	public ArrayList<ShowMicBox> vMicBox = null;

	public SetShowInfoReq() {
		setTUserId(tUserId);
		setLRoomId(lRoomId);
		setVMicBox(vMicBox);
	}

	public SetShowInfoReq(UserId tUserId, long lRoomId, ArrayList<ShowMicBox> vMicBox) {
		setTUserId(tUserId);
		setLRoomId(lRoomId);
		setVMicBox(vMicBox);
	}

	public UserId getTUserId() {
		return tUserId;
	}

	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public ArrayList<ShowMicBox> getVMicBox() {
		return vMicBox;
	}

	public void setVMicBox(ArrayList<ShowMicBox> vMicBox) {
		this.vMicBox = vMicBox;
	}

	public @SuppressWarnings("rawtypes")
	boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		SetShowInfoReq src = (SetShowInfoReq) o;
		// vMicBox is cast to Object so that the Object overload of JceUtil.a is the one chosen for
		// the list.
		return JceUtil.a(tUserId, src.tUserId) && JceUtil.a(lRoomId, src.lRoomId)
				&& JceUtil.a((Object) vMicBox, (Object) src.vMicBox);
	}

	public @SuppressWarnings("rawtypes")
	int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(tUserId), JceUtil.a(lRoomId),
				JceUtil.a(vMicBox) });
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != tUserId)
			_os.a(tUserId, 0);
		_os.a(lRoomId, 1);
		// A null list writes nothing for integer 2; no empty list is written in its place.
		if (null != vMicBox)
			_os.a(vMicBox, 2);
	}

	static UserId cache_tUserId;
	static ArrayList<ShowMicBox> cache_vMicBox;

	public void readFrom(JceInputStream _is) {
		if (cache_tUserId == null) {
			cache_tUserId = new UserId();
		}
		setTUserId((UserId) _is.b(cache_tUserId, 0, false));
		setLRoomId(_is.a(lRoomId, 1, false));
		// The static list is built once with a single ShowMicBox element and then reused by every
		// later readFrom call across all instances.
		if (cache_vMicBox == null) {
			cache_vMicBox = new ArrayList<ShowMicBox>();
			cache_vMicBox.add(new ShowMicBox());
		}
		setVMicBox((ArrayList<ShowMicBox>) _is.a((Object) cache_vMicBox, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(tUserId, "tUserId");
		_ds.a(lRoomId, "lRoomId");
		_ds.a(vMicBox, "vMicBox");
	}

	public String className() {
		return "Nimo.SetShowInfoReq";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.SetShowInfoReq";
	}
}
