/*
 * Carries a room ID, a UID, a list of SendHeartStatus records, a heart count and one separate
 * SendHeartStatus, encoded as JCE tags 0 to 4. The two object fields may be null; writeTo then
 * omits their tags. readFrom decodes them by handing the library static template objects that tell
 * it which struct type to build. Parcel transport wraps this same encoding as one byte array, and
 * equals, hashCode and display reach into the nested records through JceUtil and JceDisplayer.
 */
package com.calnorel.wup.sendheartbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class SendHeartStatusNotify extends JceStruct implements Cloneable, Parcelable {
    public long lRoomID = 0L;
    public long lUID = 0L;
    public ArrayList<SendHeartStatus> vStatus = null;
    public int iNowHeartCount = 0;
    public SendHeartStatus tNowCountdownStatus = null;

    /**
     * Both object fields start as null here, so a struct built this way and encoded right away
     * writes only tags 0, 1 and 3.
     */
    public SendHeartStatusNotify() {
        this.setLRoomID(0L);
        this.setLUID(lUID);
        this.setVStatus(vStatus);
        this.setINowHeartCount(iNowHeartCount);
        this.setTNowCountdownStatus(tNowCountdownStatus);
    }

    /**
     * Keeps the given list and status object by reference, so later changes the caller makes to
     * them are visible through this struct.
     */
    public SendHeartStatusNotify(long lRoomID, long lUID, ArrayList<SendHeartStatus> vStatus, int iNowHeartCount, SendHeartStatus tNowCountdownStatus) {
        this.setLRoomID(lRoomID);
        this.setLUID(lUID);
        this.setVStatus(vStatus);
        this.setINowHeartCount(iNowHeartCount);
        this.setTNowCountdownStatus(tNowCountdownStatus);
    }

    public String className() {
        return "Nimo.SendHeartStatusNotify";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        @SuppressWarnings("resource")
        JceDisplayer _os = new JceDisplayer(sb, level);

        _os.display(lRoomID, "lRoomID");
        _os.display(lUID, "lUID");
        _os.display(vStatus, "vStatus");
        _os.display(iNowHeartCount, "iNowHeartCount");
        _os.display(tNowCountdownStatus, "tNowCountdownStatus");
    }

    /**
     * Requires the exact runtime class, then compares the scalars and leaves the comparison of the
     * list and the nested record to JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (null == o) return false;
        if (this == o) return true;
        if (getClass() != o.getClass()) return false;
        SendHeartStatusNotify other = (SendHeartStatusNotify) o;
        return (JceUtil.equals(lRoomID, other.lRoomID) &&
                JceUtil.equals(lUID, other.lUID) &&
                JceUtil.equals(vStatus, other.vStatus) &&
                JceUtil.equals(iNowHeartCount, other.iNowHeartCount) &&
                JceUtil.equals(tNowCountdownStatus, other.tNowCountdownStatus));
    }

    public String fullClassName() {
        return "com.calnorel.wup.sendheartbase.SendHeartStatusNotify";
    }

    public int getINowHeartCount() {
        return iNowHeartCount;
    }

    public long getLRoomID() {
        return lRoomID;
    }

    public long getLUID() {
        return lUID;
    }

    public SendHeartStatus getTNowCountdownStatus() {
        return tNowCountdownStatus;
    }

    public ArrayList<SendHeartStatus> getVStatus() {
        return vStatus;
    }

    /**
     * Uses the same 31-multiplier fold over the five fields that equals compares, so equal structs
     * give equal hashes.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(lRoomID);
        ret = 31 * ret + JceUtil.hashCode(lUID);
        ret = 31 * ret + JceUtil.hashCode(vStatus);
        ret = 31 * ret + JceUtil.hashCode(iNowHeartCount);
        ret = 31 * ret + JceUtil.hashCode(tNowCountdownStatus);
        return ret;
    }

    /**
     * Scalar tags keep their current value when absent. For tag 2 the library receives a list
     * holding one SendHeartStatus as the element-type template, and for tag 4 a cached
     * SendHeartStatus plays the same role. The results are assigned directly, so whatever the
     * library returns for a tag replaces the field.
     */
    public void readFrom(JceInputStream _is) {
        this.setLRoomID(_is.read(this.lRoomID, 0, false));
        this.setLUID(_is.read(this.lUID, 1, false));

        // The templates are built only on the first call and kept in static fields, so later reads
        // across all instances reuse them.
        if (SendHeartStatusNotify.cache_vStatus == null) {
            SendHeartStatusNotify.cache_vStatus = new ArrayList();
            SendHeartStatus temp1 = new SendHeartStatus();
            SendHeartStatusNotify.cache_vStatus.add(temp1);
        }
        this.setVStatus((ArrayList<SendHeartStatus>) _is.read(SendHeartStatusNotify.cache_vStatus, 2, false));

        this.setINowHeartCount(_is.read(this.iNowHeartCount, 3, false));

        if (SendHeartStatusNotify.cache_tNowCountdownStatus == null) {
            SendHeartStatusNotify.cache_tNowCountdownStatus = new SendHeartStatus();
        }
        this.setTNowCountdownStatus((SendHeartStatus) _is.read(SendHeartStatusNotify.cache_tNowCountdownStatus, 4, false));
    }

    public void setINowHeartCount(int iNowHeartCount) {
        this.iNowHeartCount = iNowHeartCount;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public void setTNowCountdownStatus(SendHeartStatus tNowCountdownStatus) {
        this.tNowCountdownStatus = tNowCountdownStatus;
    }

    public void setVStatus(ArrayList<SendHeartStatus> vStatus) {
        this.vStatus = vStatus;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomID, 0);
        _os.write(this.lUID, 1);

        // A null list writes no tag 2, so a reader sees the field as absent; an empty list still
        // writes the tag with zero entries.
        if (this.vStatus != null) {
            _os.write(this.vStatus, 2);
        }

        _os.write(this.iNowHeartCount, 3);

        // As with the list, a null nested record is left out instead of being written as an empty
        // struct.
        if (this.tNowCountdownStatus != null) {
            _os.write(this.tNowCountdownStatus, 4);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Runs writeTo, including its null checks, and stores the encoded bytes as one array; flag is
     * ignored.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<SendHeartStatusNotify> CREATOR = new Creator<SendHeartStatusNotify>() {
        // Decodes into a fresh instance whose object fields start null, so they are filled only if
        // tags 2 and 4 come back from the library.
        public SendHeartStatusNotify createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jInput = new JceInputStream();
            jInput.warp(bytes);
            SendHeartStatusNotify jceStruct = new SendHeartStatusNotify();
            jceStruct.readFrom(jInput);
            return jceStruct;
        }

        public SendHeartStatusNotify[] newArray(int size) {
            return new SendHeartStatusNotify[size];
        }
    };

    /**
     * These static templates are shared by every instance and filled lazily by readFrom. They only
     * name the element and struct types for decoding, and nothing in this class changes them after
     * creation.
     */
    static ArrayList<SendHeartStatus> cache_vStatus = null;
    static SendHeartStatus cache_tNowCountdownStatus = null;
}
