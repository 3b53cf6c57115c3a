/*
 * Holds a result code, a room id and a list of quick chat items as a JCE struct that can also
 * cross Android component boundaries as a Parcelable. writeTo and readFrom map the fields to tags
 * 0, 1 and 2. The parcel methods reuse that encoding by storing it as one byte array. The static
 * sample list is shared by all instances and serves during decoding only as a type template, not
 * as a result.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class QuickChatRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Built once, on the first decode, holding a single QuickChatItem. That one sample element
     * gives the stream the element type of the list under tag 2.
     */
    static ArrayList<QuickChatItem> cache_vQuickChatItem;
    public int iCode = 0;
    public long lRoomId = 0;
    public ArrayList<QuickChatItem> vQuickChatItem = null;

    /**
     * Defaults are code 0, room 0 and a null list.
     */
    public QuickChatRsp() {
        setICode( 0 );
        setLRoomId( lRoomId );
        setVQuickChatItem( vQuickChatItem );
    }

    public String className() {
        return "Nimo.QuickChatRsp";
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
        _os.display( iCode, "iCode" );
        _os.display( lRoomId, "lRoomId" );
        _os.display( vQuickChatItem, "vQuickChatItem" );
    }

    public boolean equals( Object o ) {
        if( this == o )
            return true;
        if( o == null || getClass() != o.getClass() )
            return false;
        QuickChatRsp t = ( QuickChatRsp ) o;
        return ( JceUtil.equals( iCode, t.iCode ) && JceUtil.equals( lRoomId, t.lRoomId ) && JceUtil.equals( vQuickChatItem, t.vQuickChatItem ) );
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QuickChatRsp";
    }

    public int getICode() {
        return iCode;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public ArrayList<QuickChatItem> getVQuickChatItem() {
        return vQuickChatItem;
    }

    public int hashCode() {
        // Each field's JceUtil hash goes into an int array that Arrays.hashCode folds as
        // 31*(31*(31+a)+b)+c. For example, field hashes 1, 2 and 3 give 31*(31*32+2)+3 = 30817.
        // equals checks the same three fields.
        int[] args = {JceUtil.hashCode( iCode ), JceUtil.hashCode( lRoomId ), JceUtil.hashCode( vQuickChatItem )};
        return Arrays.hashCode(args);
    }

    /**
     * Each primitive read passes the current field value as the fallback for an absent tag. On a
     * fresh instance, that makes a missing code or room id decode as 0.
     */
    public void readFrom( JceInputStream _is ) {
        setICode( _is.read( iCode, 0, false ) );
        setLRoomId( _is.read( lRoomId, 1, false ) );
        if( null == cache_vQuickChatItem ) {
            cache_vQuickChatItem = new ArrayList<QuickChatItem>();

            QuickChatItem item = new QuickChatItem();
            cache_vQuickChatItem.add( item );
        }
        setVQuickChatItem( ( ArrayList<QuickChatItem> ) _is.read( cache_vQuickChatItem, 2, false ) );
    }

    public void setICode( int iCode ) {
        this.iCode = iCode;
    }

    public void setLRoomId( long lRoomId ) {
        this.lRoomId = lRoomId;
    }

    public void setVQuickChatItem( ArrayList<QuickChatItem> vQuickChatItem ) {
        this.vQuickChatItem = vQuickChatItem;
    }

    /**
     * iCode and lRoomId are always written, even when zero. Only a null list is skipped, so tag 2
     * may be absent from the output.
     */
    public void writeTo( JceOutputStream _os ) {
        _os.write( iCode, 0 );
        _os.write( lRoomId, 1 );
        if( null != vQuickChatItem)
            _os.write( vQuickChatItem, 2 );
    }

    public QuickChatRsp( int iCode, long lRoomId, ArrayList<QuickChatItem> vQuickChatItem ) {
        setICode( iCode );
        setLRoomId( lRoomId );
        setVQuickChatItem( vQuickChatItem );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the result as a single byte array, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream oos = new JceOutputStream();
        this.writeTo(oos);
        dest.writeByteArray(oos.toByteArray());
    }

    public static final Parcelable.Creator<QuickChatRsp> CREATOR
            = new Parcelable.Creator<QuickChatRsp>() {
        @Override
        public QuickChatRsp createFromParcel(Parcel source) {
            // Decodes into a new default instance, so fields start at their constructor defaults
            // before readFrom runs.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            QuickChatRsp _dc = new QuickChatRsp();
            _dc.readFrom(jis);
            return _dc;
        }

        @Override
        public QuickChatRsp[] newArray(int size) {
            return new QuickChatRsp[size];
        }
    };
}
