/*
 * Pairs one RecommendColumnEntity with a list of LiveRoomView values and carries them as tags 0
 * and 1 of a Jce stream. Both fields start null, and writeTo emits each only when it is non-null.
 * readFrom passes class-wide cached instances to the stream call for each tag and stores the
 * results. equals, hashCode and display cover the same two fields in tag order.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RecommendColumnEntity;

public class RecommendModuleView extends JceStruct implements Cloneable {
    /**
     * These static caches are shared by every instance. readFrom creates each one on first use and
     * never replaces it.
     */
    static ArrayList<LiveRoomView> cache_liveRoomViewList;
    static RecommendColumnEntity cache_recommendColumnEntity;
    public ArrayList<LiveRoomView> liveRoomViewList = null;
    public RecommendColumnEntity recommendColumnEntity = null;

    /**
     * Leaves both fields null, so writeTo on a default instance emits no tags.
     */
    public RecommendModuleView() {
        this.setRecommendColumnEntity(this.recommendColumnEntity);
        this.setLiveRoomViewList(this.liveRoomViewList);
    }

    /**
     * Both references are stored as given, null included; the list is not copied.
     */
    public RecommendModuleView(RecommendColumnEntity recommendColumnEntity, ArrayList<LiveRoomView> liveRoomViewList) {
        this.setRecommendColumnEntity(recommendColumnEntity);
        this.setLiveRoomViewList(liveRoomViewList);
    }

    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if (paramObject == null) {
            return false;
        }
        if (this.getClass() != paramObject.getClass()) {
            return false;
        }
        RecommendModuleView recommendModuleView = (RecommendModuleView) paramObject;
        // True only when both JceUtil.a checks return true. The column entity is checked first.
        return !JceUtil.a(this.recommendColumnEntity, recommendModuleView.recommendColumnEntity) || !JceUtil.a((Object) this.liveRoomViewList, (Object) recommendModuleView.liveRoomViewList) ? false : true;
    }

    /**
     * Object.clone copies references, so the clone shares the same column entity and the same list
     * object with the original. A change made through either one is seen by both.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this does not happen; null is returned otherwise
        }
        return o;
    }

    public String className() {
        return "NimoBuss.RecommendModuleView";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.RecommendModuleView";
    }

    public void display(StringBuilder sb, int lvl) {
        JceDisplayer display = new JceDisplayer(sb, lvl);
        display.a(this.recommendColumnEntity, "recommendColumnEntity");
        display.a(this.liveRoomViewList, "liveRoomViewList");
    }

    public ArrayList<LiveRoomView> getLiveRoomViewList() {
        return this.liveRoomViewList;
    }

    public RecommendColumnEntity getRecommendColumnEntity() {
        return this.recommendColumnEntity;
    }

    public int hashCode() {
        // Slot order follows the tags. Arrays.hashCode weights earlier slots by higher powers of
        // 31, so swapping the slots changes the hash.
        int[] hashes = new int[2];
        hashes[0] = JceUtil.a(this.recommendColumnEntity);
        hashes[1] = JceUtil.a(this.liveRoomViewList);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jce) {
        // Built lazily on the first readFrom of any instance, then reused by every later call.
        if (cache_recommendColumnEntity == null) {
            cache_recommendColumnEntity = new RecommendColumnEntity();
        }
        this.setRecommendColumnEntity((RecommendColumnEntity) jce.b(cache_recommendColumnEntity, 0, false));
        // The cached list gets exactly one LiveRoomView before it is passed with tag 1. Later
        // calls reuse that same one-element list.
        if (cache_liveRoomViewList == null) {
            cache_liveRoomViewList = new ArrayList<LiveRoomView>();
            LiveRoomView liveRoomView = new LiveRoomView();
            cache_liveRoomViewList.add(liveRoomView);
        }
        // The result is cast to a raw ArrayList and stored with no check of its element type.
        this.setLiveRoomViewList((ArrayList) jce.a((Object) cache_liveRoomViewList, 1, false));
    }

    public void setLiveRoomViewList(ArrayList<LiveRoomView> liveRoomViewList) {
        this.liveRoomViewList = liveRoomViewList;
    }

    public void setRecommendColumnEntity(RecommendColumnEntity recommendColumnEntity) {
        this.recommendColumnEntity = recommendColumnEntity;
    }

    public void writeTo(JceOutputStream jce) {
        // Each field is written only when non-null, so an absent tag on the wire matches a null
        // field here.
        if (this.recommendColumnEntity != null) {
            jce.a(this.recommendColumnEntity, 0);
        }
        if (this.liveRoomViewList != null) {
            jce.a(this.liveRoomViewList, 1);
        }
    }
}
