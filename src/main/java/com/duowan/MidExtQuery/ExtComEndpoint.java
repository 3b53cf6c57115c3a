/*
 * Holds one endpoint's extension component settings and converts them between three forms: JCE
 * tagged binary via writeTo and readFrom, an Android Parcel, and a readable dump via display. The
 * settings are ids, type strings, viewer paths, config, nested authority and game info, a source
 * list and display flags. Both Parcel paths go through the binary form: writeToParcel stores
 * writeTo's bytes, and CREATOR decodes them into a fresh default instance with readFrom. Tags 0 to
 * 12 follow the field order and must match between writeTo and readFrom. readFrom uses three
 * static prototype objects shared by all instances and built on first read.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 终端，绑定扩展组件信息
 *
 */
public class ExtComEndpoint extends JceStruct implements Parcelable,Cloneable {


    /**
     * 扩展组件Id
     */
    public int extEndpointId = 0;
    /**
     * 终端类型
     */
    public String endpointType = "";
    /**
     * 额外类型
     */
    public String extType = "";
    /**
     * 额外用户类型
     */
    public int extUserType = 0;
    /**
     * 扩展观看页面地址
     */
    public String extViewerPath = "";
    /**
     * 扩展主播页面地址
     */
    public String extAnchorViewerPath = "";
    /**
     * 扩展配置信息
     */
    public String extConfig = "";
    /**
     * 额外类型的端权限信息
     */
    public ExtTypeAuthority typeAuthority = null;
    /**
     * 技术方式
     */
    public String extTechType = "";
    /**
     * 游戏信息
     */
    public EndpointGameInfo extGameInfo = null;
    /**
     * 数据源列表
     */
    public ArrayList<EndpointSource> sourceList = null;
    /**
     * 组件显示形态
     */
    public int showForm = 0;
    /**
     * 是否是主播扩展标志
     */
    public int isAnchorTag = 0;

    /**
     * Passes each field's initial value back through its setter, so a default instance keeps 0 for
     * ints, empty strings, and null for typeAuthority, extGameInfo and sourceList; CREATOR builds
     * this before readFrom overwrites the fields.
     */
    public ExtComEndpoint() {
        this.setExtEndpointId( this.extEndpointId );
        this.setEndpointType( this.endpointType );
        this.setExtType( this.extType );
        this.setExtUserType( this.extUserType );
        this.setExtViewerPath( this.extViewerPath );
        this.setExtAnchorViewerPath( this.extAnchorViewerPath );
        this.setExtConfig( this.extConfig );
        this.setTypeAuthority( this.typeAuthority );
        this.setExtTechType( this.extTechType );
        this.setExtGameInfo( this.extGameInfo );
        this.setSourceList( this.sourceList );
        this.setShowForm( this.showForm );
        this.setIsAnchorTag( this.isAnchorTag );
    }
    /**
     * Assigns all thirteen values through the setters in tag order; null references are kept as
     * given and are later left out by writeTo.
     */
    public ExtComEndpoint(int extEndpointId, String endpointType, String extType, int extUserType, String extViewerPath, String extAnchorViewerPath, String extConfig, ExtTypeAuthority typeAuthority, String extTechType, EndpointGameInfo extGameInfo, ArrayList<EndpointSource> sourceList, int showForm, int isAnchorTag) {
        this.setExtEndpointId( extEndpointId );
        this.setEndpointType( endpointType );
        this.setExtType( extType );
        this.setExtUserType( extUserType );
        this.setExtViewerPath( extViewerPath );
        this.setExtAnchorViewerPath( extAnchorViewerPath );
        this.setExtConfig( extConfig );
        this.setTypeAuthority( typeAuthority );
        this.setExtTechType( extTechType );
        this.setExtGameInfo( extGameInfo );
        this.setSourceList( sourceList );
        this.setShowForm( showForm );
        this.setIsAnchorTag( isAnchorTag );
    }

