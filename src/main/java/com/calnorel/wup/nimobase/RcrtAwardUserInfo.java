/*
 * Pairs an award configuration with an int status as a JCE struct: the nested RcrtAwardConfInfo
 * under tag 0 and iStat under tag 1. Decoding relies on a static template for the nested struct
 * that all instances share. Encoding omits the award when it is null.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RcrtAwardUserInfo extends JceStruct implements Cloneable {

    /**
     * Created lazily on the first readFrom and shared by the whole class. It tells the stream
     * which struct type to build for tag 0.
     */
    static RcrtAwardConfInfo cache_tAward;
    public RcrtAwardConfInfo tAward = null;
    public int iStat = 0;

    public RcrtAwardUserInfo() {
        setTAward( null );
        setIStat( iStat );
    }

    public String className() {
        return "Nimo.RcrtAwardUserInfo";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch( CloneNotSupportedException ex ) {
        }
        return o;
    }

    public void display( StringBuilder sb, int l ) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display( tAward, "tAward" );
        _os.display( iStat, "iStat" );
    }

    public boolean equals( Object o ) {
        if( this == o )
            return true;
        if( o == null || RcrtAwardUserInfo.class != o.getClass() )
            return false;
        RcrtAwardUserInfo t = ( RcrtAwardUserInfo ) o;
        // Needs the same class, an equal nested award through JceUtil.equals, and an equal status.
        return ( JceUtil.equals( tAward, t.tAward ) && JceUtil.equals( iStat, t.iStat ) );
    }

    public String fullClassName() {
        return "com.duowan.Nimo.RcrtAwardUserInfo";
    }

    public int getIStat() {
        return iStat;
    }

    public RcrtAwardConfInfo getTAward() {
        return tAward;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch( Exception ex ) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Reads follow ascending tag order, the same order writeTo uses. The status falls back to its
     * current value when tag 1 is absent.
     */
    public void readFrom( JceInputStream _is ) {
        if( null == cache_tAward )
            cache_tAward = new RcrtAwardConfInfo();
        setTAward( ( RcrtAwardConfInfo ) _is.read( cache_tAward, 0, false ) );
        setIStat( _is.read( iStat, 1, false ) );
    }

    public void setIStat( int iStat ) {
        this.iStat = iStat;
    }

    public void setTAward( RcrtAwardConfInfo tAward ) {
        this.tAward = tAward;
    }

    public void writeTo( JceOutputStream _os ) {
        // A null award is skipped, so tag 0 may be missing while tag 1 is always present.
        if( null != tAward)
            _os.write( tAward, 0 );
        _os.write( iStat, 1 );
    }

    public RcrtAwardUserInfo( RcrtAwardConfInfo tAward, int iStat ) {
        setTAward( tAward );
        setIStat( iStat );
    }
}
