/*
 * Bundles a result code, a list of level-up messages, two counters, one further message and a text
 * value as a JCE struct. writeTo and readFrom agree on tags 0 to 3, 5 and 6, and tag 4 is neither
 * written nor read. Reference fields are written only when non-null. readFrom decodes the message
 * list and the single message through static templates that every instance shares, each built
 * once. This class defines a field-based hashCode and is not final.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AnchorLevelUpMsgRsp extends JceStruct implements Cloneable
{
	public int iCode = 0;
	
	public ArrayList<AnchorLevelUpMsg> vMsg = null;
	
	public int iLiveDays = 0;
	
	public int iFansNum = 0;
	
	public AnchorLevelUpMsg nextPrivilegeMsg = null;
	
	/**
	 * Starts as an empty string, not null, so writeTo emits tag 6 even for a new instance.
	 */
	public String sAnchorRate = "";
	
	public AnchorLevelUpMsgRsp() {
		setICode(this.iCode);
		setVMsg(this.vMsg);
		setILiveDays(this.iLiveDays);
		setIFansNum(this.iFansNum);
		setNextPrivilegeMsg(this.nextPrivilegeMsg);
		setSAnchorRate(this.sAnchorRate);
	}
	
	public AnchorLevelUpMsgRsp(int iCode, ArrayList<AnchorLevelUpMsg> vMsg, int iLiveDays, int iFansNum, AnchorLevelUpMsg nextPrivilegeMsg, String sAnchorRate) {
		setICode(iCode);
		setVMsg(vMsg);
		setILiveDays(iLiveDays);
		setIFansNum(iFansNum);
		setNextPrivilegeMsg(nextPrivilegeMsg);
		setSAnchorRate(sAnchorRate);
	}
	
	public void setICode(int iCode) {
		this.iCode = iCode;
	}
	
	public int getICode() {
		return this.iCode;
	}
	
	public void setVMsg(ArrayList<AnchorLevelUpMsg> vMsg) {
		this.vMsg = vMsg;
	}
	
	public ArrayList<AnchorLevelUpMsg> getVMsg() {
		return this.vMsg;
	}
	
	public void setILiveDays(int iLiveDays) {
		this.iLiveDays = iLiveDays;
	}
	
	public int getILiveDays() {
		return this.iLiveDays;
	}
	
	public void setIFansNum(int iFansNum) {
		this.iFansNum = iFansNum;
	}
	
	public int getIFansNum() {
		return this.iFansNum;
	}
	
	public void setNextPrivilegeMsg(AnchorLevelUpMsg nextPrivilegeMsg) {
		this.nextPrivilegeMsg = nextPrivilegeMsg;
	}
	
	public AnchorLevelUpMsg getNextPrivilegeMsg() {
		return this.nextPrivilegeMsg;
	}
	
	public void setSAnchorRate(String sAnchorRate) {
		this.sAnchorRate = sAnchorRate;
	}
	
	public String getSAnchorRate() {
		return this.sAnchorRate;
	}
	
	/**
	 * The tags follow the field order but jump from 3 to 5; readFrom must keep the same numbers
	 * for each field.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iCode, 0);
		
		if (null != this.vMsg) {
			_os.write(this.vMsg, 1);
		}
		
		_os.write(this.iLiveDays, 2);
		_os.write(this.iFansNum, 3);
		
		if (null != this.nextPrivilegeMsg) {
			_os.write(this.nextPrivilegeMsg, 5);
		}
		
		if (null != this.sAnchorRate) {
			_os.write(this.sAnchorRate, 6);
		}
	}
	
	/**
	 * Templates for decoding tags 1 and 5; cache_vMsg holds one default AnchorLevelUpMsg so the
	 * list entries decode as that type.
	 */
	static ArrayList<AnchorLevelUpMsg> cache_vMsg;
	static AnchorLevelUpMsg cache_nextPrivilegeMsg;
	
	@Override
	public void readFrom(JceInputStream _is) {
		setICode(_is.read(this.iCode, 0, false));
		
		if (cache_vMsg == null) {
			cache_vMsg = new ArrayList<AnchorLevelUpMsg>();
			AnchorLevelUpMsg element = new AnchorLevelUpMsg();
			cache_vMsg.add(element);
		}
		
		setVMsg((ArrayList<AnchorLevelUpMsg>) _is.read(cache_vMsg, 1, false));
		setILiveDays(_is.read(this.iLiveDays, 2, false));
		setIFansNum(_is.read(this.iFansNum, 3, false));
		
		if (cache_nextPrivilegeMsg == null) {
			cache_nextPrivilegeMsg = new AnchorLevelUpMsg();
		}
		
		setNextPrivilegeMsg((AnchorLevelUpMsg) _is.read(cache_nextPrivilegeMsg, 5, false));
		// Strings are read with readString and need no template object.
		setSAnchorRate((String) _is.readString(6, false));
	}
	
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iCode, "iCode");
		_ds.display(this.vMsg, "vMsg");
		_ds.display(this.iLiveDays, "iLiveDays");
		_ds.display(this.iFansNum, "iFansNum");
		_ds.display(this.nextPrivilegeMsg, "nextPrivilegeMsg");
		_ds.display(this.sAnchorRate, "sAnchorRate");
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;
		// Uses getClass rather than a class literal, so a subclass instance never equals an
		// instance of this class.
		if (getClass() != o.getClass()) return false;
		AnchorLevelUpMsgRsp t = (AnchorLevelUpMsgRsp) o;
		
		return (
			JceUtil.equals(this.iCode, t.iCode) && 
			JceUtil.equals(this.vMsg, t.vMsg) && 
			JceUtil.equals(this.iLiveDays, t.iLiveDays) && 
			JceUtil.equals(this.iFansNum, t.iFansNum) && 
			JceUtil.equals(this.nextPrivilegeMsg, t.nextPrivilegeMsg) && 
			JceUtil.equals(this.sAnchorRate, t.sAnchorRate));
	}
	
	/**
	 * Hashes the same six fields that equals compares, so equal responses hash alike.
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), 
										 JceUtil.hashCode(this.vMsg), 
										 JceUtil.hashCode(this.iLiveDays), 
										 JceUtil.hashCode(this.iFansNum), 
										 JceUtil.hashCode(this.nextPrivilegeMsg), 
										 JceUtil.hashCode(this.sAnchorRate)});
	}
	
	public String className() {
		return "Nimo.AnchorLevelUpMsgRsp";
	}
	
	/**
	 * The shallow copy shares vMsg and nextPrivilegeMsg with the original, so a change made
	 * through one object is visible through the other.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			
		}
		return o;
	}
	
	public String fullClassName() {
		return "AnchorLevelUpMsgRsp";
	}
}
