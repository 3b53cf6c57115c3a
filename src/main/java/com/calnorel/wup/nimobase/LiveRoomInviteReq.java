/*
 * Holds an invite request made of a UserId, a list of long ids and an int flag, and converts it to
 * and from Jce's tagged binary form. writeTo uses tags 0, 2 and 3 and skips the two object fields
 * when they are null. readFrom reads the same tags and relies on two static prototype objects,
 * created on first use and shared by all instances, to tell the stream what type to decode.
 * Parcelling reuses the Jce bytes in both directions.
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

/**
 * 邀请的请求
 */
public class LiveRoomInviteReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tUser = null;
    public ArrayList<Long> vUid = null;
    /**
     * Defaults to 1, not 0, so a new request and a decoded one without tag 3 both carry 1.
     */
    public int bFree = 1;


    /**
     * Re-applies the initializers, leaving tUser and vUid null and bFree at 1.
     */
    public LiveRoomInviteReq() {
        setTUser(this.tUser);
        setVUid(this.vUid);
        setBFree(this.bFree);
    }

    public LiveRoomInviteReq(UserId userId, ArrayList<Long> uidList, int free) {
        setTUser(userId);
        setVUid(uidList);
        setBFree(free);
    }

    public String className() {
        return "Nimo.LiveRoomInviteReq";
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.vUid, "vUid");
        jceDisplayer.display(this.bFree, "bFree");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveRoomInviteReq liveRoomInviteReq = (LiveRoomInviteReq) obj;
        // Compares the user, the id list and the flag; the list comparison goes through JceUtil.
        return JceUtil.equals(this.tUser, liveRoomInviteReq.tUser) && JceUtil.equals(this.vUid, liveRoomInviteReq.vUid) && JceUtil.equals(this.bFree, liveRoomInviteReq.bFree);
    }

    public String fullClassName() {
        return "com.duowan.Nimo.LiveRoomInviteReq";
    }

    public int getBFree() {
        return this.bFree;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public ArrayList<Long> getVUid() {
        return this.vUid;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.vUid), JceUtil.hashCode(this.bFree)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The static prototypes are built lazily the first time any instance decodes, then reused
        // by every later call.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        if (cache_vUid == null) {
            cache_vUid = new ArrayList<>();
            // A single 0L element gives the reader a sample element type so it can decode the list
            // as longs.
            cache_vUid.add(0L);
        }
        // The list is read from tag 2, matching writeTo; tag 1 is not used by this struct.
        setVUid((ArrayList) jceInputStream.read(cache_vUid, 2, false));
        // The current bFree is the fallback, so a stream without tag 3 keeps the default 1.
        setBFree(jceInputStream.read(this.bFree, 3, false));
    }

    public void setBFree(int bFree) {
        this.bFree = bFree;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void setVUid(ArrayList<Long> vUid) {
        this.vUid = vUid;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null user or list fields are not written, so their tags are absent and the reader falls
        // back as described in readFrom.
        UserId userId = this.tUser;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<Long> uidList = this.vUid;
        if (uidList != null) {
            jceOutputStream.write(uidList, 2);
        }
        jceOutputStream.write(this.bFree, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static UserId cache_tUser;
    static ArrayList<Long> cache_vUid;

    public static final Parcelable.Creator<LiveRoomInviteReq> CREATOR = new Parcelable.Creator<LiveRoomInviteReq>() {
        @Override
        public LiveRoomInviteReq createFromParcel(Parcel parcel) {
            // Reads back the Jce byte array written by writeToParcel and decodes it into a new
            // default instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            LiveRoomInviteReq liveRoomInviteReq = new LiveRoomInviteReq();
            liveRoomInviteReq.readFrom(jceInputStream);
            return liveRoomInviteReq;
        }


        @Override
        public LiveRoomInviteReq[] newArray(int size) {
            return new LiveRoomInviteReq[size];
        }

    };
}
