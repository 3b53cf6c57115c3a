/*
 * Carries a user and a sync key string that can be written to a JceOutputStream, read back from a
 * JceInputStream and rendered as text. writeTo uses tag 0 for tUserId and tag 1 for sSyncKey, and
 * readFrom requests the same tags in the same order, so the two must change together. Every
 * instance shares the static UserId cache_tUserId during readFrom.
 */
package com.dallevex.nimogameassist.bean.request;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SessionHistoryReq extends JceStruct implements Cloneable
{
    /**
     * Shared across instances; built by the first readFrom and passed with tag 0 on that and every
     * later read.
     */
    static UserId cache_tUserId;

    public com.dallevex.nimogameassist.bean.request.UserId getTUserId()
    {
        return tUserId;
    }

    public void setTUserId( com.dallevex.nimogameassist.bean.request.UserId tUserId)
    {
        this.tUserId = tUserId;
    }

    public String getSSyncKey()
    {
        return sSyncKey;
    }

    public void setSSyncKey( String sSyncKey)
    {
        this.sSyncKey = sSyncKey;
    }

    /**
     * Starts with no user and an empty sync key, matching the field initializers.
     */
    public SessionHistoryReq()
    {
        this.tUserId = null;
        this.sSyncKey = "";
    }

    public SessionHistoryReq( com.dallevex.nimogameassist.bean.request.UserId tUserId, String sSyncKey)
    {
        this.tUserId = tUserId;
        this.sSyncKey = sSyncKey;
    }

    @Override
    public boolean equals( Object o)
    {
        if (this == o) return true;
        // Same runtime class is required; tUserId is then checked before sSyncKey.
        if (o == null || getClass() != o.getClass()) return false;
        com.dallevex.nimogameassist.bean.request.SessionHistoryReq t = ( com.dallevex.nimogameassist.bean.request.SessionHistoryReq) o;
        return (JceUtil.a( tUserId,t.tUserId) && JceUtil.a( sSyncKey,t.sSyncKey));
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
            // Returns null when the superclass clone throws CloneNotSupportedException.
            o = super.clone();
        }
        catch ( CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo( JceOutputStream _os) {
        // Both fields are references and each is skipped when null, so an instance with both null
        // passes nothing to the stream.
        if ( this.tUserId != null) {
            _os.a(this.tUserId, 0);
        }
        if ( this.sSyncKey != null) {
            _os.c( this.sSyncKey, 1);
        }
    }

    @Override
    public void readFrom( JceInputStream _is) {
        if ( cache_tUserId == null) {
            cache_tUserId = new com.dallevex.nimogameassist.bean.request.UserId();
        }
        // Cast back to UserId before it is stored; sSyncKey is then filled from tag 1.
        this.setTUserId(( com.dallevex.nimogameassist.bean.request.UserId) _is.b( cache_tUserId, 0, false));
        this.setSSyncKey( _is.a( 1, false));
    }

    @Override
    public void display( StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer( _os, _level);
        _ds.a( this.tUserId, "tUserId");
        _ds.a( this.sSyncKey, "sSyncKey");
    }

    public String className() {
        return "Nimo.SessionHistoryReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SessionHistoryReq";
    }

    public com.dallevex.nimogameassist.bean.request.UserId tUserId = null;
    public String sSyncKey = "";
}
