/*
 * Groups two lists of WorldLangEntity, a full list and a recommended one, serialized as JCE tags 0
 * and 1. To decode, the stream needs a sample element to learn each list's element type. readFrom
 * therefore builds static one-element template lists on first use and shares them across
 * instances. Null lists are left out when writing, and the Parcel path reuses the same byte
 * encoding.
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

public class WorldLangListView extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<WorldLangEntity> recommendWorldLangDetailList;
    public ArrayList<WorldLangEntity> worldLangDetailList;
    /**
     * Both lists start null rather than empty, so a default instance encodes to no tags.
     */
    public WorldLangListView() {
        this.worldLangDetailList = null;
        this.recommendWorldLangDetailList = null;
    }
    /**
     * The setters store the lists by reference, so later changes to the caller's list show up in
     * this object.
     */
    public WorldLangListView(ArrayList<WorldLangEntity> worldLangDetailList, ArrayList<WorldLangEntity> recommendWorldLangDetailList) {
        this.worldLangDetailList = null;
        this.recommendWorldLangDetailList = null;
        setWorldLangDetailList(worldLangDetailList);
        setRecommendWorldLangDetailList(recommendWorldLangDetailList);
    }
    public void setWorldLangDetailList(ArrayList<WorldLangEntity> worldLangDetailList) {
        this.worldLangDetailList = worldLangDetailList;
    }
    public ArrayList<WorldLangEntity> getWorldLangDetailList() {
        return this.worldLangDetailList;
    }
    public void setRecommendWorldLangDetailList(ArrayList<WorldLangEntity> recommendWorldLangDetailList) {
        this.recommendWorldLangDetailList = recommendWorldLangDetailList;
    }
    public ArrayList<WorldLangEntity> getRecommendWorldLangDetailList() {
        return this.recommendWorldLangDetailList;
    }
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer customDisplayer = new JceDisplayer(sb, level);
        // Each list is printed under its own label, in tag order.
        customDisplayer.display(worldLangDetailList, "worldLangDetailList");
        customDisplayer.display(recommendWorldLangDetailList, "recommendWorldLangDetailList");
    }
    @Override
    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (otherObj == null || getClass() != otherObj.getClass()) {
            return false;
        }
        WorldLangListView worldLangListView = (WorldLangListView) otherObj;
        // Both lists are compared through JceUtil.equals, and both must match.
        return JceUtil.equals(worldLangDetailList, worldLangListView.worldLangDetailList)
                && JceUtil.equals(recommendWorldLangDetailList, worldLangListView.recommendWorldLangDetailList);
    }
    @Override
    public int hashCode() {
        // Hashes the two lists in the order equals compares them.
        return Arrays.hashCode(new Object[]{
                JceUtil.hashCode(worldLangDetailList),
                JceUtil.hashCode(recommendWorldLangDetailList)});
    }
    @Override
    public Object clone(){
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // cannot happen, the class is Cloneable
        }
        return null;
    }
    @Override
    public void readFrom(JceInputStream jis) {
        // The single entity in the template list is needed because generic element types are
        // erased at runtime. The stream uses that element to know what type to decode for each
        // item.
        if (cache_worldLangDetailList == null) {
            cache_worldLangDetailList = new ArrayList<>();
            WorldLangEntity worldLangEntity = new WorldLangEntity();
            cache_worldLangDetailList.add(worldLangEntity);
        }
        // The raw ArrayList cast accepts the decoded list, whose elements follow the type of the
        // template element.
        setWorldLangDetailList((ArrayList) jis.read(cache_worldLangDetailList, 0, false));
        // Tag 1 keeps its own template, built the same way, even though its element type matches
        // tag 0.
        if (cache_recommendWorldLangDetailList == null) {
            cache_recommendWorldLangDetailList = new ArrayList<>();
            WorldLangEntity recommendEntity = new WorldLangEntity();
            cache_recommendWorldLangDetailList.add(recommendEntity);
        }
        setRecommendWorldLangDetailList((ArrayList) jis.read(cache_recommendWorldLangDetailList, 1, false));
    }
    @Override
    public void writeTo(JceOutputStream jos) {
        ArrayList<WorldLangEntity> detailList = worldLangDetailList;
        // Null lists are skipped, so tags 0 and 1 appear only for lists that are set. An empty
        // list is still written.
        if (detailList != null) {
            jos.write(detailList, 0);
        }
        ArrayList<WorldLangEntity> recommendList = recommendWorldLangDetailList;
        if (recommendList != null) {
            jos.write(recommendList, 1);
        }
    }
    /**
     * Shared templates filled lazily by readFrom. writeTo uses only the instance fields, never
     * these.
     */
    static ArrayList<WorldLangEntity> cache_worldLangDetailList;
    static ArrayList<WorldLangEntity> cache_recommendWorldLangDetailList;
    /**
     * Returns the dotted module-qualified name, as opposed to the Java name from fullClassName.
     */
    public String className() {
        return "NimoBuss.WorldLangListView";
    }
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.WorldLangListView";
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Decodes into a fresh instance, so a list absent from the bytes stays null.
     */
    public static final Parcelable.Creator<WorldLangListView> CREATOR = new Parcelable.Creator<WorldLangListView>() {
        @Override
        public WorldLangListView createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            WorldLangListView worldLangListView = new WorldLangListView();
            worldLangListView.readFrom(inputStream);
            return worldLangListView;
        }
        @Override
        public WorldLangListView[] newArray(int size) {
            return new WorldLangListView[size];
        }
    };
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes both lists through writeTo and stores the bytes as one array. flags are unused.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }
}
