/*
 * Carries one season's time window, season key, rule link and season name, and converts them to
 * and from tagged JCE bytes. writeTo puts the two longs at tags 0 and 1 and the three strings at
 * tags 2 to 4, and readFrom reads those same tags, so both must be edited together. For Android
 * parcelling, writeToParcel stores the encoded bytes and CREATOR decodes them into a new instance.
 * ShowLevelActPanel nests this struct at its tag 0.
 */
package com.calnorel.wup.showlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ShowLevelActInfo
    extends JceStruct
    implements Cloneable, Parcelable
{

    /**
     * 开始时间
     */
    public long startTime = 0L;
    /**
     * 结束时间
     */
    public long endTime = 0L;
    /**
     * 赛季
     */
    public String season = "";
    /**
     * 规则url
     */
    public String ruleUrl = "";
    /**
     * 赛季名称
     */
    public String seasonName = "";

    /**
     * The setters only store values, so the times stay 0 and the strings stay empty rather than
     * null.
     */
    public ShowLevelActInfo(){
        setStartTime( startTime );
        setEndTime( endTime );
        setSeason( season );
        setRuleUrl( ruleUrl );
        setSeasonName( seasonName );
    }

    /**
     * No check is made that startTime is not after endTime; both values are stored as given.
     */
    public ShowLevelActInfo(long startTime, long endTime, String season, String ruleUrl, String seasonName){
        setStartTime( startTime );
        setEndTime( endTime );
        setSeason( season );
        setRuleUrl( ruleUrl );
        setSeasonName( seasonName );
    }

    public String className()
    {
        return "NimoSailTaf.ShowLevelActInfo";
    }

    /**
     * Fields are longs and immutable Strings, so the shallow copy from Object.clone shares nothing
     * that can be changed.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch ( CloneNotSupportedException e )
        {
        }
        return o;
    }

    /**
     * Lists the five fields in tag order with their names at the given indent depth.
     */
    public void display( StringBuilder sb , int level )
    {
        JceDisplayer jd = new JceDisplayer( sb , level );
        jd.display( this.startTime , "startTime" );
        jd.display( this.endTime , "endTime" );
        jd.display( this.season , "season" );
        jd.display( this.ruleUrl , "ruleUrl" );
        jd.display( this.seasonName , "seasonName" );
    }

    /**
     * Matching on getClass means a subclass instance never equals a plain ShowLevelActInfo; the
     * five fields are compared in tag order.
     */
    public boolean equals( Object o )
    {
        if ( this == o ) return true;
        if ( o == null || ( this.getClass() != o.getClass() ) ) return false;
        ShowLevelActInfo other = (ShowLevelActInfo) o;
        return (
        JceUtil.equals( this.startTime , other.startTime )
        && JceUtil.equals( this.endTime , other.endTime )
        && JceUtil.equals( this.season , other.season )
        && JceUtil.equals( this.ruleUrl , other.ruleUrl )
        && JceUtil.equals( this.seasonName , other.seasonName )
        );
    }

    /**
     * Decodes the byte array from writeToParcel into a fresh default instance, whose initial
     * values fill in any missing long tag.
     */
    public static final Parcelable.Creator<ShowLevelActInfo> CREATOR = new Parcelable.Creator<ShowLevelActInfo>()
    {

        @Override
        public ShowLevelActInfo createFromParcel( Parcel src )
        {
            byte data[] = null;
            data = src.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp( data );
            ShowLevelActInfo result = new ShowLevelActInfo();
            result.readFrom( bis );
            return result;
        }

        @Override
        public ShowLevelActInfo[] newArray( int size )
        {
            return new ShowLevelActInfo[size];
        }
    };

    public int describeContents(){
        return 0;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.showlevelservant.ShowLevelActInfo";
    }

    public long getEndTime()
    {
        return this.endTime;
    }

    public String getRuleUrl()
    {
        return this.ruleUrl;
    }

    public String getSeason()
    {
        return this.season;
    }

    public String getSeasonName()
    {
        return this.seasonName;
    }

    public long getStartTime()
    {
        return this.startTime;
    }

    /**
     * Uses the same five fields as equals, so equal objects hash equally; a field added to one
     * must be added to the other.
     */
    public int hashCode()
    {
        int ret = 1;
        ret =  31 * ret + JceUtil.hashCode( this.startTime );
        ret =  31 * ret + JceUtil.hashCode( this.endTime );
        ret =  31 * ret + JceUtil.hashCode( this.season );
        ret =  31 * ret + JceUtil.hashCode( this.ruleUrl );
        ret =  31 * ret + JceUtil.hashCode( this.seasonName );
        return ret;
    }

    /**
     * Reads are optional, and the current long value serves as the fallback: data without tag 1
     * leaves endTime at its present value, which is 0 on a fresh instance. The strings take
     * whatever readString returns for their tags.
     */
    public void readFrom( JceInputStream _is )
    {
        setStartTime( _is.read( this.startTime , 0 , false ) );
        setEndTime( _is.read( this.endTime , 1 , false ) );
        setSeason( _is.readString( 2 , false ) );
        setRuleUrl( _is.readString( 3 , false ) );
        setSeasonName( _is.readString( 4 , false ) );
    }

    public void setEndTime( long endTime )
    {
        this.endTime = endTime;
    }

    public void setRuleUrl( String ruleUrl )
    {
        this.ruleUrl = ruleUrl;
    }

    public void setSeason( String season )
    {
        this.season = season;
    }

    public void setSeasonName( String seasonName )
    {
        this.seasonName = seasonName;
    }

    public void setStartTime( long startTime )
    {
        this.startTime = startTime;
    }

    /**
     * Both times are always written; a null string is skipped, so its tag is absent on the next
     * read.
     */
    public void writeTo( JceOutputStream _os )
    {
        _os.write( this.startTime , 0 );
        _os.write( this.endTime , 1 );
        if ( null != this.season )
        {
            _os.write( this.season , 2 );
        }
        if ( null != this.ruleUrl )
        {
            _os.write( this.ruleUrl , 3 );
        }
        if ( null != this.seasonName )
        {
            _os.write( this.seasonName , 4 );
        }
    }

    /**
     * The parcel holds only the JCE bytes from writeTo.
     */
    public void writeToParcel( Parcel parcel, int i )
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo( _os );
        parcel.writeByteArray( _os.toByteArray() );
    }
}
