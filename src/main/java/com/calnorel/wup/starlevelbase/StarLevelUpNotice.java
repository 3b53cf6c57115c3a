/*
 * Holds one star-level upgrade notice: the user id, the current level detail, the list of levels
 * now met, a display mode, a timestamp and the next level to show. writeTo and readFrom encode and
 * decode these fields in the JCE tagged format with tags 0 to 5, and both must keep the same tag
 * for each field. For Android parceling, the whole JCE encoding is packed into one byte array, and
 * CREATOR rebuilds the object by running readFrom on a new default instance. readFrom relies on
 * two static prototype objects that all instances share.
 */
package com.calnorel.wup.starlevelbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 星级用户升级通知
 */
public class StarLevelUpNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts with zeros and with null for the level detail and the list, so writeTo on a fresh
     * instance emits only tags 0, 3, 4 and 5.
     */
    public StarLevelUpNotice() {
        this.lUid = 0L;
        this.setLUid(this.lUid);
        this.tCurLevelDetail = null;
        this.setTCurLevelDetail(this.tCurLevelDetail);
        this.vUpLevel = null;
        this.setVUpLevel(this.vUpLevel);
        this.iShowMode = 0;
        this.setIShowMode(this.iShowMode);
        this.lTimeStamp = 0L;
        this.setLTimeStamp(this.lTimeStamp);
        this.iNextLevel = 0;
        this.setINextLevel(this.iNextLevel);
    }

    /**
     * Stores the arguments through the setters as given, so the level detail and the list are kept
     * by reference and later changes by the caller show through.
     */
    public StarLevelUpNotice(long lUid, StarLevelDetail tCurLevelDetail, ArrayList<StarLevelDetail> vUpLevel, int iShowMode, long lTimeStamp, int iNextLevel) {
        this.lUid = 0L;
        this.setLUid(lUid);
        this.tCurLevelDetail = null;
        this.setTCurLevelDetail(tCurLevelDetail);
        this.vUpLevel = null;
        this.setVUpLevel(vUpLevel);
        this.iShowMode = 0;
        this.setIShowMode(iShowMode);
        this.lTimeStamp = 0L;
        this.setLTimeStamp(lTimeStamp);
        this.iNextLevel = 0;
        this.setINextLevel(iNextLevel);
    }

    public String className() {
        return "Nimo.StarLevelUpNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.starlevelbase.StarLevelUpNotice";
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setTCurLevelDetail(StarLevelDetail tCurLevelDetail) {
        this.tCurLevelDetail = tCurLevelDetail;
    }

    public StarLevelDetail getTCurLevelDetail() {
        return this.tCurLevelDetail;
    }

    public void setVUpLevel(ArrayList<StarLevelDetail> vUpLevel) {
        this.vUpLevel = vUpLevel;
    }

    public ArrayList<StarLevelDetail> getVUpLevel() {
        return this.vUpLevel;
    }

    public void setIShowMode(int iShowMode) {
        this.iShowMode = iShowMode;
    }

    public int getIShowMode() {
        return this.iShowMode;
    }

    public void setLTimeStamp(long lTimeStamp) {
        this.lTimeStamp = lTimeStamp;
    }

    public long getLTimeStamp() {
        return this.lTimeStamp;
    }

    public void setINextLevel(int iNextLevel) {
        this.iNextLevel = iNextLevel;
    }

    public int getINextLevel() {
        return this.iNextLevel;
    }

    /**
     * Uses getClass rather than instanceof, so a subclass instance never equals an instance of
     * this class; it compares the same six fields that hashCode mixes, which keeps equal objects
     * on equal hashes.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (null != other && this.getClass() == other.getClass()) {
                StarLevelUpNotice notice = (StarLevelUpNotice) other;
                return (JceUtil.equals(this.lUid, notice.lUid) && JceUtil.equals(this.tCurLevelDetail, notice.tCurLevelDetail) && JceUtil.equals(this.vUpLevel, notice.vUpLevel) && JceUtil.equals(this.iShowMode, notice.iShowMode) && JceUtil.equals(this.lTimeStamp, notice.lTimeStamp) && JceUtil.equals(this.iNextLevel, notice.iNextLevel));
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        // Feeds the per-field hashes into Arrays.hashCode in tag order, so reordering them changes
        // every hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.tCurLevelDetail),
                JceUtil.hashCode(this.vUpLevel), JceUtil.hashCode(this.iShowMode), JceUtil.hashCode(this.lTimeStamp),
                JceUtil.hashCode(this.iNextLevel)});
    }

    public void writeTo(JceOutputStream stream) {
        // Primitive fields are always written, even when zero.
        stream.write(this.lUid, 0);
        // A null object field is left out of the stream instead of being written, so its tag is
        // absent on the reading side; readFrom accepts this because it passes false as the
        // required flag for every tag.
        if (null != this.tCurLevelDetail) {
            stream.write(this.tCurLevelDetail, 1);
        }

        if (null != this.vUpLevel) {
            stream.write(this.vUpLevel, 2);
        }

        stream.write(this.iShowMode, 3);
        stream.write(this.lTimeStamp, 4);
        stream.write(this.iNextLevel, 5);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.tCurLevelDetail, "tCurLevelDetail");
        displayer.display(this.vUpLevel, "vUpLevel");
        displayer.display(this.iShowMode, "iShowMode");
        displayer.display(this.lTimeStamp, "lTimeStamp");
        displayer.display(this.iNextLevel, "iNextLevel");
    }

    /**
     * Returns null instead of throwing if super.clone refuses the copy, so callers must check the
     * result.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * Type prototypes for the struct and list reads in readFrom, created on the first read and
     * shared by every instance.
     */
    static StarLevelDetail cache_tCurLevelDetail;
    static ArrayList<StarLevelDetail> cache_vUpLevel;

    /**
     * 用户ID
     */
    public long lUid;
    /**
     * 用户当前等级信息
     */
    public StarLevelDetail tCurLevelDetail;
    /**
     * 当前满足条件的UPLEVEL
     */
    public ArrayList<StarLevelDetail> vUpLevel;
    /**
     * 显示模式
     */
    public int iShowMode;
    /**
     * 时间戳
     */
    public long lTimeStamp;
    /**
     * 下一个展示的等级
     */
    public int iNextLevel;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Ignores the flags argument and writes the struct as one JCE-encoded byte array, which
        // CREATOR reads back with createByteArray.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public void readFrom(JceInputStream stream) {
        // Each primitive read passes the current field value as its default and false for
        // required, so a missing tag leaves that field unchanged, for example lUid stays 0 on a
        // freshly built instance.
        this.setLUid(stream.read(this.lUid, 0, false));
        if (null == cache_tCurLevelDetail) {
            cache_tCurLevelDetail = new StarLevelDetail();
        }

        this.setTCurLevelDetail((StarLevelDetail) stream.read(cache_tCurLevelDetail, 1, false));
        // The list prototype holds one element so that the reader can tell which element type to
        // decode for tag 2; because of generic erasure, an empty list would not carry that type.
        if (null == cache_vUpLevel) {
            cache_vUpLevel = new ArrayList<>();
            StarLevelDetail detail = new StarLevelDetail();
            cache_vUpLevel.add(detail);
        }

        this.setVUpLevel((ArrayList<StarLevelDetail>) stream.read(cache_vUpLevel, 2, false));
        this.setIShowMode(stream.read(this.iShowMode, 3, false));
        this.setLTimeStamp(stream.read(this.lTimeStamp, 4, false));
        this.setINextLevel(stream.read(this.iNextLevel, 5, false));
    }

    public static final Parcelable.Creator<StarLevelUpNotice> CREATOR = new Parcelable.Creator<StarLevelUpNotice>() {
        public StarLevelUpNotice createFromParcel(Parcel parcel) {
            // Takes the array written by writeToParcel, wraps it in a JCE input stream and fills a
            // default instance, so primitive fields absent from the bytes keep their constructor
            // values.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            StarLevelUpNotice notice = new StarLevelUpNotice();
            notice.readFrom(stream);
            return notice;
        }

        public StarLevelUpNotice[] newArray(int size) {
            return new StarLevelUpNotice[size];
        }
    };
}
