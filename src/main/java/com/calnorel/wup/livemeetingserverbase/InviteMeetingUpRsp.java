/*
 * Holds an int result code and a message string. writeTo encodes them as JCE tags 0 and 1 and
 * readFrom decodes them, and writeToParcel and CREATOR send that same JCE byte array through
 * Android parcels.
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

public class InviteMeetingUpRsp extends JceStruct implements Cloneable,
		Parcelable {

	public int iCode = 0;

	public String sMessage = "";

	public String className() {
		return "Nimo.InviteMeetingUpRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.livemeetingserverbase.InviteMeetingUpRsp";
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
	 * Sends the declared defaults, 0 and an empty string, through the setters.
	 */
	public InviteMeetingUpRsp() {
		setICode(this.iCode);
		setSMessage(this.sMessage);
	}

	public InviteMeetingUpRsp(int iCode, String sMessage) {
		setICode(iCode);
		setSMessage(sMessage);
	}

	public boolean equals(Object myObj) {
		if (this == myObj)
			return true;
		if (myObj == null || getClass() != myObj.getClass()) {
			return false;
		}
		InviteMeetingUpRsp myObj2 = (InviteMeetingUpRsp) myObj;

		return JceUtil.equals(this.iCode, myObj2.iCode)
				&& JceUtil.equals(this.sMessage, myObj2.sMessage);
	}

	/**
	 * If super.clone throws CloneNotSupportedException, the catch leaves o null, so callers may
	 * get null back.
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
	 * Uses the same two fields as equals, so equal responses hash alike.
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
	 * Both tags are optional here; iCode's current value is passed as the fallback when tag 0 is
	 * missing.
	 */
	public void readFrom(JceInputStream _is) {
		setICode(_is.read(this.iCode, 0, false));
		setSMessage(_is.readString(1, false));
	}

	/**
	 * iCode is always written; a null sMessage is skipped, so tag 1 then does not appear in the
	 * output.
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

	public static final Parcelable.Creator<InviteMeetingUpRsp> CREATOR = new Parcelable.Creator<InviteMeetingUpRsp>() {
		// Reads the byte array, wraps it with warp and runs readFrom on a new default instance.
		public InviteMeetingUpRsp createFromParcel(Parcel _is) {
			JceInputStream isTmp = new JceInputStream();
			byte[] buf = _is.createByteArray();
			isTmp.warp(buf);
			InviteMeetingUpRsp _tmp = new InviteMeetingUpRsp();
			_tmp.readFrom(isTmp);
			return _tmp;
		}

		public InviteMeetingUpRsp[] newArray(int size) {
			return new InviteMeetingUpRsp[size];
		}
	};
}
