/*
 * Builds a request from a user (tUser), a list of emoticon type codes (vEmoticonType) and a room
 * id (lRoomId), and converts it to and from JCE bytes and Android Parcels. writeTo puts tUser at
 * tag 0, vEmoticonType at tag 1 and lRoomId at tag 2, skipping either reference field when it is
 * null. readFrom reads the same tags back. To decode the two object fields, it relies on static
 * prototypes that it creates on first use and keeps for every later instance. The Parcel path
 * wraps these methods, so a parcelled request carries exactly the bytes that writeTo emits.
 */
package com.calnorel.wup.useremoticon;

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

public class GetEmoticonByRoomReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * These prototypes are shared by all instances and are assigned only inside readFrom. They
     * give the input stream the types to decode at tags 0 and 1.
     */
    static UserId cache_tUser;
    static ArrayList<Integer> cache_vEmoticonType;
    public UserId tUser = null;
    public ArrayList<Integer> vEmoticonType = null;
    public long lRoomId = 0;

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public ArrayList<Integer> getVEmoticonType() {
        return this.vEmoticonType;
    }

    public void setVEmoticonType(ArrayList<Integer> arrayList) {
        this.vEmoticonType = arrayList;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * Leaves tUser and vEmoticonType null, so writeTo omits tags 0 and 1 until they are set.
     */
    public GetEmoticonByRoomReq() {

        setTUser(this.tUser);
        setVEmoticonType(this.vEmoticonType);
        setLRoomId(this.lRoomId);
    }
    /**
     * Stores the given UserId and list by reference, so later changes to that list show up in this
     * request and in what it encodes.
     */
    public GetEmoticonByRoomReq(UserId userId, ArrayList<Integer> arrayList, long lRoomId) {
        setTUser(userId);
        setVEmoticonType(arrayList);
        setLRoomId(lRoomId);
    }

    /**
     * Compares all three fields, including the UserId and the type list, through JceUtil.equals;
     * objects of a different runtime class never match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetEmoticonByRoomReq getEmoticonByRoomReq = (GetEmoticonByRoomReq) o;
        if (JceUtil.equals(this.tUser, getEmoticonByRoomReq.tUser) &&
                JceUtil.equals(this.vEmoticonType, getEmoticonByRoomReq.vEmoticonType) &&
                JceUtil.equals(this.lRoomId, getEmoticonByRoomReq.lRoomId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tUser),
                JceUtil.hashCode(this.vEmoticonType),
                JceUtil.hashCode(this.lRoomId)
        });
    }

    /**
     * Shallow copy: the clone shares the same UserId and list objects with this request, so
     * mutating either one affects both.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Null reference fields are left out rather than written. For example, a request with tUser
     * set, vEmoticonType null and lRoomId 5 encodes tag 0 and tag 2 holding 5, with no tag 1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<Integer> arrayList = this.vEmoticonType;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 1);
        }
        jceOutputStream.write(this.lRoomId, 2);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.vEmoticonType, "vEmoticonType");
        jceDisplayer.display(this.lRoomId, "lRoomId");
    }

    /**
     * Tag numbers must stay 0, 1 and 2, in step with writeTo. The prototypes are built once and
     * reused on every later call.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        if (cache_vEmoticonType == null) {
            cache_vEmoticonType = new ArrayList<>();
            // A single Integer element tells the stream to decode tag 1 as a list of ints.
            cache_vEmoticonType.add(0);
        }
        setVEmoticonType((ArrayList) jceInputStream.read(cache_vEmoticonType, 1, false));
        // The current lRoomId is the fallback, so a fresh instance keeps 0 when tag 2 is missing.
        setLRoomId(jceInputStream.read(this.lRoomId, 2, false));
    }

    public String fullClassName() {
        return "com.calnorel.wup.useremoticon.GetEmoticonByRoomReq";
    }

    /**
     * Returns the protocol-side struct name, not the Java class name.
     */
    public String className() {
        return "Nimo.GetEmoticonByRoomReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE encoding as one byte array, and the flags argument plays no part.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetEmoticonByRoomReq> CREATOR =
            new Parcelable.Creator<GetEmoticonByRoomReq>() {
                // Decodes the byte array into a default-constructed request, so tUser and
                // vEmoticonType stay as readFrom leaves them when their tags are absent.
                public GetEmoticonByRoomReq createFromParcel(Parcel parcel) {
                    byte[] readBuff = parcel.createByteArray();
                    JceInputStream jis = new JceInputStream();
                    jis.warp(readBuff);
                    GetEmoticonByRoomReq jce = new GetEmoticonByRoomReq();
                    jce.readFrom(jis);
                    return jce;
                }
                public GetEmoticonByRoomReq[] newArray(int size) {
                    return new GetEmoticonByRoomReq[size];
                }
            };
}
