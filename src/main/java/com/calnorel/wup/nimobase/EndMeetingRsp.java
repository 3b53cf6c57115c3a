/*
 * Carries a result as a numeric code at tag 0 and a message at tag 1, encoded and decoded through
 * the JCE tagged format. writeToParcel and CREATOR reuse writeTo and readFrom and pass the encoded
 * bytes as one Parcel byte array. The tag numbers in both methods must therefore stay the same.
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

// 结束会议返回
public class EndMeetingRsp extends JceStruct implements Cloneable, Parcelable {
	public int iCode = 0;

	public String sMessage = "";

	/**
	 * Keeps the declared defaults, code 0 and an empty message.
	 */
	public EndMeetingRsp() {
		this.setICode(iCode);
		this.setSMessage(sMessage);
	}

	public EndMeetingRsp(int iCode, String sMessage) {
		this.setICode(iCode);
		this.setSMessage(sMessage);
	}

	public String className() {
		return "Nimo.EndMeetingRsp";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.EndMeetingRsp";
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public int getICode() {
		return this.iCode;
	}

	public void setSMessage(String sMessage) {
		this.sMessage = sMessage;
	}

	public String getSMessage() {
		return this.sMessage;
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.display(this.iCode, "iCode");
		jd.display(this.sMessage, "sMessage");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		EndMeetingRsp t = (EndMeetingRsp) o;
		return (JceUtil.equals(this.iCode, t.iCode))
				&& (JceUtil.equals(this.sMessage, t.sMessage));
	}

	/**
	 * Combines the two field hashes with Arrays.hashCode, using the same fields that equals
	 * compares.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iCode),
				JceUtil.hashCode(this.sMessage) });
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}

		return o;
	}

	/**
	 * The current iCode is the fallback for a missing tag 0, so decoding into a new instance
	 * yields 0 when no code was sent.
	 */
	public void readFrom(JceInputStream _is) {
		this.setICode(_is.read(this.iCode, 0, false));
		this.setSMessage(_is.readString(1, false));
	}

	/**
	 * iCode is always written, even when it is 0, while a null message leaves tag 1 out.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iCode, 0);
		if (this.sMessage != null) {
			_os.write(this.sMessage, 1);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream output = new JceOutputStream();
		writeTo(output);
		byte[] data = output.toByteArray();
		parcel.writeByteArray(data);
	}

	public static final Parcelable.Creator<EndMeetingRsp> CREATOR = new Parcelable.Creator<EndMeetingRsp>() {
		@Override
		public EndMeetingRsp createFromParcel(Parcel parcel) {
			// Decodes into a new default instance, so any missing tag keeps its default.
			byte[] data = parcel.createByteArray();
			JceInputStream input = new JceInputStream();
			input.warp(data);
			EndMeetingRsp struct = new EndMeetingRsp();
			struct.readFrom(input);
			return struct;
		}

		@Override
		public EndMeetingRsp[] newArray(int size) {
			return new EndMeetingRsp[size];
		}
	};
}
