/*
 * Carries a component tag, a jwt string and sHostId, written by writeTo as JCE tags 0, 1 and 2 and
 * read back by readFrom. Android Parcel transfer wraps the same bytes. equals, hashCode and
 * display each cover exactly these three fields in tag order.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Equality, hashing, encoding, decoding and display each list the three fields by hand, so a new
 * field has to be added to all of them and to both constructors.
 */
public class ExtCommonRequest extends JceStruct implements Parcelable,Cloneable {


    /**
     * 组件Tag
     */
    public String componentTag = "";
    /**
     * 用于校验操作权限
     */
    public String jwt = "";
    /**
     * Tag 2 on the wire; defaults to an empty string like the other two fields.
     */
    public String sHostId = "";

    /**
     * Routes the empty-string defaults through the setters; CREATOR builds this instance before
     * readFrom fills it.
     */
    public ExtCommonRequest() {
        this.setComponentTag( this.componentTag );
        this.setJwt( this.jwt );
        this.setSHostId( this.sHostId );
    }
    /**
     * Values go in through the setters unchanged; any of them may be null, which drops that tag on
     * write.
     */
    public ExtCommonRequest(String componentTag, String jwt, String sHostId) {
        this.setComponentTag( componentTag );
        this.setJwt( jwt );
        this.setSHostId( sHostId );
    }

    @java.lang.Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null || getClass() != _o.getClass()) return false;

        ExtCommonRequest _that = (ExtCommonRequest) _o;
    return
    (JceUtil.a( (Object) componentTag, (Object) _that.componentTag ))
    &&
    (JceUtil.a( (Object) jwt, (Object) _that.jwt ))
    &&
    (JceUtil.a( (Object) sHostId, (Object) _that.sHostId ))
    ;
    }
    @java.lang.Override
    public int hashCode() {
        return Arrays.hashCode( new int[] {
        JceUtil.a( componentTag ),
        JceUtil.a( jwt ),
        JceUtil.a( sHostId )}
        );
    }
    /**
     * Yields super.clone()'s result, or null when CloneNotSupportedException is caught.
     */
    @java.lang.Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = ( ExtCommonRequest ) super.clone();
        } catch ( CloneNotSupportedException ex ) {
        }
        return o;
    }
    /**
     * Each string is written only when non-null, so an instance with a null jwt produces a stream
     * that holds just tags 0 and 2.
     */
    @java.lang.Override
    public void writeTo(JceOutputStream _os) {

                if( componentTag != null ) {

            _os.c( componentTag, 0 );
        }


                if( jwt != null ) {

            _os.c( jwt, 1 );
        }


                if( sHostId != null ) {

            _os.c( sHostId, 2 );
        }

    }
    /**
     * Reads tags 0, 1 and 2 as optional strings, in the same order writeTo uses.
     */
    @java.lang.Override
    public void readFrom(JceInputStream _is) {

        this.setComponentTag( _is.a(( int ) 0 , false) );
        this.setJwt( _is.a(( int ) 1 , false) );
        this.setSHostId( _is.a(( int ) 2 , false) );
    }
    @java.lang.Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds= new JceDisplayer(_os, _level);
        _ds.a( componentTag, "componentTag" );
        _ds.a( jwt, "jwt" );
        _ds.a( sHostId, "sHostId" );
    }

	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream _os = new JceOutputStream();
		writeTo( _os );
		parcel.writeByteArray( _os.b() );
	}

	/**
	 * Reads the byte array back, loads it into a JceInputStream and fills a default instance with
	 * readFrom.
	 */
	public static final Creator<ExtCommonRequest> CREATOR = new Creator<ExtCommonRequest>() {
		@Override
		public ExtCommonRequest createFromParcel(Parcel source) {
			byte bytes[] = source.createByteArray();
			JceInputStream jin = new JceInputStream();
			jin.a( bytes );
			ExtCommonRequest proto = new ExtCommonRequest(  );
			proto.readFrom( jin );
			return proto;
		}
		@Override
		public ExtCommonRequest[] newArray(int size) {
			return new ExtCommonRequest[size];
		}
	};
    public String className() {
        return "MidExtQuery.ExtCommonRequest";
    }
    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtCommonRequest";
    }
    public String getComponentTag() {
        return componentTag;
    }
    public void setComponentTag(String componentTag) {
        this.componentTag = componentTag;
    }
    public String getJwt() {
        return jwt;
    }
    public void setJwt(String jwt) {
        this.jwt = jwt;
    }
    public String getSHostId() {
        return sHostId;
    }
    public void setSHostId(String sHostId) {
        this.sHostId = sHostId;
    }
}
