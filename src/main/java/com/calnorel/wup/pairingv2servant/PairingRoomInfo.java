/*
 * Represents the pairing state of one anchor: a long anchor id, a map from long ids to
 * UserPairingInfo, and two integers, switch and status. It is encoded in JCE under tags 0, 3, 4
 * and 5, and readFrom must keep the same numbers as writeTo. The map is decoded against a static
 * one-entry template map, built lazily and shared by all instances, that tells the stream the key
 * and value types. The Parcel path stores the JCE encoding as one byte array, and the CREATOR
 * restores it through readFrom.
 */
package com.calnorel.wup.pairingv2servant;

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

public class PairingRoomInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for decoding tag 3. Its single entry, key 0L with a new UserPairingInfo, is there
     * to show the key and value types, not to supply data.
     */
    static Map<Long, UserPairingInfo> cache_mUserInfo;
    public long lAnchorUid = 0;
    public Map<Long, UserPairingInfo> mUserInfo = null;
    public int iSwitch = 0;
    public int iStatus = 0;

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public Map<Long, UserPairingInfo> getMUserInfo() {
        return this.mUserInfo;
    }

    public void setMUserInfo(Map<Long, UserPairingInfo> map) {
        this.mUserInfo = map;
    }

    public int getISwitch() {
        return this.iSwitch;
    }

    public void setISwitch(int iSwitch) {
        this.iSwitch = iSwitch;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    /**
     * The field initializers are passed back in, so a new instance has anchor id 0, no user map,
     * switch 0 and status 0.
     */
    public PairingRoomInfo() {
        setLAnchorUid(this.lAnchorUid);
        setMUserInfo(this.mUserInfo);
        setISwitch(this.iSwitch);
        setIStatus(this.iStatus);
    }

    /**
     * Stores the caller's map directly. Later changes to that map are visible through mUserInfo.
     */
    public PairingRoomInfo(long lAnchorUid, Map<Long, UserPairingInfo> map, int iSwitch, int iStatus) {
        setLAnchorUid(lAnchorUid);
        setMUserInfo(map);
        setISwitch(iSwitch);
        setIStatus(iStatus);
    }

    public String className() {
        return "Nimo.PairingRoomInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.pairingv2servant.PairingRoomInfo";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The tag numbers go 0, 3, 4, 5. Any change here has to be made in readFrom as well, or
        // fields will decode into the wrong slots.
        jceOutputStream.write(this.lAnchorUid, 0);
        Map<Long, UserPairingInfo> map = this.mUserInfo;
        // A null map is skipped, so tag 3 is absent. The anchor id, switch and status are always
        // written.
        if (map != null) {
            jceOutputStream.write((Map) map, 3);
        }
        jceOutputStream.write(this.iSwitch, 4);
        jceOutputStream.write(this.iStatus, 5);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        setLAnchorUid(jceInputStream.read(this.lAnchorUid, 0, false));
        // The template must be filled before the map read. Creating it once and adding the 0L
        // entry makes the value type UserPairingInfo known to the stream on every later call.
        if (cache_mUserInfo == null) {
            cache_mUserInfo = new HashMap();
            cache_mUserInfo.put(0L, new UserPairingInfo());
        }
        // The unchecked cast to Map stores whatever map the stream returns for tag 3 as mUserInfo.
        setMUserInfo((Map) jceInputStream.read(cache_mUserInfo, 3, false));
        // Switch and status use their current values as defaults, so a missing tag 4 or 5 leaves
        // them unchanged.
        setISwitch(jceInputStream.read(this.iSwitch, 4, false));
        setIStatus(jceInputStream.read(this.iStatus, 5, false));
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // The copy is shallow, so clone and original share the same map instance and its
            // UserPairingInfo values.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lAnchorUid, "lAnchorUid");
        // The map is printed through JceDisplayer together with the three scalar fields, in tag
        // order.
        jceDisplayer.display((Map) this.mUserInfo, "mUserInfo");
        jceDisplayer.display(this.iSwitch, "iSwitch");
        jceDisplayer.display(this.iStatus, "iStatus");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PairingRoomInfo pairingRoomInfo = (PairingRoomInfo) obj;
        // The map is compared through JceUtil.equals along with the anchor id, switch and status.
        // All four must match, and the runtime class must be the same.
        return JceUtil.equals(this.lAnchorUid, pairingRoomInfo.lAnchorUid) && JceUtil.equals(this.mUserInfo, pairingRoomInfo.mUserInfo) && JceUtil.equals(this.iSwitch, pairingRoomInfo.iSwitch) && JceUtil.equals(this.iStatus, pairingRoomInfo.iStatus);
    }

    public int hashCode() {
        // Each field, including the long anchor id and the map, is reduced to an int by
        // JceUtil.hashCode, then combined in equals order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lAnchorUid), JceUtil.hashCode(this.mUserInfo), JceUtil.hashCode(this.iSwitch), JceUtil.hashCode(this.iStatus)});
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // flags are ignored. The single byte array written here is the only thing createFromParcel
        // reads back.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<PairingRoomInfo> CREATOR = new Parcelable.Creator<PairingRoomInfo>() {

        @Override // android.os.Parcelable.Creator
        public PairingRoomInfo createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by wrapping the bytes as JCE input and decoding them into a
            // default instance, so absent tags keep its initial values.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            PairingRoomInfo pairingRoomInfo = new PairingRoomInfo();
            pairingRoomInfo.readFrom(jceInputStream);
            return pairingRoomInfo;
        }

        @Override // android.os.Parcelable.Creator
        public PairingRoomInfo[] newArray(int size) {
            return new PairingRoomInfo[size];
        }
    };
}
