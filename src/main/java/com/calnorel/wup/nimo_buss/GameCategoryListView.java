/*
 * Holds two optional lists of GameEntity, nationalHotGameList on tag 0 and globalGameList on tag
 * 1, as a JCE struct that can be passed in Android parcels. writeToParcel encodes the struct with
 * writeTo and writes the bytes, and CREATOR wraps those bytes and calls readFrom on a new
 * instance. readFrom relies on two static template lists, each built once with a single GameEntity
 * and shared by all instances. The tag numbers in writeTo and readFrom must stay paired, or a list
 * will decode into the wrong field.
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
import com.dallevex.nimo.homepage.data.response.GameEntity;

public class GameCategoryListView extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decoding templates for the two list fields; the single GameEntity inside each tells the
     * stream what type its entries are.
     */
    static ArrayList<GameEntity> cache_globalGameList;
    static ArrayList<GameEntity> cache_nationalHotGameList;
    public ArrayList<GameEntity> globalGameList = null;
    public ArrayList<GameEntity> nationalHotGameList = null;

    public GameCategoryListView() {
        // Both lists start as null, and the setters here only reassign the nulls already in the
        // fields.
        setNationalHotGameList(this.nationalHotGameList);
        setGlobalGameList(this.globalGameList);
    }

    public GameCategoryListView(ArrayList<GameEntity> nationalHotGameList, ArrayList<GameEntity> globalGameList) {
        setNationalHotGameList(nationalHotGameList);
        setGlobalGameList(globalGameList);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GameCategoryListView> CREATOR = new Creator<GameCategoryListView>() {
        public GameCategoryListView createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(_data);
            GameCategoryListView _tcls = new GameCategoryListView();
            _tcls.readFrom(jceInputStream);
            return _tcls;
        }

        public GameCategoryListView[] newArray(int size) {
            return new GameCategoryListView[size];
        }
    };

    public String className() {
        return "NimoBuss.GameCategoryListView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GameCategoryListView";
    }

    public void writeTo(JceOutputStream _os) {
        // Each list is written only when non-null, so a null list and an absent tag look the same
        // to the reader.
        if (this.nationalHotGameList != null) {
            _os.write(this.nationalHotGameList, 0);
        }
        if (this.globalGameList != null) {
            _os.write(this.globalGameList, 1);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.nationalHotGameList, "nationalHotGameList");
        _ds.display(this.globalGameList, "globalGameList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GameCategoryListView that = (GameCategoryListView) o;
        // Lists compare in field order, national first and then global, and both must match;
        // hashCode uses the same order.
        if (!JceUtil.equals(this.nationalHotGameList, that.nationalHotGameList) || !JceUtil.equals(this.globalGameList, that.globalGameList)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.nationalHotGameList), JceUtil.hashCode(this.globalGameList)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void setNationalHotGameList(ArrayList<GameEntity> nationalHotGameList) {
        this.nationalHotGameList = nationalHotGameList;
    }

    public ArrayList<GameEntity> getNationalHotGameList() {
        return this.nationalHotGameList;
    }

    public void setGlobalGameList(ArrayList<GameEntity> globalGameList) {
        this.globalGameList = globalGameList;
    }

    public ArrayList<GameEntity> getGlobalGameList() {
        return this.globalGameList;
    }

    public void readFrom(JceInputStream _is) {
        // The template is built before the first read that needs it. The list passed in is the
        // template, and the decoded list returned by the stream is what gets stored.
        if (cache_nationalHotGameList == null) {
            cache_nationalHotGameList = new ArrayList<>();
            cache_nationalHotGameList.add(new GameEntity());
        }
        setNationalHotGameList((ArrayList) _is.read(cache_nationalHotGameList, 0, false));
        if (cache_globalGameList == null) {
            cache_globalGameList = new ArrayList<>();
            cache_globalGameList.add(new GameEntity());
        }
        // Tag 1 is read after tag 0, the same order writeTo uses, and is optional like tag 0.
        setGlobalGameList((ArrayList) _is.read(cache_globalGameList, 1, false));
    }
}
