/*
 * Holds two ints and a string, iLevel, iExp and sMedal, and converts them between JCE binary form
 * at tags 0 to 2 and Android parcels. The parcel path wraps the JCE encoding: writeToParcel stores
 * writeTo's output as one byte array, and CREATOR builds a default instance and lets readFrom fill
 * it. AnchorLevelConfigRsp in this package decodes lists of this struct.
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

public class AnchorLevelConfig extends JceStruct implements Cloneable, Parcelable{
	public int iLevel = 0;
	public int iExp = 0;
	public String sMedal = "";
	
	@Override
	public void writeTo(JceOutputStream os) {
		// The two ints are handed to the encoder with no check, while sMedal is skipped when null.
		os.write(iLevel, 0);
		os.write(iExp, 1);
		if(sMedal!=null)
			os.write(sMedal, 2);
	}
	@Override
	public void readFrom(JceInputStream os) {
		// The current field value is passed as the default to each int read, and the constructors
		// have already set it.
		setILevel(os.read(iLevel, 0, false));
		setIExp(os.read(iExp, 1, false));
		setSMedal(os.readString(2, false));
	}
	public AnchorLevelConfig() {
		setILevel(iLevel);
		setIExp(iExp);
		setSMedal(sMedal);
	}
	public AnchorLevelConfig(int iLevel, int iExp, String sMedal) {
		setILevel(iLevel);
		setIExp(iExp);
		setSMedal(sMedal);
	}

	public void setILevel(int iLevel) {
		this.iLevel = iLevel;
	}

	public void setIExp(int iExp) {
		this.iExp = iExp;
	}

	public void setSMedal(String sMedal) {
		this.sMedal = sMedal;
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
	public static final Creator<AnchorLevelConfig> CREATOR = new Creator<AnchorLevelConfig>() {
		@Override
		public AnchorLevelConfig createFromParcel(Parcel source) {
			byte[] byteArray = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(byteArray);
			AnchorLevelConfig item = new AnchorLevelConfig();
			item.readFrom(jis);
			return item;
		}
		@Override
		public AnchorLevelConfig[] newArray(int size) {
			return new AnchorLevelConfig[size];
		}
	};
	/*
	 * 重写方法
	 */
	public String className() {
		return "Nimo.AnchorLevelConfig";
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
		jd.display(iExp, "iExp");
		jd.display(sMedal, "sMedal");
	}
	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AnchorLevelConfig nobj = (AnchorLevelConfig)obj;
		// Comparison is by field value, and the exact class check above means an instance of a
		// subclass never equals one of this class.
		if(!JceUtil.equals(iLevel, nobj.iLevel) ||
		   !JceUtil.equals(iExp, nobj.iExp) ||
		   !JceUtil.equals(sMedal, nobj.sMedal))
			return false;
		return true;
	}
	public String fullClassName() {
		return "com.calnorel.wup.nimobase."+"AnchorLevelConfig";
	}
	@Override
	public int hashCode() {
		int hashs[] = new int[3];
		hashs[0] = JceUtil.hashCode(iLevel);
		hashs[1] = JceUtil.hashCode(iExp);
		hashs[2] = JceUtil.hashCode(sMedal);
		// The three hashes combine as ((31+h0)*31+h1)*31+h2; for h0=1, h1=2, h2=3 that gives
		// (32*31+2)*31+3=30817.
		return Arrays.hashCode(hashs);
	}
	public int getILevel() {
		return iLevel;
	}
	public int getIExp() {
		return iExp;
	}
	public String getSMedal() {
		return sMedal;
	}
}
