/*
 * Carries two ints and a long as a JceStruct that can also travel inside Android Parcels. writeTo
 * and readFrom pair giftId, lRoomId and sGiftId with the numbers 0, 1 and 2 in that order. Because
 * every field is primitive, every field is always written. For Parcels, writeToParcel stores
 * writeTo's output as one byte array, and CREATOR decodes it into a fresh default instance with
 * readFrom. equals and hashCode cover the same three fields.
 */
package com.dallevex.nimo.entity.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class TDFirstPayGuideSGiftRsp extends JceStruct implements Parcelable,
		Cloneable {
	public int giftId = 0;
	public long lRoomId = 0;
	public int sGiftId = 0;

	/**
	 * Setters receive the fields' own initial zeros, so a default instance is all zeros until
	 * readFrom runs.
	 */
	public TDFirstPayGuideSGiftRsp() {
		setGiftId(this.giftId);
		setLRoomId(this.lRoomId);
		setSGiftId(this.sGiftId);
	}

	public TDFirstPayGuideSGiftRsp(int giftId, long lRoomId, int sGiftId) {
		setGiftId(giftId);
		setLRoomId(lRoomId);
		setSGiftId(sGiftId);
	}

	public int getGiftId() {
		return giftId;
	}

	public void setGiftId(int giftId) {
		this.giftId = giftId;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public int getSGiftId() {
		return sGiftId;
	}

	public void setSGiftId(int sGiftId) {
		this.sGiftId = sGiftId;
	}

	/**
	 * Requires the same runtime class, then compares giftId, lRoomId and sGiftId in order,
	 * stopping at the first mismatch.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		TDFirstPayGuideSGiftRsp other = (TDFirstPayGuideSGiftRsp) obj;
		boolean ret = true;
		ret = ret && JceUtil.a(giftId, other.giftId);
		ret = ret && JceUtil.a(lRoomId, other.lRoomId);
		ret = ret && JceUtil.a(sGiftId, other.sGiftId);
		return ret;
	}

	/**
	 * With JceUtil terms h0, h1, h2 the result is 29791 + 961·h0 + 31·h1 + h2; for terms 1, 2 and
	 * 3 that gives 29791 + 961 + 62 + 3 = 30817.
	 */
	public int hashCode() {
		int ret = 1;
		ret = 31 * ret + JceUtil.a(giftId);
		ret = 31 * ret + JceUtil.a(lRoomId);
		ret = 31 * ret + JceUtil.a(sGiftId);
		return ret;
	}

	public Object clone() {
		Object o = null;
		try {
			o = (TDFirstPayGuideSGiftRsp) super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * No null checks are needed since every field is primitive; the numbers must stay paired with
	 * the same fields in readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(giftId, 0);
		_os.a(lRoomId, 1);
		_os.a(sGiftId, 2);
	}

	/**
	 * Same order and numbers as writeTo, with each value passed through its setter.
	 */
	public void readFrom(JceInputStream _is) {
		this.setGiftId(_is.a(this.giftId, 0, false));
		this.setLRoomId(_is.a(this.lRoomId, 1, false));
		this.setSGiftId(_is.a(this.sGiftId, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(giftId, "giftId");
		_ds.a(lRoomId, "lRoomId");
		_ds.a(sGiftId, "sGiftId");
	}

	/**
	 * flags is unused; exactly one byte array goes into the Parcel, and createFromParcel reads
	 * back exactly one.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream jceOS = new JceOutputStream();
		this.writeTo(jceOS);
		out.writeByteArray(jceOS.b());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android finds this field by name and uses it to reverse writeToParcel, decoding into a new
	 * default instance.
	 */
	public static final Parcelable.Creator<TDFirstPayGuideSGiftRsp> CREATOR = new Parcelable.Creator<TDFirstPayGuideSGiftRsp>() {
		@Override
		public TDFirstPayGuideSGiftRsp createFromParcel(Parcel in) {
			byte mapData[] = in.createByteArray();
			JceInputStream ois = new JceInputStream();
			ois.a(mapData);
			TDFirstPayGuideSGiftRsp _TDFirstPayGuideSGiftRsp = new TDFirstPayGuideSGiftRsp();
			_TDFirstPayGuideSGiftRsp.readFrom(ois);
			return _TDFirstPayGuideSGiftRsp;
		}

		@Override
		public TDFirstPayGuideSGiftRsp[] newArray(int size) {
			return new TDFirstPayGuideSGiftRsp[size];
		}
	};

	/**
	 * Both names are fixed strings that do not follow this class's Java package.
	 */
	public String className() {
		return "Nimo.TDFirstPayGuideSGiftRsp";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.TDFirstPayGuideSGiftRsp";
	}
}
