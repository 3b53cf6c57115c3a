/*
 * Holds an unlock status code, a target ShowLevel and two scores, encoded as tagged JCE data.
 * writeTo writes unlockStatus, curScore and needScore at tags 0, 2 and 3 every time, and the
 * nested ShowLevel at tag 1 only when it is non-null; readFrom reads the same tags in order. A
 * static ShowLevel, built on the first readFrom and shared by every instance, is passed to the
 * stream as the template for tag 1. Parcelling wraps the same bytes.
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
 * ShowLevelGiftUnlock 用户赠送礼物时的解锁信息
 */
public class ShowLevelGiftUnlock
    extends JceStruct
    implements Cloneable, Parcelable
{

    /**
     * Shared by all instances and created lazily by readFrom; it serves only as the read template
     * for tag 1.
     */
    static ShowLevel cache_targetShowLevel;
    /**
     * 解锁状态
     */
    public int unlockStatus = 0;
    /**
     * 目标展示等级
     */
    public ShowLevel targetShowLevel = null;
    /**
     * 当前分值
     */
    public int curScore = 0;
    /**
     * 所需分值
     */
    public int needScore = 0;

    /**
     * unlockStatus is set from a literal 0, which matches its initializer; targetShowLevel stays
     * null, so a default instance writes no tag 1.
     */
    public ShowLevelGiftUnlock(){
        setUnlockStatus( 0 );
        setTargetShowLevel( targetShowLevel );
        setCurScore( curScore );
        setNeedScore( needScore );
    }

    /**
     * Values are stored as given; no relation between curScore and needScore is enforced here.
     */
    public ShowLevelGiftUnlock(int unlockStatus, ShowLevel targetShowLevel, int curScore, int needScore){
        setUnlockStatus( unlockStatus );
        setTargetShowLevel( targetShowLevel );
        setCurScore( curScore );
        setNeedScore( needScore );
    }

    public String className()
    {
        return "NimoSailTaf.ShowLevelGiftUnlock";
    }

    /**
     * Object.clone copies fields shallowly, so the copy shares the same targetShowLevel object
     * with the original.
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

    public void display( StringBuilder sb , int level )
    {
        JceDisplayer jd = new JceDisplayer( sb , level );
        jd.display( this.unlockStatus , "unlockStatus" );
        jd.display( this.targetShowLevel , "targetShowLevel" );
        jd.display( this.curScore , "curScore" );
        jd.display( this.needScore , "needScore" );
    }

    /**
     * The getClass comparison rejects subclasses; the nested ShowLevel is compared through
     * JceUtil.equals alongside the three ints.
     */
    public boolean equals( Object o )
    {
        if ( this == o ) return true;
        if ( o == null || ( this.getClass() != o.getClass() ) ) return false;
        ShowLevelGiftUnlock other = (ShowLevelGiftUnlock) o;
        return (
        JceUtil.equals( this.unlockStatus , other.unlockStatus )
        && JceUtil.equals( this.targetShowLevel , other.targetShowLevel )
        && JceUtil.equals( this.curScore , other.curScore )
        && JceUtil.equals( this.needScore , other.needScore )
        );
    }

    /**
     * Decodes the byte array written by writeToParcel into a fresh default instance.
     */
    public static final Parcelable.Creator<ShowLevelGiftUnlock> CREATOR = new Parcelable.Creator<ShowLevelGiftUnlock>()
    {

        @Override
        public ShowLevelGiftUnlock createFromParcel( Parcel src )
        {
            byte data[] = null;
            data = src.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp( data );
            ShowLevelGiftUnlock result = new ShowLevelGiftUnlock();
            result.readFrom( bis );
            return result;
        }

        @Override
        public ShowLevelGiftUnlock[] newArray( int size )
        {
            return new ShowLevelGiftUnlock[size];
        }
    };

    public int describeContents(){
        return 0;
    }

    public int getCurScore()
    {
        return this.curScore;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.showlevelservant.ShowLevelGiftUnlock";
    }

    public int getNeedScore()
    {
        return this.needScore;
    }

    public ShowLevel getTargetShowLevel()
    {
        return this.targetShowLevel;
    }

    public int getUnlockStatus()
    {
        return this.unlockStatus;
    }

    /**
     * Covers the same four fields as equals, so equal unlock records produce equal hashes.
     */
    public int hashCode()
    {
        int ret = 1;
        ret =  31 * ret + JceUtil.hashCode( this.unlockStatus );
        ret =  31 * ret + JceUtil.hashCode( this.targetShowLevel );
        ret =  31 * ret + JceUtil.hashCode( this.curScore );
        ret =  31 * ret + JceUtil.hashCode( this.needScore );
        return ret;
    }

    /**
     * Int reads are optional and fall back to the current value; for example, data with no tag 3
     * leaves needScore at 0 on a fresh instance.
     */
    public void readFrom( JceInputStream _is )
    {
        setUnlockStatus( _is.read( this.unlockStatus , 0 , false ) );
        // The template must exist before the stream call, so it is built here on the first decode.
        if ( null == cache_targetShowLevel )
        {
            cache_targetShowLevel = new ShowLevel();
        }
        setTargetShowLevel( (ShowLevel) _is.read( cache_targetShowLevel , 1 , false ) );
        setCurScore( _is.read( this.curScore , 2 , false ) );
        setNeedScore( _is.read( this.needScore , 3 , false ) );
    }

    public void setCurScore( int curScore )
    {
        this.curScore = curScore;
    }

    public void setNeedScore( int needScore )
    {
        this.needScore = needScore;
    }

    public void setTargetShowLevel( ShowLevel targetShowLevel )
    {
        this.targetShowLevel = targetShowLevel;
    }

    public void setUnlockStatus( int unlockStatus )
    {
        this.unlockStatus = unlockStatus;
    }

    /**
     * Only targetShowLevel can be left out of the output; the three ints are always written.
     */
    public void writeTo( JceOutputStream _os )
    {
        _os.write( this.unlockStatus , 0 );
        if ( null != this.targetShowLevel )
        {
            _os.write( this.targetShowLevel , 1 );
        }
        _os.write( this.curScore , 2 );
        _os.write( this.needScore , 3 );
    }

    /**
     * The parcel carries exactly the JCE bytes from writeTo.
     */
    public void writeToParcel( Parcel parcel, int i )
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo( _os );
        parcel.writeByteArray( _os.toByteArray() );
    }
}
