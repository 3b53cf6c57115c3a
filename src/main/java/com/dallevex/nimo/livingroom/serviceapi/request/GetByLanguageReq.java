/*
 * A serializable struct holding a language id and a user, with value equality, cloning and debug
 * printing. writeTo and readFrom must stay in step: both handle iLangId first with 0 and user
 * second with 1, so changing one order or number means changing the other. writeTo skips user when
 * it is null. readFrom reads user through a static cache object that every instance shares.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetByLanguageReq extends JceStruct implements Cloneable {
    public long iLangId = 0;

    public UserId user = null;

    /**
     * Calls the setters with the fields' own defaults, so a new request starts with iLangId 0 and
     * no user.
     */
    public GetByLanguageReq() {
        setILangId( iLangId );
        setUser( user );
    }

    public GetByLanguageReq( long iLangId, UserId user ) {
        setILangId( iLangId );
        setUser( user );
    }

    public long getILangId() {
        return iLangId;
    }

    public void setILangId( long iLangId ) {
        this.iLangId = iLangId;
    }

    public UserId getUser() {
        return user;
    }

    public void setUser( UserId user ) {
        this.user = user;
    }

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if ( o == null || getClass() != o.getClass() ) {
            return false;
        }

        GetByLanguageReq that = (GetByLanguageReq) o;

        if ( !JceUtil.a( iLangId, that.iLangId ) ) {
            return false;
        }
        return JceUtil.a( user, that.user );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode( new int[]{JceUtil.a( iLangId ), JceUtil.a( user )} );
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
        // returned, so the result may be null.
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
        stream.a( iLangId, 0 );
        if ( user != null ) {
            stream.a( user, 1 );
        }
    }

    /**
     * 读取jce输入流
     *
     * @param stream ： jce输入流
     */
    @Override
    public void readFrom( JceInputStream stream ) {
        setILangId( stream.a( iLangId, 0, false ) );

        // cache_user is static, so the first readFrom on any instance creates it, and every later
        // read reuses that same object.
        if ( cache_user == null ) {
            cache_user = new UserId();
        }
        setUser( (UserId) stream.b( cache_user, 1, false ) );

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
        ds.a( iLangId, "iLangId" );

        ds.a( user, "user" );

    }

    /**
     * Both name methods return this class's fully qualified Java name.
     */
    public String className() {
        return "com.dallevex.nimo.livingroom.serviceapi.request.GetByLanguageReq";
    }

    public String fullClassName() {
        return "com.dallevex.nimo.livingroom.serviceapi.request.GetByLanguageReq";
    }

    static UserId cache_user;
}
