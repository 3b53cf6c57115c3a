/*
 * Holds a room ID, a status, two counters, a UID and a PKRidiculeItem as JCE tags 0 through 5, and
 * converts between that struct, the JCE byte encoding and an Android Parcel. writeTo and readFrom
 * walk the tags in the same order, and the parcel methods only store and restore the writeTo
 * bytes. The nested item is decoded using the static cache_tEraseItem sample, which is created on
 * first use and shared by all instances. equals, hashCode and display cover the same six fields in
 * tag order.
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

/**
 * PK刷主播道具消息
 */
public class PKEraseItemNotify extends JceStruct implements Cloneable, Parcelable {

    public long lRoomID = 0L;
    public int iStatus = 0;
    /**
     * iNowNum and iTargetNum are independent ints; no method here checks one against the other or
     * bounds either.
     */
    public int iNowNum = 0;
    public int iTargetNum = 0;
    public long lUID = 0L;
    /**
     * The only nullable field; it is null after the default constructor.
     */
    public PKRidiculeItem tEraseItem = null;

    /**
     * lRoomID is reset by literal and the other fields by passing their initializer values back,
     * leaving zeros and a null tEraseItem.
     */
    public PKEraseItemNotify() {
        setLRoomID(0L);
        setIStatus(iStatus);
        setINowNum(iNowNum);
        setITargetNum(iTargetNum);
        setLUID(lUID);
        setTEraseItem(tEraseItem);
    }

    public PKEraseItemNotify(long lRoomID, int iStatus, int iNowNum, int iTargetNum, long lUID, PKRidiculeItem tEraseItem) {
        setLRoomID(lRoomID);
        setIStatus(iStatus);
        setINowNum(iNowNum);
        setITargetNum(iTargetNum);
        setLUID(lUID);
        setTEraseItem(tEraseItem);
    }

    public
    void readFrom(JceInputStream _is) {
        // Tags 0 to 4 are optional numeric reads that fall back to the current field value, so a
        // stream carrying only tags 0 and 5 leaves the status, both counters and the UID at 0 on a
        // fresh instance.
        setLRoomID(_is.read(lRoomID, 0, false));
        setIStatus(_is.read(iStatus, 1, false));
        setINowNum(_is.read(iNowNum, 2, false));
        setITargetNum(_is.read(iTargetNum, 3, false));
        setLUID(_is.read(lUID, 4, false));
        // The PKRidiculeItem sample tells the stream which struct type tag 5 holds; it is made
        // once and reused by later decodes.
        if (null == cache_tEraseItem) {
            cache_tEraseItem = new PKRidiculeItem();
        }
        setTEraseItem((PKRidiculeItem) _is.read(cache_tEraseItem, 5, false));
    }

    public
    void writeTo(JceOutputStream _os) {
        _os.write(lRoomID, 0);
        _os.write(iStatus, 1);
        _os.write(iNowNum, 2);
        _os.write(iTargetNum, 3);
        _os.write(lUID, 4);
        // A null tEraseItem drops tag 5 from the output, while tags 0 to 4 are written even when
        // zero, so iNowNum 0 and iTargetNum 10 both appear.
        if (null != tEraseItem) {
            _os.write(tEraseItem, 5);
        }
    }

    public
    void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomID, "lRoomID");
        _ds.display(iStatus, "iStatus");
        _ds.display(iNowNum, "iNowNum");
        _ds.display(iTargetNum, "iTargetNum");
        _ds.display(lUID, "lUID");
        _ds.display(tEraseItem, "tEraseItem");
    }

    public
    boolean equals(Object o) {
        // The getClass check means a subclass instance never equals a PKEraseItemNotify, and the
        // nested item is compared through JceUtil.equals like the numbers.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PKEraseItemNotify that = (PKEraseItemNotify) o;

        if (!JceUtil.equals(lRoomID, that.lRoomID)) return false;
        if (!JceUtil.equals(iStatus, that.iStatus)) return false;
        if (!JceUtil.equals(iNowNum, that.iNowNum)) return false;
        if (!JceUtil.equals(iTargetNum, that.iTargetNum)) return false;
        if (!JceUtil.equals(lUID, that.lUID)) return false;
        if (!JceUtil.equals(tEraseItem, that.tEraseItem)) return false;

        return true;
    }

    public
    int hashCode() {
        // Combines the JceUtil hashes of the same six fields as equals, by position, so equal
        // instances hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lRoomID),
                JceUtil.hashCode(iStatus),
                JceUtil.hashCode(iNowNum),
                JceUtil.hashCode(iTargetNum),
                JceUtil.hashCode(lUID),
                JceUtil.hashCode(tEraseItem)
        });
    }

    public
    String className() {
        return "Nimo.PKEraseItemNotify";
    }

    public
    String fullClassName() {
        return "com.calnorel.wup.pkbase.PKEraseItemNotify";
    }

    public
    long getLRoomID() {
        return lRoomID;
    }

    public
    void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public
    int getIStatus() {
        return iStatus;
    }

    public
    void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public
    int getINowNum() {
        return iNowNum;
    }

    public
    void setINowNum(int iNowNum) {
        this.iNowNum = iNowNum;
    }

    public
    int getITargetNum() {
        return iTargetNum;
    }

    public
    void setITargetNum(int iTargetNum) {
        this.iTargetNum = iTargetNum;
    }

    public
    long getLUID() {
        return lUID;
    }

    public
    void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public
    PKRidiculeItem getTEraseItem() {
        return tEraseItem;
    }

    public
    void setTEraseItem(PKRidiculeItem tEraseItem) {
        this.tEraseItem = tEraseItem;
    }

    public
    Object clone() {
        Object o = null;
        try {
            // If super.clone throws, the exception is dropped and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Shared static sample, filled lazily by readFrom and used by every later decode of tag 5.
     */
    static PKRidiculeItem cache_tEraseItem;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries the JCE bytes as one array, so parcel and network encodings change
        // together when a tag changes.
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        byte bytes[] = bos.toByteArray();
        dest.writeByteArray(bytes);
    }

    public static final Creator<PKEraseItemNotify> CREATOR = new Creator<PKEraseItemNotify>() {
        public PKEraseItemNotify createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            // Decoding into a default-constructed instance means any tag absent from the bytes
            // keeps the constructor's zero or null value.
            PKEraseItemNotify reciver = new PKEraseItemNotify();
            reciver.readFrom(is);
            return reciver;
        }

        public PKEraseItemNotify[] newArray(int size) {
            return new PKEraseItemNotify[size];
        }
    };
}
