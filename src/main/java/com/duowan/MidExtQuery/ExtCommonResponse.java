/*
 * Carries a result code res and a message msg as JCE tags 0 and 1, with the same Parcel, equality,
 * hashing and display handling as the other structs. The parcel stores the bytes produced by
 * writeTo, and CREATOR reads them back through readFrom.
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

public class ExtCommonResponse extends JceStruct implements Parcelable,Cloneable {


    /**
     * Tag 0; as an int it is always written, even when it is 0.
     */
    public int res = 0;
    /**
     * Tag 1; left out of the stream when null.
     */
    public String msg = "";

    public ExtCommonResponse() {
        this.setRes( this.res );
        this.setMsg( this.msg );
    }
    public ExtCommonResponse(int res, String msg) {
        this.setRes( res );
        this.setMsg( msg );
    }

    /**
     * Equal only when both res and msg match under JceUtil.a and the classes are identical.
     */
    @java.lang.Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null || getClass() != _o.getClass()) return false;

        ExtCommonResponse _that = (ExtCommonResponse) _o;
    return
    (JceUtil.a( res, _that.res ))
    &&
    (JceUtil.a( (Object) msg, (Object) _that.msg ))
    ;
    }
    @java.lang.Override
    public int hashCode() {
        return Arrays.hashCode( new int[] {
        JceUtil.a( res ),
        JceUtil.a( msg )}
        );
    }
    /**
     * Returns super.clone()'s result, or null when CloneNotSupportedException is caught.
     */
    @java.lang.Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = ( ExtCommonResponse ) super.clone();
        } catch ( CloneNotSupportedException ex ) {
        }
        return o;
    }
    /**
     * res goes out unconditionally before msg, so the wire order is tag 0 then tag 1.
     */
    @java.lang.Override
    public void writeTo(JceOutputStream _os) {
        _os.a( res, 0 );



                if( msg != null ) {

            _os.c( msg, 1 );
        }

    }
    /**
     * If tag 0 is absent, res keeps its current value, which is 0 for an instance built by
     * CREATOR.
     */
    @java.lang.Override
    public void readFrom(JceInputStream _is) {

        this.setRes(  ( int ) _is.a( ( int ) this.res, 0, false ));
        this.setMsg( _is.a(( int ) 1 , false) );
    }
    @java.lang.Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds= new JceDisplayer(_os, _level);
        _ds.a( res, "res" );
        _ds.a( msg, "msg" );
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
	public static final Creator<ExtCommonResponse> CREATOR = new Creator<ExtCommonResponse>() {
		@Override
		public ExtCommonResponse createFromParcel(Parcel source) {
			byte bytes[] = source.createByteArray();
			JceInputStream jin = new JceInputStream();
			jin.a( bytes );
			ExtCommonResponse proto = new ExtCommonResponse(  );
			proto.readFrom( jin );
			return proto;
		}
		@Override
		public ExtCommonResponse[] newArray(int size) {
			return new ExtCommonResponse[size];
		}
	};
    public String className() {
        return "MidExtQuery.ExtCommonResponse";
    }
    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtCommonResponse";
    }
    public int getRes() {
        return res;
    }
    public void setRes(int res) {
        this.res = res;
    }
    public String getMsg() {
        return msg;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
}
