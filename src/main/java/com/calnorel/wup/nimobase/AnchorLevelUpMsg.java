/*
 * Describes one level-up notice: a message id, the level reached, a flag and a list of privilege
 * configurations, encoded as a JCE struct under tags 0 to 3. writeTo leaves out the list when it
 * is null. readFrom decodes the list through a static template shared by all instances. Equality
 * compares all four fields.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import com.duowan.Nimo.AnchorPrivilegeConfig;

public final class AnchorLevelUpMsg extends JceStruct implements Cloneable
{
	public long lMsgID = 0L;
	
	public int iToLevel = 0;
	
	/**
	 * Defaults to true, and readFrom passes this value as the default for tag 2, so a freshly
	 * built message decoded from a stream without that tag reports true.
	 */
	public boolean bNewPrivilege = true;
	
	public ArrayList<AnchorPrivilegeConfig> vPrivilege = null;
	
	public AnchorLevelUpMsg() {
		setLMsgID(this.lMsgID);
		setIToLevel(this.iToLevel);
		setBNewPrivilege(this.bNewPrivilege);
		setVPrivilege(this.vPrivilege);
	}
	
	public AnchorLevelUpMsg(long lMsgID, int iToLevel, boolean bNewPrivilege, ArrayList<AnchorPrivilegeConfig> vPrivilege) {
		setLMsgID(lMsgID);
		setIToLevel(iToLevel);
		setBNewPrivilege(bNewPrivilege);
		setVPrivilege(vPrivilege);
	}
	
	public void setLMsgID(long lMsgID) {
		this.lMsgID = lMsgID;
	}
	
	public long getLMsgID() {
		return this.lMsgID;
	}
	
	public void setIToLevel(int iToLevel) {
		this.iToLevel = iToLevel;
	}
	
	public int getIToLevel() {
		return this.iToLevel;
	}
	
	public void setBNewPrivilege(boolean bNewPrivilege) {
		this.bNewPrivilege = bNewPrivilege;
	}
	
	public boolean getBNewPrivilege() {
		return this.bNewPrivilege;
	}
	
	public void setVPrivilege(ArrayList<AnchorPrivilegeConfig> vPrivilege) {
		this.vPrivilege = vPrivilege;
	}
	
	public ArrayList<AnchorPrivilegeConfig> getVPrivilege() {
		return this.vPrivilege;
	}
	
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.lMsgID, 0);
		_os.write(this.iToLevel, 1);
		_os.write(this.bNewPrivilege, 2);
		
		// A null list writes no tag 3 at all, so a reader sees that tag as absent.
		if (null != this.vPrivilege) {
			_os.write(this.vPrivilege, 3);
		}
	}
	
	/**
	 * Shared by every instance and created on the first readFrom; its single element tells the
	 * stream which type the list entries decode to.
	 */
	static ArrayList<AnchorPrivilegeConfig> cache_vPrivilege;
	
	@Override
	public void readFrom(JceInputStream _is) {
		setLMsgID(_is.read(this.lMsgID, 0, false));
		setIToLevel(_is.read(this.iToLevel, 1, false));
		setBNewPrivilege(_is.read(this.bNewPrivilege, 2, false));
		
		// Builds the template only once; later reads reuse the same list.
		if (cache_vPrivilege == null) {
			cache_vPrivilege = new ArrayList<AnchorPrivilegeConfig>();
			AnchorPrivilegeConfig element = new AnchorPrivilegeConfig();
			cache_vPrivilege.add(element);
		}
		
		// The list returned by the stream replaces whatever vPrivilege held before this call.
		setVPrivilege((ArrayList<AnchorPrivilegeConfig>) _is.read(cache_vPrivilege, 3, false));
	}
	
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lMsgID, "lMsgID");
		_ds.display(this.iToLevel, "iToLevel");
		_ds.display(this.bNewPrivilege, "bNewPrivilege");
		_ds.display(this.vPrivilege, "vPrivilege");
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;
		// Uses a class literal check; the class is final, so there is no subclass case.
		if (AnchorLevelUpMsg.class != o.getClass()) return false;
		AnchorLevelUpMsg t = (AnchorLevelUpMsg) o;
		
		return (
			JceUtil.equals(this.lMsgID, t.lMsgID) && 
			JceUtil.equals(this.iToLevel, t.iToLevel) && 
			JceUtil.equals(this.bNewPrivilege, t.bNewPrivilege) && 
			JceUtil.equals(this.vPrivilege, t.vPrivilege));
	}
	
	/**
	 * Throws and catches its own exception, prints its trace, and returns 0, so every instance
	 * shares one hash value, which still agrees with equals.
	 */
	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return 0;
	}
	
	public String className() {
		return "Nimo.AnchorLevelUpMsg";
	}
	
	/**
	 * Object.clone copies references, so the copy and the original share the same vPrivilege list.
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
		return "com.duowan.Nimo.AnchorLevelUpMsg";
	}
}
