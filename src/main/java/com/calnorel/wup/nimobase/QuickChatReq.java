/*
 * Carries a user identifier and anchor information as one JCE struct that Android can also pass
 * between components as a Parcelable. writeTo and readFrom encode the two fields under tags 0 and
 * 1. writeToParcel and CREATOR reuse those same methods, storing the encoded struct as a single
 * byte-array entry in the parcel. equals and hashCode both cover the same two fields.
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

public class QuickChatReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by every instance and created lazily on the first readFrom. It is passed to the
     * stream as the type template for tag 0, so only one UserId sample is built for the class
     * rather than one per decode.
     */
    static UserId cache_tUser;
    static AnchorInfo cache_tAnchorInfo;
    public UserId tUser = null;
    public AnchorInfo tAnchorInfo = null;

    /**
     * Both fields start null until readFrom or the setters fill them.
     */
    public QuickChatReq() {
        setTUser( null );
        setTAnchorInfo( tAnchorInfo );
    }

    public String className() {
        return "Nimo.QuickChatReq";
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
        _os.display( tUser, "tUser" );
        _os.display( tAnchorInfo, "tAnchorInfo" );
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a QuickChatReq.
     * The two fields are then compared in tag order through JceUtil.equals.
     */
    public boolean equals( Object o ) {
        if( this == o )
            return true;
        if( o == null || getClass() != o.getClass() )
            return false;
        QuickChatReq t = ( QuickChatReq ) o;
        return ( JceUtil.equals( tUser, t.tUser ) && JceUtil.equals( tAnchorInfo, t.tAnchorInfo ) );
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QuickChatReq";
    }

    public AnchorInfo getTAnchorInfo() {
        return tAnchorInfo;
    }

    public UserId getTUser() {
        return tUser;
    }

    public int hashCode() {
        int[] args = {JceUtil.hashCode( tUser ), JceUtil.hashCode( tAnchorInfo )};
        return Arrays.hashCode(args);
    }

    /**
     * Tag 0 is read before tag 1, and each read passes false as the required flag.
     */
    public void readFrom( JceInputStream _is ) {
        if( null == cache_tUser )
            cache_tUser = new UserId();
        setTUser( ( UserId ) _is.read( cache_tUser, 0, false ) );
        if( null == cache_tAnchorInfo )
            cache_tAnchorInfo = new AnchorInfo();
        setTAnchorInfo( ( AnchorInfo ) _is.read( cache_tAnchorInfo, 1, false ) );
    }

    public void setTAnchorInfo( AnchorInfo tAnchorInfo ) {
        this.tAnchorInfo = tAnchorInfo;
    }

    public void setTUser( UserId tUser ) {
        this.tUser = tUser;
    }

    /**
     * A null field is skipped rather than written, so a request with no anchor info encodes only
     * tag 0.
     */
    public void writeTo( JceOutputStream _os ) {
        if( null != tUser)
            _os.write( tUser, 0 );
        if( null != tAnchorInfo)
            _os.write( tAnchorInfo, 1 );
    }

    public QuickChatReq( UserId tUser, AnchorInfo tAnchorInfo ) {
        setTUser( tUser );
        setTAnchorInfo( tAnchorInfo );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct travels as one byte array, which createFromParcel reads back with
        // createByteArray.
        JceOutputStream oos = new JceOutputStream();
        this.writeTo(oos);
        dest.writeByteArray(oos.toByteArray());
    }

    public static final Parcelable.Creator<QuickChatReq> CREATOR
            = new Parcelable.Creator<QuickChatReq>() {
        @Override
        public QuickChatReq createFromParcel(Parcel source) {
            // Decodes into a fresh default instance, so both fields start from their constructor
            // defaults before readFrom runs.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            QuickChatReq _dc = new QuickChatReq();
            _dc.readFrom(jis);
            return _dc;
        }

        @Override
        public QuickChatReq[] newArray(int size) {
            return new QuickChatReq[size];
        }
    };
}
