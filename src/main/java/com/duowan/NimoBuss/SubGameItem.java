/*
 * A Parcelable JCE struct with a long gameId, an int sort value and a string gameName at indexes
 * 0, 1 and 2. writeTo always writes the two numbers and writes gameName only when it is non-null.
 * readFrom reads them back in the same order through the setters. The Parcel path wraps that JCE
 * encoding in one byte array, and CREATOR rebuilds a default instance and fills it with readFrom.
 */
package com.duowan.NimoBuss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SubGameItem extends JceStruct implements Parcelable, Cloneable {
    public String gameName;
    public long gameId;
    public int sort;

    public SubGameItem() {
        this.gameId = 0L;
        this.sort = 0;
        this.gameName = "";
        setGameId(this.gameId);
        setSort(this.sort);
        setGameName(this.gameName);
    }

    /**
     * Argument order matches the encoding indexes 0 to 2. The defaults set first are replaced
     * right away.
     */
    public SubGameItem(long gameId, int sort, String gameName) {
        this.gameId = 0L;
        this.sort = 0;
        this.gameName = "";
        setGameId(gameId);
        setSort(sort);
        setGameName(gameName);
    }

    public long getGameId() {
        return this.gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getGameName() {
        return this.gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SubGameItem subGameItem = (SubGameItem) obj;
        if (JceUtil.a(this.gameId, subGameItem.gameId) && JceUtil.a(this.sort, subGameItem.sort) && JceUtil.a((Object) this.gameName, (Object) subGameItem.gameName)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode gives ((31 + a) * 31 + b) * 31 + c. If the three JceUtil.a results were
        // 1, 2 and 3, the hash would be (32 * 31 + 2) * 31 + 3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.a(this.gameId), JceUtil.a(this.sort), JceUtil.a(this.gameName)});
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.gameId, 0);
        jceOutputStream.a(this.sort, 1);
        // A null name is omitted rather than written, while gameId and sort are always present.
        if (this.gameName != null) {
            jceOutputStream.c(this.gameName, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current values of gameId and sort are passed along with their indexes. On a fresh
        // instance both are 0.
        setGameId(jceInputStream.a(this.gameId, 0, false));
        setSort(jceInputStream.a(this.sort, 1, false));
        setGameName(jceInputStream.a(2, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.gameId, "gameId");
        jceDisplayer.a(this.sort, "sort");
        jceDisplayer.a(this.gameName, "gameName");
    }

    public String className() {
        return "NimoBuss.SubGameItem";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.SubGameItem";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the parcel receives only the JCE bytes.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<SubGameItem> CREATOR = new Creator<SubGameItem>() {
        @Override
        public SubGameItem createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            SubGameItem subGameItem = new SubGameItem();
            subGameItem.readFrom(jceInputStream);
            return subGameItem;
        }

        @Override
        public SubGameItem[] newArray(int i) {
            return new SubGameItem[i];
        }
    };
}
