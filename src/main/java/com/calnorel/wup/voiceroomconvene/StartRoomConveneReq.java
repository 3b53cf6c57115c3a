/*
 * Holds a request made of a UserId, a long owner uid and a list of Integer relation types, and
 * converts it to and from the tagged Jce binary form. writeTo emits tags 0, 1 and 2, and readFrom
 * reads the same tags back in that order. The Parcelable methods carry those bytes inside a
 * Parcel. Two static prototypes, a UserId and a one-element Integer list, guide decoding. The
 * first readFrom creates each of them, and every instance reuses them.
 */
package com.calnorel.wup.voiceroomconvene;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 请求 启用房间召集玩法入参
 *
 */
public class StartRoomConveneReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<StartRoomConveneReq> CREATOR = new Creator<StartRoomConveneReq>() {
        // Rebuilds a request from the byte array that writeToParcel stored; any other parcel
        // layout will not decode.
        public StartRoomConveneReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            StartRoomConveneReq startRoomConveneReq = new StartRoomConveneReq();
            startRoomConveneReq.readFrom(jceInputStream);
            return startRoomConveneReq;
        }

        public StartRoomConveneReq[] newArray(int i) {
            return new StartRoomConveneReq[i];
        }
    };
    /**
     * Sample UserId handed to the stream's read to decode tag 0 as that struct.
     */
    static UserId cache_tUser;
    /**
     * Sample list whose single element tells the reader that tag 2 holds Integer values.
     */
    static ArrayList<Integer> cache_vRelationType;
    public long lOwnerUid;
    public UserId tUser;
    public ArrayList<Integer> vRelationType;

    public StartRoomConveneReq() {
        this.tUser = null;
        this.lOwnerUid = 0;
        this.vRelationType = null;
        setTUser(null);
        setLOwnerUid(this.lOwnerUid);
        setVRelationType(this.vRelationType);
    }

    /**
     * Stores the UserId and list references as given, so later changes to the caller's list show
     * up in this request and in its encoding.
     */
    public StartRoomConveneReq(UserId userId, long j, ArrayList<Integer> arrayList) {
        this.tUser = null;
        this.lOwnerUid = 0;
        this.vRelationType = null;
        setTUser(userId);
        setLOwnerUid(j);
        setVRelationType(arrayList);
    }

    public Object clone() {
        try {
            // The shallow copy shares the UserId and the list with the original, so adding to one
            // list changes both.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.StartRoomConveneReq";
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.lOwnerUid, "lOwnerUid");
        jceDisplayer.display(this.vRelationType, "vRelationType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StartRoomConveneReq startRoomConveneReq = (StartRoomConveneReq) obj;
        // All three fields must match; the lists are compared as objects, so list order and each
        // element count.
        if (JceUtil.equals(this.tUser, startRoomConveneReq.tUser) && JceUtil.equals(this.lOwnerUid, startRoomConveneReq.lOwnerUid) && JceUtil.equals(this.vRelationType, startRoomConveneReq.vRelationType)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomconvene.StartRoomConveneReq";
    }

    public long getLOwnerUid() {
        return this.lOwnerUid;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public ArrayList<Integer> getVRelationType() {
        return this.vRelationType;
    }

    public int hashCode() {
        // Three field hashes fold as ((31+h0)*31+h1)*31+h2; for hashes 1, 2 and 3 that is
        // (32*31+2)*31+3 = 30820.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lOwnerUid), JceUtil.hashCode(this.vRelationType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        setLOwnerUid(jceInputStream.read(this.lOwnerUid, 1, false));
        if (cache_vRelationType == null) {
            // The seed element 0 exists only as a type hint; it is not part of any decoded list.
            cache_vRelationType = new ArrayList<>();
            cache_vRelationType.add(0);
        }
        // Tag 2 is optional, so a stream without the list still decodes.
        setVRelationType((ArrayList) jceInputStream.read(cache_vRelationType, 2, false));
    }

    public void setLOwnerUid(long j) {
        this.lOwnerUid = j;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public void setVRelationType(ArrayList<Integer> arrayList) {
        this.vRelationType = arrayList;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        // A null tUser leaves tag 0 out, while tag 1 is written every time.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lOwnerUid, 1);
        ArrayList<Integer> arrayList = this.vRelationType;
        // A null list skips tag 2, but an empty list is still written as a list of zero items.
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Only the Jce bytes go into the Parcel, so the parcel form stays the same as writeTo's
        // output.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
