/*
 * Carries a level change (a user id, the levels before and after, and a current experience value)
 * as a JCE struct that can also be passed across Android processes as a Parcelable. writeTo and
 * readFrom map the four fields to tags 0 to 3. The Parcelable path reuses the same pair by storing
 * the JCE bytes as one parcel byte array, so a field added to writeTo and readFrom is carried by
 * both encodings.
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

/**
 * 主播升级的消息结构
 */
public class AnchorLevelUp extends JceStruct implements Cloneable, Parcelable
{
	public long lUid = 0;
	
	public int iFromLevel = 0;
	
	public int iToLevel = 0;
	
	/**
	 *经验值 
	 */
	public int iCurrentExp = 0;
	
	/**
	 * Sends each field's initializer value back through its setter, so a new instance holds zeros;
	 * readFrom then treats those zeros as the fallback for absent tags.
	 */
	public AnchorLevelUp() {
		setLUid(this.lUid);
		setIFromLevel(this.iFromLevel);
		setIToLevel(this.iToLevel);
		setICurrentExp(this.iCurrentExp);
	}
	
	public AnchorLevelUp(long lUid, int iFromLevel, int iToLevel, int iCurrentExp) {
		setLUid(lUid);
		setIFromLevel(iFromLevel);
		setIToLevel(iToLevel);
		setICurrentExp(iCurrentExp);
	}
	
	public void setLUid(long lUid) {
		this.lUid = lUid;
	}
	
	public long getLUid() {
		return this.lUid;
	}
	
	public void setIFromLevel(int iFromLevel) {
		this.iFromLevel = iFromLevel;
	}
	
	public int getIFromLevel() {
		return this.iFromLevel;
	}
	
	public void setIToLevel(int iToLevel) {
		this.iToLevel = iToLevel;
	}
	
	public int getIToLevel() {
		return this.iToLevel;
	}
	
	public void setICurrentExp(int iCurrentExp) {
		this.iCurrentExp = iCurrentExp;
	}
	
	public int getICurrentExp() {
		return this.iCurrentExp;
	}
	
	/**
	 * These tag numbers form the wire contract: readFrom must use the same ones, and renumbering
	 * breaks exchange with any peer that already encodes this struct.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.lUid, 0);
		_os.write(this.iFromLevel, 1);
		_os.write(this.iToLevel, 2);
		_os.write(this.iCurrentExp, 3);
	}
	
	/**
	 * Each read passes the current field as the default with the required flag false, so a stream
	 * lacking a tag keeps the value already held instead of failing.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		setLUid(_is.read(this.lUid, 0, false));
		setIFromLevel(_is.read(this.iFromLevel, 1, false));
		setIToLevel(_is.read(this.iToLevel, 2, false));
		setICurrentExp(_is.read(this.iCurrentExp, 3, false));
	}
	
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lUid, "lUid");
		_ds.display(this.iFromLevel, "iFromLevel");
		_ds.display(this.iToLevel, "iToLevel");
		_ds.display(this.iCurrentExp, "iCurrentExp");
	}
	
	/**
	 * Compares all four fields by value; the getClass check makes a subclass instance unequal even
	 * when its fields match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;
		if (getClass() != o.getClass()) return false;
		AnchorLevelUp t = (AnchorLevelUp) o;
		
		return (
			JceUtil.equals(this.lUid, t.lUid) && 
			JceUtil.equals(this.iFromLevel, t.iFromLevel) && 
			JceUtil.equals(this.iToLevel, t.iToLevel) && 
			JceUtil.equals(this.iCurrentExp, t.iCurrentExp));
	}
	
	/**
	 * Hashes the same four fields that equals compares, so equal objects get equal hashes.
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), 
										 JceUtil.hashCode(this.iFromLevel), 
										 JceUtil.hashCode(this.iToLevel), 
										 JceUtil.hashCode(this.iCurrentExp)});
	}
	
	public String className() {
		return "Nimo.AnchorLevelUp";
	}
	
	/**
	 * Object.clone copies every field, and since the class implements Cloneable the catch is not
	 * reached in practice.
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
		return "com.calnorel.wup.nimobase.AnchorLevelUp";
	}

	@Override
	public int describeContents() {
		
		return 0;
	}
	
	/**
	 * Encodes to JCE bytes first and stores them as a single byte array; createFromParcel must
	 * read one byte array back in the same order.
	 */
	@Override
	public void writeToParcel(Parcel _contents, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		
		_contents.writeByteArray(_os.toByteArray());
	}
	
	public static final Parcelable.Creator<AnchorLevelUp> CREATOR = new Parcelable.Creator<AnchorLevelUp>() {
		@Override 
		public AnchorLevelUp createFromParcel(Parcel _parcel) {
			// Decodes the stored bytes onto a default-constructed instance through readFrom, so
			// any field missing from the bytes stays 0.
			byte[] _data = _parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_data);
			AnchorLevelUp _resp = new AnchorLevelUp();
			_resp.readFrom(_is);
			
			return _resp;
		}
		
		@Override 
		public AnchorLevelUp[] newArray(int size) {
			return new AnchorLevelUp[size];
		}
	};
}
