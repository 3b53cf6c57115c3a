/*
 * Groups the season info, the viewer's level info, a panel type and an anchor id into one struct
 * that travels as tagged JCE bytes. writeTo emits the two nested structs at tags 0 and 1 only when
 * they are non-null, and always emits panelType and curAnchorId at tags 2 and 3; readFrom reads
 * the same tags. The two static cache objects are created on the first readFrom and passed to the
 * stream as the read template for each nested tag; all instances share them. Parcel transport goes
 * through the same encode and decode path.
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
 * ShowLevelActPanel 界面信息
 */
public class ShowLevelActPanel
    extends JceStruct
    implements Cloneable, Parcelable
{

    /**
     * Static fields shared by every instance; within this class only readFrom creates and uses
     * them.
     */
    static ShowLevelActInfo cache_showLevelActInfo;
    static MyShowLevelInfo cache_myShowLevelInfo;
    /**
     * 活动赛季信息
     */
    public ShowLevelActInfo showLevelActInfo = null;
    /**
     * 我的信息
     */
    public MyShowLevelInfo myShowLevelInfo = null;
    /**
     * 界面类型
     */
    public int panelType = 0;
    /**
     * 当前展示人的id
     */
    public long curAnchorId = 0L;

    /**
     * The nested structs start as null, so a default instance encodes only tags 2 and 3.
     */
    public ShowLevelActPanel(){
        setShowLevelActInfo( showLevelActInfo );
        setMyShowLevelInfo( myShowLevelInfo );
        setPanelType( panelType );
        setCurAnchorId( curAnchorId );
    }

    /**
     * Nested objects are stored by reference, not copied, so later changes made through the
     * caller's references show up here.
     */
    public ShowLevelActPanel(ShowLevelActInfo showLevelActInfo, MyShowLevelInfo myShowLevelInfo, int panelType, long curAnchorId){
        setShowLevelActInfo( showLevelActInfo );
        setMyShowLevelInfo( myShowLevelInfo );
        setPanelType( panelType );
        setCurAnchorId( curAnchorId );
    }

    public String className()
    {
        return "NimoSailTaf.ShowLevelActPanel";
    }

    /**
     * The shallow copy from Object.clone shares the nested ShowLevelActInfo and MyShowLevelInfo
     * objects with the original, so a change through either one is seen by both.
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
        jd.display( this.showLevelActInfo , "showLevelActInfo" );
        jd.display( this.myShowLevelInfo , "myShowLevelInfo" );
        jd.display( this.panelType , "panelType" );
        jd.display( this.curAnchorId , "curAnchorId" );
    }

    /**
     * The getClass check rejects subclasses; the nested structs are compared through
     * JceUtil.equals along with the two numbers.
     */
    public boolean equals( Object o )
    {
        if ( this == o ) return true;
        if ( o == null || ( this.getClass() != o.getClass() ) ) return false;
        ShowLevelActPanel other = (ShowLevelActPanel) o;
        return (
        JceUtil.equals( this.showLevelActInfo , other.showLevelActInfo )
        && JceUtil.equals( this.myShowLevelInfo , other.myShowLevelInfo )
        && JceUtil.equals( this.panelType , other.panelType )
        && JceUtil.equals( this.curAnchorId , other.curAnchorId )
        );
    }

    /**
     * A new default instance receives the decoded bytes; if tags 0 or 1 are absent, the nested
     * fields take whatever the stream returns for them.
     */
    public static final Parcelable.Creator<ShowLevelActPanel> CREATOR = new Parcelable.Creator<ShowLevelActPanel>()
    {

        @Override
        public ShowLevelActPanel createFromParcel( Parcel src )
        {
            byte data[] = null;
            data = src.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp( data );
            ShowLevelActPanel result = new ShowLevelActPanel();
            result.readFrom( bis );
            return result;
        }

        @Override
        public ShowLevelActPanel[] newArray( int size )
        {
            return new ShowLevelActPanel[size];
        }
    };

    public int describeContents(){
        return 0;
    }

    public long getCurAnchorId()
    {
        return this.curAnchorId;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.showlevelservant.ShowLevelActPanel";
    }

    public MyShowLevelInfo getMyShowLevelInfo()
    {
        return this.myShowLevelInfo;
    }

    public int getPanelType()
    {
        return this.panelType;
    }

    public ShowLevelActInfo getShowLevelActInfo()
    {
        return this.showLevelActInfo;
    }

    /**
     * Hashes the same four fields as equals, including the nested structs, so equal panels give
     * equal hashes.
     */
    public int hashCode()
    {
        int ret = 1;
        ret =  31 * ret + JceUtil.hashCode( this.showLevelActInfo );
        ret =  31 * ret + JceUtil.hashCode( this.myShowLevelInfo );
        ret =  31 * ret + JceUtil.hashCode( this.panelType );
        ret =  31 * ret + JceUtil.hashCode( this.curAnchorId );
        return ret;
    }

    /**
     * Each cache object must exist before it is passed to the stream, so it is created first; the
     * result is cast to the nested type and stored.
     */
    public void readFrom( JceInputStream _is )
    {
        if ( null == cache_showLevelActInfo )
        {
            cache_showLevelActInfo = new ShowLevelActInfo();
        }
        setShowLevelActInfo( (ShowLevelActInfo) _is.read( cache_showLevelActInfo , 0 , false ) );
        if ( null == cache_myShowLevelInfo )
        {
            cache_myShowLevelInfo = new MyShowLevelInfo();
        }
        setMyShowLevelInfo( (MyShowLevelInfo) _is.read( cache_myShowLevelInfo , 1 , false ) );
        // For the two numbers, the current values act as fallbacks: data lacking tag 3 leaves
        // curAnchorId at 0 on a fresh instance.
        setPanelType( _is.read( this.panelType , 2 , false ) );
        setCurAnchorId( _is.read( this.curAnchorId , 3 , false ) );
    }

    public void setCurAnchorId( long curAnchorId )
    {
        this.curAnchorId = curAnchorId;
    }

    public void setMyShowLevelInfo( MyShowLevelInfo myShowLevelInfo )
    {
        this.myShowLevelInfo = myShowLevelInfo;
    }

    public void setPanelType( int panelType )
    {
        this.panelType = panelType;
    }

    public void setShowLevelActInfo( ShowLevelActInfo showLevelActInfo )
    {
        this.showLevelActInfo = showLevelActInfo;
    }

    /**
     * Nested structs are skipped when null; the two numbers are written every time, so tags 2 and
     * 3 are always present.
     */
    public void writeTo( JceOutputStream _os )
    {
        if ( null != this.showLevelActInfo )
        {
            _os.write( this.showLevelActInfo , 0 );
        }
        if ( null != this.myShowLevelInfo )
        {
            _os.write( this.myShowLevelInfo , 1 );
        }
        _os.write( this.panelType , 2 );
        _os.write( this.curAnchorId , 3 );
    }

    /**
     * Encodes through writeTo and stores the bytes as a single byte array, which CREATOR reads
     * back.
     */
    public void writeToParcel( Parcel parcel, int i )
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo( _os );
        parcel.writeByteArray( _os.toByteArray() );
    }
}
