/*
 * Holds lRoomId, iTotalNum, iPage, iPageNum and a list of PushVideoHis entries, and moves them
 * under tags 0 to 4 through writeTo and readFrom. readFrom relies on a static list prototype that
 * holds one default PushVideoHis, is built on the first read and is shared by all instances.
 * equals compares all five fields, but hashCode always returns 0.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetPushVideoHisRsp extends JceStruct implements Cloneable {
	public long lRoomId = 0;

	public int iTotalNum = 0;

	public int iPage = 0;

	public int iPageNum = 0;

	/**
	 * Prototype list for tag 4; readFrom builds it once with one default PushVideoHis and reuses
	 * it on every later read.
	 */
	static ArrayList<PushVideoHis> cache_vVideos;

	public ArrayList<PushVideoHis> vVideos = null;

	/**
	 * Passes each field's initial value through its setter, so a new instance has zero numbers and
	 * a null vVideos.
	 */
	public GetPushVideoHisRsp() {
		this.setLRoomId(this.lRoomId);
		this.setITotalNum(this.iTotalNum);
		this.setIPage(this.iPage);
		this.setIPageNum(this.iPageNum);
		this.setVVideos(this.vVideos);
	}

	/**
	 * Stores each argument through its setter with no null check, so a null vVideos is kept and
	 * later skipped by writeTo.
	 */
	public GetPushVideoHisRsp(long lRoomId, int iTotalNum, int iPage,
			int iPageNum, ArrayList<PushVideoHis> vVideos) {
		this.setLRoomId(lRoomId);
		this.setITotalNum(iTotalNum);
		this.setIPage(iPage);
		this.setIPageNum(iPageNum);
		this.setVVideos(vVideos);
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public int getITotalNum() {
		return this.iTotalNum;
	}

	public void setITotalNum(int iTotalNum) {
		this.iTotalNum = iTotalNum;
	}

	public int getIPage() {
		return this.iPage;
	}

	public void setIPage(int iPage) {
		this.iPage = iPage;
	}

	public int getIPageNum() {
		return this.iPageNum;
	}

	public void setIPageNum(int iPageNum) {
		this.iPageNum = iPageNum;
	}

	public ArrayList<PushVideoHis> getVVideos() {
		return this.vVideos;
	}

	public void setVVideos(ArrayList<PushVideoHis> vVideos) {
		this.vVideos = vVideos;
	}

	/**
	 * Requires exactly the same runtime class, then all five field pairs must pass JceUtil.a, with
	 * the list compared last.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (this.getClass() != o.getClass())
			return false;
		GetPushVideoHisRsp t = (GetPushVideoHisRsp) o;
		return (JceUtil.a(this.lRoomId, t.lRoomId))
				&& (JceUtil.a(this.iTotalNum, t.iTotalNum))
				&& (JceUtil.a(this.iPage, t.iPage))
				&& (JceUtil.a(this.iPageNum, t.iPageNum))
				&& (JceUtil.a(this.vVideos, t.vVideos));
	}

	/**
	 * Each call creates an exception, prints its stack trace and returns 0, so all instances share
	 * one hash code whatever their fields hold.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// The four numeric fields go out under tags 0 to 3 every time, including when they are 0.
		_os.a(this.lRoomId, 0);
		_os.a(this.iTotalNum, 1);
		_os.a(this.iPage, 2);
		_os.a(this.iPageNum, 3);
		// A null vVideos leaves tag 4 out of the output.
		if (null != this.vVideos) {
			_os.a(this.vVideos, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		// Each numeric call passes the field's current value along with its tag; readFrom must use
		// the same tag numbers that writeTo uses.
		this.setLRoomId(_is.a(this.lRoomId, 0, false));
		this.setITotalNum(_is.a(this.iTotalNum, 1, false));
		this.setIPage(_is.a(this.iPage, 2, false));
		this.setIPageNum(_is.a(this.iPageNum, 3, false));
		// Builds the shared list prototype only once, on the first read of any instance.
		if (null == cache_vVideos) {
			cache_vVideos = new ArrayList<PushVideoHis>();
			PushVideoHis video = new PushVideoHis();
			cache_vVideos.add(video);
		}
		// The result for tag 4 is cast to ArrayList<PushVideoHis> and stored through setVVideos.
		this.setVVideos((ArrayList<PushVideoHis>) (_is.a((Object) cache_vVideos, 4,
				false)));
	}

	/**
	 * Lists the five fields by name through a JceDisplayer on the given builder and _level, in tag
	 * order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.lRoomId, "lRoomId");
		_ds.a(this.iTotalNum, "iTotalNum");
		_ds.a(this.iPage, "iPage");
		_ds.a(this.iPageNum, "iPageNum");
		_ds.a(this.vVideos, "vVideos");
	}

	/**
	 * The package in this string is com.duowan.Nimo, not the class's own package
	 * com.duowan.NimoStreamer.
	 */
	public String fullClassName() {
		return "com.duowan.Nimo.GetPushVideoHisRsp";
	}

	public String className() {
		return "Nimo.GetPushVideoHisRsp";
	}
}
