/*
 * Carries a request that names a user and a session id, encoded in the JCE tagged format with the
 * user at tag 0 and the session id at tag 1. writeTo and readFrom must agree on those tags. Parcel
 * support wraps the same encoding in one byte array, which CREATOR decodes into a new instance.
 * readFrom relies on a static UserId template that all instances share.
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

// 结束会议
public class EndMeetingReq extends JceStruct implements Cloneable, Parcelable {
	public UserId tUser = null;

	public String sSessionID = "";

	/**
	 * Starts with no user and an empty session id, so writeTo emits only tag 1 until a user is
	 * set.
	 */
	public EndMeetingReq() {
		this.setTUser(null);
		this.setSSessionID(sSessionID);
	}

	public EndMeetingReq(UserId tUser, String sSessionID) {
		this.setTUser(tUser);
		this.setSSessionID(sSessionID);
	}

	public String className() {
		return "Nimo.EndMeetingReq";
	}

	public String fullClassName() {
		return "EndMeetingReq";
	}

	public void setTUser(UserId tUser) {
		this.tUser = tUser;
	}

	public UserId getTUser() {
		return this.tUser;
	}

	public void setSSessionID(String sSessionID) {
		this.sSessionID = sSessionID;
	}

	public String getSSessionID() {
		return this.sSessionID;
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.display(this.tUser, "tUser");
		jd.display(this.sSessionID, "sSessionID");
	}

	/**
	 * Only an object of exactly this class can be equal, and both the user and the session id must
	 * match through JceUtil.equals.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		EndMeetingReq t = (EndMeetingReq) o;
		return (JceUtil.equals(this.tUser, t.tUser))
				&& (JceUtil.equals(this.sSessionID, t.sSessionID));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tUser),
				JceUtil.hashCode(this.sSessionID) });
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}

		return o;
	}

	public void readFrom(JceInputStream _is) {
		// The UserId template is created once and shared; it only tells the reader which struct
		// type tag 0 holds.
		if (cache_tUser == null) {
			cache_tUser = new UserId();
		}
		this.setTUser((UserId) _is.read(cache_tUser, 0, false));
		this.setSSessionID(_is.readString(1, false));
	}

	/**
	 * Null fields are skipped, so a request with neither field set encodes to no tags at all.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.tUser != null) {
			_os.write(this.tUser, 0);
		}
		if (this.sSessionID != null) {
			_os.write(this.sSessionID, 1);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The bytes written here are read back by createFromParcel with createByteArray, in the same
	 * order.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream output = new JceOutputStream();
		writeTo(output);
		byte[] data = output.toByteArray();
		parcel.writeByteArray(data);
	}

	static UserId cache_tUser;
	public static final Parcelable.Creator<EndMeetingReq> CREATOR = new Parcelable.Creator<EndMeetingReq>() {
		@Override
		public EndMeetingReq createFromParcel(Parcel parcel) {
			byte[] data = parcel.createByteArray();
			JceInputStream input = new JceInputStream();
			input.warp(data);
			EndMeetingReq struct = new EndMeetingReq();
			struct.readFrom(input);
			return struct;
		}

		@Override
		public EndMeetingReq[] newArray(int size) {
			return new EndMeetingReq[size];
		}
	};
}
