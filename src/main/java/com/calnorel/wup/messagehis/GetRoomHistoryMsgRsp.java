/*
 * Answers a history request with a room id and a list of GetRoomHistoryMsgInfo entries, encoded as
 * a JCE struct. writeTo puts the id at tag 0 and the list, when non-null, at tag 1. readFrom
 * decodes them using a static one-element list whose single entry tells the reader what element
 * type to build. Parceling stores the JCE bytes as one byte array and rebuilds the object through
 * readFrom, so both paths share one format.
 */
package com.calnorel.wup.messagehis;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetRoomHistoryMsgRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds the response from the byte array written by writeToParcel; every field comes from
     * readFrom on a default instance.
     */
    public static final Creator<GetRoomHistoryMsgRsp> CREATOR = new Creator<GetRoomHistoryMsgRsp>() {
        @Override
        public GetRoomHistoryMsgRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetRoomHistoryMsgRsp rsp = new GetRoomHistoryMsgRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        @Override
        public GetRoomHistoryMsgRsp[] newArray(int size) {
            return new GetRoomHistoryMsgRsp[size];
        }
    };
    /**
     * Template list shared by every instance and filled once with a single default entry; this
     * class's code never adds further entries to it.
     */
    static ArrayList<GetRoomHistoryMsgInfo> cache_vContentList;
    public long lRoomId = 0;
    /**
     * Defaults to null rather than an empty list, so callers must check for null before iterating
     * it.
     */
    public ArrayList<GetRoomHistoryMsgInfo> vContentList = null;

    public GetRoomHistoryMsgRsp() {
        setLRoomId(this.lRoomId);
        setVContentList(this.vContentList);
    }

    public GetRoomHistoryMsgRsp(long lRoomId, ArrayList<GetRoomHistoryMsgInfo> vContentList) {
        setLRoomId(lRoomId);
        setVContentList(vContentList);
    }

    public String className() {
        return "Nimo.GetRoomHistoryMsgRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.messagehis.GetRoomHistoryMsgRsp";
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        jos.write(this.lRoomId, 0);
        // Only null is skipped here, so an empty list still passes this check and is written.
        if (this.vContentList != null) {
            jos.write(this.vContentList, 1);
        }
    }

    public void display(StringBuilder sb, int paramInt) {
        JceDisplayer jd = new JceDisplayer(sb, paramInt);
        jd.display(this.lRoomId, "lRoomId");
        jd.display(this.vContentList, "vContentList");
    }

    @Override
    public void readFrom(JceInputStream jis) {
        setLRoomId(jis.read(this.lRoomId, 0, false));
        // Java erases the list's element type, so the reader is given a list holding one
        // GetRoomHistoryMsgInfo to learn what each element is; the list and its entry are built
        // only on the first read.
        if (cache_vContentList == null) {
            cache_vContentList = new ArrayList<>();
            GetRoomHistoryMsgInfo param1 = new GetRoomHistoryMsgInfo();
            cache_vContentList.add(param1);
        }
        // The unchecked cast depends on the reader returning a list with the same element type as
        // the template.
        setVContentList((ArrayList<GetRoomHistoryMsgInfo>) jis.read(cache_vContentList, 1, false));
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        GetRoomHistoryMsgRsp other = (GetRoomHistoryMsgRsp) obj;
        if (!JceUtil.equals(this.lRoomId, other.lRoomId))
            return false;
        if (!JceUtil.equals(this.vContentList, other.vContentList)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With field hashes 1 and 2, Arrays.hashCode gives 31*(31+1)+2 = 994; it covers the same
        // two fields that equals compares.
        int[] arrayOfInt = new int[2];
        arrayOfInt[0] = JceUtil.hashCode(this.lRoomId);
        arrayOfInt[1] = JceUtil.hashCode(this.vContentList);
        return Arrays.hashCode(arrayOfInt);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public ArrayList<GetRoomHistoryMsgInfo> getVContentList() {
        return this.vContentList;
    }

    public void setVContentList(ArrayList<GetRoomHistoryMsgInfo> vContentList) {
        this.vContentList = vContentList;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        // Null is returned if super.clone throws CloneNotSupportedException.
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores one byte array, which is the only input CREATOR reads
     * back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
