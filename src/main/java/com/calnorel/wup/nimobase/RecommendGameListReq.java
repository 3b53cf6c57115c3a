/*
 * Carries a user identifier and a room id as a JCE struct that Android can also pass as a
 * Parcelable. The user goes under tag 0 and the room id under tag 1. The parcel methods wrap that
 * same encoding in one byte array and decode it into a new instance through readFrom. equals and
 * hashCode both use the two fields.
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

public class RecommendGameListReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by all instances and created lazily on the first readFrom. It serves as the type
     * template the stream needs to decode tag 0.
     */
    static UserId cache_tUser;
    public UserId tUser = null;
    public long lRoomID = 0;

    /**
     * The user starts null and the room id 0.
     */
    public RecommendGameListReq() {
        setTUser( null );
        setLRoomID( lRoomID );
    }

    public String className() {
        return "Nimo.RecommendGameListReq";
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
        _os.display( lRoomID, "lRoomID" );
    }

    public boolean equals( Object o ) {
        if( this == o )
            return true;
        if( o == null || getClass() != o.getClass() )
            return false;
        RecommendGameListReq t = ( RecommendGameListReq ) o;
        return ( JceUtil.equals( tUser, t.tUser ) && JceUtil.equals( lRoomID, t.lRoomID ) );
    }

    public String fullClassName() {
        return "RecommendGameListReq";
    }

    public long getLRoomID() {
        return lRoomID;
    }

    public UserId getTUser() {
        return tUser;
    }

    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as 31*(31+a)+b. For example, hashes 1 and 2
        // give 31*32+2 = 994.
        int[] args = {JceUtil.hashCode( tUser ), JceUtil.hashCode( lRoomID )};
        return Arrays.hashCode(args);
    }

    /**
     * The user is read first, then the room id, with the current value as fallback when tag 1 is
     * absent.
     */
    public void readFrom( JceInputStream _is ) {
        if( null == cache_tUser )
            cache_tUser = new UserId();
        setTUser( ( UserId ) _is.read( cache_tUser, 0, false ) );
        setLRoomID( _is.read( lRoomID, 1, false ) );
    }

    public void setLRoomID( long lRoomID ) {
        this.lRoomID = lRoomID;
    }

    public void setTUser( UserId tUser ) {
        this.tUser = tUser;
    }

    public void writeTo( JceOutputStream _os ) {
        // A null user is not written, while lRoomID is always written, even when 0.
        if( null != tUser)
            _os.write( tUser, 0 );
        _os.write( lRoomID, 1 );
    }

    public RecommendGameListReq( UserId tUser, long lRoomID ) {
        setTUser( tUser );
        setLRoomID( lRoomID );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the bytes as one parcel entry, which createFromParcel
        // must read back with createByteArray.
        JceOutputStream oos = new JceOutputStream();
        this.writeTo(oos);
        dest.writeByteArray(oos.toByteArray());
    }

    public static final Parcelable.Creator<RecommendGameListReq> CREATOR
            = new Parcelable.Creator<RecommendGameListReq>() {
        @Override
        public RecommendGameListReq createFromParcel(Parcel source) {
            // The bytes written by writeToParcel go to the stream before readFrom decodes them
            // into a new default instance.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            RecommendGameListReq _dc = new RecommendGameListReq();
            _dc.readFrom(jis);
            return _dc;
        }

        @Override
        public RecommendGameListReq[] newArray(int size) {
            return new RecommendGameListReq[size];
        }
    };
}
