/*
 * Carries a request to cancel the PK identified by lPKID on behalf of a user. It is a Jce struct
 * with user at tag 0 and lPKID at tag 1, and writeTo and readFrom must keep those tags and types
 * in step. readFrom decodes the user through the shared static cache_user template. display and
 * equals cover both fields.
 */
package com.calnorel.wup.pkbase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class CancelPKReq extends JceStruct implements Cloneable {

    /**
     * Decode template for tag 0, built on the first readFrom and shared across all instances.
     */
    static UserId cache_user;
    public UserId user = null;

    public long lPKID = 0L;

    public CancelPKReq() {
        setUser(this.user);
        setLPKID(this.lPKID);
    }

    public String className() {
        return "Nimo.CancelPKReq";
    }
    
    public String fullClassName() {
        return "com.duowan.Nimo.CancelPKReq";
    }
    
    public Object clone() {
        Object o = null;
        try
        {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(user, "user");
        _ds.display(lPKID, "lPKID");
    }
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Only an object whose class is exactly CancelPKReq can be equal; its user and lPKID are
        // then compared.
        if (CancelPKReq.class != _o.getClass()) {
            return false;
        }

        CancelPKReq _t = (CancelPKReq)_o;
        return JceUtil.equals(user, _t.user) &&
        JceUtil.equals(lPKID, _t.lPKID);
    }
    public int hashCode() {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }
    public UserId getUser() {
        return user;
    }
	
    public void setUser(UserId user) {
        this.user = user;
    }
	
    public long getLPKID() {
        return this.lPKID;
    }
	
    public void setLPKID(long lPKID) {
        this.lPKID = lPKID;
    }
	
    public void writeTo(JceOutputStream _os) {
        // A null user is skipped, leaving tag 0 out. readFrom reads tag 0 as not required, so such
        // an encoding still decodes.
        if (user!=null) {
            _os.write(user, 0);
        }
        _os.write(lPKID, 1);
    }
    public void readFrom(JceInputStream _is) {
    	if (cache_user == null) {
    	    cache_user = new UserId();
    	}
        setUser((UserId) _is.read(cache_user, 0, false));
        setLPKID(_is.read(this.lPKID, 1, false));
    }
    public CancelPKReq(UserId user,long lPKID) {
        setUser(user);
        setLPKID(lPKID);
    }

}
