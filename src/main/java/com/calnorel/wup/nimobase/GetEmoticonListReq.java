/*
 * Builds a request naming a user, a list of emoticon type ids, an anchor id, a room id and a
 * business type, and serializes it as a JCE struct with tags 0 through 4 in field order. readFrom
 * and writeTo use the same tag for each field, so adding a field means giving it a new tag in
 * both. The class also implements Parcelable by wrapping the JCE bytes, and CREATOR restores an
 * instance by calling readFrom on a default-constructed one. readFrom draws its templates for the
 * user and the type list from static fields that every instance shares.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetEmoticonListReq extends JceStruct implements Cloneable,
		Parcelable {
	public UserId tUser = null;
	public java.util.ArrayList<Integer> vEmoticonType = null;
	public long lAnchorId = 0L;
	public long lRoomId = 0L;
	public int iBusinessType = 0;

	/**
	 * Each setter receives the field's own initial value, so a new instance holds null, null, 0, 0
	 * and 0.
	 */
	public GetEmoticonListReq() {
		setTUser(tUser);
		setVEmoticonType(vEmoticonType);
		setLAnchorId(lAnchorId);
		setLRoomId(lRoomId);
		setIBusinessType(iBusinessType);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void setTUser(UserId tUser) {
		this.tUser = tUser;
	}

	public UserId getTUser() {
		return this.tUser;
	}

	public void setVEmoticonType(java.util.ArrayList<Integer> vEmoticonType) {
		this.vEmoticonType = vEmoticonType;
	}

	public java.util.ArrayList<Integer> getVEmoticonType() {
		return this.vEmoticonType;
	}

	public void setLAnchorId(long lAnchorId) {
		this.lAnchorId = lAnchorId;
	}

	public long getLAnchorId() {
		return this.lAnchorId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setIBusinessType(int iBusinessType) {
		this.iBusinessType = iBusinessType;
	}

	public int getIBusinessType() {
		return this.iBusinessType;
	}

	public void readFrom(JceInputStream jceInputStream) {
		// The UserId template is built once, then reused by every instance on later reads.
		if (null == cache_tUser) {
			cache_tUser = new UserId();
		}
		this.setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
		if (null == cache_vEmoticonType) {
			cache_vEmoticonType = new java.util.ArrayList<Integer>();
			Integer element = 0;
			cache_vEmoticonType.add(element);
		}
		this.setVEmoticonType((java.util.ArrayList<Integer>) jceInputStream
				.read(cache_vEmoticonType, 1, false));
		// The three numeric fields pass their current values as fallbacks, so a missing tag leaves
		// 0 on a fresh instance.
		this.setLAnchorId(jceInputStream.read(this.lAnchorId, 2, false));
		this.setLRoomId(jceInputStream.read(this.lRoomId, 3, false));
		this.setIBusinessType(jceInputStream.read(this.iBusinessType, 4, false));
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		// Only the two reference fields can be null and are skipped in that case; the long and int
		// fields at tags 2 to 4 are always written.
		if (null != this.tUser) {
			jceOutputStream.write(this.tUser, 0);
		}
		if (null != this.vEmoticonType) {
			jceOutputStream.write(this.vEmoticonType, 1);
		}
		jceOutputStream.write(this.lAnchorId, 2);
		jceOutputStream.write(this.lRoomId, 3);
		jceOutputStream.write(this.iBusinessType, 4);
	}

	public void display(StringBuilder out, int level) {
		JceDisplayer _os = new JceDisplayer(out, level);
		_os.display(this.tUser, "tUser");
		_os.display(this.vEmoticonType, "vEmoticonType");
		_os.display(this.lAnchorId, "lAnchorId");
		_os.display(this.lRoomId, "lRoomId");
		_os.display(this.iBusinessType, "iBusinessType");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;
		GetEmoticonListReq t = (GetEmoticonListReq) o;
		// Compares all five fields; equals and hashCode cover the same set, so both must change
		// together when a field is added.
		return (JceUtil.equals(this.tUser, t.tUser)
				&& JceUtil.equals(this.vEmoticonType, t.vEmoticonType)
				&& JceUtil.equals(this.lAnchorId, t.lAnchorId)
				&& JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(
				this.iBusinessType, t.iBusinessType));
	}

	public int hashCode() {
		return Arrays.hashCode(new Object[] { JceUtil.hashCode(this.tUser),
				JceUtil.hashCode(this.vEmoticonType),
				JceUtil.hashCode(this.lAnchorId),
				JceUtil.hashCode(this.lRoomId),
				JceUtil.hashCode(this.iBusinessType) });
	}

	public GetEmoticonListReq(UserId tUser,
			java.util.ArrayList<Integer> vEmoticonType, long lAnchorId,
			long lRoomId, int iBusinessType) {
		setTUser(tUser);
		setVEmoticonType(vEmoticonType);
		setLAnchorId(lAnchorId);
		setLRoomId(lRoomId);
		setIBusinessType(iBusinessType);
	}

	public String className() {
		return "Nimo.GetEmoticonListReq";
	}

	/**
	 * Encodes through writeTo, so any field that writeTo leaves out is also lost across the
	 * parcel.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	/**
	 * Returns 0 because the parcel holds only a byte array and no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	public static final Creator<GetEmoticonListReq> CREATOR = new Creator<GetEmoticonListReq>() {
		public GetEmoticonListReq createFromParcel(Parcel parcel) {
			byte[] b = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			// warp points the fresh stream at the bytes so that readFrom can decode them.
			is.warp(b);
			GetEmoticonListReq r = new GetEmoticonListReq();
			r.readFrom(is);
			return r;
		}

		public GetEmoticonListReq[] newArray(int size) {
			return new GetEmoticonListReq[size];
		}
	};

	static UserId cache_tUser;
	static java.util.ArrayList<Integer> cache_vEmoticonType;

	public String fullClassName() {
		return "com.calnorel.wup.nimobase.GetEmoticonListReq";
	}
}
