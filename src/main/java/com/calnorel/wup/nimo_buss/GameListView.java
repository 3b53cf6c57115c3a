/*
 * Wraps one optional list of GameEntity as a JCE struct, stored on tag 0, that can also move
 * through an Android parcel. writeToParcel encodes it with writeTo and stores the bytes, and
 * CREATOR wraps the bytes in a stream and calls readFrom on a new instance. A static one-element
 * template list, shared by all instances, is created on the first decode.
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

public class GameListView extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template handed to the stream when decoding; its one GameEntity gives the element type.
     */
    static ArrayList<GameEntity> cache_gameDetailList;
    public ArrayList<GameEntity> gameDetailList = null;

    public GameListView() {
        setGameDetailList(null);
    }

    public GameListView(ArrayList<GameEntity> gameDetailList) {
        setGameDetailList(gameDetailList);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GameListView> CREATOR = new Creator<GameListView>() {
        public GameListView createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(_data);
            // A freshly constructed instance has a null list, which readFrom then replaces.
            GameListView _tcls = new GameListView();
            _tcls.readFrom(jceInputStream);
            return _tcls;
        }

        public GameListView[] newArray(int size) {
            return new GameListView[size];
        }
    };

    public String className() {
        return "NimoBuss.GameListView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GameListView";
    }

    public void writeTo(JceOutputStream _os) {
        // No list is written when the field is null, which leaves tag 0 absent from the bytes.
        if (this.gameDetailList != null) {
            _os.write(this.gameDetailList, 0);
        }
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.gameDetailList, "gameDetailList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Instances of different classes, including subclasses, never compare equal because of
        // this getClass check.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.gameDetailList, ((GameListView) o).gameDetailList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.gameDetailList)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void setGameDetailList(ArrayList<GameEntity> gameDetailList) {
        this.gameDetailList = gameDetailList;
    }

    public ArrayList<GameEntity> getGameDetailList() {
        return this.gameDetailList;
    }

    public void readFrom(JceInputStream _is) {
        if (cache_gameDetailList == null) {
            cache_gameDetailList = new ArrayList<>();
            cache_gameDetailList.add(new GameEntity());
        }
        // Tag 0 is read as optional, so bytes with no list still decode. The raw ArrayList cast
        // carries no element-type check.
        setGameDetailList((ArrayList) _is.read(cache_gameDetailList, 0, false));
    }
}
