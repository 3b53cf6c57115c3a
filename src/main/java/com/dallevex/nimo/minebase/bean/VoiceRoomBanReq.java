/*
 * Request body pairing a UserId with a room id, a banned uid and a ban time value, encoded as JCE
 * tags 0 to 3. writeTo and readFrom must keep the same tag for each field; writeToParcel and
 * CREATOR reuse that encoding by passing the JCE bytes through a Parcel as one byte array. equals
 * and hashCode cover all four fields, and decoding tag 0 goes through a static UserId shared by
 * every instance.
 */
package com.dallevex.nimo.minebase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class VoiceRoomBanReq extends JceStruct implements Cloneable, Parcelable {

	public UserId tUser = null;

	public long lRoomId = 0L;

	public long lBannedUid = 0L;

	public long lBanTimeS = 0L;

	/**
	 * tUser starts null, so a default instance leaves tag 0 out when written.
	 */
	public VoiceRoomBanReq () {
		this.setTUser(tUser);
		this.setLRoomId(lRoomId);
		this.setLBannedUid(lBannedUid);
		this.setLBanTimeS(lBanTimeS);
	}

	public VoiceRoomBanReq (UserId tUser, long lRoomId, long lBannedUid, long lBanTimeS) {
		this.setTUser(tUser);
		this.setLRoomId(lRoomId);
		this.setLBannedUid(lBannedUid);
		this.setLBanTimeS(lBanTimeS);
	}

	public UserId getTUser() {
		return tUser;
	}

	public void setTUser(UserId tUser) {
		this.tUser = tUser;
	}

	public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public long getLBannedUid() {
		return lBannedUid;
	}

	public void setLBannedUid(long lBannedUid) {
		this.lBannedUid = lBannedUid;
	}

	public long getLBanTimeS() {
		return lBanTimeS;
	}

	public void setLBanTimeS(long lBanTimeS) {
		this.lBanTimeS = lBanTimeS;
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
		// A null tUser is skipped and tag 0 left out; the three longs are always written.
		if (null != this.tUser) {
			_os.write(this.tUser, 0);
		}
		_os.write(this.lRoomId, 1);
		_os.write(this.lBannedUid, 2);
		_os.write(this.lBanTimeS, 3);
	}

	/**
	 * Shared by every instance and created on the first readFrom; it is passed to the stream as
	 * the UserId type to decode tag 0 into.
	 */
	static UserId cache_tUser;

	public void readFrom(JceInputStream _is) {
		if (null == cache_tUser) {
			cache_tUser = new UserId();
		}
		// The result is cast back to UserId; for each long the current field value is passed as
		// the fallback, and false marks the tag optional.
		this.setTUser((UserId) _is.read(cache_tUser, 0, false));
		this.setLRoomId(_is.read(this.lRoomId, 1, false));
		this.setLBannedUid(_is.read(this.lBannedUid, 2, false));
		this.setLBanTimeS(_is.read(this.lBanTimeS, 3, false));
	}

	/**
	 * Requires the exact same class, then compares all four fields in tag order.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		VoiceRoomBanReq t = (VoiceRoomBanReq) o;
		return (JceUtil.equals(this.tUser, t.tUser) && JceUtil.equals(
				this.lRoomId, t.lRoomId)
				&& JceUtil.equals(this.lBannedUid, t.lBannedUid) && JceUtil
					.equals(this.lBanTimeS, t.lBanTimeS));
	}

	public int hashCode() {
		int[] __h_array = new int[] { JceUtil.hashCode(this.tUser),
				JceUtil.hashCode(this.lRoomId),
				JceUtil.hashCode(this.lBannedUid),
				JceUtil.hashCode(this.lBanTimeS) };
		return Arrays.hashCode(__h_array);
	}

	public String fullClassName() {
		return "VoiceRoomBanReq";
	}

	public String className() {
		return "Nimo.VoiceRoomBanReq";
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tUser, "tUser");
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.lBannedUid, "lBannedUid");
		_ds.display(this.lBanTimeS, "lBanTimeS");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the JCE encoding as one byte array; flags are not consulted, and CREATOR reads the
	 * array back in the same shape.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream o = new JceOutputStream();
		this.writeTo(o);
		dest.writeByteArray(o.toByteArray());
	}

	public static final Parcelable.Creator<VoiceRoomBanReq> CREATOR = new Parcelable.Creator<VoiceRoomBanReq>() {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		@Override
		public VoiceRoomBanReq createFromParcel(Parcel source) {
			byte[] b = source.createByteArray();
			JceInputStream i = new JceInputStream();
			// warp must run before readFrom, which then sets each field of a default instance from
			// the stream.
			i.warp(b);
			VoiceRoomBanReq req = new VoiceRoomBanReq();
			req.readFrom(i);
			return req;
		}

		@SuppressWarnings("unused")
		@Override
		public VoiceRoomBanReq[] newArray(int size) {
			return new VoiceRoomBanReq[size];
		}
	};
}
