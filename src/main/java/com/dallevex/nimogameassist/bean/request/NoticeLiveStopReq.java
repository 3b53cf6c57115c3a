/*
 * Carries a user, a room id and a push URL that can be written to a JceOutputStream, read back
 * from a JceInputStream and rendered as text. writeTo hands the fields to the output stream under
 * tags 0, 1 and 2, and readFrom asks the input stream for the same tags in the same order, so the
 * two must change together. Every instance shares the static UserId cache_user during readFrom.
 */
package com.dallevex.nimogameassist.bean.request;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeLiveStopReq extends JceStruct implements Cloneable
{
    /**
     * Shared by every instance and left null until the first readFrom, which creates it once and
     * passes it to the input stream with tag 0 on that and every later call.
     */
    static UserId cache_user;

    public com.dallevex.nimogameassist.bean.request.UserId getUser()
    {
        return user;
    }

    public void setUser( com.dallevex.nimogameassist.bean.request.UserId user)
    {
        this.user = user;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId( long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public String getSPushUrl()
    {
        return sPushUrl;
    }

    public void setSPushUrl( String sPushUrl)
    {
        this.sPushUrl = sPushUrl;
    }

    /**
     * Sets the same values as the field initializers; while user stays null, writeTo leaves out
     * tag 0.
     */
    public NoticeLiveStopReq()
    {
        this.user = null;
        this.lRoomId = 0L;
        this.sPushUrl = "";
    }

    public NoticeLiveStopReq( com.dallevex.nimogameassist.bean.request.UserId user, long lRoomId, String sPushUrl)
    {
        this.user = user;
        this.lRoomId = lRoomId;
        this.sPushUrl = sPushUrl;
    }

    @Override
    public boolean equals( Object o)
    {
        if (this == o) return true;
        // Requires the exact runtime class; the JceUtil checks then run over user, lRoomId and
        // sPushUrl in that order and stop at the first that fails.
        if (o == null || getClass() != o.getClass()) return false;
        com.dallevex.nimogameassist.bean.request.NoticeLiveStopReq t = ( com.dallevex.nimogameassist.bean.request.NoticeLiveStopReq) o;
        return (JceUtil.a( user,t.user) && JceUtil.a( lRoomId,t.lRoomId) && JceUtil.a( sPushUrl,t.sPushUrl));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch ( Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Delegates to the superclass clone; if that throws CloneNotSupportedException, the
            // method returns null.
            o = super.clone();
        }
        catch ( CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo( JceOutputStream _os) {
        // user and sPushUrl are passed only when non-null, while the primitive lRoomId is passed
        // on every call.
        if ( this.user != null) {
            _os.a(this.user, 0);
        }
        _os.a( this.lRoomId, 1);
        if ( this.sPushUrl != null) {
            _os.c( this.sPushUrl, 2);
        }
    }

    @Override
    public void readFrom( JceInputStream _is) {
        if ( cache_user == null) {
            cache_user = new com.dallevex.nimogameassist.bean.request.UserId();
        }
        // The stream's result is cast back to UserId before setUser; for tag 1 the current lRoomId
        // is passed along with the tag.
        this.setUser(( com.dallevex.nimogameassist.bean.request.UserId) _is.b( cache_user, 0, false));
        this.setLRoomId( _is.a( this.lRoomId, 1, false));
        this.setSPushUrl( _is.a( 2, false));
    }

    @Override
    public void display( StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer( _os, _level);
        _ds.a( this.user, "user");
        _ds.a( this.lRoomId, "lRoomId");
        _ds.a( this.sPushUrl, "sPushUrl");
    }

    public String className() {
        return "Nimo.NoticeLiveStopReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.NoticeLiveStopReq";
    }

    public com.dallevex.nimogameassist.bean.request.UserId user = null;
    public long lRoomId = 0L;
    public String sPushUrl = "";
}
