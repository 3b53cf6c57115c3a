/*
 * Pairs a nested PKUserBase fan with the int iGift and the long lFanAnchorUid. writeTo and
 * readFrom serialise the three fields with numbers 0 to 2. The object crosses a Parcel as a single
 * JCE byte array, which CREATOR turns back into an instance through readFrom.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PKFanData extends JceStruct implements Parcelable, Cloneable {
	/**
	 * Static and shared by every PKFanData. The first call to readFrom creates it, and every later
	 * read reuses the same instance.
	 */
	static PKUserBase cache_fan;

	public PKUserBase fan = null;

	public int iGift = 0;

	public long lFanAnchorUid = 0L;

	/**
	 * fan starts null, and writeTo leaves it out until it is set.
	 */
	public PKFanData() {
		setFan(fan);
		setIGift(iGift);
		setLFanAnchorUid(lFanAnchorUid);
	}

	public PKFanData(PKUserBase fan, int iGift, long lFanAnchorUid) {
		setFan(fan);
		setIGift(iGift);
		setLFanAnchorUid(lFanAnchorUid);
	}

	public PKUserBase getFan() {
		return fan;
	}

	public void setFan(PKUserBase fan) {
		this.fan = fan;
	}

	public int getIGift() {
		return iGift;
	}

	public void setIGift(int iGift) {
		this.iGift = iGift;
	}

	public long getLFanAnchorUid() {
		return lFanAnchorUid;
	}

	public void setLFanAnchorUid(long lFanAnchorUid) {
		this.lFanAnchorUid = lFanAnchorUid;
	}

	/**
	 * Requires the exact same class and compares all three fields, including the nested fan.
	 */
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PKFanData other = (PKFanData) o;
		return (JceUtil.a(fan, other.fan)) && (JceUtil.a(iGift, other.iGift)) && (JceUtil.a(lFanAnchorUid, other.lFanAnchorUid));
	}

	public int hashCode() {
		int[] r = new int[3];
		r[0] = JceUtil.a(fan);
		r[1] = JceUtil.a(iGift);
		r[2] = JceUtil.a(lFanAnchorUid);
		return Arrays.hashCode(r);
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return null;
	}

	/**
	 * A null fan is skipped; iGift and lFanAnchorUid are always passed.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != fan) {
			_os.a(fan, 0);
		}
		_os.a(iGift, 1);
		_os.a(lFanAnchorUid, 2);
	}

	/**
	 * Creates the shared instance on the first call, then passes it with number 0. The returned
	 * object is cast to PKUserBase and replaces fan.
	 */
	public void readFrom(JceInputStream _is) {
		if (cache_fan == null) {
			cache_fan = new PKUserBase();
		}
		setFan((PKUserBase) _is.b(cache_fan, 0, false));
		setIGift(_is.a(iGift, 1, false));
		setLFanAnchorUid(_is.a(lFanAnchorUid, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(fan, "fan");
		_ds.a(iGift, "iGift");
		_ds.a(lFanAnchorUid, "lFanAnchorUid");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Runs writeTo into a new stream and writes the returned bytes as one byte array, which
	 * CREATOR reads back.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _jos = new JceOutputStream();
		writeTo(_jos);
		parcel.writeByteArray(_jos.b());
	}

	public String className() {
		return "Nimo.PKFanData";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.PKFanData";
	}

	/**
	 * Android looks up this field by the name CREATOR. createFromParcel runs readFrom on a new
	 * default instance.
	 */
	public static final Creator<PKFanData> CREATOR = new Creator<PKFanData>() {
		@Override
		public PKFanData[] newArray(int size) {
			return new PKFanData[size];
		}

		@Override
		public PKFanData createFromParcel(Parcel parcel) {
			byte[] buffer = parcel.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.a(buffer);
			PKFanData data = new PKFanData();
			data.readFrom(_jis);
			return data;
		}
	};
}
