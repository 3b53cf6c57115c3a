/*
 * Wraps a single prop id as a one-field JCE struct under tag 0 that Android can also pass as a
 * Parcelable. The parcel path serializes through writeTo into a byte array and rebuilds through
 * readFrom on a new instance, so parcels and JCE streams share one encoding.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QuickPropItem extends JceStruct implements Cloneable, Parcelable {

    public int iPropId = 0;

    public QuickPropItem() {
        setIPropId( 0 );
    }

    public String className() {
        return "Nimo.QuickPropItem";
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
        _os.display( iPropId, "iPropId" );
    }

    public boolean equals( Object o ) {
        if( this == o )
            return true;
        if( o == null || getClass() != o.getClass() )
            return false;
        QuickPropItem t = ( QuickPropItem ) o;
        // Exact class match is required, and only iPropId is compared.
        return ( JceUtil.equals( iPropId, t.iPropId ) );
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QuickPropItem";
    }

    public int getIPropId() {
        return iPropId;
    }

    public int hashCode() {
        // With a single field, Arrays.hashCode yields 31 plus JceUtil's hash of the id, so equal
        // ids always hash alike.
        int[] args = {JceUtil.hashCode( iPropId )};
        return Arrays.hashCode(args);
    }

    public void readFrom( JceInputStream _is ) {
        // The current value is passed as the fallback for an absent tag 0, so a fresh instance
        // keeps 0 when the tag is missing.
        setIPropId( _is.read( iPropId, 0, false ) );
    }

    public void setIPropId( int iPropId ) {
        this.iPropId = iPropId;
    }

    public void writeTo( JceOutputStream _os ) {
        // Always written, so an id of 0 still appears in the output.
        _os.write( iPropId, 0 );
    }

    public QuickPropItem( int iPropId ) {
        setIPropId( iPropId );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The struct is encoded with writeTo and the resulting bytes become one parcel entry.
        JceOutputStream oos = new JceOutputStream();
        this.writeTo(oos);
        dest.writeByteArray(oos.toByteArray());
    }

    public static final Parcelable.Creator<QuickPropItem> CREATOR
            = new Parcelable.Creator<QuickPropItem>() {
        @Override
        public QuickPropItem createFromParcel(Parcel source) {
            // Reads back the byte array written by writeToParcel and decodes it into a new default
            // instance.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            QuickPropItem _dc = new QuickPropItem();
            _dc.readFrom(jis);
            return _dc;
        }

        @Override
        public QuickPropItem[] newArray(int size) {
            return new QuickPropItem[size];
        }
    };
}
