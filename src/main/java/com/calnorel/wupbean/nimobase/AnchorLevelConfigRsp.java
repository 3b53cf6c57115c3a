/*
 * Holds a result code and a list of AnchorLevelConfig entries, and converts them between JCE
 * binary form and Android parcels. writeTo puts the code at tag 0 and the list at tag 1. readFrom
 * decodes both, using a static sample list so the reader knows what element type to build. The
 * parcel path wraps that same encoding in one byte array.
 */
package com.calnorel.wupbean.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AnchorLevelConfigRsp extends JceStruct implements Cloneable, Parcelable{
	public int iCode = 0;
	/**
	 * Starts null, and a null list is left out of the encoding entirely.
	 */
	public ArrayList<AnchorLevelConfig> vConfig = null;
	
	@Override
	public void writeTo(JceOutputStream os) {
		os.write(iCode, 0);
		if(vConfig!=null)
			os.write(vConfig, 1);
	}
	/**
	 * Static, so the sample list is built on the first readFrom and then shared by every instance
	 * of this class.
	 */
	static ArrayList<AnchorLevelConfig> cache_vConfig;
	@Override
	public void readFrom(JceInputStream os) {
		setICode(os.read(iCode, 0, false));
		// The single default AnchorLevelConfig added below is the sample element handed to os.read
		// for tag 1.
		if (cache_vConfig == null) {
			cache_vConfig = new ArrayList<AnchorLevelConfig>();
			AnchorLevelConfig config = new AnchorLevelConfig();
			cache_vConfig.add(config);
		}
		// The unchecked cast relies on the reader returning a list of the sample's type.
		setVConfig((ArrayList<AnchorLevelConfig>)os.read(cache_vConfig, 1, false));
	}
	public AnchorLevelConfigRsp() {
		setICode(iCode);
		setVConfig(vConfig);
	}
	public AnchorLevelConfigRsp(int iCode, ArrayList<AnchorLevelConfig> vConfig) {
		setICode(iCode);
		setVConfig(vConfig);
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public void setVConfig(ArrayList<AnchorLevelConfig> vConfig) {
		this.vConfig = vConfig;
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
	public static final Creator<AnchorLevelConfigRsp> CREATOR = new Creator<AnchorLevelConfigRsp>() {
		@Override
		public AnchorLevelConfigRsp createFromParcel(Parcel source) {
			byte[] byteArray = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(byteArray);
			AnchorLevelConfigRsp item = new AnchorLevelConfigRsp();
			item.readFrom(jis);
			return item;
		}
		@Override
		public AnchorLevelConfigRsp[] newArray(int size) {
			return new AnchorLevelConfigRsp[size];
		}
	};
	/*
	 * 重写方法
	 */
	public String className() {
		return "Nimo.AnchorLevelConfigRsp";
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
		jd.display(iCode, "iCode");
		jd.display(vConfig, "vConfig");
	}
	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AnchorLevelConfigRsp nobj = (AnchorLevelConfigRsp)obj;
		// The list is compared through JceUtil.equals, together with the code, so both must match
		// for two responses to be equal.
		if(!JceUtil.equals(iCode, nobj.iCode) ||
		   !JceUtil.equals(vConfig, nobj.vConfig))
			return false;
		return true;
	}
	public String fullClassName() {
		return "com.calnorel.wup.nimobase."+"AnchorLevelConfigRsp";
	}
	@Override
	public int hashCode() {
		int hashs[] = new int[2];
		hashs[0] = JceUtil.hashCode(iCode);
		hashs[1] = JceUtil.hashCode(vConfig);
		// With iCode's hash h0 and the list's hash h1, the result is 31*(31+h0)+h1; h0=5 and h1=0
		// give 1116.
		return Arrays.hashCode(hashs);
	}
	public int getICode() {
		return iCode;
	}
	public ArrayList<AnchorLevelConfig> getVConfig() {
		return vConfig;
	}
}
