/*
 * Holds an int result code and a message, writing them as JCE tags 0 and 1 and reading them back
 * in readFrom; writeToParcel and CREATOR carry that same JCE encoding inside a parcel byte array.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class KickMeetingUserRsp extends JceStruct implements Cloneable,
		Parcelable {

	public int iCode = 0;

	public String sMessage = "";

	public String className() {
		return "Nimo.KickMeetingUserRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.livemeetingserverbase.KickMeetingUserRsp";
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

	/**
	 * Sets iCode to 0 and sMessage to the empty string through the setters.
	 */
	public KickMeetingUserRsp() {
		setICode(this.iCode);
		setSMessage(this.sMessage);
	}

	public KickMeetingUserRsp(int iCode, String sMessage) {
		setICode(iCode);
		setSMessage(sMessage);
	}

	public boolean equals(Object myObj) {
		if (this == myObj)
			return true;
		if (myObj == null || getClass() != myObj.getClass()) {
			return false;
		}
		KickMeetingUserRsp myObj2 = (KickMeetingUserRsp) myObj;

		return JceUtil.equals(this.iCode, myObj2.iCode)
				&& JceUtil.equals(this.sMessage, myObj2.sMessage);
	}

	/**
	 * A CloneNotSupportedException from super.clone is caught and ignored, leaving null as the
	 * return value.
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
	 * Combines hashes of exactly the fields that equals checks, so the two stay consistent.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(iCode),
				JceUtil.hashCode(sMessage) });
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.iCode, "iCode");
		_ds.display(this.sMessage, "sMessage");
	}

	/**
	 * Reads tag 0, then tag 1, with neither required; iCode falls back to its current value if tag
	 * 0 is absent.
	 */
	public void readFrom(JceInputStream _is) {
		setICode(_is.read(this.iCode, 0, false));
		setSMessage(_is.readString(1, false));
	}

	/**
	 * A null sMessage is not written, so a decoder sees only tag 0.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iCode, 0);
		if (null != this.sMessage) {
			_os.write(this.sMessage, 1);
		}
	}

	public void writeToParcel(Parcel _os, int flags) {
		JceOutputStream osTmp = new JceOutputStream();
		writeTo(osTmp);
		_os.writeByteArray(osTmp.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<KickMeetingUserRsp> CREATOR = new Parcelable.Creator<KickMeetingUserRsp>() {
		// Turns the parcel's byte array back into an object by wrapping it with warp and decoding
		// into a new default instance.
		public KickMeetingUserRsp createFromParcel(Parcel _is) {
			JceInputStream isTmp = new JceInputStream();
			byte[] buf = _is.createByteArray();
			isTmp.warp(buf);
			KickMeetingUserRsp _tmp = new KickMeetingUserRsp();
			_tmp.readFrom(isTmp);
			return _tmp;
		}

		public KickMeetingUserRsp[] newArray(int size) {
			return new KickMeetingUserRsp[size];
		}
	};
}
