/*
 * Holds eight fields and converts them to and from a byte stream: event and room ids, a title, a
 * duration, an event type, a participant count, a single winner uid and a nested PMAwardInfo.
 * writeTo and readFrom use numbers 0 to 7 in the same order. These numbers are local to this
 * class, so the same field can sit under a different number in PickMeStartBroadcast. writeToParcel
 * and CREATOR pass the encoded bytes through an Android Parcel, and readFrom shares one static
 * PMAwardInfo across all instances.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PickMeWinnersBroadcast extends JceStruct implements Parcelable, Cloneable {
	public long lEvtId = 0L;
	public long lRoomId = 0L;
	public String sTitle = "";
	public int iDuration = 0;
	public int iEventType = 0;
	public int iParticipant = 0;
	public long lWinnerUid = 0L;
	public PMAwardInfo tPMAwardInfo = null;

	/**
	 * Routes each initializer through its setter, leaving 0 in the numbers, an empty title and a
	 * null award.
	 */
	public PickMeWinnersBroadcast() {
		this.setLEvtId(this.lEvtId);
		this.setLRoomId(this.lRoomId);
		this.setSTitle(this.sTitle);
		this.setIDuration(this.iDuration);
		this.setIEventType(this.iEventType);
		this.setIParticipant(this.iParticipant);
		this.setLWinnerUid(this.lWinnerUid);
		this.setTPMAwardInfo(this.tPMAwardInfo);
	}

	/**
	 * Keeps each argument as given, including a null title or award, which writeTo then omits.
	 */
	public PickMeWinnersBroadcast(long lEvtId, long lRoomId, String sTitle, int iDuration, int iEventType, int iParticipant, long lWinnerUid, PMAwardInfo tPMAwardInfo) {
		this.setLEvtId(lEvtId);
		this.setLRoomId(lRoomId);
		this.setSTitle(sTitle);
		this.setIDuration(iDuration);
		this.setIEventType(iEventType);
		this.setIParticipant(iParticipant);
		this.setLWinnerUid(lWinnerUid);
		this.setTPMAwardInfo(tPMAwardInfo);
	}

	public long getLEvtId() {
		return this.lEvtId;
	}

	public void setLEvtId(long lEvtId) {
		this.lEvtId = lEvtId;
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public String getSTitle() {
		return this.sTitle;
	}

	public void setSTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	public int getIDuration() {
		return this.iDuration;
	}

	public void setIDuration(int iDuration) {
		this.iDuration = iDuration;
	}

	public int getIEventType() {
		return this.iEventType;
	}

	public void setIEventType(int iEventType) {
		this.iEventType = iEventType;
	}

	public int getIParticipant() {
		return this.iParticipant;
	}

	public void setIParticipant(int iParticipant) {
		this.iParticipant = iParticipant;
	}

	public long getLWinnerUid() {
		return this.lWinnerUid;
	}

	public void setLWinnerUid(long lWinnerUid) {
		this.lWinnerUid = lWinnerUid;
	}

	public PMAwardInfo getTPMAwardInfo() {
		return this.tPMAwardInfo;
	}

	public void setTPMAwardInfo(PMAwardInfo tPMAwardInfo) {
		this.tPMAwardInfo = tPMAwardInfo;
	}

	public boolean equals(Object o) {
		if(this == o) {
			return true;
		} else if(o != null && this.getClass() == o.getClass()) {
			PickMeWinnersBroadcast other = (PickMeWinnersBroadcast)o;
			// Checks the eight fields in declaration order and stops with false at the first
			// failed check.
			return !JceUtil.a(this.lEvtId, other.lEvtId)?false:(!JceUtil.a(this.lRoomId, other.lRoomId)?false:(!JceUtil.a(this.sTitle, other.sTitle)?false:(!JceUtil.a(this.iDuration, other.iDuration)?false:(!JceUtil.a(this.iEventType, other.iEventType)?false:(!JceUtil.a(this.iParticipant, other.iParticipant)?false:(!JceUtil.a(this.lWinnerUid, other.lWinnerUid)?false:JceUtil.a(this.tPMAwardInfo, other.tPMAwardInfo)))))));
		} else {
			return false;
		}
	}

	public int hashCode() {
		// Lists the same eight fields in the same order as equals, so accepted pairs give equal
		// Arrays.hashCode results.
		int[] hashes = new int[]{JceUtil.a(this.lEvtId), JceUtil.a(this.lRoomId), JceUtil.a(this.sTitle), JceUtil.a(this.iDuration), JceUtil.a(this.iEventType), JceUtil.a(this.iParticipant), JceUtil.a(this.lWinnerUid), JceUtil.a(this.tPMAwardInfo)};
		return Arrays.hashCode(hashes);
	}

	public Object clone() {
		Object copy = null;

		try {
			// If CloneNotSupportedException is thrown, the empty catch makes the method return
			// null.
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
			;
		}

		return copy;
	}

	public void writeTo(JceOutputStream stream) {
		// Numbers 0 to 7 pair with the same fields in readFrom. Here iParticipant is 5 and the
		// winner uid is 6, while PickMeStartBroadcast puts iParticipant at 6, so bytes from one
		// class cannot be read as the other.
		stream.a(this.lEvtId, 0);
		stream.a(this.lRoomId, 1);
		// A null title produces no output under number 2.
		if(this.sTitle != null) {
			stream.c(this.sTitle, 2);
		}

		stream.a(this.iDuration, 3);
		stream.a(this.iEventType, 4);
		stream.a(this.iParticipant, 5);
		stream.a(this.lWinnerUid, 6);
		// A null award produces no output under number 7.
		if(this.tPMAwardInfo != null) {
			stream.a((JceStruct)this.tPMAwardInfo, 7);
		}

	}

	public void readFrom(JceInputStream stream) {
		this.setLEvtId(stream.a(this.lEvtId, 0, false));
		this.setLRoomId(stream.a(this.lRoomId, 1, false));
		// The title read takes only its number and the false flag, with no current value.
		this.setSTitle(stream.a(2, false));
		this.setIDuration(stream.a(this.iDuration, 3, false));
		this.setIEventType(stream.a(this.iEventType, 4, false));
		this.setIParticipant(stream.a(this.iParticipant, 5, false));
		this.setLWinnerUid(stream.a(this.lWinnerUid, 6, false));
		// Built once by the first readFrom of any PickMeWinnersBroadcast and reused afterwards as
		// the argument for the read at number 7.
		if(cache_tPMAwardInfo == null) {
			cache_tPMAwardInfo = new PMAwardInfo();
		}

		this.setTPMAwardInfo((PMAwardInfo)stream.b(cache_tPMAwardInfo, 7, false));
	}

	public void display(StringBuilder builder, int level) {
		// Appends each of the eight fields with its name to builder at the given level.
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.a(this.lEvtId, "lEvtId");
		displayer.a(this.lRoomId, "lRoomId");
		displayer.a(this.sTitle, "sTitle");
		displayer.a(this.iDuration, "iDuration");
		displayer.a(this.iEventType, "iEventType");
		displayer.a(this.iParticipant, "iParticipant");
		displayer.a(this.lWinnerUid, "lWinnerUid");
		displayer.a((JceStruct)this.tPMAwardInfo, "tPMAwardInfo");
	}

	public void writeToParcel(Parcel parcel, int flags) {
		// Serializes via writeTo and stores the bytes as one array, ignoring flags.
		// createFromParcel must read exactly this array.
		JceOutputStream stream = new JceOutputStream();
		this.writeTo(stream);
		parcel.writeByteArray(stream.b());
	}

	public String className() {
		return "Nimo.PickMeWinnersBroadcast";
	}

	/**
	 * Returns 0 because only a byte array goes into the parcel.
	 */
	public int describeContents() {
		return 0;
	}

	public String fullClassName() {
		return "com.duowan.Nimo.PickMeWinnersBroadcast";
	}

	/**
	 * A class-wide object that persists across decodes and is not cleared in this class.
	 */
	static PMAwardInfo cache_tPMAwardInfo = null;
	public static final Creator<PickMeWinnersBroadcast> CREATOR = new Creator<PickMeWinnersBroadcast>() {
		// Starts from a no-argument instance and fills it through readFrom from the array written
		// by writeToParcel.
		public PickMeWinnersBroadcast createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.a(bytes);
			PickMeWinnersBroadcast mPickMeWinnersBroadcast = new PickMeWinnersBroadcast();
			mPickMeWinnersBroadcast.readFrom(stream);
			return mPickMeWinnersBroadcast;
		}

		public PickMeWinnersBroadcast[] newArray(int size) {
			return new PickMeWinnersBroadcast[size];
		}
	};
}
