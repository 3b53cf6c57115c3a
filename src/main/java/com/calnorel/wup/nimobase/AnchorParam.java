/*
 * Holds one long identifier as a JCE struct under tag 0, with field-based equals and hashCode,
 * plus display and clone support.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnchorParam extends JceStruct implements Cloneable
{
	public long anchorId = 0L;
	
	public AnchorParam() {
		setAnchorId(this.anchorId);
	}
	
	public AnchorParam(long anchorId) {
		setAnchorId(anchorId);
	}
	
	public void setAnchorId(long anchorId) {
		this.anchorId = anchorId;
	}
	
	public long getAnchorId() {
		return this.anchorId;
	}
	
	@Override
	public void writeTo(JceOutputStream _os) {
		// This is the only tag, and readFrom must read tag 0 to stay compatible with this
		// encoding.
		_os.write(this.anchorId, 0);
	}
	
	@Override
	public void readFrom(JceInputStream _is) {
		// The tag is not required, so a stream without tag 0 leaves anchorId at its current value,
		// which is 0 for a new instance.
		setAnchorId(_is.read(this.anchorId, 0, false));
	}
	
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.anchorId, "anchorId");
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;
		if (getClass() != o.getClass()) return false;
		AnchorParam t = (AnchorParam) o;
		
		return (
			JceUtil.equals(this.anchorId, t.anchorId));
	}
	
	@Override
	public int hashCode() {
		// Uses the same field as equals; Arrays.hashCode over one element starts at 1, so the
		// result is 31 times 1 plus the field's hash, that is 31 + h.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.anchorId)});
	}
	
	public String className() {
		return "NimoBuss.AnchorParam";
	}
	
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
		return "com.calnorel.wup.nimo_buss.AnchorParam";
	}
}
