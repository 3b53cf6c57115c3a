/*
 * Pairs a result code with a list of AnchorLevelConfig entries and moves both through the Jce
 * streams under tags 0 and 1. Decoding the list relies on a static one-element prototype list that
 * readFrom builds on first use and then shares with every later call on any instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AnchorLevelConfigRsp extends JceStruct implements Cloneable {

	public int iCode = 0;
	public ArrayList<AnchorLevelConfig> vConfig = null;

	/**
	 * Unlike the other fields, vConfig starts as null, so a fresh response reaches writeTo with
	 * only tag 0 passed.
	 */
	public AnchorLevelConfigRsp() {
		setICode(iCode);
		setVConfig(vConfig);
	}

	public AnchorLevelConfigRsp(int iCode, ArrayList<AnchorLevelConfig> vConfig) {
		setICode(iCode);
		setVConfig(vConfig);
	}

	public int getICode() {
		return iCode;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public ArrayList<AnchorLevelConfig> getVConfig() {
		return vConfig;
	}

	public void setVConfig(ArrayList<AnchorLevelConfig> vConfig) {
		this.vConfig = vConfig;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		AnchorLevelConfigRsp other = (AnchorLevelConfigRsp) o;

		return (JceUtil.a(iCode, other.iCode)) && (JceUtil.a(vConfig, other.vConfig));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.a(iCode, 0);

		// A null list skips the tag 1 call, but an empty list is still passed.
		if (null != vConfig) {
			_os.a(vConfig, 1);
		}
	}

	/**
	 * Shared by all instances and built lazily in readFrom, and never cleared once set.
	 */
	static ArrayList<AnchorLevelConfig> cache_vConfig;

	public void readFrom(JceInputStream _is) {
		this.setICode(_is.a(iCode, 0, false));

		// The single prototype element tells the reader which element type to decode.
		if (null == cache_vConfig) {
			cache_vConfig = new ArrayList<AnchorLevelConfig>();
			AnchorLevelConfig _elem = new AnchorLevelConfig();
			cache_vConfig.add(_elem);
		}
		// The result is cast unchecked to ArrayList<AnchorLevelConfig> and stored by setVConfig,
		// replacing any earlier list.
		this.setVConfig((ArrayList<AnchorLevelConfig>) _is.a(cache_vConfig, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iCode, "iCode");
		_ds.a(vConfig, "vConfig");
	}

	public String className() {
		return "Nimo.AnchorLevelConfigRsp";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.AnchorLevelConfigRsp";
	}
}
