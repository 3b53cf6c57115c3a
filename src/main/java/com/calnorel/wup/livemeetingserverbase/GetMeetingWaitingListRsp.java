/*
 * Holds a result code, a message, a list of MeetingWaitSeat entries and a wait position, and
 * converts them to and from JCE bytes and Android parcels. readFrom and writeTo share tags 0 to 3.
 * The parcel path in writeToParcel and CREATOR only wraps those two methods in one byte array, so
 * both encodings stay in step. The static cache_vWaitSeat list is shared by every instance as the
 * decoding template for tag 2.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetMeetingWaitingListRsp extends JceStruct implements Cloneable,
		Parcelable {

	public int iCode = 0;

	public String sMessage = "";

	public ArrayList<MeetingWaitSeat> vWaitSeat = null;

	/**
	 * Defaults to -1, not 0. readFrom passes the current value as the fallback for tag 3, so this
	 * default survives a stream that lacks that tag.
	 */
	public int iWaitPos = -1;

	public String className() {
		return "Nimo.GetMeetingWaitingListRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListRsp";
	}

	public int getICode() {
		return iCode;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public String getSMessage() {
		return sMessage;
	}

	public void setSMessage(String sMessage) {
		this.sMessage = sMessage;
	}

	public ArrayList<MeetingWaitSeat> getVWaitSeat() {
		return vWaitSeat;
	}

	public void setVWaitSeat(ArrayList<MeetingWaitSeat> vWaitSeat) {
		this.vWaitSeat = vWaitSeat;
	}

	public int getIWaitPos() {
		return iWaitPos;
	}

	public void setIWaitPos(int iWaitPos) {
		this.iWaitPos = iWaitPos;
	}

	/**
	 * Routes each declared initializer through its setter, so a fresh instance holds 0, an empty
	 * string, null and -1.
	 */
	public GetMeetingWaitingListRsp() {
		setICode(this.iCode);
		setSMessage(this.sMessage);
		setVWaitSeat(this.vWaitSeat);
		setIWaitPos(this.iWaitPos);
	}

	public GetMeetingWaitingListRsp(int iCode, String sMessage,
			ArrayList<MeetingWaitSeat> vWaitSeat, int iWaitPos) {
		setICode(iCode);
		setSMessage(sMessage);
		setVWaitSeat(vWaitSeat);
		setIWaitPos(iWaitPos);
	}

	public boolean equals(Object myObj) {
		if (this == myObj)
			return true;
		if (myObj == null || getClass() != myObj.getClass()) {
			return false;
		}
		GetMeetingWaitingListRsp myObj2 = (GetMeetingWaitingListRsp) myObj;

		return JceUtil.equals(this.iCode, myObj2.iCode)
				&& JceUtil.equals(this.sMessage, myObj2.sMessage)
				&& JceUtil.equals(this.vWaitSeat, myObj2.vWaitSeat)
				&& JceUtil.equals(this.iWaitPos, myObj2.iWaitPos);
	}

	/**
	 * Yields null rather than throwing when super.clone raises CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Hashes exactly the four fields that equals compares, so equal objects get equal hash codes.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(iCode),
				JceUtil.hashCode(sMessage), JceUtil.hashCode(vWaitSeat),
				JceUtil.hashCode(iWaitPos) });
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.iCode, "iCode");
		_ds.display(this.sMessage, "sMessage");
		_ds.display(this.vWaitSeat, "vWaitSeat");
		_ds.display(this.iWaitPos, "iWaitPos");
	}

	public void readFrom(JceInputStream _is) {
		setICode(_is.read(this.iCode, 0, false));
		setSMessage(_is.readString(1, false));
		// Built on the first read only; its single MeetingWaitSeat tells the stream which element
		// type to decode for tag 2.
		if (null == cache_vWaitSeat) {
			cache_vWaitSeat = new ArrayList<MeetingWaitSeat>();
			MeetingWaitSeat seat = new MeetingWaitSeat();
			cache_vWaitSeat.add(seat);
		}
		setVWaitSeat((ArrayList<MeetingWaitSeat>) _is.read(cache_vWaitSeat, 2,
				false));
		setIWaitPos(_is.read(this.iWaitPos, 3, false));
	}

	static ArrayList<MeetingWaitSeat> cache_vWaitSeat;

	/**
	 * iCode and iWaitPos are always written, while a null sMessage or vWaitSeat is skipped and its
	 * tag is then absent on the reading side.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iCode, 0);
		if (null != this.sMessage) {
			_os.write(this.sMessage, 1);
		}
		if (null != this.vWaitSeat) {
			_os.write(this.vWaitSeat, 2);
		}
		_os.write(this.iWaitPos, 3);
	}

	public void writeToParcel(Parcel _os, int flags) {
		JceOutputStream osTmp = new JceOutputStream();
		writeTo(osTmp);
		_os.writeByteArray(osTmp.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetMeetingWaitingListRsp> CREATOR = new Parcelable.Creator<GetMeetingWaitingListRsp>() {
		// Mirrors writeToParcel: takes the byte array, wraps it with warp, and fills a new default
		// instance through readFrom.
		public GetMeetingWaitingListRsp createFromParcel(Parcel _is) {
			JceInputStream isTmp = new JceInputStream();
			byte[] buf = _is.createByteArray();
			isTmp.warp(buf);
			GetMeetingWaitingListRsp _tmp = new GetMeetingWaitingListRsp();
			_tmp.readFrom(isTmp);
			return _tmp;
		}

		public GetMeetingWaitingListRsp[] newArray(int size) {
			return new GetMeetingWaitingListRsp[size];
		}
	};
}
