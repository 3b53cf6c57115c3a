/*
 * Holds one display-level record (a numeric level, a score target, a stage, a sub-level, and name,
 * icon and gradient-colour strings) and converts it to and from tagged JCE binary data. writeTo
 * emits each field under a fixed tag from 0 to 9, and readFrom reads the same tags back in the
 * same order, so the two must always change together. Android parcelling reuses that path:
 * writeToParcel encodes to one byte array, and CREATOR rebuilds an instance from it through
 * readFrom. equals, hashCode and display all walk the same ten fields in the same order, and
 * ShowLevelGiftUnlock nests this struct as its target level.
 */
package com.calnorel.wup.showlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * ShowLevel 用户展示等级
 */
public class ShowLevel
    extends JceStruct
    implements Cloneable, Parcelable
{

    /**
     * 展示等级
     */
    public int level = 0;
    /**
     * 达标分值
     */
    public int targetScore = 0;
    /**
     * 展示等级段
     */
    public int stage = 0;
    /**
     * 等级名字
     */
    public String stageName = "";
    /**
     * These four fields have no doc comment; like the other strings they start as empty rather
     * than null, so a default instance writes every tag.
     */
    public int subLevel = 0;
    public String stageIcon = "";
    public String levelIcon = "";
    public String stageLevelNameIcon = "";
    /**
     * 高边渐变色
     */
    public String highColor = "";
    /**
     * 低边渐变色
     */
    public String lowColor = "";

    /**
     * Each setter just stores its argument, so this leaves every field at its initializer value;
     * level gets a literal 0, which matches its initializer.
     */
    public ShowLevel(){
        setLevel( 0 );
        setTargetScore( targetScore );
        setStage( stage );
        setStageName( stageName );
        setSubLevel( subLevel );
        setStageIcon( stageIcon );
        setLevelIcon( levelIcon );
        setStageLevelNameIcon( stageLevelNameIcon );
        setHighColor( highColor );
        setLowColor( lowColor );
    }

    /**
     * Arguments are stored as given with no checks; passing null for any string makes writeTo
     * leave out that string's tag.
     */
    public ShowLevel(int level, int targetScore, int stage, String stageName, int subLevel, String stageIcon, String levelIcon, String stageLevelNameIcon, String highColor, String lowColor){
        setLevel( level );
        setTargetScore( targetScore );
        setStage( stage );
        setStageName( stageName );
        setSubLevel( subLevel );
        setStageIcon( stageIcon );
        setLevelIcon( levelIcon );
        setStageLevelNameIcon( stageLevelNameIcon );
        setHighColor( highColor );
        setLowColor( lowColor );
    }

    public String className()
    {
        return "NimoSailTaf.ShowLevel";
    }

    /**
     * Object.clone copies fields one by one; every field here is a primitive or an immutable
     * String, so the copy shares nothing that can be changed.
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
     * Appends each field with its name through JceDisplayer at the given indent depth; the
     * parameter named level hides the field, which is why this.level is used.
     */
    public void display( StringBuilder sb , int level )
    {
        JceDisplayer jd = new JceDisplayer( sb , level );
        jd.display( this.level , "level" );
        jd.display( this.targetScore , "targetScore" );
        jd.display( this.stage , "stage" );
        jd.display( this.stageName , "stageName" );
        jd.display( this.subLevel , "subLevel" );
        jd.display( this.stageIcon , "stageIcon" );
        jd.display( this.levelIcon , "levelIcon" );
        jd.display( this.stageLevelNameIcon , "stageLevelNameIcon" );
        jd.display( this.highColor , "highColor" );
        jd.display( this.lowColor , "lowColor" );
    }

    /**
     * The exact class must match rather than pass instanceof, so a subclass instance is not equal
     * to a plain ShowLevel; all ten fields are then compared through JceUtil.
     */
    public boolean equals( Object o )
    {
        if ( this == o ) return true;
        if ( o == null || ( this.getClass() != o.getClass() ) ) return false;
        ShowLevel other = (ShowLevel) o;
        return (
        JceUtil.equals( this.level , other.level )
        && JceUtil.equals( this.targetScore , other.targetScore )
        && JceUtil.equals( this.stage , other.stage )
        && JceUtil.equals( this.stageName , other.stageName )
        && JceUtil.equals( this.subLevel , other.subLevel )
        && JceUtil.equals( this.stageIcon , other.stageIcon )
        && JceUtil.equals( this.levelIcon , other.levelIcon )
        && JceUtil.equals( this.stageLevelNameIcon , other.stageLevelNameIcon )
        && JceUtil.equals( this.highColor , other.highColor )
        && JceUtil.equals( this.lowColor , other.lowColor )
        );
    }

    /**
     * Rebuilds instances from the single byte array that writeToParcel wrote; the Parcel must be
     * positioned at that array when this runs.
     */
    public static final Parcelable.Creator<ShowLevel> CREATOR = new Parcelable.Creator<ShowLevel>()
    {

        @Override
        public ShowLevel createFromParcel( Parcel src )
        {
            byte data[] = null;
            data = src.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp( data );
            // A fresh default instance supplies the fallback values for any int tag missing from
            // the bytes.
            ShowLevel result = new ShowLevel();
            result.readFrom( bis );
            return result;
        }

        @Override
        public ShowLevel[] newArray( int size )
        {
            return new ShowLevel[size];
        }
    };

    /**
     * The parcel holds only a byte array and no special objects such as file descriptors, so 0 is
     * returned.
     */
    public int describeContents(){
        return 0;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.showlevelservant.ShowLevel";
    }

    public String getHighColor()
    {
        return this.highColor;
    }

    public int getLevel()
    {
        return this.level;
    }

    public String getLevelIcon()
    {
        return this.levelIcon;
    }

    public String getLowColor()
    {
        return this.lowColor;
    }

    public int getStage()
    {
        return this.stage;
    }

    public String getStageIcon()
    {
        return this.stageIcon;
    }

    public String getStageLevelNameIcon()
    {
        return this.stageLevelNameIcon;
    }

    public String getStageName()
    {
        return this.stageName;
    }

    public int getSubLevel()
    {
        return this.subLevel;
    }

    public int getTargetScore()
    {
        return this.targetScore;
    }

    /**
     * Folds the same ten fields as equals with the usual multiplier of 31, so equal objects give
     * equal hashes; keep this list in step with equals.
     */
    public int hashCode()
    {
        int ret = 1;
        ret =  31 * ret + JceUtil.hashCode( this.level );
        ret =  31 * ret + JceUtil.hashCode( this.targetScore );
        ret =  31 * ret + JceUtil.hashCode( this.stage );
        ret =  31 * ret + JceUtil.hashCode( this.stageName );
        ret =  31 * ret + JceUtil.hashCode( this.subLevel );
        ret =  31 * ret + JceUtil.hashCode( this.stageIcon );
        ret =  31 * ret + JceUtil.hashCode( this.levelIcon );
        ret =  31 * ret + JceUtil.hashCode( this.stageLevelNameIcon );
        ret =  31 * ret + JceUtil.hashCode( this.highColor );
        ret =  31 * ret + JceUtil.hashCode( this.lowColor );
        return ret;
    }

    /**
     * Every tag is read with required set to false, so a missing tag does not stop the read. For
     * int fields the current value is passed as the fallback: on a default instance, data without
     * tag 4 leaves subLevel at 0. Tag numbers must match those in writeTo.
     */
    public void readFrom( JceInputStream _is )
    {
        setLevel( _is.read( this.level , 0 , false ) );
        setTargetScore( _is.read( this.targetScore , 1 , false ) );
        setStage( _is.read( this.stage , 2 , false ) );
        // Unlike the int reads, no current value is passed, so the field takes whatever readString
        // yields for tag 3, including when the tag is absent.
        setStageName( _is.readString( 3 , false ) );
        setSubLevel( _is.read( this.subLevel , 4 , false ) );
        setStageIcon( _is.readString( 5 , false ) );
        setLevelIcon( _is.readString( 6 , false ) );
        setStageLevelNameIcon( _is.readString( 7 , false ) );
        setHighColor( _is.readString( 8 , false ) );
        setLowColor( _is.readString( 9 , false ) );
    }

    public void setHighColor( String highColor )
    {
        this.highColor = highColor;
    }

    public void setLevel( int level )
    {
        this.level = level;
    }

    public void setLevelIcon( String levelIcon )
    {
        this.levelIcon = levelIcon;
    }

    public void setLowColor( String lowColor )
    {
        this.lowColor = lowColor;
    }

    public void setStage( int stage )
    {
        this.stage = stage;
    }

    public void setStageIcon( String stageIcon )
    {
        this.stageIcon = stageIcon;
    }

    public void setStageLevelNameIcon( String stageLevelNameIcon )
    {
        this.stageLevelNameIcon = stageLevelNameIcon;
    }

    public void setStageName( String stageName )
    {
        this.stageName = stageName;
    }

    public void setSubLevel( int subLevel )
    {
        this.subLevel = subLevel;
    }

    public void setTargetScore( int targetScore )
    {
        this.targetScore = targetScore;
    }

    /**
     * Int fields are written every time; each string is written only when it is non-null. Example:
     * with stageName null, the output goes from tag 2 straight to tag 4, and a later readFrom
     * finds no tag 3.
     */
    public void writeTo( JceOutputStream _os )
    {
        _os.write( this.level , 0 );
        _os.write( this.targetScore , 1 );
        _os.write( this.stage , 2 );
        if ( null != this.stageName )
        {
            _os.write( this.stageName , 3 );
        }
        _os.write( this.subLevel , 4 );
        if ( null != this.stageIcon )
        {
            _os.write( this.stageIcon , 5 );
        }
        if ( null != this.levelIcon )
        {
            _os.write( this.levelIcon , 6 );
        }
        if ( null != this.stageLevelNameIcon )
        {
            _os.write( this.stageLevelNameIcon , 7 );
        }
        if ( null != this.highColor )
        {
            _os.write( this.highColor , 8 );
        }
        if ( null != this.lowColor )
        {
            _os.write( this.lowColor , 9 );
        }
    }

    /**
     * The parcel content is exactly the JCE bytes from writeTo, which CREATOR decodes in the same
     * way.
     */
    public void writeToParcel( Parcel parcel, int i )
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo( _os );
        parcel.writeByteArray( _os.toByteArray() );
    }
}
