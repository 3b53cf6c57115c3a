/*
 * Carries a room level-up notice: anchor uid, the new level and a nested LevelPrivilegeConfig.
 * These are encoded with JCE tags 0 to 2 and pass through Android Parcels as the same bytes. The
 * nested config is optional: writeTo leaves out tag 2 when it is null, and readFrom reads tag 2
 * through a static prototype instance shared by every RoomLevelUpNotice. equals, hashCode and
 * display include the nested config, so its own implementations of those methods feed into the
 * results.
 */
package com.calnorel.wup.roomlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 *  升级公告
 */
public class RoomLevelUpNotice extends JceStruct implements Cloneable, Parcelable {

    /**
     * Written and read as tag 0.
     */
    public long lAnchorUid;

    /**
     * Written and read as tag 1.
     */
    public int iCurLevel;

    /**
     * 当前等级的特权配置项
     */
    public LevelPrivilegeConfig tLvPrivilegeConf;

    /**
     * The config starts null, so a default instance encodes only tags 0 and 1.
     */
    public RoomLevelUpNotice() {
        setLAnchorUid(0L);

        setICurLevel(0);

        setTLvPrivilegeConf(null);

    }

    public RoomLevelUpNotice(long lAnchorUid, int iCurLevel, LevelPrivilegeConfig tLvPrivilegeConf) {
        setLAnchorUid(lAnchorUid);

        setICurLevel(iCurLevel);

        setTLvPrivilegeConf(tLvPrivilegeConf);

    }

    public String className() {
        return "Nimo.RoomLevelUpNotice";
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        jceOutputStream.write(lAnchorUid, 0);

        jceOutputStream.write(iCurLevel, 1);

        // Tag 2 is emitted only for a non-null config; otherwise the encoded form simply lacks
        // that tag.
        if (null != tLvPrivilegeConf) {
            jceOutputStream.write(tLvPrivilegeConf, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setLAnchorUid(jceInputStream.read(lAnchorUid, 0, false));

        setICurLevel(jceInputStream.read(iCurLevel, 1, false));

        // The static prototype is created lazily on the first read and reused by every later read
        // on any instance; it is the object handed to the stream for decoding tag 2.
        if (cache_tLvPrivilegeConf == null) {
            cache_tLvPrivilegeConf = new LevelPrivilegeConfig();
        }
        setTLvPrivilegeConf((LevelPrivilegeConfig) jceInputStream.read(cache_tLvPrivilegeConf, 2, false));

    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies the config reference, so the clone and the original share one
            // LevelPrivilegeConfig, and a change made through either shows in both.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(lAnchorUid, "lAnchorUid");

        _os.display(iCurLevel, "iCurLevel");

        _os.display(tLvPrivilegeConf, "tLvPrivilegeConf");

    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        RoomLevelUpNotice that = (RoomLevelUpNotice) other;


        // The nested config is compared through JceUtil together with the two primitives; the same
        // three fields feed hashCode.
        return JceUtil.equals(this.lAnchorUid, that.lAnchorUid)
                && JceUtil.equals(this.iCurLevel, that.iCurLevel)
                && JceUtil.equals(this.tLvPrivilegeConf, that.tLvPrivilegeConf);
    }


    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lAnchorUid),
                JceUtil.hashCode(this.iCurLevel),
                JceUtil.hashCode(this.tLvPrivilegeConf)});
    }

    public String fullClassName() {
        return "com.calnorel.wup.roomlevelservant.RoomLevelUpNotice";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses the same bytes as writeTo, so a null config is dropped from the Parcel form as
        // well.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<RoomLevelUpNotice> CREATOR = new Parcelable.Creator<RoomLevelUpNotice>() {
        @Override
        public RoomLevelUpNotice createFromParcel(Parcel in) {
            // Decoding goes through readFrom, so it also uses the shared static prototype for tag
            // 2.
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);

            RoomLevelUpNotice roomLevelUpNotice = new RoomLevelUpNotice();
            roomLevelUpNotice.readFrom(jceInputStream);
            return roomLevelUpNotice;
        }

        @Override
        public RoomLevelUpNotice[] newArray(int size) {
            return new RoomLevelUpNotice[size];
        }
    };



    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public void setICurLevel(int iCurLevel) {
        this.iCurLevel = iCurLevel;
    }

    /**
     * Accepts null, which writeTo then encodes by leaving out tag 2.
     */
    public void setTLvPrivilegeConf(LevelPrivilegeConfig tLvPrivilegeConf) {
        this.tLvPrivilegeConf = tLvPrivilegeConf;
    }


    public long getLAnchorUid() {
        return lAnchorUid;
    }

    public int getICurLevel() {
        return iCurLevel;
    }

    public LevelPrivilegeConfig getTLvPrivilegeConf() {
        return tLvPrivilegeConf;
    }


    /**
     * Static and package-private, so one instance serves the whole class rather than each notice;
     * only readFrom assigns it.
     */
    static LevelPrivilegeConfig cache_tLvPrivilegeConf;
}
