/*
 * Carries a reply to a PK request as a Jce struct holding a user, the PK id and an accept flag.
 * writeTo and readFrom use the same tags: 0 for user, 1 for lPKID and 2 for bAccept. A change of
 * tag or type must therefore be made in both methods. readFrom fills the fields in place from a
 * stream and decodes the user through the shared static cache_user template. display and equals
 * cover the same three fields.
 */
package com.calnorel.wup.pkbase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class AnswerPKReq extends JceStruct implements Cloneable {

    /**
     * Template object handed to the stream when tag 0 is read. It is created on the first readFrom
     * and shared by every instance.
     */
    static UserId cache_user;
    public UserId user = null;

    public long lPKID = 0L;

    /**
     * Defaults to true, so a request built with the no-argument constructor accepts unless bAccept
     * is set to false.
     */
    public boolean bAccept = true;

    public AnswerPKReq() {
        setUser(this.user);
        setLPKID(this.lPKID);
        setBAccept(this.bAccept);
    }

    public String className() {
        return "Nimo.AnswerPKReq";
    }
    
    public String fullClassName() {
        return "com.duowan.Nimo.AnswerPKReq";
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
         _ds.display(bAccept, "bAccept");
    }
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Exact class comparison: only another AnswerPKReq can be equal, and then only if all
        // three fields match through JceUtil.
        if (AnswerPKReq.class != _o.getClass()) {
            return false;
        }

        AnswerPKReq _t = (AnswerPKReq)_o;
        return JceUtil.equals(user, _t.user) &&
        JceUtil.equals(lPKID, _t.lPKID) &&
        JceUtil.equals(bAccept, _t.bAccept);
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
	
    public boolean getBAccept() {
        return this.bAccept;
    }
	
    public void setBAccept(boolean bAccept) {
        this.bAccept = bAccept;
    }
	
    public void writeTo(JceOutputStream _os) {
        // A null user is not written, so tag 0 is absent from the output, while lPKID and bAccept
        // are written every time.
        if (user!=null) {
            _os.write(user, 0);
        }
        _os.write(lPKID, 1);
        _os.write(bAccept, 2);
    }
    public void readFrom(JceInputStream _is) {
    	if (cache_user == null) {
    	    cache_user = new UserId();
    	}
        // Every tag is read with required set to false, which matches writeTo being allowed to
        // leave tag 0 out.
        setUser((UserId) _is.read(cache_user, 0, false));
        setLPKID(_is.read(this.lPKID, 1, false));
        setBAccept(_is.read(this.bAccept, 2, false));
    }
    public AnswerPKReq(UserId user,long lPKID,boolean bAccept) {
        setUser(user);
        setLPKID(lPKID);
        setBAccept(bAccept);
    }

}
