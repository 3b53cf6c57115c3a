/*
 * Response struct holding a list of GameEntity under JCE tag 0. readFrom decodes it, writeTo
 * encodes it, and comparison, hashing and display cover that list alone. It is not Parcelable, so
 * it travels only in JCE form.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.nimo.homepage.data.response.GameEntity;

import java.util.ArrayList;
import java.util.Arrays;

public class LiveCategoryListRsp extends JceStruct implements Cloneable {
    /**
     * Built on the first readFrom and shared by all instances; every later decode reuses the same
     * list as its template.
     */
    static ArrayList<GameEntity> cache_gameDetailList;
    public ArrayList<GameEntity> gameDetailList = null;

    public LiveCategoryListRsp() {
        setGameDetailList(this.gameDetailList);
    }

    public LiveCategoryListRsp(ArrayList<GameEntity> list) {
        setGameDetailList(list);
    }

    public String className() {
        return "NimoBuss.LiveCategoryListRsp";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(this.gameDetailList, "gameDetailList");
    }

    /**
     * List equality goes through JceUtil, so two responses match when their lists do.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.gameDetailList, ((LiveCategoryListRsp) obj).gameDetailList);
    }

    public String fullClassName() {
        return "LiveCategoryListRsp";
    }

    public ArrayList<GameEntity> getGameDetailList() {
        return this.gameDetailList;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.gameDetailList)});
    }

    /**
     * The list tag is optional, so a reply without it still decodes.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_gameDetailList == null) {
            cache_gameDetailList = new ArrayList<>();
            // prototype element tells the stream how to decode list entries
            cache_gameDetailList.add(new GameEntity());
        }
        setGameDetailList((ArrayList) jceInputStream.read(cache_gameDetailList, 0, false));
    }

    public void setGameDetailList(ArrayList<GameEntity> gameDetailList) {
        this.gameDetailList = gameDetailList;
    }

    /**
     * A null list leaves tag 0 out of the output, but an empty list is not null and is still
     * written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<GameEntity> list = this.gameDetailList;
        if (list != null) {
            jceOutputStream.write(list, 0);
        }
    }
}
