/*
 * Pairs an int rank with an int score and encodes them under JCE tags 0 and 1. readFrom treats
 * both tags as optional and keeps the current value when one is missing. The Parcelable methods
 * store the JCE bytes as a single array, which CREATOR decodes into a default instance. equals and
 * hashCode use both fields.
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

public class RankingInfo extends JceStruct implements Cloneable, Parcelable {
    // 排名
    public int rank;
    // 得分
    public int score;

    public String className() {
        return "NimoBuss.RankingInfo";
    }

    public int getRank() {
        return this.rank;
    }

    public int getScore() {
        return this.score;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Both fields start at zero, and the setters only store those zeros again.
     */
    public RankingInfo() {
        this.rank = 0;
        setRank(this.rank);
        setScore(this.score);
    }

    public RankingInfo(int rank, int score) {
        setRank(rank);
        setScore(score);
    }

    @Override
    public int hashCode() {
        // Position matters: rank 1 with score 2 and rank 2 with score 1 put their values into
        // different array slots before Arrays.hashCode combines them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.rank), JceUtil.hashCode(this.score)});
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RankingInfo";
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException is swallowed, and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 carries rank and tag 1 carries score; readFrom must use the same numbers.
        jceOutputStream.write(this.rank, 0);
        jceOutputStream.write(this.score, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Because the required flag is false, a stream that lacks tag 1 leaves score unchanged,
        // for example at zero on an instance from the default constructor.
        setRank(jceInputStream.read(this.rank, 0, false));
        setScore(jceInputStream.read(this.score, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.rank, "rank");
        ds.display(this.score, "score");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact class check means subclass instances never compare equal.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        RankingInfo temp = (RankingInfo) other;
        if (!JceUtil.equals(this.rank, temp.rank) || !JceUtil.equals(this.score, temp.score)) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int arg1) {
        // The flags argument is unused, and the parcel holds only the JCE byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<RankingInfo> CREATOR = new Creator<RankingInfo>() {
        @Override
        public RankingInfo createFromParcel(Parcel source) {
            // Reverses writeToParcel by wrapping the bytes and decoding them into a new default
            // instance.
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            RankingInfo _jce = new RankingInfo();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public RankingInfo[] newArray(int size) {
            return new RankingInfo[size];
        }
    };
}
