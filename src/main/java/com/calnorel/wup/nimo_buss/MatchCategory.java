/*
 * Holds a record of five fields (two longs and three strings), with JCE tags 0 to 4 assigned in
 * declaration order. writeTo writes the two long fields every time and each string only when it is
 * not null, and readFrom reads all five back by the same tags. The Parcelable pair sends the JCE
 * bytes as a single byte array, and equals, hashCode and display use all five fields.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MatchCategory extends JceStruct implements Cloneable, Parcelable {
    public long gameId = 0;
    public String icon = "";
    public String gameName = "";
    public long liveOnNumber = 0;
    public String shortName = "";

    /**
     * Applies the defaults again: zero for both longs and empty strings for the rest.
     */
    public MatchCategory() {
        this.setGameId(this.gameId);
        this.setIcon(this.icon);
        this.setGameName(this.gameName);
        this.setLiveOnNumber(this.liveOnNumber);
        this.setShortName(this.shortName);
    }

    public String className() {
        return "NimoBuss.MatchCategory";
    }

    @Override
    public Object clone() {
        Object copy = null;

        // The shallow copy shares the three String references, which cannot change, so the copy is
        // independent in practice.
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Display lines follow declaration order, which is also tag order.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.gameId, "gameId");
        displayer.display(this.icon, "icon");
        displayer.display(this.gameName, "gameName");
        displayer.display(this.liveOnNumber, "liveOnNumber");
        displayer.display(this.shortName, "shortName");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (this.getClass() != other.getClass()) {
            // Matching exact classes means a subclass instance never equals a MatchCategory.
            return false;
        } else {
            MatchCategory category = (MatchCategory) other;
            // Compares the same five fields that hashCode mixes, which keeps the equals and
            // hashCode contract.
            return JceUtil.equals(this.gameId, category.gameId) && JceUtil.equals(this.icon, category.icon) && JceUtil.equals(this.gameName, category.gameName) && JceUtil.equals(this.liveOnNumber, category.liveOnNumber) && JceUtil.equals(this.shortName, category.shortName);
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.MatchCategory";
    }

    public long getGameId() {
        return this.gameId;
    }

    public String getGameName() {
        return this.gameName;
    }

    public String getIcon() {
        return this.icon;
    }

    public long getLiveOnNumber() {
        return this.liveOnNumber;
    }

    public String getShortName() {
        return this.shortName;
    }

    @Override
    public int hashCode() {
        // For example, with every field at its default, each of the five entries is the hash of
        // zero or of the empty string, and Arrays.hashCode combines them in this order.
        int[] hashes = new int[5];
        hashes[0] = JceUtil.hashCode(this.gameId);
        hashes[1] = JceUtil.hashCode(this.icon);
        hashes[2] = JceUtil.hashCode(this.gameName);
        hashes[3] = JceUtil.hashCode(this.liveOnNumber);
        hashes[4] = JceUtil.hashCode(this.shortName);
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // gameId and liveOnNumber pass their current values as the defaults for tags 0 and 3; the
        // three strings use readString with the tag alone.
        this.setGameId(stream.read(this.gameId, 0, false));
        this.setIcon(stream.readString(1, false));
        this.setGameName(stream.readString(2, false));
        this.setLiveOnNumber(stream.read(this.liveOnNumber, 3, false));
        this.setShortName(stream.readString(4, false));
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLiveOnNumber(long liveOnNumber) {
        this.liveOnNumber = liveOnNumber;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Tags 0 and 3 hold longs and are always written; tags 1, 2 and 4 hold strings and are
        // written only when they are not null.
        stream.write(this.gameId, 0);
        if (this.icon != null) {
            stream.write(this.icon, 1);
        }

        if (this.gameName != null) {
            stream.write(this.gameName, 2);
        }

        stream.write(this.liveOnNumber, 3);
        if (this.shortName != null) {
            stream.write(this.shortName, 4);
        }

    }

    /**
     * Android calls this factory to rebuild a MatchCategory from the byte array produced by
     * writeToParcel.
     */
    public static final Creator<MatchCategory> CREATOR = new Creator<MatchCategory>() {
        public MatchCategory createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MatchCategory category = new MatchCategory();
            category.readFrom(stream);
            return category;
        }

        public MatchCategory[] newArray(int size) {
            return new MatchCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are ignored; the struct is sent as one JCE-encoded byte array, the format that CREATOR
     * expects.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Each setter overwrites its initialized field; null strings are stored as given and left out
     * by writeTo.
     */
    public MatchCategory(long gameId, String icon, String gameName, long liveOnNumber, String shortName) {
        this.setGameId(gameId);
        this.setIcon(icon);
        this.setGameName(gameName);
        this.setLiveOnNumber(liveOnNumber);
        this.setShortName(shortName);
    }
}
