/*
 * Holds a UserId, a session string, two long ids and an int index, and converts them to and from
 * JCE bytes and Android parcels. writeTo emits tags 0 to 4 in the order readFrom reads them. The
 * parcel path in writeToParcel and CREATOR only wraps those methods in a byte array. The static
 * cache_tUser object is shared by all instances as the decoding template for tag 0.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class InviteMeetingUpReq extends JceStruct implements Cloneable,
		Parcelable {

	/**
	 * Null by default, so a default instance writes no tag 0 until a UserId is set.
	 */
	public UserId tUser = null;

	public String sSessionID = "";

	public long lParticipantUID = 0L;

	public int iIndex = 0;

	public long lAnchorUID = 0L;

	public String className() {
		return "Nimo.InviteMeetingUpReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.livemeetingserverbase.InviteMeetingUpReq";
	}

	public UserId getTUser() {
		return tUser;
	}

	public void setTUser(UserId tUser) {
		this.tUser = tUser;
	}

	public String getSSessionID() {
		return sSessionID;
	}

	public void setSSessionID(String sSessionID) {
		this.sSessionID = sSessionID;
	}

	public long getLParticipantUID() {
		return lParticipantUID;
	}

	public void setLParticipantUID(long lParticipantUID) {
		this.lParticipantUID = lParticipantUID;
	}

	public int getIIndex() {
		return iIndex;
	}

	public void setIIndex(int iIndex) {
		this.iIndex = iIndex;
	}

	public long getLAnchorUID() {
		return lAnchorUID;
	}

	public void setLAnchorUID(long lAnchorUID) {
		this.lAnchorUID = lAnchorUID;
	}

	/**
	 * Reassigns each field initializer through its setter; tUser stays null and the numbers stay
	 * 0.
	 */
	public InviteMeetingUpReq() {
		setTUser(this.tUser);
		setSSessionID(this.sSessionID);
		setLParticipantUID(this.lParticipantUID);
		setIIndex(this.iIndex);
		setLAnchorUID(this.lAnchorUID);
	}

	public InviteMeetingUpReq(UserId tUser, String sSessionID,
			long lParticipantUID, int iIndex, long lAnchorUID) {
		setTUser(tUser);
		setSSessionID(sSessionID);
		setLParticipantUID(lParticipantUID);
		setIIndex(iIndex);
		setLAnchorUID(lAnchorUID);
	}

	/**
	 * Because this compares getClass, a subclass instance is never equal to this class, even with
	 * the same fields.
	 */
	public boolean equals(Object myObj) {
		if (this == myObj)
			return true;
		if (myObj == null || getClass() != myObj.getClass()) {
			return false;
		}
		InviteMeetingUpReq myObj2 = (InviteMeetingUpReq) myObj;

		return JceUtil.equals(this.tUser, myObj2.tUser)
				&& JceUtil.equals(this.sSessionID, myObj2.sSessionID)
				&& JceUtil.equals(this.lParticipantUID, myObj2.lParticipantUID)
				&& JceUtil.equals(this.iIndex, myObj2.iIndex)
				&& JceUtil.equals(this.lAnchorUID, myObj2.lAnchorUID);
	}

	/**
	 * Returns null if super.clone throws CloneNotSupportedException, since the exception is
	 * swallowed.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(tUser),
				JceUtil.hashCode(sSessionID), JceUtil.hashCode(lParticipantUID),
				JceUtil.hashCode(iIndex), JceUtil.hashCode(lAnchorUID) });
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.tUser, "tUser");
		_ds.display(this.sSessionID, "sSessionID");
		_ds.display(this.lParticipantUID, "lParticipantUID");
		_ds.display(this.iIndex, "iIndex");
		_ds.display(this.lAnchorUID, "lAnchorUID");
	}

	/**
	 * Decodes tags 0 to 4 in field order, each with the required flag false; the long and int
	 * reads pass the current field as their fallback.
	 */
	public void readFrom(JceInputStream _is) {
		// Created lazily once; it only tells the stream which struct type to build for tag 0.
		if (null == cache_tUser) {
			cache_tUser = new UserId();
		}
		setTUser((UserId) _is.read(cache_tUser, 0, false));
		setSSessionID(_is.readString(1, false));
		setLParticipantUID(_is.read(this.lParticipantUID, 2, false));
		setIIndex(_is.read(this.iIndex, 3, false));
		setLAnchorUID(_is.read(this.lAnchorUID, 4, false));
	}

	static UserId cache_tUser;

	/**
	 * These tags must match readFrom: swapping tags 2 and 4, for instance, would put lAnchorUID
	 * into lParticipantUID on decode. A null tUser or sSessionID is left out.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.tUser) {
			_os.write(this.tUser, 0);
		}
		if (null != this.sSessionID) {
			_os.write(this.sSessionID, 1);
		}
		_os.write(this.lParticipantUID, 2);
		_os.write(this.iIndex, 3);
		_os.write(this.lAnchorUID, 4);
	}

	public void writeToParcel(Parcel _os, int flags) {
		JceOutputStream osTmp = new JceOutputStream();
		writeTo(osTmp);
		_os.writeByteArray(osTmp.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<InviteMeetingUpReq> CREATOR = new Parcelable.Creator<InviteMeetingUpReq>() {
		// Rebuilds an instance from the byte array written by writeToParcel, by wrapping it in a
		// JceInputStream and calling readFrom on a fresh default object.
		public InviteMeetingUpReq createFromParcel(Parcel _is) {
			JceInputStream isTmp = new JceInputStream();
			byte[] buf = _is.createByteArray();
			isTmp.warp(buf);
			InviteMeetingUpReq _tmp = new InviteMeetingUpReq();
			_tmp.readFrom(isTmp);
			return _tmp;
		}

		public InviteMeetingUpReq[] newArray(int size) {
			return new InviteMeetingUpReq[size];
		}
	};
}
