/*
 * Carries a request to set what a streamer shows: the user struct at JCE tag 0, the room id at tag
 * 1 and a list of ShowMicBox entries at tag 2. Unlike the Parcelable structs beside it, it
 * supports only JCE encoding, through writeTo and readFrom. Static templates for the user and the
 * list are created on first read and shared by all instances.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.duowan.NimoStreamer.ShowMicBox;

/**
 * 设置主播展示的信息
 */
public class SetShowInfoReq extends JceStruct implements Cloneable {
	static UserId cache_tUserId;
	/**
	 * One-element list whose ShowMicBox entry shows the stream what element type to decode for tag
	 * 2.
	 */
	static ArrayList<ShowMicBox> cache_vMicBox;

	/**
	 * 用户信息
	 */
	public UserId tUserId = null;

	/**
	 * 房间号
	 */
	public long lRoomId = 0;

	/**
	 * 展示信息列表
	 */
	public ArrayList<ShowMicBox> vMicBox = null;

	public SetShowInfoReq() {
		// Leaves the user and the list null by default, so writeTo emits only the room id until
		// they are set.
		setTUserId(tUserId);
		setLRoomId(lRoomId);
		setVMicBox(vMicBox);
	}

	public SetShowInfoReq(UserId tUserId, long lRoomId, ArrayList<ShowMicBox> vMicBox) {
		setTUserId(tUserId);
		setLRoomId(lRoomId);
		setVMicBox(vMicBox);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Shallow copy: the clone shares the UserId and the same ArrayList, so edits to the
			// list show in both.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}

		return o;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] {
				JceUtil.hashCode(tUserId),
				JceUtil.hashCode(lRoomId),
				JceUtil.hashCode(vMicBox),
		});
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null || this.getClass() != o.getClass()) {
			return false;
		}

		SetShowInfoReq that = (SetShowInfoReq) o;

		return
				(JceUtil.equals(tUserId, that.tUserId)) &&
						(JceUtil.equals(lRoomId, that.lRoomId)) &&
						(JceUtil.equals(vMicBox, that.vMicBox)) &&
						true;
	}

	@Override
	public void display(java.lang.StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(tUserId, "tUserId");
		displayer.display(lRoomId, "lRoomId");
		displayer.display(vMicBox, "vMicBox");
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		if (cache_tUserId == null) {
			cache_tUserId = new UserId();
		}
		this.setTUserId((UserId) jceInputStream.read(cache_tUserId, 0, false));
		this.setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
		// Built once with a single sample element; later reads reuse this shared list as the
		// template.
		if (cache_vMicBox == null) {
			cache_vMicBox = new ArrayList<>();
			ShowMicBox box = new ShowMicBox();
			cache_vMicBox.add(box);
		}
		this.setVMicBox((ArrayList) jceInputStream.read(cache_vMicBox, 2, false));
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		if (tUserId != null) {
			jceOutputStream.write(this.tUserId, 0);
		}
		jceOutputStream.write(lRoomId, 1);
		// A null list is not written, so tag 2 is then absent.
		if (vMicBox != null) {
			jceOutputStream.write(this.vMicBox, 2);
		}
	}

	public String className() {
		return "Nimo.SetShowInfoReq";
	}

	public void setTUserId(UserId _tUserId) {
		this.tUserId = _tUserId;
	}

	public UserId getTUserId() {
		return this.tUserId;
	}

	public void setLRoomId(long _lRoomId) {
		this.lRoomId = _lRoomId;
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setVMicBox(ArrayList<ShowMicBox> _vMicBox) {
		this.vMicBox = _vMicBox;
	}

	public ArrayList<ShowMicBox> getVMicBox() {
		return this.vMicBox;
	}

	public String fullClassName() {
		return "com.duowan.Nimo.SetShowInfoReq";
	}
}
