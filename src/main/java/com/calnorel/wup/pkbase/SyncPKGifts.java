package com.calnorel.wup.pkbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A PK's gift list plus a highlight status, as the room's PK sync sends it. vGifts starts null.
 */
public class SyncPKGifts extends JceStruct implements Parcelable, Cloneable {
	/**
	 * 所有礼物
	 */
	public ArrayList<PKGift> vGifts = null;
	/**
	 * 是否高亮
	 */
	public int iHighLightStatus = 0;

	public SyncPKGifts() {
		this.setVGifts(vGifts);
		this.setIHighLightStatus(iHighLightStatus);
	}

	public SyncPKGifts(ArrayList<PKGift> vGifts, int iHighLightStatus) {
		this.setVGifts(vGifts);
		this.setIHighLightStatus(iHighLightStatus);
	}

	public ArrayList<PKGift> getVGifts() {
		return vGifts;
	}
	public void setVGifts(ArrayList<PKGift> vGifts) {
		this.vGifts = vGifts;
	}
	public int getIHighLightStatus() {
		return iHighLightStatus;
	}
	public void setIHighLightStatus(int iHighLightStatus) {
		this.iHighLightStatus = iHighLightStatus;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SyncPKGifts dw = (SyncPKGifts) o;
		return JceUtil.a(vGifts, dw.vGifts) && JceUtil.a(iHighLightStatus, dw.iHighLightStatus);
	}

	/**
	 * Hashes the list and the status, the same fields equals compares.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(vGifts), JceUtil.a(iHighLightStatus) });
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// A null list is skipped, while iHighLightStatus at number 1 is always written.
		if (null != this.vGifts) {
			_os.a(this.vGifts, 0);
		}
		_os.a(this.iHighLightStatus, 1);
	}

	/**
	 * Shared by all instances. It is built on the first readFrom with a single PKGift and reused
	 * for every later read.
	 */
	static ArrayList<PKGift> cache_vGifts;

	public void readFrom(JceInputStream _is) {
		if (null == cache_vGifts) {
			cache_vGifts = new ArrayList<PKGift>();
			PKGift gift;
			gift = new PKGift();
			cache_vGifts.add(gift);
		}
		// The result is cast unchecked to ArrayList<PKGift>. Number 0 must match writeTo.
		this.setVGifts((ArrayList<PKGift>) (_is.a((Object) cache_vGifts, 0, false)));
		this.setIHighLightStatus(_is.a(iHighLightStatus, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.vGifts, "vGifts");
		_ds.a(this.iHighLightStatus, "iHighLightStatus");
	}

	public void writeToParcel(Parcel _os, int flags) {
		JceOutputStream _jos = new JceOutputStream();
		this.writeTo(_jos);
		byte[] _buf = _jos.b();
		_os.writeByteArray(_buf);
	}

	public static final Parcelable.Creator<SyncPKGifts> CREATOR = new Parcelable.Creator<SyncPKGifts>() {
		public SyncPKGifts createFromParcel(Parcel _os) {
			byte[] _buf = _os.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.a(_buf);
			SyncPKGifts _jce = new SyncPKGifts();
			_jce.readFrom(_jis);
			return _jce;
		}

		public SyncPKGifts[] newArray(int _size) {
			return new SyncPKGifts[_size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public String className() {
		return "Nimo.SyncPKGifts";
	}

	public String fullClassName() {
		return "com.calnorel.wup.pkbase.SyncPKGifts";
	}

}
