/*
 * Carries a room ID, a string-to-string map and an applicant UID as JCE tags 0, 1 and 2, and
 * crosses Android parcels as the JCE bytes that writeTo produces. Decoding the map relies on the
 * static cache_mClientData sample, which readFrom builds on its first call and then shares with
 * every instance. equals and hashCode pass all three fields, map included, through JceUtil.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 通知PKClient发生数据改变的推送
 */
public class PKClientDataChange extends JceStruct implements Cloneable, Parcelable {
    public long lRoomID = 0L;
    /**
     * May be null, and is null after the default constructor; writeTo then omits tag 1.
     */
    public Map<String, String> mClientData = null;
    public long lApplyUID = 0L;

    /**
     * lRoomID is reset by literal and the others by passing their initializer values back, leaving
     * 0, null and 0.
     */
    public PKClientDataChange() {
        setLRoomID(0L);
        setMClientData(mClientData);
        setLApplyUID(lApplyUID);
    }

    public PKClientDataChange(long lRoomID, Map<String, String> mClientData, long lApplyUID) {
        setLRoomID(lRoomID);
        setMClientData(mClientData);
        setLApplyUID(lApplyUID);
    }

    public
    void readFrom(JceInputStream _is) {
        setLRoomID(_is.read(lRoomID, 0, false));
        // The sample map holds one String key and one String value so the stream can tell which
        // types to decode the map's keys and values as; it is built once here and not changed
        // afterwards.
        if (null == cache_mClientData) {
            cache_mClientData = new HashMap<String, String>();
            String key = "";
            String value = "";
            cache_mClientData.put(key, value);
        }
        // The raw Map cast is unchecked; the element types come from the sample entry above.
        setMClientData((Map) _is.read(cache_mClientData, 1, false));
        setLApplyUID(_is.read(lApplyUID, 2, false));
    }

    public
    void writeTo(JceOutputStream _os) {
        _os.write(lRoomID, 0);
        // Only the map is guarded against null; both long fields are always written, even when 0.
        if (null != mClientData) {
            _os.write(mClientData, 1);
        }
        _os.write(lApplyUID, 2);
    }

    public
    void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomID, "lRoomID");
        _ds.display(mClientData, "mClientData");
        _ds.display(lApplyUID, "lApplyUID");
    }

    public
    boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PKClientDataChange that = (PKClientDataChange) o;

        if (!JceUtil.equals(lRoomID, that.lRoomID)) return false;
        // The map is compared through JceUtil.equals, the same helper used for the long fields.
        if (!JceUtil.equals(mClientData, that.mClientData)) return false;
        if (!JceUtil.equals(lApplyUID, that.lApplyUID)) return false;

        return true;
    }

    public
    int hashCode() {
        // Hashes the same three fields as equals, combined by position in the array.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lRoomID),
                JceUtil.hashCode(mClientData),
                JceUtil.hashCode(lApplyUID)
        });
    }

    public
    String className() {
        return "Nimo.PKClientDataChange";
    }

    public
    String fullClassName() {
        return "com.duowan.Nimo.PKClientDataChange";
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
    Map<String, String> getMClientData() {
        return mClientData;
    }

    public
    void setMClientData(Map<String, String> mClientData) {
        this.mClientData = mClientData;
    }

    public
    long getLApplyUID() {
        return lApplyUID;
    }

    public
    void setLApplyUID(long lApplyUID) {
        this.lApplyUID = lApplyUID;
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
     * Static and filled lazily by readFrom, so one sample map is shared across all instances.
     */
    static Map<String, String> cache_mClientData;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The map travels inside the writeTo bytes rather than as a parcel map, so the parcel
        // holds a single byte array.
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        byte bytes[] = bos.toByteArray();
        dest.writeByteArray(bytes);
    }

    public static final Creator<PKClientDataChange> CREATOR = new Creator<PKClientDataChange>() {
        public PKClientDataChange createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            // Decoding into a default-constructed instance means a missing tag 1 leaves the map to
            // whatever the stream returns for its fallback.
            PKClientDataChange reciver = new PKClientDataChange();
            reciver.readFrom(is);
            return reciver;
        }

        public PKClientDataChange[] newArray(int size) {
            return new PKClientDataChange[size];
        }
    };
}
