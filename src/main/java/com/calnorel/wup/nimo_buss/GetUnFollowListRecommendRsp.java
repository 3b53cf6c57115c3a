/*
 * Response carrying a list of LiveRoomView entries under Jce tag 0 and a map from Long keys to
 * Integer values under tag 1. writeTo emits each non-null container under its tag. readFrom reads
 * both tags as optional, each guided by a static prototype container that is built on the first
 * decode and shared across instances. Parcel transport stores the Jce bytes as one byte array, and
 * CREATOR decodes them into a new instance through readFrom.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetUnFollowListRecommendRsp extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<LiveRoomView> liveRoomView = null;
    public Map<Long, Integer> userLevels = null;

    /**
     * Both containers start as null, not empty.
     */
    public GetUnFollowListRecommendRsp() {
        setLiveRoomView(this.liveRoomView);
        setUserLevels(this.userLevels);
    }

    public String className() {
        return "NimoBuss.GetUnFollowListRecommendRsp";
    }

    /**
     * Relies on super.clone and returns null rather than throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.liveRoomView, "liveRoomView");
        jceDisplayer.display(this.userLevels, "userLevels");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetUnFollowListRecommendRsp getUnFollowListRecommendRsp = (GetUnFollowListRecommendRsp) obj;
        // Compares both containers through JceUtil, using the same fields that hashCode combines.
        return JceUtil.equals(this.liveRoomView, getUnFollowListRecommendRsp.liveRoomView) && JceUtil.equals(this.userLevels, getUnFollowListRecommendRsp.userLevels);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetUnFollowListRecommendRsp";
    }

    public ArrayList<LiveRoomView> getLiveRoomView() {
        return this.liveRoomView;
    }

    public Map<Long, Integer> getUserLevels() {
        return this.userLevels;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.liveRoomView), JceUtil.hashCode(this.userLevels)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_liveRoomView == null) {
            // The single LiveRoomView is only a type sample telling the reader what each list
            // element decodes to.
            cache_liveRoomView = new ArrayList<>();
            cache_liveRoomView.add(new LiveRoomView());
        }
        setLiveRoomView((ArrayList) jceInputStream.read(cache_liveRoomView, 0, false));
        if (cache_userLevels == null) {
            // The 0L to 0 entry exists only to give the reader the key and value types: long keys
            // and int values.
            cache_userLevels = new HashMap();
            cache_userLevels.put(0L, 0);
        }
        // Tag 1 is read after tag 0, in the same order writeTo writes them, and is optional like
        // tag 0.
        setUserLevels((Map) jceInputStream.read(cache_userLevels, 1, false));
    }

    public void setLiveRoomView(ArrayList<LiveRoomView> liveRoomView) {
        this.liveRoomView = liveRoomView;
    }

    public void setUserLevels(Map<Long, Integer> userLevels) {
        this.userLevels = userLevels;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<LiveRoomView> liveRoomView = this.liveRoomView;
        // A null list is left out, but an empty list is still written, so the two cases encode
        // differently.
        if (liveRoomView != null) {
            jceOutputStream.write(liveRoomView, 0);
        }
        Map<Long, Integer> userLevels = this.userLevels;
        // The map follows the same rule: a null map is omitted, and a non-null map is written
        // under tag 1 even when it is empty.
        if (userLevels != null) {
            jceOutputStream.write(userLevels, 1);
        }
    }

    public GetUnFollowListRecommendRsp(ArrayList<LiveRoomView> liveRoomView, Map<Long, Integer> userLevels) {
        setLiveRoomView(liveRoomView);
        setUserLevels(userLevels);
    }

    /**
     * The flags argument is unused; the whole struct is stored in the parcel as one Jce byte
     * array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    // Prototype containers whose entries tell the Jce reader which types to decode
    static ArrayList<LiveRoomView> cache_liveRoomView;
    static Map<Long, Integer> cache_userLevels;

    public static final Creator<GetUnFollowListRecommendRsp> CREATOR = new Creator<GetUnFollowListRecommendRsp>() {
        // Decodes the byte array written by writeToParcel into a new default instance.
        public GetUnFollowListRecommendRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetUnFollowListRecommendRsp getUnFollowListRecommendRsp = new GetUnFollowListRecommendRsp();
            getUnFollowListRecommendRsp.readFrom(jceInputStream);
            return getUnFollowListRecommendRsp;
        }

        public GetUnFollowListRecommendRsp[] newArray(int i) {
            return new GetUnFollowListRecommendRsp[i];
        }
    };
}
