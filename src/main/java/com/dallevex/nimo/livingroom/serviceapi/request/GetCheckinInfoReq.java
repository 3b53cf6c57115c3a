/*
 * A serializable struct holding a user and an anchor id, with value equality, cloning and debug
 * printing. writeTo passes user with 0, only when it is non-null, then lAnchorId with 1. readFrom
 * reads them back in the same order with the same numbers, so a change to one side must be made on
 * the other. readFrom fills user through a static cache object that all instances share.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetCheckinInfoReq extends JceStruct implements Cloneable {
    public UserId user = null;

    public long lAnchorId = 0;

    /**
     * Calls the setters with the fields' defaults, so a new request starts with no user and
     * lAnchorId 0.
     */
    public GetCheckinInfoReq() {
        setUser( user );
        setLAnchorId( lAnchorId );
    }

    public GetCheckinInfoReq( UserId user, long lAnchorId ) {
        setUser( user );
        setLAnchorId( lAnchorId );
    }

    public UserId getUser() {
        return user;
    }

    public void setUser( UserId user ) {
        this.user = user;
    }

    public long getLAnchorId() {
        return lAnchorId;
    }

    public void setLAnchorId( long lAnchorId ) {
        this.lAnchorId = lAnchorId;
    }

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) {
            return true;
        }
        if ( o == null || getClass() != o.getClass() ) {
            return false;
        }

        GetCheckinInfoReq that = (GetCheckinInfoReq) o;

        // Users are compared first, and the anchor ids are compared only when the users match.
        if ( !JceUtil.a( user, that.user ) ) {
            return false;
        }
        return JceUtil.a( lAnchorId, that.lAnchorId );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode( new int[]{JceUtil.a( user ), JceUtil.a( lAnchorId )} );
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch ( CloneNotSupportedException e ) {
            // "Never reach here"
        }
        return o;
    }

    /**
     * 写入jce输出流
     *
     * @param stream ：jce输出流
     */
    @Override
    public void writeTo( JceOutputStream stream ) {
        // user is skipped when it is null, while lAnchorId is passed to the stream on every call.
        if ( user != null ) {
            stream.a( user, 0 );
        }
        stream.a( lAnchorId, 1 );
    }

    /**
     * 读取jce输入流
     *
     * @param stream ： jce输入流
     */
    @Override
    public void readFrom( JceInputStream stream ) {
        // cache_user is static and belongs to this class alone. It is created by the first
        // readFrom on any instance, then reused by every later read.
        if ( cache_user == null ) {
            cache_user = new UserId();
        }
        setUser( (UserId) stream.b( cache_user, 0, false ) );
        setLAnchorId( stream.a( lAnchorId, 1, false ) );

    }

    /**
     * 打印至StringBuilder
     *
     * @param sb    字符
     * @param level 级别
     */
    @Override
    public void display( StringBuilder sb, int level ) {
        JceDisplayer ds = new JceDisplayer( sb, level );
        ds.a( user, "user" );

        ds.a( lAnchorId, "lAnchorId" );

    }

    /**
     * className and fullClassName return two different names, and neither one matches this class's
     * Java package path.
     */
    public String className() {
        return "Nimo.GetCheckinInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetCheckinInfoReq";
    }

    static UserId cache_user;
}
