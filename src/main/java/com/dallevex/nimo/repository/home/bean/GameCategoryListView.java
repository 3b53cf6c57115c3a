/*
 * Holds two lists of GameEntity, the national hot games and the global games, and converts them to
 * and from the Jce binary format under tags 0 and 1. writeTo and readFrom do the Jce encoding, and
 * the Parcelable side reuses them: writeToParcel encodes the struct into one byte array, and
 * CREATOR rebuilds an instance by reading that array back through readFrom. Two static cache
 * lists, shared by all instances, are passed to the stream read calls alongside each tag. equals
 * and hashCode both look at exactly the two lists, through JceUtil.
 */
package com.dallevex.nimo.repository.home.bean;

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

public class GameCategoryListView extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Shared by all instances and filled on the first readFrom call; it is passed to the stream
     * read for tag 0.
     */
    static ArrayList<GameEntity> cache_nationalHotGameList;
    public static final Creator<GameCategoryListView> CREATOR = new Creator<GameCategoryListView>() {

        // Must read the byte array in the same form writeToParcel writes it, because the whole
        // struct travels as one Jce-encoded array rather than as separate parcel fields.
        @Override
        public GameCategoryListView createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();

            JceInputStream bs = new JceInputStream();
            bs.a(data);

            GameCategoryListView jceStruct = new GameCategoryListView();
            jceStruct.readFrom(bs);

            return jceStruct;
        }

        @Override
        public GameCategoryListView[] newArray(int i) {
            return new GameCategoryListView[i];
        }
    };

    /**
     * Starts with both lists null; since writeTo skips null lists, a fresh instance writes no
     * fields.
     */
    public GameCategoryListView() {
        this.nationalHotGameList = null;
        setNationalHotGameList(this.nationalHotGameList);
        this.globalGameList = null;
        setGlobalGameList(this.globalGameList);
    }

    public ArrayList<GameEntity> getNationalHotGameList() {
        return this.nationalHotGameList;
    }

    public void setNationalHotGameList(ArrayList<GameEntity> paramArrayList) {
        this.nationalHotGameList = paramArrayList;
    }

    static ArrayList<GameEntity> cache_globalGameList;

    public ArrayList<GameEntity> getGlobalGameList() {
        return this.globalGameList;
    }

    public void setGlobalGameList(ArrayList<GameEntity> paramArrayList) {
        this.globalGameList = paramArrayList;
    }

    public ArrayList<GameEntity> nationalHotGameList = null;

    public ArrayList<GameEntity> globalGameList = null;

    public GameCategoryListView(ArrayList<GameEntity> paramArrayList1, ArrayList<GameEntity> paramArrayList2) {
        this.nationalHotGameList = null;
        this.globalGameList = null;

        setNationalHotGameList(paramArrayList1);
        setGlobalGameList(paramArrayList2);
    }

    public boolean equals(Object paramObject)
    {
        if (this == paramObject) {
            return true;
        }

        // Compares getClass rather than using instanceof, so an instance of a subclass never
        // equals a plain GameCategoryListView.
        if ((paramObject == null) || (getClass() != paramObject.getClass())) {
            return false;
        }
        GameCategoryListView localGameCategoryListView = (GameCategoryListView)paramObject;

        return (JceUtil.a(this.nationalHotGameList, localGameCategoryListView.nationalHotGameList)) && (JceUtil.a(this.globalGameList, localGameCategoryListView.globalGameList));
    }

    public int hashCode() {
        // Combines the JceUtil results for both lists, in field order, through Arrays.hashCode,
        // using the same two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.a(this.nationalHotGameList), JceUtil.a(this.globalGameList)});
    }

    /**
     * If super.clone() throws CloneNotSupportedException, the exception is swallowed and null is
     * returned, so a caller may get null back.
     */
    public Object clone() {
        Object localObject = null;
        try {
            localObject = super.clone();
        }
        catch (CloneNotSupportedException localCloneNotSupportedException)
        {
        }
        return localObject;
    }

    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // Tags 0 and 1 here must match the tags read in readFrom; a null list is simply not
        // written.
        if (this.nationalHotGameList != null) {
            paramJceOutputStream.a(this.nationalHotGameList, 0);
        }
        if (this.globalGameList != null) {
            paramJceOutputStream.a(this.globalGameList, 1);
        }

    }

    public void readFrom(JceInputStream paramJceInputStream) {
        // The static list is built once with a single GameEntity; this check makes that setup run
        // only on the first read across all instances.
        if (null == cache_nationalHotGameList) {
            cache_nationalHotGameList = new ArrayList();
            GameEntity localGameEntity = new GameEntity();
            cache_nationalHotGameList.add(localGameEntity);
        }
        /**
         * 服务之间的数据传递，可以使用 JceInputStream。
         */
        setNationalHotGameList((ArrayList)paramJceInputStream.a((Object) cache_nationalHotGameList, 0, false));

        if (null == cache_globalGameList) {
            cache_globalGameList = new ArrayList();
            GameEntity localGameEntity = new GameEntity();
            cache_globalGameList.add(localGameEntity);
        }
        /**
         * 服务之间的数据传递，可以使用 JceInputStream。
         */
        setGlobalGameList((ArrayList)paramJceInputStream.a((Object) cache_globalGameList, 1, false));
    }

    public int describeContents()
    {
        // Zero flags: the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.a(this.nationalHotGameList, "nationalHotGameList");
        localJceDisplayer.a(this.globalGameList, "globalGameList");
    }

    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        // The whole struct is Jce-encoded first and written as a single byte array; the parcel
        // flags argument is not used.
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);

        byte[] localObject = localJceOutputStream.b();
        paramParcel.writeByteArray((byte[])localObject);
    }

    public String fullClassName() {
        return "GameCategoryListView";
    }

    public String className() {
        return "NimoBuss.GameCategoryListView";
    }
}
