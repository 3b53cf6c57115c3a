/*
 * Groups a game id, a game name and a list of CommunityEntranceConfig entries as a JCE struct at
 * tags 0, 1 and 2. writeTo always writes gameId and writes the name and the list only when they
 * are not null. readFrom reads them back as optional fields, using a lazily built static list
 * prototype to tell the reader that the list holds CommunityEntranceConfig structs. The Parcel
 * methods reuse that encoding, storing it as one byte array and rebuilding through readFrom on a
 * default instance.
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

public class CommunityCategory extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared by every instance, this list is filled once by readFrom and serves only as
     * the type prototype for decoding tag 2.
     */
    static ArrayList<CommunityEntranceConfig> cache_entranceConfigList;
    public ArrayList<CommunityEntranceConfig> entranceConfigList = null;
    public int gameId = 0;
    public String gameName = "";

    public CommunityCategory() {
        setGameId(this.gameId);
        setGameName(this.gameName);
        setEntranceConfigList(this.entranceConfigList);
    }

    public String className() {
        return "NimoBuss.CommunityCategory";
    }

    public Object clone() {
        try {
            // The copy is shallow: the clone shares entranceConfigList with the original, so the
            // entries are the same objects in both.
            return (CommunityCategory) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int iLevel) {
        JceDisplayer jd = new JceDisplayer(sb, iLevel);
        jd.display(this.gameId, "gameId");
        jd.display(this.gameName, "gameName");
        jd.display(this.entranceConfigList, "entranceConfigList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CommunityCategory gen = (CommunityCategory) o;
        if (JceUtil.equals(this.gameId, gen.gameId) && JceUtil.equals(this.gameName, gen.gameName) && JceUtil.equals(this.entranceConfigList, gen.entranceConfigList)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CommunityCategory";
    }

    public ArrayList<CommunityEntranceConfig> getEntranceConfigList() {
        return this.entranceConfigList;
    }

    public int getGameId() {
        return this.gameId;
    }

    public String getGameName() {
        return this.gameName;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.gameName), JceUtil.hashCode(this.entranceConfigList)});
    }

    public void readFrom(JceInputStream _ios) {
        // gameId falls back to its current value when tag 0 is absent, so on a fresh instance it
        // stays 0.
        setGameId(_ios.read(this.gameId, 0, false));
        setGameName(_ios.readString(1, false));
        if (cache_entranceConfigList == null) {
            // One default CommunityEntranceConfig goes into the prototype because an empty list
            // would give the reader no element type to decode.
            cache_entranceConfigList = new ArrayList<>();
            cache_entranceConfigList.add(new CommunityEntranceConfig());
        }
        setEntranceConfigList((ArrayList) _ios.read(cache_entranceConfigList, 2, false));
    }

    public void setEntranceConfigList(ArrayList<CommunityEntranceConfig> entranceConfigList) {
        this.entranceConfigList = entranceConfigList;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.gameId, 0);
        if (this.gameName != null) {
            _os.write(this.gameName, 1);
        }
        // With a null list, tag 2 is omitted entirely, which differs from writing an empty list
        // because a reader then sees no tag 2 at all.
        if (this.entranceConfigList != null) {
            _os.write(this.entranceConfigList, 2);
        }
    }

    /**
     * The list reference is kept as given, so later changes the caller makes to that list show up
     * in this struct.
     */
    public CommunityCategory(int gameId, String gameName, ArrayList<CommunityEntranceConfig> entranceConfigList) {
        setGameId(gameId);
        setGameName(gameName);
        setEntranceConfigList(entranceConfigList);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<CommunityCategory> CREATOR = new Creator<CommunityCategory>() {
        public CommunityCategory createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            CommunityCategory _object = new CommunityCategory();
            _object.readFrom(jis);
            return _object;
        }

        public CommunityCategory[] newArray(int size) {
            return new CommunityCategory[size];
        }
    };
}
