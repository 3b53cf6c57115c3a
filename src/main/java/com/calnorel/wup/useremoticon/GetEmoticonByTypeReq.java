/*
 * Builds a request from a user (tUser), an anchor id (lAnchorId) and a list of type codes (vType),
 * encoded as JCE tags 0, 1 and 2 in that order and carried through Android Parcels as the same
 * bytes. writeTo skips tUser and vType when they are null but always writes lAnchorId. readFrom
 * decodes the object fields against static prototypes that are created lazily and shared across
 * instances: cache_tUser for tag 0 and cache_vType for tag 2. Unlike the by-room request, this
 * layout puts the long field at tag 1 and the list at tag 2, so the two encodings cannot be read
 * as each other.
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

public class GetEmoticonByTypeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * These prototypes are shared by every instance and assigned only inside readFrom. They give
     * the stream the types for tags 0 and 2.
     */
    static UserId cache_tUser;
    static ArrayList<Integer> cache_vType;
    public UserId tUser = null;
    public long lAnchorId = 0;
    public ArrayList<Integer> vType = null;

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public ArrayList<Integer> getVType() {
        return this.vType;
    }

    public void setVType(ArrayList<Integer> arrayList) {
        this.vType = arrayList;
    }

    /**
     * Leaves tUser and vType null, so until they are set writeTo emits only tag 1, holding
     * lAnchorId.
     */
    public GetEmoticonByTypeReq() {

        setTUser(this.tUser);
        setLAnchorId(this.lAnchorId);
        setVType(this.vType);
    }

    /**
     * Keeps the caller's UserId and list by reference, with no copy.
     */
    public GetEmoticonByTypeReq(UserId userId, long lAnchorId, ArrayList<Integer> arrayList) {
        setTUser(userId);
        setLAnchorId(lAnchorId);
        setVType(arrayList);
    }

    /**
     * Compares tUser, lAnchorId and vType through JceUtil.equals; objects of a different runtime
     * class never match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetEmoticonByTypeReq getEmoticonByTypeReq = (GetEmoticonByTypeReq) o;
        if (JceUtil.equals(this.tUser, getEmoticonByTypeReq.tUser) &&
                JceUtil.equals(this.lAnchorId, getEmoticonByTypeReq.lAnchorId) &&
                JceUtil.equals(this.vType, getEmoticonByTypeReq.vType)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tUser),
                JceUtil.hashCode(this.lAnchorId),
                JceUtil.hashCode(this.vType)
        });
    }

    /**
     * Shallow copy: the clone shares the UserId and type list with this request.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * For example, tUser null, lAnchorId 7 and vType [1, 2] encode tag 1 holding 7 and tag 2
     * holding the two-element list, with no tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lAnchorId, 1);
        ArrayList<Integer> arrayList = this.vType;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 2);
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.lAnchorId, "lAnchorId");
        jceDisplayer.display(this.vType, "vType");
    }

    /**
     * Tags must mirror writeTo: 0 for tUser, 1 for lAnchorId, 2 for vType. The UserId prototype is
     * built only on the first call.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        // The current lAnchorId is the fallback, so a fresh instance keeps 0 when tag 1 is absent.
        setLAnchorId(jceInputStream.read(this.lAnchorId, 1, false));
        if (cache_vType == null) {
            cache_vType = new ArrayList<>();
            // One Integer element makes the prototype's element type Integer, so tag 2 decodes as
            // a list of ints.
            cache_vType.add(0);
        }
        setVType((ArrayList) jceInputStream.read(cache_vType, 2, false));
    }

    public String fullClassName() {
        return "com.calnorel.wup.useremoticon.GetEmoticonByTypeReq";
    }

    public String className() {
        // Returns the protocol-side struct name, not the Java class name.
        return "Nimo.GetEmoticonByTypeReq";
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

    public static final Parcelable.Creator<GetEmoticonByTypeReq> CREATOR =
            new Parcelable.Creator<GetEmoticonByTypeReq>() {
                // Wraps the parcel's byte array with warp and fills a new default request through
                // readFrom.
                public GetEmoticonByTypeReq createFromParcel(Parcel parcel) {
                    byte[] readBuff = parcel.createByteArray();
                    JceInputStream jis = new JceInputStream();
                    jis.warp(readBuff);
                    GetEmoticonByTypeReq jce = new GetEmoticonByTypeReq();
                    jce.readFrom(jis);
                    return jce;
                }
                public GetEmoticonByTypeReq[] newArray(int size) {
                    return new GetEmoticonByTypeReq[size];
                }
            };
}
