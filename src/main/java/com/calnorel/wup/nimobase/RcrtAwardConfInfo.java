/*
 * Describes one award configuration as seven int fields encoded in JCE under tags 0 through 6, in
 * declaration order. writeTo writes all seven unconditionally, and readFrom reads them back in the
 * same ascending tag order, each optional, with the current value as its fallback. The class is
 * final, has no Parcelable support, and appears nested inside RcrtAwardUserInfo under that
 * struct's tag 0.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RcrtAwardConfInfo extends JceStruct implements Cloneable {

    static int cache_iTaskType;
    public int iAwardId = 0;
    public int iCondTime = 0;
    public int iCoin = 0;
    public int iGem = 0;
    public int iSign = 0;
    public int iTaskType = 0;
    public int iChance = 0;

    /**
     * Every field starts at 0; each setter call passes the field's own initial value.
     */
    public RcrtAwardConfInfo() {
        setIAwardId( 0 );
        setICondTime( iCondTime );
        setICoin( iCoin );
        setIGem( iGem );
        setISign( iSign );
        setITaskType( iTaskType );
        setIChance( iChance );
    }

    public String className() {
        return "Nimo.RcrtAwardConfInfo";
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
        _os.display( iAwardId, "iAwardId" );
        _os.display( iCondTime, "iCondTime" );
        _os.display( iCoin, "iCoin" );
        _os.display( iGem, "iGem" );
        _os.display( iSign, "iSign" );
        _os.display( iTaskType, "iTaskType" );
        _os.display( iChance, "iChance" );
    }

    public boolean equals( Object o ) {
        if( this == o )
            return true;
        // Uses the class literal, which for a final class is the same test as getClass(). All
        // seven fields must then match through JceUtil.equals.
        if( o == null || RcrtAwardConfInfo.class != o.getClass() )
            return false;
        RcrtAwardConfInfo t = ( RcrtAwardConfInfo ) o;
        return ( JceUtil.equals( iAwardId, t.iAwardId ) && JceUtil.equals( iCondTime, t.iCondTime ) && JceUtil.equals( iCoin, t.iCoin ) && JceUtil.equals( iGem, t.iGem ) && JceUtil.equals( iSign, t.iSign ) && JceUtil.equals( iTaskType, t.iTaskType ) && JceUtil.equals( iChance, t.iChance ) );
    }

    public String fullClassName() {
        return "com.duowan.Nimo.RcrtAwardConfInfo";
    }

    public int getIAwardId() {
        return iAwardId;
    }

    public int getIChance() {
        return iChance;
    }

    public int getICoin() {
        return iCoin;
    }

    public int getICondTime() {
        return iCondTime;
    }

    public int getIGem() {
        return iGem;
    }

    public int getISign() {
        return iSign;
    }

    public int getITaskType() {
        return iTaskType;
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
     * Tags 0 to 6 here must stay aligned with writeTo, because a mismatch moves values between
     * fields without error. For example, swapping tags 2 and 3 on one side alone would load the
     * coin count into iGem. Each read passes the current value, so an absent tag keeps it.
     */
    public void readFrom( JceInputStream _is ) {
        setIAwardId( _is.read( iAwardId, 0, false ) );
        setICondTime( _is.read( iCondTime, 1, false ) );
        setICoin( _is.read( iCoin, 2, false ) );
        setIGem( _is.read( iGem, 3, false ) );
        setISign( _is.read( iSign, 4, false ) );
        setITaskType( _is.read( iTaskType, 5, false ) );
        setIChance( _is.read( iChance, 6, false ) );
    }

    public void setIAwardId( int iAwardId ) {
        this.iAwardId = iAwardId;
    }

    public void setIChance( int iChance ) {
        this.iChance = iChance;
    }

    public void setICoin( int iCoin ) {
        this.iCoin = iCoin;
    }

    public void setICondTime( int iCondTime ) {
        this.iCondTime = iCondTime;
    }

    public void setIGem( int iGem ) {
        this.iGem = iGem;
    }

    public void setISign( int iSign ) {
        this.iSign = iSign;
    }

    public void setITaskType( int iTaskType ) {
        this.iTaskType = iTaskType;
    }

    public void writeTo( JceOutputStream _os ) {
        // All fields are primitives, so none need a null check, and zero values are still written.
        _os.write( iAwardId, 0 );
        _os.write( iCondTime, 1 );
        _os.write( iCoin, 2 );
        _os.write( iGem, 3 );
        _os.write( iSign, 4 );
        _os.write( iTaskType, 5 );
        _os.write( iChance, 6 );
    }

    /**
     * Parameters follow tag order, from iAwardId at tag 0 to iChance at tag 6.
     */
    public RcrtAwardConfInfo( int iAwardId, int iCondTime, int iCoin, int iGem, int iSign, int iTaskType, int iChance ) {
        setIAwardId( iAwardId );
        setICondTime( iCondTime );
        setICoin( iCoin );
        setIGem( iGem );
        setISign( iSign );
        setITaskType( iTaskType );
        setIChance( iChance );
    }
}
