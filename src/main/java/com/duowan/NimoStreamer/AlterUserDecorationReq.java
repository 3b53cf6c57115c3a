/*
 * Carries a request made of a nested UserId and two ints, an app id and a day count. writeTo emits
 * them under the numbers 0 to 2, and readFrom reads them back under the same numbers, filling user
 * through a shared prototype instance. equals and display go over the same three fields in the
 * same order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class AlterUserDecorationReq extends JceStruct implements Cloneable {
	/**
	 * Static and shared by every instance of this class; it is created on the first readFrom call
	 * and then reused.
	 */
	static UserId cache_user;
	
	/**
	 * Field initializers have already run, so the setters store the defaults: null for user and 0
	 * for both ints.
	 */
	public AlterUserDecorationReq() {
		setUser( user );
		setIAppId( iAppId );
		setIAlterDay( iAlterDay );
	}

	public AlterUserDecorationReq(UserId user, int iAppId, int iAlterDay) {
		setUser( user );
		setIAppId( iAppId );
		setIAlterDay( iAlterDay );
	}

	/**
	 * Null by default, so writeTo writes nothing under number 0 until a UserId is set, while both
	 * ints are always written.
	 */
	public UserId user = null;
	public UserId getUser() {
		return user;
	}
	public void setUser(UserId user) {
		this.user = user;
	}

	public int iAppId = 0;
	public int getIAppId() {
		return iAppId;
	}
	public void setIAppId(int iAppId) {
		this.iAppId = iAppId;
	}

	public int iAlterDay = 0;
	public int getIAlterDay() {
		return iAlterDay;
	}
	public void setIAlterDay(int iAlterDay) {
		this.iAlterDay = iAlterDay;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o){
            return true;                
        }
		if (o == null ||  getClass() != o.getClass()){
            return false;            
        }
		AlterUserDecorationReq other = (AlterUserDecorationReq) o;
        // Equal only when the other object is exactly this class and user, iAppId and iAlterDay
        // all match.
        return (
        		 JceUtil.a( user, other.user ) 
        		&& JceUtil.a( iAppId, other.iAppId ) 
        		&& JceUtil.a( iAlterDay, other.iAlterDay ) 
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
		if ( null != user ) {
			_os.a( user, 0 );
		}
		_os.a( iAppId, 1 );
		_os.a( iAlterDay, 2 );

	}

	@Override
	public void readFrom(JceInputStream _is)  {
		// prototype instance the stream reads the nested struct into
		if ( null == cache_user ) {
			cache_user = new UserId();
		}
		// user is read first because it carries number 0; the order and the numbers here follow
		// writeTo.
		this.setUser( ((UserId)_is.b(cache_user, 0, false)) );
		this.setIAppId( _is.a(iAppId, 1, false) );
		this.setIAlterDay( _is.a(iAlterDay, 2, false) );

	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(user, "user");
		_ds.a(iAppId, "iAppId");
		_ds.a(iAlterDay, "iAlterDay");

	}
	/**
	 * The returned names use the Nimo prefix rather than this class's Java package.
	 */
	public String className() {
		 return "Nimo.AlterUserDecorationReq";
	}
	public String fullClassName() {
		 return "com.duowan.Nimo.AlterUserDecorationReq";
	}

}
