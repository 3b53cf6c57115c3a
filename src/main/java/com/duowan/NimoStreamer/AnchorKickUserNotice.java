/*
 * Carries a notice made of a room id, a user id and a nickname as a JCE struct. writeTo emits them
 * under numbers 0 to 2, readFrom reads them back under the same numbers, and equals and display go
 * over the same three fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AnchorKickUserNotice extends JceStruct implements Cloneable {
	
	/**
	 * Field initializers run first, so the setters store 0L for both ids and an empty string for
	 * sNick.
	 */
	public AnchorKickUserNotice() {
		setLRoomId( lRoomId );
		setLUid( lUid );
		setSNick( sNick );
	}

	public AnchorKickUserNotice(long lRoomId, long lUid, String sNick) {
		setLRoomId( lRoomId );
		setLUid( lUid );
		setSNick( sNick );
	}

	public long lRoomId = 0L;
	public long getLRoomId() {
		return lRoomId;
	}
	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public long lUid = 0L;
	public long getLUid() {
		return lUid;
	}
	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	/**
	 * Empty by default; if it is set to null, writeTo writes nothing under number 2, while both
	 * ids are always written.
	 */
	public String sNick = "";
	public String getSNick() {
		return sNick;
	}
	public void setSNick(String sNick) {
		this.sNick = sNick;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o){
            return true;                
        }
		if (o == null ||  getClass() != o.getClass()){
            return false;            
        }
		AnchorKickUserNotice other = (AnchorKickUserNotice) o;
        // Equal only when the other object is exactly this class and all three fields match; the
        // cast on sNick makes the call use the Object overload of JceUtil.a.
        return (
        		 JceUtil.a( lRoomId, other.lRoomId ) 
        		&& JceUtil.a( lUid, other.lUid ) 
        		&& JceUtil.a( (Object) sNick, (Object) other.sNick ) 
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
		// Both ids are primitives and are written unconditionally, under 0 and 1.
		_os.a( lRoomId, 0 );
		_os.a( lUid, 1 );

		if ( null != sNick ) {
			_os.c( sNick, 2 );
		}

	}

	@Override
	public void readFrom(JceInputStream _is)  {
		// The numbers must stay in step with writeTo: the room id under 0, the user id under 1 and
		// the nickname under 2.
		this.setLRoomId( _is.a(lRoomId, 0, false) );
		this.setLUid( _is.a(lUid, 1, false) );
		this.setSNick( _is.a(2, false) );

	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(lRoomId, "lRoomId");
		_ds.a(lUid, "lUid");
		_ds.a(sNick, "sNick");

	}
	/**
	 * The returned names use the Nimo prefix rather than this class's Java package.
	 */
	public String className() {
		 return "Nimo.AnchorKickUserNotice";
	}
	public String fullClassName() {
		 return "com.duowan.Nimo.AnchorKickUserNotice";
	}

}
