/*
 * Carries two long ids, a user id and a live id, as a JCE struct. writeTo emits them under numbers
 * 0 and 1, readFrom reads them back under the same numbers, and equals and display cover the same
 * two fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AnchorExpDuringLiveReq extends JceStruct implements Cloneable {
	
	/**
	 * Field initializers run first, so both setters receive 0L and the object keeps that default.
	 */
	public AnchorExpDuringLiveReq() {
		setLUid( lUid );
		setLLiveId( lLiveId );
	}

	public AnchorExpDuringLiveReq(long lUid, long lLiveId) {
		setLUid( lUid );
		setLLiveId( lLiveId );
	}

	public long lUid = 0L;
	public long getLUid() {
		return lUid;
	}
	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public long lLiveId = 0L;
	public long getLLiveId() {
		return lLiveId;
	}
	public void setLLiveId(long lLiveId) {
		this.lLiveId = lLiveId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o){
            return true;                
        }
		if (o == null ||  getClass() != o.getClass()){
            return false;            
        }
		AnchorExpDuringLiveReq other = (AnchorExpDuringLiveReq) o;
        // Equal only when the other object is exactly this class and both ids match.
        return (
        		 JceUtil.a( lUid, other.lUid ) 
        		&& JceUtil.a( lLiveId, other.lLiveId ) 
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
		// Both fields are primitives, so both are written with no null check and are always
		// present in the output.
		_os.a( lUid, 0 );
		_os.a( lLiveId, 1 );

	}

	@Override
	public void readFrom(JceInputStream _is)  {
		// The numbers must stay in step with writeTo: lUid under 0 and lLiveId under 1.
		this.setLUid( _is.a(lUid, 0, false) );
		this.setLLiveId( _is.a(lLiveId, 1, false) );

	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(lUid, "lUid");
		_ds.a(lLiveId, "lLiveId");

	}
	/**
	 * The returned names use the Nimo prefix rather than this class's Java package.
	 */
	public String className() {
		 return "Nimo.AnchorExpDuringLiveReq";
	}
	public String fullClassName() {
		 return "com.duowan.Nimo.AnchorExpDuringLiveReq";
	}

}
