/*
 * Encodes a request holding a user identity, an int switch value and an anchor uid as a JCE struct
 * that can also be sent through an Android Parcel. writeTo writes the fields under tags 0, 1 and
 * 2, and readFrom must read the same tags back. writeToParcel stores that encoding as a single
 * byte array, and CREATOR decodes it again with readFrom. readFrom shares the static cache_tUser
 * across all instances, creating it on first use.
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

public class ControlPairingSwitchReq extends JceStruct implements Cloneable, Parcelable
{
	public static final Parcelable.Creator<ControlPairingSwitchReq> CREATOR = new Parcelable.Creator<ControlPairingSwitchReq>() {
		// Pairs only with writeToParcel: one byte array is read, wrapped in a JceInputStream and
		// decoded into a new instance.
		public ControlPairingSwitchReq createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			com.calnorel.wup.pairingv2servant.ControlPairingSwitchReq req = new com.calnorel.wup.pairingv2servant.ControlPairingSwitchReq();
			req.readFrom(stream);
			return req;
		}
		public ControlPairingSwitchReq[] newArray(int size) {
			return new ControlPairingSwitchReq[size];
		}
	};
	public UserId tUser = null;
	public int iSwitch = 0;
	public long lAnchorUid = 0L;

	public ControlPairingSwitchReq()
	{
		// Keeps the initial values: no user, switch 0 and anchor uid 0.
		setTUser(this.tUser);
		setISwitch(this.iSwitch);
		setLAnchorUid(this.lAnchorUid);
	}

	public ControlPairingSwitchReq(UserId tUser, int iSwitch, long lAnchorUid)
	{
		setTUser(tUser);
		setISwitch(iSwitch);
		setLAnchorUid(lAnchorUid);
	}

	public UserId getTUser() {
		return this.tUser;
	}

	public void setTUser(UserId tUser) {
		this.tUser = tUser;
	}

	public int getISwitch() {
		return this.iSwitch;
	}

	public void setISwitch(int iSwitch) {
		this.iSwitch = iSwitch;
	}

	public long getLAnchorUid() {
		return this.lAnchorUid;
	}

	public void setLAnchorUid(long lAnchorUid) {
		this.lAnchorUid = lAnchorUid;
	}

	public String fullClassName()
	{
		return "com.calnorel.wup.pairingv2servant.ControlPairingSwitchReq";
	}

	public String className() {
		return "Nimo.ControlPairingSwitchReq";
	}

	/**
	 * A shallow copy, so the clone and the original point to the same UserId; the result is null
	 * if cloning is refused.
	 */
	public Object clone() {
		Object result = null;
		try {
			result = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return result;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.toByteArray());
	}

	public void writeTo(JceOutputStream stream) {
		// The user is skipped when null, which leaves tag 0 absent; the switch and uid are always
		// written.
		if (this.tUser != null) {
			stream.write(this.tUser, 0);
		}
		stream.write(this.iSwitch, 1);
		stream.write(this.lAnchorUid, 2);
	}

	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.tUser, "tUser");
		displayer.display(this.iSwitch, "iSwitch");
		displayer.display(this.lAnchorUid, "lAnchorUid");
	}

	public boolean equals(Object other) {
		if (this == other)
			return true;
		// Requires the exact same class, so subclasses never compare equal.
		if ((other == null) || (getClass() != other.getClass())) {
			return false;
		}
		ControlPairingSwitchReq that = (ControlPairingSwitchReq)other;
		return (JceUtil.equals(this.tUser, that.tUser)) && (JceUtil.equals(this.iSwitch, that.iSwitch)) && (JceUtil.equals(this.lAnchorUid, that.lAnchorUid));
	}

	public int hashCode() {
		// The user, switch and uid hashes are combined in that order by Arrays.hashCode as
		// 31*(31*(31+h0)+h1)+h2, so field order affects the result.
		int hashes[] = new int[3];
		hashes[0] = JceUtil.hashCode(this.tUser);
		hashes[1] = JceUtil.hashCode(this.iSwitch);
		hashes[2] = JceUtil.hashCode(this.lAnchorUid);

		return Arrays.hashCode(hashes);
	}

	public void readFrom(JceInputStream stream) {
		// Built once, on the first decode, then reused by every instance as the UserId template
		// passed to the read of tag 0.
		if (cache_tUser == null) {
			cache_tUser = new UserId();
		}
		setTUser((UserId)stream.read(cache_tUser, 0, false));
		// Both reads are optional and pass the current field value as the default argument.
		setISwitch(stream.read(this.iSwitch, 1, false));
		setLAnchorUid(stream.read(this.lAnchorUid, 2, false));
	}

	/**
	 * Static, so all ControlPairingSwitchReq instances use this one template object.
	 */
	static UserId cache_tUser;
}
