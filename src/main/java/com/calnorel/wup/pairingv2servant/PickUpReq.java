/*
 * Builds a pick-up request holding a UserId object and two uids, the picked user and the anchor,
 * encoded as Jce tags 0, 1 and 2. writeTo skips tUser when it is null, while the two longs are
 * always written. readFrom decodes tUser through a static UserId template shared by all instances.
 * Parceling stores the Jce bytes as one array and rebuilds a new instance from them.
 */
package com.calnorel.wup.pairingv2servant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class PickUpReq extends JceStruct implements Cloneable,Parcelable {

	/**
	 * Null by default, and in that case tag 0 is left out of the encoding.
	 */
	public UserId tUser = null;
	public long lPickedUid = 0L;
	public long lAnchorUid = 0L;

	public PickUpReq() {
		setTUser(tUser);
		setLPickedUid(lPickedUid);
		setLAnchorUid(lAnchorUid);
	}

	public PickUpReq(
			UserId t_User,
			long l_PickedUid,
			long l_AnchorUid) {
		setTUser(t_User);
		setLPickedUid(l_PickedUid);
		setLAnchorUid(l_AnchorUid);
	}

	public String className() {
		return "Nimo.PickUpReq";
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

	public UserId getTUser() {
		return tUser;
	}

	public void setTUser(UserId t_User) {
		tUser = t_User;
	}

	public long getLPickedUid() {
		return lPickedUid;
	}

	public void setLPickedUid(long l_PickedUid) {
		lPickedUid = l_PickedUid;
	}

	public long getLAnchorUid() {
		return lAnchorUid;
	}

	public void setLAnchorUid(long l_AnchorUid) {
		lAnchorUid = l_AnchorUid;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(tUser, "tUser");
		_os.display(lPickedUid, "lPickedUid");
		_os.display(lAnchorUid, "lAnchorUid");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		PickUpReq that = (PickUpReq) o;

		// tUser is compared through JceUtil.equals along with both uids, and all three must match.
		return JceUtil.equals(tUser, that.tUser)
				&& JceUtil.equals(lPickedUid, that.lPickedUid)
				&& JceUtil.equals(lAnchorUid, that.lAnchorUid);

	}

	@Override
	public int hashCode() {
		// The field hashes are folded in declaration order: for hashes 1, 2 and 3 the result is
		// 31*(31*(31+1)+2)+3=30817.
		return Arrays.hashCode(new int[] {
				JceUtil.hashCode(tUser),
				JceUtil.hashCode(lPickedUid),
				JceUtil.hashCode(lAnchorUid)
		});
	}

	public String fullClassName() {
		return "com.calnorel.wup.pairingv2servant.PickUpReq";
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The template is created lazily once and reused for every decode, and it tells the reader
		// which struct type sits at tag 0.
		if (null == cache_tUser) {
			cache_tUser = new UserId();
		}
		setTUser((UserId) _is.read(cache_tUser, 0, false));
		// The numeric reads pass the current field value as the fallback for a missing tag, so an
		// absent tag 1 leaves the 0 set at construction.
		setLPickedUid(_is.read(lPickedUid, 1, false));
		setLAnchorUid(_is.read(lAnchorUid, 2, false));
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != tUser) {
			_os.write(tUser, 0);
		}
		_os.write(lPickedUid, 1);
		_os.write(lAnchorUid, 2);
	}

	static UserId cache_tUser;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Serializes through writeTo and stores the result as a single byte array, which is the
		// only thing CREATOR reads back.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		byte[] b = jos.toByteArray();
		dest.writeByteArray(b);
	}

	public static final Creator<PickUpReq> CREATOR = new Creator<PickUpReq>() {
		@Override
		public PickUpReq createFromParcel(Parcel source) {
			byte[] b = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(b);
			PickUpReq pickUpReq = new PickUpReq();
			pickUpReq.readFrom(jis);
			return pickUpReq;
		}

		@Override
		public PickUpReq[] newArray(int size) {
			return new PickUpReq[size];
		}
	};
}
