/*
 * Holds a user's show-level state: two int scores, current, next and previous ShowLevel values, an
 * int rank and a long finish time. These map to JCE tags 0 to 6 in declaration order. writeTo
 * always emits the four numeric fields and emits each ShowLevel only when it is non-null. readFrom
 * reads the same tags in ascending order, using one static template per ShowLevel field. The
 * Parcel methods reuse writeTo and readFrom through a single byte array, and equals and hashCode
 * cover all seven fields.
 */
package com.calnorel.wup.showlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 我的秀场等级信息
 * */
public class MyShowLevelInfo extends JceStruct
        implements Cloneable, Parcelable {
    public int curScore = 0;

    public int levelUpScore = 0;

    /**
     * All three ShowLevel fields default to null and are left out of the encoding until they are
     * set.
     */
    public ShowLevel curShowLevel = null;

    public ShowLevel nextShowLevel = null;

    public int levelScoreRank = 0;

    public long curLevelFinishTime = 0L;

    public ShowLevel previousShowLevel = null;

    /**
     * Passes each field's initial value to its setter, so numbers stay 0 and ShowLevel fields stay
     * null.
     */
    public MyShowLevelInfo() {
        setCurScore(curScore);
        setLevelUpScore(levelUpScore);
        setCurShowLevel(curShowLevel);
        setNextShowLevel(nextShowLevel);
        setLevelScoreRank(levelScoreRank);
        setCurLevelFinishTime(curLevelFinishTime);
        setPreviousShowLevel(previousShowLevel);
    }

    /**
     * The parameter order follows the tag order: curScore 0, levelUpScore 1, curShowLevel 2,
     * nextShowLevel 3, levelScoreRank 4, curLevelFinishTime 5, previousShowLevel 6.
     */
    public MyShowLevelInfo(int curScore, int levelUpScore, ShowLevel curShowLevel, ShowLevel nextShowLevel, int levelScoreRank, long curLevelFinishTime, ShowLevel previousShowLevel) {
        setCurScore(curScore);
        setLevelUpScore(levelUpScore);
        setCurShowLevel(curShowLevel);
        setNextShowLevel(nextShowLevel);
        setLevelScoreRank(levelScoreRank);
        setCurLevelFinishTime(curLevelFinishTime);
        setPreviousShowLevel(previousShowLevel);
    }

    public void setCurScore(int curScore) {
        this.curScore = curScore;
    }

    public int getCurScore() {
        return curScore;
    }

    public void setLevelUpScore(int levelUpScore) {
        this.levelUpScore = levelUpScore;
    }

    public int getLevelUpScore() {
        return levelUpScore;
    }

    public void setCurShowLevel(ShowLevel curShowLevel) {
        this.curShowLevel = curShowLevel;
    }

    public ShowLevel getCurShowLevel() {
        return curShowLevel;
    }

    public void setNextShowLevel(ShowLevel nextShowLevel) {
        this.nextShowLevel = nextShowLevel;
    }

    public ShowLevel getNextShowLevel() {
        return nextShowLevel;
    }

    public void setLevelScoreRank(int levelScoreRank) {
        this.levelScoreRank = levelScoreRank;
    }

    public int getLevelScoreRank() {
        return levelScoreRank;
    }

    public void setCurLevelFinishTime(long curLevelFinishTime) {
        this.curLevelFinishTime = curLevelFinishTime;
    }

    public long getCurLevelFinishTime() {
        return curLevelFinishTime;
    }

    public void setPreviousShowLevel(ShowLevel previousShowLevel) {
        this.previousShowLevel = previousShowLevel;
    }

    public ShowLevel getPreviousShowLevel() {
        return previousShowLevel;
    }

    /**
     * If super.clone() throws CloneNotSupportedException, it is caught and the method returns
     * null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {}

        return o;
    }

    public String className() {
        return "NimoSailTaf.MyShowLevelInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.showlevelservant.MyShowLevelInfo";
    }

    /**
     * flags is ignored. The Parcel receives one byte array with the full JCE encoding, which
     * CREATOR later decodes.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Builds a default instance and runs readFrom over the bytes stored by writeToParcel. Fields
     * whose tags are absent keep their defaults.
     */
    public static final Parcelable.Creator<MyShowLevelInfo> CREATOR = new Parcelable.Creator() {
        public MyShowLevelInfo createFromParcel(Parcel source) {
            byte[] ss = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(ss);
            MyShowLevelInfo gss = new MyShowLevelInfo();
            gss.readFrom(jis);
            return gss;
        }

        public MyShowLevelInfo[] newArray(int size) {
            return new MyShowLevelInfo[size];
        }
    };

    /**
     * Any tag change here must also be made in readFrom. For example, an instance with only
     * curScore set writes tags 0, 1, 4 and 5 and omits 2, 3 and 6.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(curScore, 0);
        _os.write(levelUpScore, 1);
        if (null != curShowLevel) {
            _os.write(curShowLevel, 2);
        }
        if (null != nextShowLevel) {
            _os.write(nextShowLevel, 3);
        }
        _os.write(levelScoreRank, 4);
        _os.write(curLevelFinishTime, 5);
        if (null != previousShowLevel) {
            _os.write(previousShowLevel, 6);
        }
    }

    /**
     * Each template is created the first time readFrom needs it and is shared by all instances. It
     * only tells the stream which struct type to decode at its tag.
     */
    static ShowLevel cache_curShowLevel;
    static ShowLevel cache_nextShowLevel;
    static ShowLevel cache_previousShowLevel;

    public void readFrom(JceInputStream _is) {
        // Both score reads pass the current value as the fallback for an absent optional tag, so a
        // fresh instance reads a missing tag 0 or 1 as 0.
        setCurScore(_is.read(curScore, 0, false));
        setLevelUpScore(_is.read(levelUpScore, 1, false));
        // Each template is checked just before its own tag. This keeps the reads in ascending
        // order: 2 and 3 here, then 4 and 5, then 6.
        if (null == cache_curShowLevel) {
            cache_curShowLevel = new ShowLevel();
        }
        setCurShowLevel((ShowLevel) _is.read(cache_curShowLevel, 2, false));
        if (null == cache_nextShowLevel) {
            cache_nextShowLevel = new ShowLevel();
        }
        setNextShowLevel((ShowLevel) _is.read(cache_nextShowLevel, 3, false));
        // As with the scores, the rank and finish time fall back to their current values when tag
        // 4 or 5 is missing.
        setLevelScoreRank(_is.read(levelScoreRank, 4, false));
        setCurLevelFinishTime(_is.read(curLevelFinishTime, 5, false));
        // previousShowLevel has the highest tag, 6, so it is read last, after curLevelFinishTime.
        if (null == cache_previousShowLevel) {
            cache_previousShowLevel = new ShowLevel();
        }
        setPreviousShowLevel((ShowLevel) _is.read(cache_previousShowLevel, 6, false));
    }

    /**
     * Prints the fields in tag order at nesting level _level, including null ShowLevel fields that
     * writeTo would skip.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(curScore, "curScore");
        _ds.display(levelUpScore, "levelUpScore");
        _ds.display(curShowLevel, "curShowLevel");
        _ds.display(nextShowLevel, "nextShowLevel");
        _ds.display(levelScoreRank, "levelScoreRank");
        _ds.display(curLevelFinishTime, "curLevelFinishTime");
        _ds.display(previousShowLevel, "previousShowLevel");
    }

    /**
     * Hashes the seven fields in the order equals compares them, so equal objects hash alike.
     */
    public int hashCode() {
        int[] elems = {JceUtil.hashCode(curScore), JceUtil.hashCode(levelUpScore), JceUtil.hashCode(curShowLevel), JceUtil.hashCode(nextShowLevel), JceUtil.hashCode(levelScoreRank), JceUtil.hashCode(curLevelFinishTime), JceUtil.hashCode(previousShowLevel)};
        return Arrays.hashCode(elems);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means a subclass instance is never equal to a MyShowLevelInfo.
        if ((null == o) || (getClass() != o.getClass())) return false;
        MyShowLevelInfo bean = (MyShowLevelInfo) o;
        return (((((((JceUtil.equals(curScore, bean.curScore)) && (JceUtil.equals(levelUpScore, bean.levelUpScore))) && (JceUtil.equals(curShowLevel, bean.curShowLevel))) && (JceUtil.equals(nextShowLevel, bean.nextShowLevel))) && (JceUtil.equals(levelScoreRank, bean.levelScoreRank))) && (JceUtil.equals(curLevelFinishTime, bean.curLevelFinishTime))) && (JceUtil.equals(previousShowLevel, bean.previousShowLevel)));
    }
}
