/*
 * Holds a long lUid with the ints iLevel and iExp, and converts them between JCE binary form at
 * tags 0, 1 and 2 and Android parcels. readFrom mirrors writeTo tag for tag. The parcel methods
 * reuse both by passing the JCE bytes through the parcel as one byte array. equals and hashCode
 * cover the same three fields, so equal objects hash alike.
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

public class AnchorLevelDetail extends JceStruct implements Cloneable, Parcelable{
	public long lUid = 0L;
	public int iLevel = 0;
	public int iExp = 0;
	
	@Override
	public void writeTo(JceOutputStream os) {
		// lUid goes through the long overload of write, while the next two fields use the int one.
		os.write(lUid, 0);
		os.write(iLevel, 1);
		os.write(iExp, 2);
	}
	@Override
	public void readFrom(JceInputStream os) {
		// Each read hands in the field's current value as its default, and a default-constructed
		// instance holds 0 in all three.
		setLUid(os.read(lUid, 0, false));
		setILevel(os.read(iLevel, 1, false));
		setIExp(os.read(iExp, 2, false));
	}
	public AnchorLevelDetail() {
		setLUid(lUid);
		setILevel(iLevel);
		setIExp(iExp);
	}
	public AnchorLevelDetail(long lUid, int iLevel, int iExp) {
		setLUid(lUid);
		setILevel(iLevel);
		setIExp(iExp);
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public void setILevel(int iLevel) {
		this.iLevel = iLevel;
	}

	public void setIExp(int iExp) {
		this.iExp = iExp;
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
	public static final Creator<AnchorLevelDetail> CREATOR = new Creator<AnchorLevelDetail>() {
		@Override
		public AnchorLevelDetail createFromParcel(Parcel source) {
			byte[] byteArray = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(byteArray);
			AnchorLevelDetail item = new AnchorLevelDetail();
			// The instance is built with the no-argument constructor first, so readFrom starts
			// from zeros.
			item.readFrom(jis);
			return item;
		}
		@Override
		public AnchorLevelDetail[] newArray(int size) {
			return new AnchorLevelDetail[size];
		}
	};
	/*
	 * 重写方法
	 */
	public String className() {
		return "Nimo.AnchorLevelDetail";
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
		jd.display(lUid, "lUid");
		jd.display(iLevel, "iLevel");
		jd.display(iExp, "iExp");
	}
	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AnchorLevelDetail nobj = (AnchorLevelDetail)obj;
		if(!JceUtil.equals(lUid, nobj.lUid) ||
		   !JceUtil.equals(iLevel, nobj.iLevel) ||
		   !JceUtil.equals(iExp, nobj.iExp))
			return false;
		return true;
	}
	public String fullClassName() {
		return "com.calnorel.wup.nimobase."+"AnchorLevelDetail";
	}
	@Override
	public int hashCode() {
		int hashs[] = new int[3];
		hashs[0] = JceUtil.hashCode(lUid);
		hashs[1] = JceUtil.hashCode(iLevel);
		hashs[2] = JceUtil.hashCode(iExp);
		// Arrays.hashCode folds the three hashes as ((31+h0)*31+h1)*31+h2; for 2, 3, 4 that is
		// (33*31+3)*31+4=31810.
		return Arrays.hashCode(hashs);
	}
	public long getLUid() {
		return lUid;
	}
	public int getILevel() {
		return iLevel;
	}
	public int getIExp() {
		return iExp;
	}
}
