/*
 * Carries a result made of two ints, a code and an experience value, as a JCE struct. writeTo
 * emits them under numbers 0 and 1, readFrom reads them back under the same numbers, and equals
 * and display cover both fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AnchorExpDuringLiveRsp extends JceStruct implements Cloneable {
	
	/**
	 * Field initializers run first, so both setters receive 0 and the object keeps that default.
	 */
	public AnchorExpDuringLiveRsp() {
		setICode( iCode );
		setIExp( iExp );
	}

	public AnchorExpDuringLiveRsp(int iCode, int iExp) {
		setICode( iCode );
		setIExp( iExp );
	}

	public int iCode = 0;
	public int getICode() {
		return iCode;
	}
	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public int iExp = 0;
	public int getIExp() {
		return iExp;
	}
	public void setIExp(int iExp) {
		this.iExp = iExp;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o){
            return true;                
        }
		if (o == null ||  getClass() != o.getClass()){
            return false;            
        }
		AnchorExpDuringLiveRsp other = (AnchorExpDuringLiveRsp) o;
        // Equal only when the other object is exactly this class and both ints match.
        return (
        		 JceUtil.a( iCode, other.iCode ) 
        		&& JceUtil.a( iExp, other.iExp ) 
        );

	}

	@Override
	public int hashCode() {
		 try{
	            throw new Exception("Need define key first!");
	        }
	        catch(Exception ex)
	        {
	            ex.printStackTrace();
	        }
	        return 0;
	}

	@Override
	public Object clone(){
		 Object o = null;
	        try{
	            o = super.clone();
	        }
	        catch(CloneNotSupportedException ex){
	        }
	        return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Both ints are primitives, so each is written unconditionally; iCode goes under 0 and
		// iExp under 1.
		_os.a( iCode, 0 );
		_os.a( iExp, 1 );

	}

	@Override
	public void readFrom(JceInputStream _is)  {
		// The numbers must match those in writeTo, or a field would not get back the value written
		// for it.
		this.setICode( _is.a(iCode, 0, false) );
		this.setIExp( _is.a(iExp, 1, false) );

	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(iCode, "iCode");
		_ds.a(iExp, "iExp");

	}
	/**
	 * The returned names use the Nimo prefix rather than this class's Java package.
	 */
	public String className() {
		 return "Nimo.AnchorExpDuringLiveRsp";
	}
	public String fullClassName() {
		 return "com.duowan.Nimo.AnchorExpDuringLiveRsp";
	}

}
