/*
 * Pairs an int code with a message string as a JCE struct under tags 0 and 1, and makes it
 * Parcelable by wrapping that encoding in a single byte array. readFrom, writeTo, equals, hashCode
 * and display each cover both fields in the same order.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnswerChangeSeatTeamLinkMicRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Restores an instance by decoding the byte array written by writeToParcel through readFrom.
     */
    public static final Creator<AnswerChangeSeatTeamLinkMicRsp> CREATOR = new Creator<AnswerChangeSeatTeamLinkMicRsp>() {
        @Override
        public AnswerChangeSeatTeamLinkMicRsp createFromParcel(Parcel in) {
            byte[] byteArray = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            AnswerChangeSeatTeamLinkMicRsp ret = new AnswerChangeSeatTeamLinkMicRsp();
            ret.readFrom(jceInputStream);
            return ret;
        }

        @Override
        public AnswerChangeSeatTeamLinkMicRsp[] newArray(int size) {
            return new AnswerChangeSeatTeamLinkMicRsp[size];
        }
    };
	public int iCode = 0;
	public String sMessage = "";
	
	public AnswerChangeSeatTeamLinkMicRsp() {
		setICode(iCode);
		setSMessage(sMessage);
	}
	
	public AnswerChangeSeatTeamLinkMicRsp(
		int iCode,
		String sMessage
	) {
		setICode(iCode);
		setSMessage(sMessage);
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Requires the exact same class, so a subclass instance is never equal to this class.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		AnswerChangeSeatTeamLinkMicRsp other = (AnswerChangeSeatTeamLinkMicRsp) o;
		return (
			JceUtil.equals(this.iCode, other.iCode) && 
			JceUtil.equals(this.sMessage, other.sMessage)
		);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(this.iCode),
			JceUtil.hashCode(this.sMessage)
		});
	}

	@Override
	public Object clone() {
		Object result = null;
		try {
			// Makes a shallow copy. With one int and one String the copy shares nothing mutable
			// with the original.
			result = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return result;
	}

	public String className() {
		return "Nimo.AnswerChangeSeatTeamLinkMicRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.linkmicserverbase.AnswerChangeSeatTeamLinkMicRsp";
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.display(this.iCode, "iCode");
		jd.display(this.sMessage, "sMessage");
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		// iCode falls back to its current value if tag 0 is absent. Tag numbers must stay in step
		// with writeTo, or the two sides will misread each other's encodings.
		setICode(jceInputStream.read(this.iCode, 0, false));
		setSMessage(jceInputStream.readString(1, false));
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(this.iCode, 0);
		// A null sMessage is not written, so the encoded form then holds only tag 0. For example,
		// an instance with code 0 and a null message encodes just the int.
		if (this.sMessage != null) {
			jceOutputStream.write(this.sMessage, 1);
		}
	}
	
	public int getICode() {
		return this.iCode;
	}
	
	public void setICode(int iCode) {
		this.iCode = iCode;
	}
	
	public String getSMessage() {
		return this.sMessage;
	}
	
	public void setSMessage(String sMessage) {
		this.sMessage = sMessage;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Encodes through writeTo into a fresh stream and writes the result as one byte array, the
		// exact form CREATOR expects.
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		dest.writeByteArray(jceOutputStream.toByteArray());
	}
}
