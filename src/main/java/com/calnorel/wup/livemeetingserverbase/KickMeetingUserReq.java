/*
 * Holds a UserId, a session string and two long ids, and converts them to and from JCE bytes and
 * Android parcels. writeTo and readFrom use tags 0 to 3 in the same order, with lAnchorUID at tag
 * 2 and lParticipantUID at tag 3. The parcel methods only wrap that encoding in one byte array.
 * The static cache_tUser is shared across instances as the template for decoding tag 0.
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

public class KickMeetingUserReq extends JceStruct implements Cloneable,
		Parcelable {

	public UserId tUser = null;

	public String sSessionID = "";

	public long lAnchorUID = 0L;

	public long lParticipantUID = 0L;

	public String className() {
		return "Nimo.KickMeetingUserReq";
	}

	public String fullClassName() {
		return "com.calnorel.wup.livemeetingserverbase.KickMeetingUserReq";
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

	public long getLAnchorUID() {
		return lAnchorUID;
	}

	public void setLAnchorUID(long lAnchorUID) {
		this.lAnchorUID = lAnchorUID;
	}

	public long getLParticipantUID() {
		return lParticipantUID;
	}

	public void setLParticipantUID(long lParticipantUID) {
		this.lParticipantUID = lParticipantUID;
	}

	/**
	 * Pushes the initializer values through the setters, leaving tUser null, sSessionID empty and
	 * both ids 0.
	 */
	public KickMeetingUserReq() {
		setTUser(this.tUser);
		setSSessionID(this.sSessionID);
		setLAnchorUID(this.lAnchorUID);
		setLParticipantUID(this.lParticipantUID);
	}

	public KickMeetingUserReq(UserId tUser, String sSessionID, long lAnchorUID,
			long lParticipantUID) {
		setTUser(tUser);
		setSSessionID(sSessionID);
		setLAnchorUID(lAnchorUID);
		setLParticipantUID(lParticipantUID);
	}

	/**
	 * Compares all four fields with JceUtil.equals after rejecting null and instances of another
	 * class.
	 */
	public boolean equals(Object myObj) {
		if (this == myObj)
			return true;
		if (myObj == null || getClass() != myObj.getClass()) {
			return false;
		}
		KickMeetingUserReq myObj2 = (KickMeetingUserReq) myObj;

		return JceUtil.equals(this.tUser, myObj2.tUser)
				&& JceUtil.equals(this.sSessionID, myObj2.sSessionID)
				&& JceUtil.equals(this.lAnchorUID, myObj2.lAnchorUID)
				&& JceUtil.equals(this.lParticipantUID, myObj2.lParticipantUID);
	}

	/**
	 * Swallows CloneNotSupportedException, so the result is null if super.clone refuses.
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
				JceUtil.hashCode(sSessionID), JceUtil.hashCode(lAnchorUID),
				JceUtil.hashCode(lParticipantUID) });
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.tUser, "tUser");
		_ds.display(this.sSessionID, "sSessionID");
		_ds.display(this.lAnchorUID, "lAnchorUID");
		_ds.display(this.lParticipantUID, "lParticipantUID");
	}

	/**
	 * Reads the four tags in order as optional; the long reads pass the current field value as the
	 * fallback.
	 */
	public void readFrom(JceInputStream _is) {
		// Made on the first call and reused; it only gives the stream the struct type for tag 0.
		if (null == cache_tUser) {
			cache_tUser = new UserId();
		}
		setTUser((UserId) _is.read(cache_tUser, 0, false));
		setSSessionID(_is.readString(1, false));
		setLAnchorUID(_is.read(this.lAnchorUID, 2, false));
		setLParticipantUID(_is.read(this.lParticipantUID, 3, false));
	}

	static UserId cache_tUser;

	/**
	 * Keep these tags in step with readFrom. A null tUser or sSessionID is omitted, while both
	 * longs are always written.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.tUser) {
			_os.write(this.tUser, 0);
		}
		if (null != this.sSessionID) {
			_os.write(this.sSessionID, 1);
		}
		_os.write(this.lAnchorUID, 2);
		_os.write(this.lParticipantUID, 3);
	}

	public void writeToParcel(Parcel _os, int flags) {
		JceOutputStream osTmp = new JceOutputStream();
		writeTo(osTmp);
		_os.writeByteArray(osTmp.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<KickMeetingUserReq> CREATOR = new Parcelable.Creator<KickMeetingUserReq>() {
		// Inverse of writeToParcel: reads the byte array, wraps it for JCE decoding and fills a
		// fresh instance with readFrom.
		public KickMeetingUserReq createFromParcel(Parcel _is) {
			JceInputStream isTmp = new JceInputStream();
			byte[] buf = _is.createByteArray();
			isTmp.warp(buf);
			KickMeetingUserReq _tmp = new KickMeetingUserReq();
			_tmp.readFrom(isTmp);
			return _tmp;
		}

		public KickMeetingUserReq[] newArray(int size) {
			return new KickMeetingUserReq[size];
		}
	};
}
