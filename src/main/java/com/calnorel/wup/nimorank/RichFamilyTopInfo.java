/*
 * Describes a family entry: the owner's uid at tag 0, a list of top member uids at tag 1 and a
 * family id string at tag 2, with JCE encoding and decoding plus Parcelable support built on it.
 * readFrom and writeTo must agree on these tags. writeToParcel stores the writeTo bytes, and
 * CREATOR rebuilds an instance by running readFrom over them. equals, hashCode and display use the
 * same three fields.
 */
package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class RichFamilyTopInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list shared across instances and built on the first decode; this class does not
     * change it after that first setup.
     */
    static ArrayList<Long> cache_topMemberUidList;
    public long familyOwnerUid = 0;
    public ArrayList<Long> topMemberUidList = null;
    /**
     * Starts as an empty string rather than null, so a default instance still writes tag 2.
     */
    public String familyId = "";

    public String className() {
        return "NimoRank.RichFamilyTopInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimorank.RichFamilyTopInfo";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream jceInputStream) {
        setFamilyOwnerUid(jceInputStream.read(this.familyOwnerUid, 0, false));
        // The single 0L element only tells the reader that the list elements are longs; generic
        // types are erased at runtime, so an empty list would carry no element type.
        if (cache_topMemberUidList == null) {
            cache_topMemberUidList = new ArrayList<>();
            cache_topMemberUidList.add(0L);
        }
        // The raw ArrayList cast is unchecked, and the decoded list replaces whatever list the
        // field held before.
        setTopMemberUidList((ArrayList) jceInputStream.read(cache_topMemberUidList, 1, false));
        // Passing false to readString makes the family id optional.
        setFamilyId(jceInputStream.readString(2, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.familyOwnerUid, 0);
        // A null list and a null id are each left out of the stream, while the owner uid is always
        // written.
        if (this.topMemberUidList != null) {
            jceOutputStream.write(this.topMemberUidList, 1);
        }
        if (this.familyId != null) {
            jceOutputStream.write(this.familyId, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<RichFamilyTopInfo> CREATOR = new Creator<RichFamilyTopInfo>() {
        @Override
        public RichFamilyTopInfo createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            RichFamilyTopInfo richFamilyTopInfo = new RichFamilyTopInfo();
            richFamilyTopInfo.readFrom(jceInputStream);
            return richFamilyTopInfo;
        }

        @Override
        public RichFamilyTopInfo[] newArray(int size) {
            return new RichFamilyTopInfo[size];
        }
    };

    public RichFamilyTopInfo() {
        setFamilyOwnerUid(this.familyOwnerUid);
        setTopMemberUidList(this.topMemberUidList);
        setFamilyId(this.familyId);
    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show up
     * in this object and in its encoding.
     */
    public RichFamilyTopInfo(long familyOwnerUid, ArrayList<Long> topMemberUidList, String familyId) {
        setFamilyOwnerUid(familyOwnerUid);
        setTopMemberUidList(topMemberUidList);
        setFamilyId(familyId);
    }

    public void setFamilyOwnerUid(long familyOwnerUid) {
        this.familyOwnerUid = familyOwnerUid;
    }

    public long getFamilyOwnerUid() {
        return this.familyOwnerUid;
    }

    public void setTopMemberUidList(ArrayList<Long> topMemberUidList) {
        this.topMemberUidList = topMemberUidList;
    }

    public ArrayList<Long> getTopMemberUidList() {
        return this.topMemberUidList;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getFamilyId() {
        return this.familyId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RichFamilyTopInfo richFamilyTopInfo = (RichFamilyTopInfo) obj;
        // The list is compared through JceUtil.equals alongside the uid and the id; objects of
        // differing runtime classes never match.
        if (!JceUtil.equals(this.familyOwnerUid, richFamilyTopInfo.familyOwnerUid) || !JceUtil.equals(this.topMemberUidList, richFamilyTopInfo.topMemberUidList) || !JceUtil.equals(this.familyId, richFamilyTopInfo.familyId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.familyOwnerUid), JceUtil.hashCode(this.topMemberUidList), JceUtil.hashCode(this.familyId)});
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.familyOwnerUid, "familyOwnerUid");
        jceDisplayer.display(this.topMemberUidList, "topMemberUidList");
        jceDisplayer.display(this.familyId, "familyId");
    }
}
