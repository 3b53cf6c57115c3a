/*
 * Bundles a room id, a PKRidiculeItem and the applying user's id under JCE tags 0, 1 and 2, and
 * converts the bundle between JCE bytes and Android Parcels. writeTo and readFrom walk the fields
 * in that same order, with the item encoded under its own tags 0 to 7 nested inside tag 1. The
 * Parcel path stores the JCE bytes as one array, so both forms share a single layout.
 */
package com.calnorel.wup.pkbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PKRidiculeNotify extends JceStruct implements Cloneable, Parcelable {

    public long lRoomID = 0;        //房间id

    public PKRidiculeItem tItem = null;     //道具

    public long lApplyUID = 0;      //申请人id

    /**
     * Starts with both ids at zero and no item.
     */
    public PKRidiculeNotify() {
        setLRoomID(this.lRoomID);
        setTItem(this.tItem);
        setLApplyUID(this.lApplyUID);
    }

    public PKRidiculeNotify(long lRoomID, PKRidiculeItem tItem, long lApplyUID) {
        setLRoomID(lRoomID);
        setTItem(tItem);
        setLApplyUID(lApplyUID);
    }

    public String className() {
        return "Nimo.PKRidiculeNotify";
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomID, "lRoomID");
        _ds.display(this.tItem, "tItem");
        _ds.display(this.lApplyUID, "lApplyUID");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PKRidiculeNotify that = (PKRidiculeNotify) o;
        // Both ids and the nested item must match, with the item compared through JceUtil.equals.
        return JceUtil.equals(this.lRoomID, that.lRoomID) && JceUtil.equals(this.tItem, that.tItem) && JceUtil.equals(this.lApplyUID, that.lApplyUID);
    }

    public String fullClassName() {
        return "com.calnorel.wup.pkbase.PKRidiculeNotify";
    }

    public long getLApplyUID() {
        return this.lApplyUID;
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public PKRidiculeItem getTItem() {
        return this.tItem;
    }

    @Override
    public int hashCode() {
        // The long ids and the item are each hashed through JceUtil.hashCode into int slots, then
        // combined in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomID), JceUtil.hashCode(this.tItem), JceUtil.hashCode(this.lApplyUID)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Fields are read in tag order 0, 1, 2, the same order writeTo uses; each long falls back
        // to its current value when its tag is absent.
        setLRoomID(_is.read(this.lRoomID, 0, false));
        // cache_tItem is created on the first read and is then shared by all instances as the
        // object handed to the stream for tag 1.
        if (cache_tItem == null) {
            cache_tItem = new PKRidiculeItem();
        }
        setTItem((PKRidiculeItem)_is.read(cache_tItem, 1, false));
        setLApplyUID(_is.read(this.lApplyUID, 2, false));
    }

    public void setLApplyUID(long lApplyUID) {
        this.lApplyUID = lApplyUID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public void setTItem(PKRidiculeItem tItem) {
        this.tItem = tItem;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomID, 0);
        // A null item is skipped, so such a notify carries only tags 0 and 2, and lApplyUID is
        // still written after the gap.
        if (this.tItem != null) {
            _os.write(this.tItem, 1);
        }
        _os.write(this.lApplyUID, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<PKRidiculeNotify> CREATOR = new Creator<PKRidiculeNotify>() {
        @Override
        public PKRidiculeNotify createFromParcel(Parcel source) {
            // Rebuilds the notify from the single byte array written by writeToParcel, using a
            // default instance and readFrom.
            byte[] buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            PKRidiculeNotify _record = new PKRidiculeNotify();
            _record.readFrom(_is);
            return _record;
        }

        @Override
        public PKRidiculeNotify[] newArray(int size) {
            return new PKRidiculeNotify[size];
        }
    };

    /**
     * Static and shared by every notify; only readFrom assigns it, and only while it is still
     * null.
     */
    static PKRidiculeItem cache_tItem;
}
