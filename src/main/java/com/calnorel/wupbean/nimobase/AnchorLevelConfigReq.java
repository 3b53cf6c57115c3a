/*
 * Holds three int request fields, iLevel, iLangID and iNeedNextLevel, and converts them between
 * JCE binary form and Android parcels. Each field has a fixed tag, 0, 1 and 2, and writeTo and
 * readFrom must agree on it. display, equals and hashCode list the same three fields.
 * writeToParcel and CREATOR carry the JCE bytes as one byte array, so the parcel holds exactly
 * what writeTo produced.
 */
package com.calnorel.wupbean.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnchorLevelConfigReq extends JceStruct implements Cloneable, Parcelable{
	public int iLevel = 0;
	public int iLangID = 0;
	public int iNeedNextLevel = 0;
	
	@Override
	public void writeTo(JceOutputStream os) {
		// Primitives need no null check, so each field is handed to the encoder unconditionally,
		// in tag order.
		os.write(iLevel, 0);
		os.write(iLangID, 1);
		os.write(iNeedNextLevel, 2);
	}
	@Override
	public void readFrom(JceInputStream os) {
		// Each read passes the field's current value as the default, and the reads run in the same
		// tag order 0, 1, 2 as writeTo.
		setILevel(os.read(iLevel, 0, false));
		setILangID(os.read(iLangID, 1, false));
		setINeedNextLevel(os.read(iNeedNextLevel, 2, false));
	}
	public AnchorLevelConfigReq() {
		setILevel(iLevel);
		setILangID(iLangID);
		setINeedNextLevel(iNeedNextLevel);
	}
	/**
	 * Values are stored as given, with no range checked on any of the three.
	 */
	public AnchorLevelConfigReq(int iLevel, int iLangID, int iNeedNextLevel) {
		setILevel(iLevel);
		setILangID(iLangID);
		setINeedNextLevel(iNeedNextLevel);
	}

	public void setILevel(int iLevel) {
		this.iLevel = iLevel;
	}

	public void setILangID(int iLangID) {
		this.iLangID = iLangID;
	}

	public void setINeedNextLevel(int iNeedNextLevel) {
		this.iNeedNextLevel = iNeedNextLevel;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}
	public static final Creator<AnchorLevelConfigReq> CREATOR = new Creator<AnchorLevelConfigReq>() {
		@Override
		public AnchorLevelConfigReq createFromParcel(Parcel source) {
			byte[] byteArray = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			// warp wraps the received array for reading, and readFrom then replaces the default
			// instance's zeros with the decoded values.
			jis.warp(byteArray);
			AnchorLevelConfigReq item = new AnchorLevelConfigReq();
			item.readFrom(jis);
			return item;
		}
		@Override
		public AnchorLevelConfigReq[] newArray(int size) {
			return new AnchorLevelConfigReq[size];
		}
	};
	/*
	 * 重写方法
	 */
	public String className() {
		return "Nimo.AnchorLevelConfigReq";
	}
	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}
	@Override
	public void display(StringBuilder builder, int i) {
		JceDisplayer jd = new JceDisplayer(builder, i);
		jd.display(iLevel, "iLevel");
		jd.display(iLangID, "iLangID");
		jd.display(iNeedNextLevel, "iNeedNextLevel");
	}
	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AnchorLevelConfigReq nobj = (AnchorLevelConfigReq)obj;
		if(!JceUtil.equals(iLevel, nobj.iLevel) ||
		   !JceUtil.equals(iLangID, nobj.iLangID) ||
		   !JceUtil.equals(iNeedNextLevel, nobj.iNeedNextLevel))
			return false;
		return true;
	}
	public String fullClassName() {
		return "com.calnorel.wup.nimobase."+"AnchorLevelConfigReq";
	}
	@Override
	public int hashCode() {
		int hashs[] = new int[3];
		hashs[0] = JceUtil.hashCode(iLevel);
		hashs[1] = JceUtil.hashCode(iLangID);
		hashs[2] = JceUtil.hashCode(iNeedNextLevel);
		// For field hashes h0, h1 and h2 the result is 29791+961*h0+31*h1+h2; for example, 1, 0, 0
		// gives 30752.
		return Arrays.hashCode(hashs);
	}
	public int getILevel() {
		return iLevel;
	}
	public int getILangID() {
		return iLangID;
	}
	public int getINeedNextLevel() {
		return iNeedNextLevel;
	}
}
