/*
 * Encodes a request carrying a user identity, an int option and an anchor uid as a JCE struct, and
 * lets it travel through Android Parcels. writeTo and readFrom agree on tag 0 for the user, tag 1
 * for the option and tag 2 for the uid. writeToParcel and CREATOR wrap that encoding in one byte
 * array. Decoding uses the static cache_tUser, which the first readFrom call creates and every
 * later call reuses.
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

public class ControlPairingProgressReq extends JceStruct implements Cloneable, Parcelable
{
	public static final Parcelable.Creator<ControlPairingProgressReq> CREATOR = new Parcelable.Creator<ControlPairingProgressReq>() {
		// Reverses writeToParcel: it reads one byte array, wraps it in a JceInputStream and fills
		// a new instance through readFrom.
		public ControlPairingProgressReq createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			com.calnorel.wup.pairingv2servant.ControlPairingProgressReq req = new com.calnorel.wup.pairingv2servant.ControlPairingProgressReq();
			req.readFrom(stream);
			return req;
		}
		public ControlPairingProgressReq[] newArray(int size) {
			return new ControlPairingProgressReq[size];
		}
	};
	public UserId tUser = null;
	public int iOption = 0;
	public long lAnchorUid = 0L;

	public ControlPairingProgressReq() {
		// Leaves the defaults in place: a null user, option 0 and anchor uid 0.
		setTUser(this.tUser);
		setIOption(this.iOption);
		setLAnchorUid(this.lAnchorUid);
	}

	public ControlPairingProgressReq(UserId tUser, int iOption, long lAnchorUid) {
		setTUser(tUser);
		setIOption(iOption);
		setLAnchorUid(lAnchorUid);
	}

	public UserId getTUser() {
		return this.tUser;
	}

	public void setTUser(UserId tUser) {
		this.tUser = tUser;
	}

	public int getIOption() {
		return this.iOption;
	}

	public void setIOption(int iOption) {
		this.iOption = iOption;
	}

	public long getLAnchorUid() {
		return this.lAnchorUid;
	}

	public void setLAnchorUid(long lAnchorUid) {
		this.lAnchorUid = lAnchorUid;
	}

	public String fullClassName() {
		return "com.calnorel.wup.pairingv2servant.ControlPairingProgressReq";
	}

	public String className() {
		return "Nimo.ControlPairingProgressReq";
	}

	/**
	 * Object.clone copies fields shallowly, so the copy shares the same UserId object as the
	 * original; null is returned if cloning is refused.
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
		// A null user is not written, so tag 0 is missing from the bytes. The option and uid are
		// always encoded.
		if (this.tUser != null) {
			stream.write(this.tUser, 0);
		}
		stream.write(this.iOption, 1);
		stream.write(this.lAnchorUid, 2);
	}

	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.tUser, "tUser");
		displayer.display(this.iOption, "iOption");
		displayer.display(this.lAnchorUid, "lAnchorUid");
	}

	public boolean equals(Object other) {
		if (this == other)
			return true;
		// Requires the exact same class, so a subclass instance never matches.
		if ((other == null) || (getClass() != other.getClass())) {
			return false;
		}
		ControlPairingProgressReq that = (ControlPairingProgressReq)other;
		return (JceUtil.equals(this.tUser, that.tUser)) && (JceUtil.equals(this.iOption, that.iOption)) && (JceUtil.equals(this.lAnchorUid, that.lAnchorUid));
	}

	public int hashCode() {
		// Arrays.hashCode combines the user, option and uid hashes in that order as
		// 31*(31*(31+h0)+h1)+h2.
		int hashes[] = new int[3];
		hashes[0] = JceUtil.hashCode(this.tUser);
		hashes[1] = JceUtil.hashCode(this.iOption);
		hashes[2] = JceUtil.hashCode(this.lAnchorUid);

		return Arrays.hashCode(hashes);
	}

	public void readFrom(JceInputStream stream) {
		// Created lazily on the first decode and shared by every instance. It serves as the UserId
		// template for tag 0, and setTUser stores the value the read returns.
		if (cache_tUser == null) {
			cache_tUser = new UserId();
		}
		setTUser((UserId)stream.read(cache_tUser, 0, false));
		// Each read is optional, with the current field value passed as the default argument.
		setIOption(stream.read(this.iOption, 1, false));
		setLAnchorUid(stream.read(this.lAnchorUid, 2, false));
	}

	static UserId cache_tUser;
}
