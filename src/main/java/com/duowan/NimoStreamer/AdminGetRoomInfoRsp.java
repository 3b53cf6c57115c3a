/*
 * Holds a response made of two long ids, two strings and a nested RoomLineInfo, and moves it
 * through the JCE stream types. writeTo emits the fields under the numbers 0 to 4 in declaration
 * order, readFrom reads them back under the same numbers in the same order, and display prints
 * each one beside its name. Every constructor routes its values through the setters, which store
 * them unchanged.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.RoomLineInfo;

public final class AdminGetRoomInfoRsp extends JceStruct implements Cloneable {
	/**
	 * Static, so a single instance serves every AdminGetRoomInfoRsp; it is created on the first
	 * readFrom call and reused by every later call, so it holds no per-object state.
	 */
	static RoomLineInfo cache_roomLine;
	
	/**
	 * Field initializers run before this body, so each setter receives its own default value (0L,
	 * an empty string or null) and the new object keeps those defaults.
	 */
	public AdminGetRoomInfoRsp() {
		setLRoomId( lRoomId );
		setLUid( lUid );
		setSPushUrlBase( sPushUrlBase );
		setSPushCode( sPushCode );
		setRoomLine( roomLine );
	}

	public AdminGetRoomInfoRsp(long lRoomId, long lUid, String sPushUrlBase,
			String sPushCode, RoomLineInfo roomLine) {
		setLRoomId( lRoomId );
		setLUid( lUid );
		setSPushUrlBase( sPushUrlBase );
		setSPushCode( sPushCode );
		setRoomLine( roomLine );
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
	 * Defaults to an empty string rather than null, so writeTo writes it unless a caller sets it
	 * to null; the same holds for sPushCode.
	 */
	public String sPushUrlBase = "";
	public String getSPushUrlBase() {
		return sPushUrlBase;
	}
	public void setSPushUrlBase(String sPushUrlBase) {
		this.sPushUrlBase = sPushUrlBase;
	}

	public String sPushCode = "";
	public String getSPushCode() {
		return sPushCode;
	}
	public void setSPushCode(String sPushCode) {
		this.sPushCode = sPushCode;
	}

	/**
	 * Starts as null, unlike the string fields, so a freshly built object writes nothing under
	 * number 4 until a RoomLineInfo is set.
	 */
	public RoomLineInfo roomLine = null;
	public RoomLineInfo getRoomLine() {
		return roomLine;
	}
	public void setRoomLine(RoomLineInfo roomLine) {
		this.roomLine = roomLine;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o){
            return true;                
        }
		if (o == null ||  getClass() != o.getClass()){
            return false;            
        }
		AdminGetRoomInfoRsp other = (AdminGetRoomInfoRsp) o;
        // All five fields must match. The casts to Object make the two string comparisons use the
        // Object overload of JceUtil.a.
        return (
        		 JceUtil.a( lRoomId, other.lRoomId ) 
        		&& JceUtil.a( lUid, other.lUid ) 
        		&& JceUtil.a( (Object) sPushUrlBase, (Object) other.sPushUrlBase ) 
        		&& JceUtil.a( (Object) sPushCode, (Object) other.sPushCode ) 
        		&& JceUtil.a( roomLine, other.roomLine ) 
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
		// The two long ids are written with no null check. Each field below is written only when
		// it is non-null, so a null field contributes nothing to the output.
		_os.a( lRoomId, 0 );
		_os.a( lUid, 1 );

		if ( null != sPushUrlBase ) {
			_os.c( sPushUrlBase, 2 );
		}

		if ( null != sPushCode ) {
			_os.c( sPushCode, 3 );
		}

		if ( null != roomLine ) {
			_os.a( roomLine, 4 );
		}

	}

	@Override
	public void readFrom(JceInputStream _is)  {
		// Each number here must match the number writeTo uses for the same field: 0 and 1 for the
		// ids, 2 and 3 for the strings, 4 for roomLine.
		this.setLRoomId( _is.a(lRoomId, 0, false) );
		this.setLUid( _is.a(lUid, 1, false) );
		this.setSPushUrlBase( _is.a(2, false) );
		this.setSPushCode( _is.a(3, false) );
		// prototype instance the stream reads the nested struct into
		if ( null == cache_roomLine ) {
			cache_roomLine = new RoomLineInfo();
		}
		this.setRoomLine( ((RoomLineInfo)_is.b(cache_roomLine, 4, false)) );

	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(lRoomId, "lRoomId");
		_ds.a(lUid, "lUid");
		_ds.a(sPushUrlBase, "sPushUrlBase");
		_ds.a(sPushCode, "sPushCode");
		_ds.a(roomLine, "roomLine");

	}
	/**
	 * The returned names carry the Nimo prefix, not this class's Java package
	 * com.duowan.NimoStreamer, so they cannot be derived from getClass().
	 */
	public String className() {
		 return "Nimo.AdminGetRoomInfoRsp";
	}
	public String fullClassName() {
		 return "com.duowan.Nimo.AdminGetRoomInfoRsp";
	}

}
