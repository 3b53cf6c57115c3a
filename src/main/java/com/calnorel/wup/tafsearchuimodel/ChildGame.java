/*
 * Carries a game entry of id, sort value and name through Jce tagged encoding under tags 0, 1 and
 * 2. writeTo writes both ints every time and the name only when it is non-null, and readFrom reads
 * the same tags back. writeToParcel puts the writeTo bytes into a Parcel byte array, and CREATOR
 * rebuilds an instance from that array through readFrom on a default object. equals, hashCode and
 * display each use all three fields.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ChildGame extends JceStruct implements Cloneable, Parcelable {
    /**
     * Encoded under tag 0. sort uses tag 1 and gameName uses tag 2.
     */
    public int gameId = 0 ;
    
    /**
     * Encoded under tag 1 and always written.
     */
    public int sort = 0 ;
    
    //子游戏名称
    public String gameName = "";

    /**
     * Leaves both ints at 0 and gameName empty before any stream data is applied.
     */
    public ChildGame() {
        setGameId(0);
        setSort(this.sort);
        setGameName(this.gameName);
    }

    public String className() {
        return "NimoAnalysis.ChildGame";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.gameId, "gameId");
        jd.display(this.sort, "sort");
        jd.display(this.gameName, "gameName");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChildGame that = (ChildGame) o;
        // Requires an exact class match and equality of all three fields.
        return JceUtil.equals(this.gameId, that.gameId) && JceUtil.equals(this.sort, that.sort) && JceUtil.equals(this.gameName, that.gameName);
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.ChildGame";
    }

    public int getGameId() {
        return this.gameId;
    }

    public String getGameName() {
        return this.gameName;
    }

    public int getSort() {
        return this.sort;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.sort), JceUtil.hashCode(this.gameName)});
    }

    /**
     * gameId and sort keep their current values when their tags are absent. gameName is replaced
     * by whatever readString returns for tag 2.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setGameId(jceInputStream.read(this.gameId, 0, false));
        setSort(jceInputStream.read(this.sort, 1, false));
        setGameName(jceInputStream.readString(2, false));
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.gameId, 0);
        jceOutputStream.write(this.sort, 1);
        // A null gameName is simply not written, so the encoded form then holds only tags 0 and 1.
        String name = this.gameName;
        if (name != null) {
            jceOutputStream.write(name, 2);
        }
    }

    public ChildGame(int gameId, int sort, String gameName) {
        setGameId(gameId);
        setSort(sort);
        setGameName(gameName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Stores the writeTo bytes as one array, which the creator below reads back with
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<ChildGame> CREATOR = new Parcelable.Creator<ChildGame>() {

        @Override
        public ChildGame createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // The default constructor gives zeros for any int tag missing from the bytes.
            ChildGame childGame = new ChildGame();
            childGame.readFrom(jceInputStream);
            return childGame;
        }

        @Override
        public ChildGame[] newArray(int size) {
            return new ChildGame[size];
        }
    };
}
