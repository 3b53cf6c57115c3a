/*
 * Holds eleven fields (event and room ids, a title, a duration, three type or count codes, a
 * winner count, a nested PMAwardInfo, and start and end seconds) and moves them between object
 * form and a byte stream. writeTo and readFrom visit the fields in the same order, each paired
 * with the same number from 0 to 10. writeToParcel and CREATOR wrap those two methods so an
 * instance can cross an Android Parcel as a single byte array. Every readFrom call shares one
 * static PMAwardInfo, cache_tAwardInfo, across all instances of the class.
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

public class PickMeStartBroadcast extends JceStruct implements Parcelable, Cloneable {
	public long lEvtId = 0L;
	public long lRoomId = 0L;
	public String sTitle = "";
	public int iDuration = 0;
	public int iEventType = 0;
	public int iCreateType = 0;
	public int iParticipant = 0;
	public int iWinnerNum = 0;
	public PMAwardInfo tAwardInfo = null;
	public long lStartTimeSec = 0L;
	public long lEndTimeSec = 0L;

	/**
	 * Passes each field's own initializer back through its setter, so a new instance holds 0 in
	 * every number field, an empty title and a null award.
	 */
	public PickMeStartBroadcast() {
		this.setLEvtId(this.lEvtId);
		this.setLRoomId(this.lRoomId);
		this.setSTitle(this.sTitle);
		this.setIDuration(this.iDuration);
		this.setIEventType(this.iEventType);
		this.setICreateType(this.iCreateType);
		this.setIParticipant(this.iParticipant);
		this.setIWinnerNum(this.iWinnerNum);
		this.setTAwardInfo(this.tAwardInfo);
		this.setLStartTimeSec(this.lStartTimeSec);
		this.setLEndTimeSec(this.lEndTimeSec);
	}

	/**
	 * Stores every argument through its setter as given. A null title or award is kept here and
	 * later left out by writeTo.
	 */
	public PickMeStartBroadcast(long lEvtId, long lRoomId, String sTitle, int iDuration, int iEventType, int iCreateType, int iParticipant, int iWinnerNum, PMAwardInfo tAwardInfo, long lStartTimeSec, long lEndTimeSec) {
		this.setLEvtId(lEvtId);
		this.setLRoomId(lRoomId);
		this.setSTitle(sTitle);
		this.setIDuration(iDuration);
		this.setIEventType(iEventType);
		this.setICreateType(iCreateType);
		this.setIParticipant(iParticipant);
		this.setIWinnerNum(iWinnerNum);
		this.setTAwardInfo(tAwardInfo);
		this.setLStartTimeSec(lStartTimeSec);
		this.setLEndTimeSec(lEndTimeSec);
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

	public int getICreateType() {
		return this.iCreateType;
	}

	public void setICreateType(int iCreateType) {
		this.iCreateType = iCreateType;
	}

	public int getIParticipant() {
		return this.iParticipant;
	}

	public void setIParticipant(int iParticipant) {
		this.iParticipant = iParticipant;
	}

	public int getIWinnerNum() {
		return this.iWinnerNum;
	}

	public void setIWinnerNum(int iWinnerNum) {
		this.iWinnerNum = iWinnerNum;
	}

	public PMAwardInfo getTAwardInfo() {
		return this.tAwardInfo;
	}

	public void setTAwardInfo(PMAwardInfo tAwardInfo) {
		this.tAwardInfo = tAwardInfo;
	}

	public long getLStartTimeSec() {
		return this.lStartTimeSec;
	}

	public void setLStartTimeSec(long lStartTimeSec) {
		this.lStartTimeSec = lStartTimeSec;
	}

	public long getLEndTimeSec() {
		return this.lEndTimeSec;
	}

	public void setLEndTimeSec(long lEndTimeSec) {
		this.lEndTimeSec = lEndTimeSec;
	}

	public boolean equals(Object o) {
		if(this == o) {
			return true;
		} else if(o != null && this.getClass() == o.getClass()) {
			PickMeStartBroadcast other = (PickMeStartBroadcast)o;
			// Checks the eleven fields in declaration order and returns false at the first check
			// that fails. Only when all ten earlier checks pass does the result of the lEndTimeSec
			// check become the answer.
			return !JceUtil.a(this.lEvtId, other.lEvtId)?false:(!JceUtil.a(this.lRoomId, other.lRoomId)?false:(!JceUtil.a(this.sTitle, other.sTitle)?false:(!JceUtil.a(this.iDuration, other.iDuration)?false:(!JceUtil.a(this.iEventType, other.iEventType)?false:(!JceUtil.a(this.iCreateType, other.iCreateType)?false:(!JceUtil.a(this.iParticipant, other.iParticipant)?false:(!JceUtil.a(this.iWinnerNum, other.iWinnerNum)?false:(!JceUtil.a(this.tAwardInfo, other.tAwardInfo)?false:(!JceUtil.a(this.lStartTimeSec, other.lStartTimeSec)?false:JceUtil.a(this.lEndTimeSec, other.lEndTimeSec))))))))));
		} else {
			return false;
		}
	}

	public int hashCode() {
		// Uses the same eleven fields in the same order as equals, so instances that equals
		// accepts feed matching arrays to Arrays.hashCode. A field added to one of these lists
		// must also be added to the other.
		int[] hashes = new int[]{JceUtil.a(this.lEvtId), JceUtil.a(this.lRoomId), JceUtil.a(this.sTitle), JceUtil.a(this.iDuration), JceUtil.a(this.iEventType), JceUtil.a(this.iCreateType), JceUtil.a(this.iParticipant), JceUtil.a(this.iWinnerNum), JceUtil.a(this.tAwardInfo), JceUtil.a(this.lStartTimeSec), JceUtil.a(this.lEndTimeSec)};
		return Arrays.hashCode(hashes);
	}

	public Object clone() {
		Object copy = null;

		try {
			// If this throws CloneNotSupportedException, the empty catch leaves copy as null and
			// the method returns null.
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
			;
		}

		return copy;
	}

	public void writeTo(JceOutputStream stream) {
		// Each field goes out paired with a number from 0 to 10, and readFrom pairs the same field
		// with the same number. Renumbering one side without the other breaks decoding of bytes
		// written by the other side.
		stream.a(this.lEvtId, 0);
		stream.a(this.lRoomId, 1);
		// A null title is left out of the output entirely rather than written as an empty string.
		if(this.sTitle != null) {
			stream.c(this.sTitle, 2);
		}

		stream.a(this.iDuration, 3);
		stream.a(this.iEventType, 4);
		stream.a(this.iCreateType, 5);
		stream.a(this.iParticipant, 6);
		stream.a(this.iWinnerNum, 7);
		// A null award is skipped the same way, so nothing is written under number 8.
		if(this.tAwardInfo != null) {
			stream.a((JceStruct)this.tAwardInfo, 8);
		}

		stream.a(this.lStartTimeSec, 9);
		stream.a(this.lEndTimeSec, 10);
	}

	public void readFrom(JceInputStream stream) {
		this.setLEvtId(stream.a(this.lEvtId, 0, false));
		this.setLRoomId(stream.a(this.lRoomId, 1, false));
		// Unlike the numeric reads, the title read takes no current value, only its number 2 and
		// the false flag.
		this.setSTitle(stream.a(2, false));
		this.setIDuration(stream.a(this.iDuration, 3, false));
		this.setIEventType(stream.a(this.iEventType, 4, false));
		this.setICreateType(stream.a(this.iCreateType, 5, false));
		this.setIParticipant(stream.a(this.iParticipant, 6, false));
		this.setIWinnerNum(stream.a(this.iWinnerNum, 7, false));
		// The static instance is built on the first readFrom of any PickMeStartBroadcast and
		// reused after that. It is passed to the read at number 8, and the cast result becomes
		// tAwardInfo.
		if(cache_tAwardInfo == null) {
			cache_tAwardInfo = new PMAwardInfo();
		}

		this.setTAwardInfo((PMAwardInfo)stream.b(cache_tAwardInfo, 8, false));
		this.setLStartTimeSec(stream.a(this.lStartTimeSec, 9, false));
		this.setLEndTimeSec(stream.a(this.lEndTimeSec, 10, false));
	}

	public void display(StringBuilder builder, int level) {
		// Appends each field with its name to builder at the given level, in declaration order.
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.a(this.lEvtId, "lEvtId");
		displayer.a(this.lRoomId, "lRoomId");
		displayer.a(this.sTitle, "sTitle");
		displayer.a(this.iDuration, "iDuration");
		displayer.a(this.iEventType, "iEventType");
		displayer.a(this.iCreateType, "iCreateType");
		displayer.a(this.iParticipant, "iParticipant");
		displayer.a(this.iWinnerNum, "iWinnerNum");
		displayer.a((JceStruct)this.tAwardInfo, "tAwardInfo");
		displayer.a(this.lStartTimeSec, "lStartTimeSec");
		displayer.a(this.lEndTimeSec, "lEndTimeSec");
	}

	public void writeToParcel(Parcel parcel, int flags) {
		// Encodes through writeTo into a fresh stream and stores the bytes as one array; flags is
		// not used. createFromParcel reads that single array back, so the two methods must stay in
		// step.
		JceOutputStream stream = new JceOutputStream();
		this.writeTo(stream);
		parcel.writeByteArray(stream.b());
	}

	public String className() {
		return "Nimo.PickMeStartBroadcast";
	}

	/**
	 * Returns 0 because the parcel carries only a byte array, with no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	public String fullClassName() {
		return "com.duowan.Nimo.PickMeStartBroadcast";
	}

	/**
	 * Shared by every instance and never reset in this class, so it outlives any single decode.
	 */
	static PMAwardInfo cache_tAwardInfo = null;
	public static final Creator<PickMeStartBroadcast> CREATOR = new Creator<PickMeStartBroadcast>() {
		// Takes the byte array written by writeToParcel, starts from a no-argument instance and
		// lets readFrom replace its fields.
		public PickMeStartBroadcast createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.a(bytes);
			PickMeStartBroadcast mPickMeStartBroadcast = new PickMeStartBroadcast();
			mPickMeStartBroadcast.readFrom(stream);
			return mPickMeStartBroadcast;
		}

		public PickMeStartBroadcast[] newArray(int size) {
			return new PickMeStartBroadcast[size];
		}
	};
}
