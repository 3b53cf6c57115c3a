/*
 * Wraps one recommendation column entity and its list of live-room views as a JCE struct that can
 * be encoded, decoded, compared, printed and sent through an Android Parcel. writeTo and readFrom
 * use the same numeric tags, 0 for the entity and 1 for the list, and the Parcel path reuses them
 * by wrapping the JCE bytes in a byte array. The static cache fields are shared by every instance,
 * and readFrom uses them as templates so the stream knows which element types to build.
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

public class RecommendModuleView extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both templates are created on the first readFrom call and reused by every later decode on
     * any instance; they are never handed out as field values.
     */
    static RecommendColumnEntity cache_recommendColumnEntity;
    static ArrayList<LiveRoomView> cache_liveRoomViewList;
    public RecommendColumnEntity recommendColumnEntity = null;
    public ArrayList<LiveRoomView> liveRoomViewList = null;

    /**
     * The entity and the list both stay null until a setter or readFrom fills them.
     */
    public RecommendModuleView() {
        setRecommendColumnEntity(null);
        setLiveRoomViewList(this.liveRoomViewList);
    }

    public RecommendModuleView(RecommendColumnEntity recommendColumnEntity, ArrayList<LiveRoomView> liveRoomViewList) {
        setRecommendColumnEntity(recommendColumnEntity);
        setLiveRoomViewList(liveRoomViewList);
    }

    public String className() {
        return "NimoBuss.RecommendModuleView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RecommendModuleView";
    }

    /**
     * Null fields are left out, so a struct with no list encodes nothing at tag 1; readFrom reads
     * with isRequire false, so that gap decodes without error.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.recommendColumnEntity != null) {
            jceOutputStream.write(this.recommendColumnEntity, 0);
        }
        if (this.liveRoomViewList != null) {
            jceOutputStream.write(this.liveRoomViewList, 1);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.recommendColumnEntity, "recommendColumnEntity");
        jceDisplayer.display(this.liveRoomViewList, "liveRoomViewList");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RecommendModuleView recommendModuleView = (RecommendModuleView) obj;
        if (JceUtil.equals(this.recommendColumnEntity, recommendModuleView.recommendColumnEntity) && JceUtil.equals(this.liveRoomViewList, recommendModuleView.liveRoomViewList)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Mixes the same two fields that equals compares, so equal structs get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.recommendColumnEntity), JceUtil.hashCode(this.liveRoomViewList)});
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share the same entity and
     * list objects.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The one-element list template exists only to tell the stream that tag 1 holds LiveRoomView
     * elements. Its element is not copied into the result.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_recommendColumnEntity == null) {
            cache_recommendColumnEntity = new RecommendColumnEntity();
        }
        setRecommendColumnEntity((RecommendColumnEntity) jceInputStream.read(cache_recommendColumnEntity, 0, false));
        if (cache_liveRoomViewList == null) {
            cache_liveRoomViewList = new ArrayList<>();
            cache_liveRoomViewList.add(new LiveRoomView());
        }
        setLiveRoomViewList((ArrayList) jceInputStream.read(cache_liveRoomViewList, 1, false));
    }

    public RecommendColumnEntity getRecommendColumnEntity() {
        return this.recommendColumnEntity;
    }

    public void setRecommendColumnEntity(RecommendColumnEntity recommendColumnEntity) {
        this.recommendColumnEntity = recommendColumnEntity;
    }

    public ArrayList<LiveRoomView> getLiveRoomViewList() {
        return this.liveRoomViewList;
    }

    public void setLiveRoomViewList(ArrayList<LiveRoomView> liveRoomViewList) {
        this.liveRoomViewList = liveRoomViewList;
    }

    /**
     * Only the JCE encoding goes into the Parcel, so flags are ignored and createFromParcel must
     * decode the same byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<RecommendModuleView> CREATOR = new Creator<RecommendModuleView>() {
        public RecommendModuleView createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: takes the byte array, wraps it in a JceInputStream and fills
            // a fresh instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            RecommendModuleView recommendModuleView = new RecommendModuleView();
            recommendModuleView.readFrom(jceInputStream);
            return recommendModuleView;
        }

        public RecommendModuleView[] newArray(int size) {
            return new RecommendModuleView[size];
        }
    };
}
