/*
 * Carries a room id and a list of LinkMicListUser entries through JCE encoding, using tag 0 for
 * the list and tag 1 for lRoomID in both writeTo and readFrom. writeToParcel and CREATOR reuse
 * that encoding by putting one byte array in the parcel and decoding it back with readFrom.
 * Decoding a list needs an element template, which readFrom keeps in the static cache_vUsers
 * shared by all instances.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LinkMicListInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<LinkMicListInfo> CREATOR = new Creator<LinkMicListInfo>() {
        public LinkMicListInfo[] newArray(int n) {
            return new LinkMicListInfo[n];
        }

        public LinkMicListInfo createFromParcel(Parcel parcel) {
            byte[] ba = parcel.createByteArray();
            JceInputStream _ins = new JceInputStream();
            _ins.warp(ba);
            LinkMicListInfo info = new LinkMicListInfo();
            info.readFrom(_ins);
            return info;
        }
    };
    /**
     * Built on the first readFrom and shared from then on. Its single element only tells the
     * stream what type each list entry decodes to; it is never stored in an instance.
     */
    static ArrayList<LinkMicListUser> cache_vUsers;
    public long lRoomID = 0;
    /**
     * Starts as null, so a default-constructed instance writes no tag 0 at all.
     */
    public ArrayList<LinkMicListUser> vUsers = null;

    public LinkMicListInfo() {
        setVUsers(this.vUsers);
        setLRoomID(this.lRoomID);
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show up in this
     * instance.
     */
    public LinkMicListInfo(ArrayList<LinkMicListUser> vUsers, long lRoomID) {
        setVUsers(vUsers);
        setLRoomID(lRoomID);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public String className() {
        return "Nimo.LinkMicListInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.LinkMicListInfo";
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<LinkMicListUser> users = this.vUsers;
        // A null list is skipped rather than written, which a reader sees as an absent tag 0. The
        // room id is a primitive and is always written under tag 1.
        if (users != null) {
            jceOutputStream.write(users, 0);
        }
        jceOutputStream.write(this.lRoomID, 1);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.vUsers, "vUsers");
        jceDisplayer.display(this.lRoomID, "lRoomID");
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            LinkMicListInfo linkMicListInfo = (LinkMicListInfo) obj;
            return JceUtil.equals(this.vUsers, linkMicListInfo.vUsers) && JceUtil.equals(this.lRoomID, linkMicListInfo.lRoomID);
        } else {
            return false;
        }
    }

    /**
     * Arrays.hashCode gives 31*(31 + h0) + h1, with h0 the list hash and h1 the room id hash. For
     * example, h0 = 0 and h1 = 5 gives 961 + 0 + 5 = 966.
     */
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.vUsers);
        hashes[1] = JceUtil.hashCode(this.lRoomID);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template is created lazily so that the first decode already has an element type.
        // Every later call skips this block and reuses the same template.
        if (cache_vUsers == null) {
            cache_vUsers = new ArrayList<>();
            LinkMicListUser tmpLinkMicListUser = new LinkMicListUser();
            cache_vUsers.add(tmpLinkMicListUser);
        }
        // The cast is unchecked. Whatever list the stream returns replaces vUsers outright rather
        // than being merged into an earlier list.
        setVUsers((ArrayList) jceInputStream.read(cache_vUsers, 0, false));
        // The current lRoomID is the fallback, so a missing tag 1 leaves the room id unchanged.
        setLRoomID(jceInputStream.read(this.lRoomID, 1, false));
    }

    public ArrayList<LinkMicListUser> getVUsers() {
        return this.vUsers;
    }

    public void setVUsers(ArrayList<LinkMicListUser> vUsers) {
        this.vUsers = vUsers;
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public void setLRoomID(long roomId) {
        this.lRoomID = roomId;
    }
}
