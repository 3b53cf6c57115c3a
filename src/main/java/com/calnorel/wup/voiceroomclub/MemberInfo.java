/*
 * Holds one club member record as a Jce struct: eight number and string fields that writeTo
 * encodes under tags 0 to 7 and readFrom decodes in the same ascending order. Parcel support
 * reuses that encoding: writeToParcel stores the bytes as one array, and CREATOR decodes them into
 * a fresh instance. equals, hashCode and display walk the same eight fields. A new field therefore
 * needs a new tag in both serialization methods and an entry in each of these.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class MemberInfo extends JceStruct implements Cloneable, Parcelable
{
    public long lUid = 0L;       /// 用户ID
    public long lNimoId = 0L;    /// 用户短ID
    public String sUserNick = "";   /// 用户目前的昵称
    public String sUserAvatar = ""; /// 用户目前的头像
    public int iSex = 0;         /// 用户性别
    public int iUserLevel = 0;   /// 用户等级
    public long lJoinTime = 0L;  /// 用户加入俱乐部时间
    public int iMemberType = 0;  /// 用户在俱乐部中的管理角色

    /**
     * Each setter is given the field's own initializer value, so a default-built member keeps 0
     * for every number and empty strings for sUserNick and sUserAvatar.
     */
    public MemberInfo()
    {
        this.setLUid(lUid);
        this.setLNimoId(lNimoId);
        this.setSUserNick(sUserNick);
        this.setSUserAvatar(sUserAvatar);
        this.setISex(iSex);
        this.setIUserLevel(iUserLevel);
        this.setLJoinTime(lJoinTime);
        this.setIMemberType(iMemberType);
    }

    public MemberInfo( long lUid, long lNimoId, String sUserNick, String sUserAvatar, int iSex, int iUserLevel, long lJoinTime, int iMemberType )
    {
        this.setLUid( lUid );
        this.setLNimoId( lNimoId );
        this.setSUserNick( sUserNick );
        this.setSUserAvatar( sUserAvatar );
        this.setISex( iSex );
        this.setIUserLevel( iUserLevel );
        this.setLJoinTime( lJoinTime );
        this.setIMemberType( iMemberType );
    }

    public String className()
    {
        return "Nimo.MemberInfo";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.voiceroomclub.MemberInfo";
    }

    public void setLUid( long lUid )
    {
        this.lUid = lUid;
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLNimoId( long lNimoId )
    {
        this.lNimoId = lNimoId;
    }

    public long getLNimoId()
    {
        return lNimoId;
    }

    public void setSUserNick( String sUserNick )
    {
        this.sUserNick = sUserNick;
    }

    public String getSUserNick()
    {
        return sUserNick;
    }

    public void setSUserAvatar( String sUserAvatar )
    {
        this.sUserAvatar = sUserAvatar;
    }

    public String getSUserAvatar()
    {
        return sUserAvatar;
    }

    public void setISex( int iSex )
    {
        this.iSex = iSex;
    }

    public int getISex()
    {
        return iSex;
    }

    public void setIUserLevel( int iUserLevel )
    {
        this.iUserLevel = iUserLevel;
    }

    public int getIUserLevel()
    {
        return iUserLevel;
    }

    public void setLJoinTime( long lJoinTime )
    {
        this.lJoinTime = lJoinTime;
    }

    public long getLJoinTime()
    {
        return lJoinTime;
    }

    public void setIMemberType( int iMemberType )
    {
        this.iMemberType = iMemberType;
    }

    public int getIMemberType()
    {
        return iMemberType;
    }

    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( lUid, "lUid" );
        _ds.display( lNimoId, "lNimoId" );
        _ds.display( sUserNick, "sUserNick" );
        _ds.display( sUserAvatar, "sUserAvatar" );
        _ds.display( iSex, "iSex" );
        _ds.display( iUserLevel, "iUserLevel" );
        _ds.display( lJoinTime, "lJoinTime" );
        _ds.display( iMemberType, "iMemberType" );
    }

    /**
     * Requires the exact same class, so a subclass instance never matches, and then compares all
     * eight fields through JceUtil.equals.
     */
    public boolean equals( Object o )
    {
        if( this == o ) return true;
        if( null == o || getClass() != o.getClass() ) return false;
        MemberInfo other = (MemberInfo)o;
        return true && JceUtil.equals( lUid, other.lUid ) && JceUtil.equals( lNimoId, other.lNimoId ) && JceUtil.equals( sUserNick, other.sUserNick ) && JceUtil.equals( sUserAvatar, other.sUserAvatar ) && JceUtil.equals( iSex, other.iSex ) && JceUtil.equals( iUserLevel, other.iUserLevel ) && JceUtil.equals( lJoinTime, other.lJoinTime ) && JceUtil.equals( iMemberType, other.iMemberType );
    }

    /**
     * Combines the per-field JceUtil hashes in the same field order that equals checks, so equal
     * members hash alike. Arrays.hashCode starts from 1 and, for each hash in turn, multiplies the
     * running value by 31 and adds that hash.
     */
    public int hashCode()
    {
        return java.util.Arrays.hashCode( new int[] { JceUtil.hashCode( lUid ), JceUtil.hashCode( lNimoId ), JceUtil.hashCode( sUserNick ), JceUtil.hashCode( sUserAvatar ), JceUtil.hashCode( iSex ), JceUtil.hashCode( iUserLevel ), JceUtil.hashCode( lJoinTime ), JceUtil.hashCode( iMemberType ) } );
    }

    /**
     * If the superclass clone raises CloneNotSupportedException, the exception is swallowed and
     * null is returned instead.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch( CloneNotSupportedException ex )
        {
        }
        return o;
    }

    /**
     * Tag numbers are the wire contract with readFrom: longs at 0, 1 and 6, ints at 4, 5 and 7,
     * strings at 2 and 3. A null nickname or avatar is skipped, so a member with sUserNick null is
     * written as tags 0, 1, 3, 4, 5, 6 and 7 only.
     */
    public void writeTo( JceOutputStream _os )
    {
        _os.write( lUid, 0 );
        _os.write( lNimoId, 1 );
        if( null != sUserNick )
        {
            _os.write( sUserNick, 2 );
        }
        if( null != sUserAvatar )
        {
            _os.write( sUserAvatar, 3 );
        }
        _os.write( iSex, 4 );
        _os.write( iUserLevel, 5 );
        _os.write( lJoinTime, 6 );
        _os.write( iMemberType, 7 );
    }

    /**
     * Every tag is read as optional, in the same ascending order that writeTo uses. Each numeric
     * read passes the current field value as the fallback for an absent tag, so reading into a
     * fresh instance leaves 0 in any numeric field the stream lacks.
     */
    public void readFrom( JceInputStream _is )
    {
        this.setLUid( _is.read( lUid, 0, false ) );
        this.setLNimoId( _is.read( lNimoId, 1, false ) );
        // No fallback is passed for the string reads, so whatever readString yields for an absent
        // tag 2 replaces the empty default.
        this.setSUserNick( _is.readString( 2, false ) );
        this.setSUserAvatar( _is.readString( 3, false ) );
        this.setISex( _is.read( iSex, 4, false ) );
        this.setIUserLevel( _is.read( iUserLevel, 5, false ) );
        this.setLJoinTime( _is.read( lJoinTime, 6, false ) );
        this.setIMemberType( _is.read( iMemberType, 7, false ) );
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is unused; the whole struct travels as one length-prefixed byte array holding its Jce
     * encoding.
     */
    public void writeToParcel( Parcel parcel, int flags )
    {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo( jos );
        byte[] buf = jos.toByteArray();
        parcel.writeByteArray( buf );
    }

    /**
     * Reverses writeToParcel: it reads the byte array, wraps it in a Jce input stream and decodes
     * it into a default-built MemberInfo. Numeric fields the array lacks therefore stay 0.
     */
    public static final Creator<MemberInfo> CREATOR = new Creator<MemberInfo>()
    {
        public MemberInfo createFromParcel( Parcel parcel )
        {
            byte[] _buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp( _buf );
            MemberInfo _jceStruct = new MemberInfo();
            _jceStruct.readFrom( jis );
            return _jceStruct;
        }

        public MemberInfo[] newArray( int size )
        {
            return new MemberInfo[size];
        }
    };
}
