/*
 * Bundles a UserId, a list of Long function ids and an AnchorInfo into one request, and encodes it
 * with JCE under tags 0, 1 and 2. All three fields are references that start null, and writeTo
 * leaves out any that are still null. readFrom decodes each tag against a lazily built static
 * template, and Android parcelling carries the same JCE bytes as one byte array. equals, hashCode
 * and display use the same three fields.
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

public class BlackWhiteListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static decode templates for readFrom, each built on its first use and then shared by every
     * instance.
     */
    static ArrayList<Long> cache_vFunctionIDs;
    static AnchorInfo cache_tAnchorInfo;
    static UserId cache_tUserId;
    public UserId tUserId = null;
    public ArrayList<Long> vFunctionIDs = null;
    public AnchorInfo tAnchorInfo = null;

    /**
     * Leaves all three fields null; a default instance serialised unchanged writes no tags at all.
     */
    public BlackWhiteListReq() {
        setTUserId(null);
        setVFunctionIDs(vFunctionIDs);
        setTAnchorInfo(tAnchorInfo);
    }

    /**
     * Arguments are stored by reference, so the caller's list and nested objects stay shared with
     * this request.
     */
    public BlackWhiteListReq(UserId tUserId, ArrayList<Long> vFunctionIDs, AnchorInfo tAnchorInfo) {
        setTUserId(tUserId);
        setVFunctionIDs(vFunctionIDs);
        setTAnchorInfo(tAnchorInfo);
    }

    public String className() {
        return "Nimo.BlackWhiteListReq";
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        try {
            return (BlackWhiteListReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.vFunctionIDs, "vFunctionIDs");
        jceDisplayer.display(this.tAnchorInfo, "tAnchorInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass check means subclass instances are never equal to this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BlackWhiteListReq blackWhiteListReq = (BlackWhiteListReq) obj;
        // Compares the user id, then the function ids, then the anchor info, returning false at
        // the first difference.
        return !JceUtil.equals(this.tUserId, blackWhiteListReq.tUserId) ? false : !JceUtil.equals(this.vFunctionIDs, blackWhiteListReq.vFunctionIDs) ? false : !JceUtil.equals(this.tAnchorInfo, blackWhiteListReq.tAnchorInfo) ? false : true;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BlackWhiteListReq";
    }

    public AnchorInfo getTAnchorInfo() {
        return this.tAnchorInfo;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public ArrayList<Long> getVFunctionIDs() {
        return this.vFunctionIDs;
    }

    public int hashCode() {
        // Hashes the same three fields equals compares, combined by Arrays.hashCode as 31*acc + h
        // starting from 1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.vFunctionIDs), JceUtil.hashCode(this.tAnchorInfo)});
    }

    /**
     * Each tag is read as optional, so missing tags do not throw.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.read(cache_tUserId, 0, false));
        if (cache_vFunctionIDs == null) {
            // The single 0L element tells the stream that list elements at tag 1 decode as longs.
            cache_vFunctionIDs = new ArrayList<>();
            cache_vFunctionIDs.add(0L);
        }
        setVFunctionIDs((ArrayList) jceInputStream.read(cache_vFunctionIDs, 1, false));
        if (cache_tAnchorInfo == null) {
            cache_tAnchorInfo = new AnchorInfo();
        }
        setTAnchorInfo((AnchorInfo) jceInputStream.read(cache_tAnchorInfo, 2, false));
    }

    public void setTAnchorInfo(AnchorInfo anchorInfo) {
        this.tAnchorInfo = anchorInfo;
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    public void setVFunctionIDs(ArrayList<Long> arrayList) {
        this.vFunctionIDs = arrayList;
    }

    /**
     * Skips each null field, so the output carries only the tags whose values are set.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<Long> arrayList = this.vFunctionIDs;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 1);
        }
        AnchorInfo anchorInfo = this.tAnchorInfo;
        if (anchorInfo != null) {
            jceOutputStream.write(anchorInfo, 2);
        }
    }

    public static final Creator<BlackWhiteListReq> CREATOR = new Creator<BlackWhiteListReq>() {
        // Unwraps the byte array from writeToParcel and decodes it into a default instance with
        // readFrom.
        public BlackWhiteListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            BlackWhiteListReq blackWhiteListReq = new BlackWhiteListReq();
            blackWhiteListReq.readFrom(jceInputStream);
            return blackWhiteListReq;
        }

        public BlackWhiteListReq[] newArray(int i) {
            return new BlackWhiteListReq[i];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the full JCE encoding is written as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
