/*
 * Request body with a UserId, a room id and a banned uid, carried as JCE tags 0 to 2; it has the
 * same shape as the ban request, minus the time field. writeTo and readFrom must use matching
 * tags, and writeToParcel and CREATOR move the JCE bytes through a Parcel as one byte array.
 * equals and hashCode compare all three fields, and decoding tag 0 goes through a static UserId
 * shared by every instance.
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

public class VoiceRoomLiftBanReq extends JceStruct implements Cloneable, Parcelable {

	public UserId tUser = null;

	public long lRoomId = 0L;

	public long lBannedUid = 0L;

	/**
	 * tUser is null by default, so an instance built here writes only tags 1 and 2.
	 */
	public VoiceRoomLiftBanReq () {
		this.setTUser(tUser);
		this.setLRoomId(lRoomId);
		this.setLBannedUid(lBannedUid);
	}

	public VoiceRoomLiftBanReq (UserId tUser, long lRoomId, long lBannedUid) {
		this.setTUser(tUser);
		this.setLRoomId(lRoomId);
		this.setLBannedUid(lBannedUid);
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

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Only a non-null tUser is written as tag 0; both longs are always written.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.tUser) {
			_os.write(this.tUser, 0);
		}
		_os.write(this.lRoomId, 1);
		_os.write(this.lBannedUid, 2);
	}

	/**
	 * Created on the first readFrom and reused by every later call on any instance, as the UserId
	 * template for tag 0.
	 */
	static UserId cache_tUser;

	public void readFrom(JceInputStream _is) {
		if (null == cache_tUser) {
			cache_tUser = new UserId();
		}
		this.setTUser((UserId) _is.read(cache_tUser, 0, false));
		// Each long gets its current value as the fallback, and false marks the tag optional.
		this.setLRoomId(_is.read(this.lRoomId, 1, false));
		this.setLBannedUid(_is.read(this.lBannedUid, 2, false));
	}

	/**
	 * Requires an exact class match, so subclasses never compare equal.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		VoiceRoomLiftBanReq t = (VoiceRoomLiftBanReq) o;
		return (JceUtil.equals(this.tUser, t.tUser) && JceUtil.equals(
				this.lRoomId, t.lRoomId) && JceUtil.equals(this.lBannedUid,
				t.lBannedUid));
	}

	public int hashCode() {
		int[] __h_array = new int[] { JceUtil.hashCode(this.tUser),
				JceUtil.hashCode(this.lRoomId),
				JceUtil.hashCode(this.lBannedUid) };
		return Arrays.hashCode(__h_array);
	}

	public String fullClassName() {
		return "VoiceRoomLiftBanReq";
	}

	public String className() {
		return "Nimo.VoiceRoomLiftBanReq";
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tUser, "tUser");
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.lBannedUid, "lBannedUid");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Serializes through writeTo into a new stream and writes the resulting bytes as one
		// array; flags go unused.
		JceOutputStream o = new JceOutputStream();
		this.writeTo(o);
		dest.writeByteArray(o.toByteArray());
	}

	public static final Parcelable.Creator<VoiceRoomLiftBanReq> CREATOR = new Parcelable.Creator<VoiceRoomLiftBanReq>() {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		@Override
		public VoiceRoomLiftBanReq createFromParcel(Parcel source) {
			byte[] b = source.createByteArray();
			JceInputStream i = new JceInputStream();
			// warp sets the stream on the bytes before readFrom decodes them into the new default
			// instance.
			i.warp(b);
			VoiceRoomLiftBanReq req = new VoiceRoomLiftBanReq();
			req.readFrom(i);
			return req;
		}

		@SuppressWarnings("unused")
		@Override
		public VoiceRoomLiftBanReq[] newArray(int size) {
			return new VoiceRoomLiftBanReq[size];
		}
	};
}
