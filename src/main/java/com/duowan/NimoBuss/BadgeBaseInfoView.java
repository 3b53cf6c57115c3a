/*
 * Carries the display data for a badge: status, level, name, icon, a task-page flag, a fan-club
 * level view, a full-level flag and a left icon. It can be written to the JceStruct tag stream
 * under tags 0 to 7 and can also be passed through an Android Parcel. writeToParcel stores the
 * tagged bytes as one byte array, and CREATOR reads that array back with readFrom, so both paths
 * share the same tag layout. Six fields have getters and setters, which the constructors and
 * readFrom go through; max and leftBadgeIconV2 are accessed directly.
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

/**
 * 徽章展示视图类
 */
public class BadgeBaseInfoView extends JceStruct implements Parcelable, Cloneable {
    //徽章状态
    public int status = 0;
    // 徽章等级
    public int level = 0;
    //徽章名称
    public String badgeName = "";
    //徽章图标
    public String badgeIcon = "";
    //是否显示活动任务页
    public int showActivityTaskPage = 0;
    // 粉丝团等级
    public FanClubLevelView fanClubLevelView = null;
    // 是否满级
    public int max = 0;
    // 徽章左侧图标
    public String leftBadgeIconV2 = "";

    /**
     * Runs each setter with the field's own initial value, so the result matches the declared
     * defaults. fanClubLevelView stays null, and max and leftBadgeIconV2 keep their initial
     * values.
     */
    public BadgeBaseInfoView() {
        this.setStatus(this.status);
        this.setLevel(this.level);
        this.setBadgeName(this.badgeName);
        this.setBadgeIcon(this.badgeIcon);
        this.setShowActivityTaskPage(this.showActivityTaskPage);
        this.setFanClubLevelView(this.fanClubLevelView);
    }

    /**
     * Sets the six fields that have setters. max stays 0 and leftBadgeIconV2 stays the empty
     * string, and each of the six values passes through unchecked.
     */
    public BadgeBaseInfoView(int status, int level, String badgeName, String badgeIcon, int showActivityTaskPage, FanClubLevelView fanClubLevelView) {
        this.setStatus(status);
        this.setLevel(level);
        this.setBadgeName(badgeName);
        this.setBadgeIcon(badgeIcon);
        this.setShowActivityTaskPage(showActivityTaskPage);
        this.setFanClubLevelView(fanClubLevelView);
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getBadgeName() {
        return this.badgeName;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public String getBadgeIcon() {
        return this.badgeIcon;
    }

    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public int getShowActivityTaskPage() {
        return this.showActivityTaskPage;
    }

    public void setShowActivityTaskPage(int showActivityTaskPage) {
        this.showActivityTaskPage = showActivityTaskPage;
    }

    public FanClubLevelView getFanClubLevelView() {
        return this.fanClubLevelView;
    }

    public void setFanClubLevelView(FanClubLevelView fanClubLevelView) {
        this.fanClubLevelView = fanClubLevelView;
    }

    /**
     * All eight fields take part, including max and leftBadgeIconV2, which neither constructor
     * sets. Objects with identical runtime classes are equal only when every comparison passes.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || this.getClass() != obj.getClass()) return false;

        BadgeBaseInfoView that = (BadgeBaseInfoView) obj;
        return JceUtil.a(this.status, that.status) &&
                JceUtil.a(this.level, that.level) &&
                JceUtil.a(this.badgeName, that.badgeName) &&
                JceUtil.a(this.badgeIcon, that.badgeIcon) &&
                JceUtil.a(this.showActivityTaskPage, that.showActivityTaskPage) &&
                JceUtil.a(this.fanClubLevelView, that.fanClubLevelView) &&
                JceUtil.a(this.max, that.max) &&
                JceUtil.a(this.leftBadgeIconV2, that.leftBadgeIconV2);
    }

    @Override
    public int hashCode() {
        // Eight values in the same order as equals, folded by Arrays.hashCode as 31 * previous +
        // next, starting from 1.
        int[] result = {JceUtil.a(this.status), JceUtil.a(this.level), JceUtil.a(this.badgeName), JceUtil.a(this.badgeIcon), JceUtil.a(this.showActivityTaskPage), JceUtil.a(this.fanClubLevelView), JceUtil.a(this.max), JceUtil.a(this.leftBadgeIconV2)};
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        // On CloneNotSupportedException the exception is ignored, and null comes back.
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Primitives go out at every call, so tags 0, 1, 4 and 6 always appear, while tags 2, 3, 5
        // and 7 depend on the reference fields being non-null.
        out.a(this.status, 0);
        out.a(this.level, 1);
        if (null != this.badgeName) {
            out.c(this.badgeName, 2);
        }

        if (null != this.badgeIcon) {
            out.c(this.badgeIcon, 3);
        }

        out.a(this.showActivityTaskPage, 4);
        if (null != this.fanClubLevelView) {
            out.a(this.fanClubLevelView, 5);
        }
        out.a(this.max, 6);
        if (null != this.leftBadgeIconV2) {
            out.c(this.leftBadgeIconV2, 7);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        // Reads tags 0 to 4 through the setters, passing the current int values into the primitive
        // reads.
        this.setStatus(in.a(this.status, 0, false));
        this.setLevel(in.a(this.level, 1, false));
        this.setBadgeName(in.a(2, false));
        this.setBadgeIcon(in.a(3, false));
        this.setShowActivityTaskPage(in.a(this.showActivityTaskPage, 4, false));
        // The prototype view is created once, on the first read, and is then shared by every
        // instance of this class.
        if (cache_fanClubLevelView == null) {
            cache_fanClubLevelView = new FanClubLevelView();
        }

        this.setFanClubLevelView((FanClubLevelView) in.b(cache_fanClubLevelView, 5, false));
        // max and leftBadgeIconV2 have no setters, so tags 6 and 7 are assigned straight to the
        // fields.
        this.max = in.a(this.max, 6, false);
        this.leftBadgeIconV2 = in.a(7, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.status, "status");
        jd.a(this.level, "level");
        jd.a(this.badgeName, "badgeName");
        jd.a(this.badgeIcon, "badgeIcon");
        jd.a(this.showActivityTaskPage, "showActivityTaskPage");
        jd.a(this.fanClubLevelView, "fanClubLevelView");
        jd.a(this.max, "max");
        jd.a(this.leftBadgeIconV2, "leftBadgeIconV2");
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a new stream and stores the stream's bytes as one byte
     * array. The flags argument is not used.
     */
    public void writeToParcel(Parcel out, int arg1) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        out.writeByteArray(jos.b());
    }

    static FanClubLevelView cache_fanClubLevelView;

    /**
     * Rebuilds an instance by reading the byte array back, loading it into a new input stream and
     * running readFrom on a default-constructed object. It must mirror writeToParcel exactly.
     */
    public static final Parcelable.Creator<BadgeBaseInfoView> CREATOR = new Parcelable.Creator<BadgeBaseInfoView>() {
        @Override
        public BadgeBaseInfoView createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(data);
            BadgeBaseInfoView bbib = new BadgeBaseInfoView();
            bbib.readFrom(jis);
            return bbib;
        }

        @Override
        public BadgeBaseInfoView[] newArray(int size) {
            return new BadgeBaseInfoView[size];
        }
    };

    public String className() {
        return "NimoBuss.BadgeBaseInfoView";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.BadgeBaseInfoView";
    }
}