    /**
     * True only for the same concrete class with each of the thirteen fields matched pairwise by
     * JceUtil.a; this field set must stay the same as hashCode's so that equal objects hash alike.
     */
    @java.lang.Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null || getClass() != _o.getClass()) return false;

        ExtComEndpoint _that = (ExtComEndpoint) _o;
    return
    (JceUtil.a( extEndpointId, _that.extEndpointId ))
    &&
    (JceUtil.a( (Object) endpointType, (Object) _that.endpointType ))
    &&
    (JceUtil.a( (Object) extType, (Object) _that.extType ))
    &&
    (JceUtil.a( extUserType, _that.extUserType ))
    &&
    (JceUtil.a( (Object) extViewerPath, (Object) _that.extViewerPath ))
    &&
    (JceUtil.a( (Object) extAnchorViewerPath, (Object) _that.extAnchorViewerPath ))
    &&
    (JceUtil.a( (Object) extConfig, (Object) _that.extConfig ))
    &&
    (JceUtil.a( typeAuthority, _that.typeAuthority ))
    &&
    (JceUtil.a( (Object) extTechType, (Object) _that.extTechType ))
    &&
    (JceUtil.a( extGameInfo, _that.extGameInfo ))
    &&
    (JceUtil.a( (Object) sourceList, (Object) _that.sourceList ))
    &&
    (JceUtil.a( showForm, _that.showForm ))
    &&
    (JceUtil.a( isAnchorTag, _that.isAnchorTag ))
    ;
    }
    @java.lang.Override
    public int hashCode() {
        // Puts one per-field hash per entry into an int array in tag order and combines them with
        // Arrays.hashCode, so the position of each entry affects the result; a field added to
        // equals must be added here too.
        return Arrays.hashCode( new int[] {
        JceUtil.a( extEndpointId ),
        JceUtil.a( endpointType ),
        JceUtil.a( extType ),
        JceUtil.a( extUserType ),
        JceUtil.a( extViewerPath ),
        JceUtil.a( extAnchorViewerPath ),
        JceUtil.a( extConfig ),
        JceUtil.a( typeAuthority ),
        JceUtil.a( extTechType ),
        JceUtil.a( extGameInfo ),
        JceUtil.a( sourceList ),
        JceUtil.a( showForm ),
        JceUtil.a( isAnchorTag )}
        );
    }
    /**
     * Returns whatever super.clone() yields; a CloneNotSupportedException is caught and dropped,
     * and the caller then receives null.
     */
    @java.lang.Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = ( ExtComEndpoint ) super.clone();
        } catch ( CloneNotSupportedException ex ) {
        }
        return o;
    }
    /**
     * The ints at tags 0, 3, 11 and 12 are always written, even when 0; each reference field is
     * written at its tag only when non-null, so a null field is absent from the output. For
     * example, with only typeAuthority null the stream carries tags 0 to 6 and 8 to 12.
     */
    @java.lang.Override
    public void writeTo(JceOutputStream _os) {
        _os.a( extEndpointId, 0 );



                if( endpointType != null ) {

            _os.c( endpointType, 1 );
        }


                if( extType != null ) {

            _os.c( extType, 2 );
        }

        _os.a( extUserType, 3 );


                if( extViewerPath != null ) {

            _os.c( extViewerPath, 4 );
        }


                if( extAnchorViewerPath != null ) {

            _os.c( extAnchorViewerPath, 5 );
        }


                if( extConfig != null ) {

            _os.c( extConfig, 6 );
        }


                if( typeAuthority != null ) {

            _os.a( typeAuthority, 7 );
        }


                if( extTechType != null ) {

            _os.c( extTechType, 8 );
        }


                if( extGameInfo != null ) {

            _os.a( extGameInfo, 9 );
        }


                if( sourceList != null ) {

            // The list is written as one value at tag 10; an empty but non-null list is still
            // written.
            _os.a( sourceList, 10 );
        }

        _os.a( showForm, 11 );

        _os.a( isAnchorTag, 12 );

    }
    /**
     * Reads tags 0 to 12 in the order writeTo emits them, each as optional (the false argument);
     * for the int fields the current value is passed in as the fallback, so a missing tag 11
     * leaves showForm as it was.
     */
    @java.lang.Override
    public void readFrom(JceInputStream _is) {

        this.setExtEndpointId(  ( int ) _is.a( ( int ) this.extEndpointId, 0, false ));
        this.setEndpointType( _is.a(( int ) 1 , false) );
        this.setExtType( _is.a(( int ) 2 , false) );
        this.setExtUserType(  ( int ) _is.a( ( int ) this.extUserType, 3, false ));
        this.setExtViewerPath( _is.a(( int ) 4 , false) );
        this.setExtAnchorViewerPath( _is.a(( int ) 5 , false) );
        this.setExtConfig( _is.a(( int ) 6 , false) );

        // The prototype is created only when the static field is still null, so one object serves
        // every later read on any instance; _is.b gets it as the template for tag 7 and its result
        // is stored.
        if( cache_typeAuthority== null ) {
            cache_typeAuthority= new ExtTypeAuthority();
        }
        this.setTypeAuthority( (  ExtTypeAuthority ) _is.b( cache_typeAuthority, ( int ) 7, false )  );
        this.setExtTechType( _is.a(( int ) 8 , false) );

        if( cache_extGameInfo== null ) {
            cache_extGameInfo= new EndpointGameInfo();
        }
        this.setExtGameInfo( (  EndpointGameInfo ) _is.b( cache_extGameInfo, ( int ) 9, false )  );

        // On first use the prototype list gets one EndpointSource, so the read of tag 10 has an
        // element instance to go by; later reads reuse the same static list.
        if( cache_sourceList== null ) {
            cache_sourceList= new ArrayList<EndpointSource>();

            EndpointSource _item= new EndpointSource();
            cache_sourceList.add( _item );
        }
        // The value returned for tag 10 is cast to ArrayList<EndpointSource> without a runtime
        // check on its elements.
        this.setSourceList( (  ArrayList<EndpointSource> ) _is.a( (Object) cache_sourceList, ( int ) 10, false )  );
        this.setShowForm(  ( int ) _is.a( ( int ) this.showForm, 11, false ));
        this.setIsAnchorTag(  ( int ) _is.a( ( int ) this.isAnchorTag, 12, false ));
    }
    /**
     * Appends each field with its name to _os at indentation _level through JceDisplayer, in tag
     * order; null references are passed through as they are.
     */
    @java.lang.Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds= new JceDisplayer(_os, _level);
        _ds.a( extEndpointId, "extEndpointId" );
        _ds.a( endpointType, "endpointType" );
        _ds.a( extType, "extType" );
        _ds.a( extUserType, "extUserType" );
        _ds.a( extViewerPath, "extViewerPath" );
        _ds.a( extAnchorViewerPath, "extAnchorViewerPath" );
        _ds.a( extConfig, "extConfig" );
        _ds.a( typeAuthority, "typeAuthority" );
        _ds.a( extTechType, "extTechType" );
        _ds.a( extGameInfo, "extGameInfo" );
        _ds.a( sourceList, "sourceList" );
        _ds.a( showForm, "showForm" );
        _ds.a( isAnchorTag, "isAnchorTag" );
    }

	/**
	 * 0 tells Parcel that the content holds no file descriptors or other special objects.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * The whole struct goes into the parcel as one byte array built by writeTo; flag is not read.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream _os = new JceOutputStream();
		writeTo( _os );
		parcel.writeByteArray( _os.b() );
	}

	/**
	 * Reverses writeToParcel: reads the byte array, loads it into a JceInputStream and fills a
	 * default-constructed instance through readFrom.
	 */
	public static final Creator<ExtComEndpoint> CREATOR = new Creator<ExtComEndpoint>() {
		@Override
		public ExtComEndpoint createFromParcel(Parcel source) {
			byte bytes[] = source.createByteArray();
			JceInputStream jin = new JceInputStream();
			jin.a( bytes );
			ExtComEndpoint proto = new ExtComEndpoint(  );
			proto.readFrom( jin );
			return proto;
		}
		@Override
		public ExtComEndpoint[] newArray(int size) {
			return new ExtComEndpoint[size];
		}
	};
	/**
	 * Prototype list for tag 10, set lazily in readFrom and never cleared; being static, it is
	 * shared by every ExtComEndpoint.
	 */
	static ArrayList<EndpointSource> cache_sourceList;
	/**
	 * Prototype for tag 9, created on the first readFrom and reused afterwards.
	 */
	static EndpointGameInfo cache_extGameInfo;
	/**
	 * Prototype for tag 7, created on the first readFrom and reused afterwards.
	 */
	static ExtTypeAuthority cache_typeAuthority;
    /**
     * Returns the module-qualified name without the com.duowan prefix that fullClassName includes.
     */
    public String className() {
        return "MidExtQuery.ExtComEndpoint";
    }
    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtComEndpoint";
    }
    public int getExtEndpointId() {
        return extEndpointId;
    }
    public void setExtEndpointId(int extEndpointId) {
        this.extEndpointId = extEndpointId;
    }
    public String getEndpointType() {
        return endpointType;
    }
    public void setEndpointType(String endpointType) {
        this.endpointType = endpointType;
    }
    public String getExtType() {
        return extType;
    }
    public void setExtType(String extType) {
        this.extType = extType;
    }
    public int getExtUserType() {
        return extUserType;
    }
    public void setExtUserType(int extUserType) {
        this.extUserType = extUserType;
    }
    public String getExtViewerPath() {
        return extViewerPath;
    }
    public void setExtViewerPath(String extViewerPath) {
        this.extViewerPath = extViewerPath;
    }
    public String getExtAnchorViewerPath() {
        return extAnchorViewerPath;
    }
    public void setExtAnchorViewerPath(String extAnchorViewerPath) {
        this.extAnchorViewerPath = extAnchorViewerPath;
    }
    public String getExtConfig() {
        return extConfig;
    }
    public void setExtConfig(String extConfig) {
        this.extConfig = extConfig;
    }
    public ExtTypeAuthority getTypeAuthority() {
        return typeAuthority;
    }
    /**
     * Null is accepted and means tag 7 is left out on the next writeTo.
     */
    public void setTypeAuthority(ExtTypeAuthority typeAuthority) {
        this.typeAuthority = typeAuthority;
    }
    public String getExtTechType() {
        return extTechType;
    }
    public void setExtTechType(String extTechType) {
        this.extTechType = extTechType;
    }
    public EndpointGameInfo getExtGameInfo() {
        return extGameInfo;
    }
    public void setExtGameInfo(EndpointGameInfo extGameInfo) {
        this.extGameInfo = extGameInfo;
    }
    public ArrayList<EndpointSource> getSourceList() {
        return sourceList;
    }
    /**
     * Stores the list reference itself, so later changes to that list show up in the next writeTo.
     */
    public void setSourceList(ArrayList<EndpointSource> sourceList) {
        this.sourceList = sourceList;
    }
    public int getShowForm() {
        return showForm;
    }
    public void setShowForm(int showForm) {
        this.showForm = showForm;
    }
    public int getIsAnchorTag() {
        return isAnchorTag;
    }
    public void setIsAnchorTag(int isAnchorTag) {
        this.isAnchorTag = isAnchorTag;
    }
}
