/*
 * Holds two GameEntity lists, a national hot list and a global list, and moves them between Jce
 * streams and Android parcels. writeTo emits each non-null list under tag 0 or tag 1, and readFrom
 * reads the same tags back. For each tag, readFrom hands the stream a shared static list holding
 * one GameEntity. writeToParcel wraps the writeTo bytes in one parcel byte array, and CREATOR
 * reads them into a new default instance. Both sides must therefore keep matching tags and order.
 */
package com.dallevex.nimo.homepage.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GameCategoryListView extends JceStruct implements Parcelable, Cloneable {

    /**
     * Field initializers run first, so both lists are still null after these setters.
     */
    public GameCategoryListView() {
        this.setNationalHotGameList(nationalHotGameList);
        this.setGlobalGameList(globalGameList);
    }

    /**
     * The given lists are stored as references, so later changes the caller makes to them show
     * through this object.
     */
    public GameCategoryListView(ArrayList<GameEntity> nationalHotGameList, ArrayList<GameEntity> globalGameList) {
        this.setNationalHotGameList(nationalHotGameList);
        this.setGlobalGameList(globalGameList);
    }

    public ArrayList<GameEntity> nationalHotGameList = null;

    public ArrayList<GameEntity> getNationalHotGameList() {
        return nationalHotGameList;
    }

    public void setNationalHotGameList(ArrayList<GameEntity> nationalHotGameList) {
        this.nationalHotGameList = nationalHotGameList;
    }

    public ArrayList<GameEntity> globalGameList = null;

    public ArrayList<GameEntity> getGlobalGameList() {
        return globalGameList;
    }

    public void setGlobalGameList(ArrayList<GameEntity> globalGameList) {
        this.globalGameList = globalGameList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GameCategoryListView other = (GameCategoryListView) o;
        // Equal only to an object of exactly this class, and only when the JceUtil checks on both
        // lists return true.
        return (JceUtil.a((Object) nationalHotGameList, (Object) other.nationalHotGameList))
                && (JceUtil.a((Object) globalGameList, (Object) other.globalGameList));
    }

    @Override
    public int hashCode() {
        // Combines the JceUtil results for the two lists with Arrays.hashCode, giving
        // 31*(31+h0)+h1.
        return Arrays.hashCode(new int[]{JceUtil.a(nationalHotGameList), JceUtil.a(globalGameList)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from super.clone is swallowed, and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list writes nothing, so a default instance produces neither a tag 0 entry nor a
        // tag 1 entry.
        if (nationalHotGameList != null) {
            jceOutputStream.a(nationalHotGameList, 0);
        }
        if (globalGameList != null) {
            jceOutputStream.a(globalGameList, 1);
        }
    }

    /**
     * Static, so one cached list is shared by every instance. readFrom fills it on first use with
     * a single GameEntity and reuses it afterwards.
     */
    static ArrayList<GameEntity> cache_nationalHotGameList;

    static ArrayList<GameEntity> cache_globalGameList;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Built only while still null, so the GameEntity element is created once per cache rather
        // than once per read.
        if (cache_nationalHotGameList == null) {
            cache_nationalHotGameList = new ArrayList<>();
            GameEntity nationalEntity = new GameEntity();
            cache_nationalHotGameList.add(nationalEntity);
        }
        // The stream call returns Object, so the result is cast back to a GameEntity list before
        // it is stored; tag 1 below follows the same pattern.
        this.setNationalHotGameList((ArrayList<GameEntity>) jceInputStream.a((Object) cache_nationalHotGameList, 0, false));
        if (cache_globalGameList == null) {
            cache_globalGameList = new ArrayList<>();
            GameEntity globalEntity = new GameEntity();
            cache_globalGameList.add(globalEntity);
        }
        this.setGlobalGameList((ArrayList<GameEntity>) jceInputStream.a((Object) cache_globalGameList, 1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.a(nationalHotGameList, "nationalHotGameList");
        displayer.a(globalGameList, "globalGameList");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the Jce bytes from writeTo go into the parcel; flags are ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.b();
        parcel.writeByteArray(bytes);
    }


    public String className() {
        return "NimoBuss.GameCategoryListView";
    }

    public String fullClassName() {
        return "GameCategoryListView";
    }

    public static final Creator<GameCategoryListView> CREATOR = new Creator<GameCategoryListView>() {
        @Override
        public GameCategoryListView createFromParcel(Parcel source) {
            // Must read exactly the one byte array that writeToParcel wrote. The new instance
            // starts with null lists until readFrom sets them.
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(bytes);
            GameCategoryListView entity = new GameCategoryListView();
            entity.readFrom(inputStream);
            return entity;
        }

        @Override
        public GameCategoryListView[] newArray(int size) {
            return new GameCategoryListView[size];
        }
    };
}
