/*
 * Holds a badge and fan-club view of 19 serialized fields (strings, counters, levels, a haveBadge
 * flag, a list of fanAvatar strings and a nested FanClubLevelView), encoded in the JCE tagged form
 * under tags 0 through 18. Both constructors and readFrom store values only through the setters.
 * writeTo leaves out any string, list or nested view that is null, and it writes every numeric and
 * boolean field each time. Android parceling wraps the same encoding in a single byte array, and
 * CREATOR decodes that array into a new instance through readFrom. Two static prototypes, for the
 * list and the nested view, are built on the first read and shared by all instances.
 */
package com.duowan.NimoBuss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FollowBadgeView extends JceStruct implements Parcelable, Cloneable {
    
    public int discount;
    public long remainTime;
    /**
     * String fields start as empty strings rather than null, so a new instance writes tags 0, 1,
     * 2, 13 and 18; setting one of them to null drops that tag from the output.
     */
    public String avatarUrl = "";
    public String nickName = "";
    public String badgeName = "";
    public long nowIntimate = 0;
    public long nextNeedIntimate = 0;
    public long limitGrowthValue = 0;
    public int level = 0;
    public int nextLevel = 0;
    public long growthValue = 0;
    /**
     * The only field that defaults to true, and the default constructor keeps it that way.
     */
    public boolean haveBadge = true;
    public int status = 0;
    public int fanTicketGiftId = 0;
    public int fanGift = 0;
    public String badgeIcon = "";
    public long memberCount = 0;
    /**
     * Null until it is set or read; while it is null, writeTo leaves tag 15 out.
     */
    public ArrayList<String> fanAvatar = null;
    public int showActivityTaskPage = 0;
    /**
     * Null until it is set or read; while it is null, writeTo leaves tag 17 out.
     */
    public FanClubLevelView fanClubLevelView = null;
    public String discountIcon = "";

    /**
     * Runs each field's initializer value back through its setter, so a new instance has empty
     * strings, zero counters, haveBadge true, and a null list and nested view.
     */
    public FollowBadgeView() {
        setAvatarUrl(this.avatarUrl);
        setNickName(this.nickName);
        setBadgeName(this.badgeName);
        setNowIntimate(this.nowIntimate);
        setNextNeedIntimate(this.nextNeedIntimate);
        setLimitGrowthValue(this.limitGrowthValue);
        setLevel(this.level);
        setNextLevel(this.nextLevel);
        setGrowthValue(this.growthValue);
        setHaveBadge(this.haveBadge);
        setStatus(this.status);
        setFanTicketGiftId(this.fanTicketGiftId);
        setFanGift(this.fanGift);
        setBadgeIcon(this.badgeIcon);
        setMemberCount(this.memberCount);
        setFanAvatar(this.fanAvatar);
        setShowActivityTaskPage(this.showActivityTaskPage);
        setFanClubLevelView(this.fanClubLevelView);
        setDiscountIcon(this.discountIcon);
    }

    /**
     * Takes the 19 values in tag order 0 through 18 and passes each through its setter; the list
     * and the nested view are stored as the same references, not copies.
     */
    public FollowBadgeView(String avatarUrl_, String nickName_, String badgeName_, long nowIntimate_, long nextNeedIntimate_, 
            long limitGrowthValue_, int level_, int nextLevel_, long growthValue_, boolean haveBadge_, 
            int status_, int fanTicketGiftId_, int fanGift_, String badgeIcon_, long memberCount_, 
            ArrayList<String> fanAvatar_, int showActivityTaskPage_, FanClubLevelView fanClubLevelView_, String discountIcon_) {
        setAvatarUrl(avatarUrl_);
        setNickName(nickName_);
        setBadgeName(badgeName_);
        setNowIntimate(nowIntimate_);
        setNextNeedIntimate(nextNeedIntimate_);
        setLimitGrowthValue(limitGrowthValue_);
        setLevel(level_);
        setNextLevel(nextLevel_);
        setGrowthValue(growthValue_);
        setHaveBadge(haveBadge_);
        setStatus(status_);
        setFanTicketGiftId(fanTicketGiftId_);
        setFanGift(fanGift_);
        setBadgeIcon(badgeIcon_);
        setMemberCount(memberCount_);
        setFanAvatar(fanAvatar_);
        setShowActivityTaskPage(showActivityTaskPage_);
        setFanClubLevelView(fanClubLevelView_);
        setDiscountIcon(discountIcon_);
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBadgeName() {
        return badgeName;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public long getNowIntimate() {
        return nowIntimate;
    }

    public void setNowIntimate(long nowIntimate) {
        this.nowIntimate = nowIntimate;
    }

    public long getNextNeedIntimate() {
        return nextNeedIntimate;
    }

    public void setNextNeedIntimate(long nextNeedIntimate) {
        this.nextNeedIntimate = nextNeedIntimate;
    }

    public long getLimitGrowthValue() {
        return limitGrowthValue;
    }

    public void setLimitGrowthValue(long limitGrowthValue) {
        this.limitGrowthValue = limitGrowthValue;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    public long getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(long growthValue) {
        this.growthValue = growthValue;
    }

    public boolean getHaveBadge() {
        return haveBadge;
    }

    public void setHaveBadge(boolean haveBadge) {
        this.haveBadge = haveBadge;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFanTicketGiftId() {
        return fanTicketGiftId;
    }

    public void setFanTicketGiftId(int fanTicketGiftId) {
        this.fanTicketGiftId = fanTicketGiftId;
    }

    public int getFanGift() {
        return fanGift;
    }

    public void setFanGift(int fanGift) {
        this.fanGift = fanGift;
    }

    public String getBadgeIcon() {
        return badgeIcon;
    }

    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public long getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(long memberCount) {
        this.memberCount = memberCount;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object and what
     * writeTo emits next.
     */
    public ArrayList<String> getFanAvatar() {
        return fanAvatar;
    }

    /**
     * Keeps the given reference without copying it; null is accepted and makes writeTo skip tag
     * 15.
     */
    public void setFanAvatar(ArrayList<String> fanAvatar) {
        this.fanAvatar = fanAvatar;
    }

    public int getShowActivityTaskPage() {
        return showActivityTaskPage;
    }

    public void setShowActivityTaskPage(int showActivityTaskPage) {
        this.showActivityTaskPage = showActivityTaskPage;
    }

    /**
     * Returns the stored nested view itself, not a copy.
     */
    public FanClubLevelView getFanClubLevelView() {
        return fanClubLevelView;
    }

    /**
     * Keeps the given reference; null is accepted and makes writeTo skip tag 17.
     */
    public void setFanClubLevelView(FanClubLevelView fanClubLevelView) {
        this.fanClubLevelView = fanClubLevelView;
    }

    public String getDiscountIcon() {
        return discountIcon;
    }

    public void setDiscountIcon(String discountIcon) {
        this.discountIcon = discountIcon;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads fields in tag order 0 to 18 and passes each result through its setter; these tags
        // must match writeTo one for one.
        this.setAvatarUrl(_is.a(0, false));
        this.setNickName(_is.a(1, false));
        this.setBadgeName(_is.a(2, false));
        this.setNowIntimate(_is.a(this.nowIntimate, 3, false));
        this.setNextNeedIntimate(_is.a(this.nextNeedIntimate, 4, false));
        this.setLimitGrowthValue(_is.a(this.limitGrowthValue, 5, false));
        this.setLevel(_is.a(this.level, 6, false));
        this.setNextLevel(_is.a(this.nextLevel, 7, false));
        this.setGrowthValue(_is.a(this.growthValue, 8, false));
        this.setHaveBadge(_is.a(this.haveBadge, 9, false));
        this.setStatus(_is.a(this.status, 10, false));
        this.setFanTicketGiftId(_is.a(this.fanTicketGiftId, 11, false));
        this.setFanGift(_is.a(this.fanGift, 12, false));
        this.setBadgeIcon(_is.a(13, false));
        this.setMemberCount(_is.a(this.memberCount, 14, false));
        // The prototype list holding one empty string is built only on the first read and then
        // reused by every instance.
        if (null == cache_fanAvatar) {
            cache_fanAvatar = new ArrayList<String>();
            cache_fanAvatar.add("");
        }
        this.setFanAvatar((ArrayList<String>) _is.a((Object) cache_fanAvatar, 15, false));
        this.setShowActivityTaskPage(_is.a(this.showActivityTaskPage, 16, false));
        // The nested prototype is likewise created once and then shared by all later reads.
        if (null == cache_fanClubLevelView) {
            cache_fanClubLevelView = new FanClubLevelView();
        }
        this.setFanClubLevelView((FanClubLevelView) _is.b(cache_fanClubLevelView, 17, false));
        this.setDiscountIcon(_is.a(18, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // String tags 0, 1, 2, 13 and 18 are written only when the field is non-null.
        if (null != this.avatarUrl) {
            _os.c(this.avatarUrl, 0);
        }
        if (null != this.nickName) {
            _os.c(this.nickName, 1);
        }
        if (null != this.badgeName) {
            _os.c(this.badgeName, 2);
        }
        // Numeric and boolean fields at tags 3 to 12, 14 and 16 are written every time, even at
        // their zero or default values.
        _os.a(this.nowIntimate, 3);
        _os.a(this.nextNeedIntimate, 4);
        _os.a(this.limitGrowthValue, 5);
        _os.a(this.level, 6);
        _os.a(this.nextLevel, 7);
        _os.a(this.growthValue, 8);
        _os.a(this.haveBadge, 9);
        _os.a(this.status, 10);
        _os.a(this.fanTicketGiftId, 11);
        _os.a(this.fanGift, 12);
        if (null != this.badgeIcon) {
            _os.c(this.badgeIcon, 13);
        }
        _os.a(this.memberCount, 14);
        // The list and the nested view are written only when non-null, so a null leaves tags 15
        // and 17 out instead of writing an empty entry.
        if (null != this.fanAvatar) {
            _os.a(this.fanAvatar, 15);
        }
        _os.a(this.showActivityTaskPage, 16);
        if (null != this.fanClubLevelView) {
            _os.a(this.fanClubLevelView, 17);
        }
        if (null != this.discountIcon) {
            _os.c(this.discountIcon, 18);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes all 19 serialized fields under their own names, in tag order, into the builder at
        // the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.avatarUrl, "avatarUrl");
        _ds.a(this.nickName, "nickName");
        _ds.a(this.badgeName, "badgeName");
        _ds.a(this.nowIntimate, "nowIntimate");
        _ds.a(this.nextNeedIntimate, "nextNeedIntimate");
        _ds.a(this.limitGrowthValue, "limitGrowthValue");
        _ds.a(this.level, "level");
        _ds.a(this.nextLevel, "nextLevel");
        _ds.a(this.growthValue, "growthValue");
        _ds.a(this.haveBadge, "haveBadge");
        _ds.a(this.status, "status");
        _ds.a(this.fanTicketGiftId, "fanTicketGiftId");
        _ds.a(this.fanGift, "fanGift");
        _ds.a(this.badgeIcon, "badgeIcon");
        _ds.a(this.memberCount, "memberCount");
        _ds.a(this.fanAvatar, "fanAvatar");
        _ds.a(this.showActivityTaskPage, "showActivityTaskPage");
        _ds.a(this.fanClubLevelView, "fanClubLevelView");
        _ds.a(this.discountIcon, "discountIcon");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Requires the exact same class, so a subclass instance never equals a FollowBadgeView;
        // after that, all 19 serialized fields must match through JceUtil.
        if (getClass() != o.getClass())
            return false;
        FollowBadgeView t = (FollowBadgeView) o;
        return (JceUtil.a((Object) this.avatarUrl, (Object) t.avatarUrl) && JceUtil.a((Object) this.nickName, (Object) t.nickName)
                && JceUtil.a((Object) this.badgeName, (Object) t.badgeName) && JceUtil.a(this.nowIntimate, t.nowIntimate)
                && JceUtil.a(this.nextNeedIntimate, t.nextNeedIntimate) && JceUtil.a(this.limitGrowthValue, t.limitGrowthValue)
                && JceUtil.a(this.level, t.level) && JceUtil.a(this.nextLevel, t.nextLevel)
                && JceUtil.a(this.growthValue, t.growthValue) && JceUtil.a(this.haveBadge, t.haveBadge)
                && JceUtil.a(this.status, t.status) && JceUtil.a(this.fanTicketGiftId, t.fanTicketGiftId)
                && JceUtil.a(this.fanGift, t.fanGift) && JceUtil.a((Object) this.badgeIcon, (Object) t.badgeIcon)
                && JceUtil.a(this.memberCount, t.memberCount) && JceUtil.a((Object) this.fanAvatar, (Object) t.fanAvatar)
                && JceUtil.a(this.showActivityTaskPage, t.showActivityTaskPage) && JceUtil.a(this.fanClubLevelView, t.fanClubLevelView)
                && JceUtil.a((Object) this.discountIcon, (Object) t.discountIcon));
    }

    @Override
    public int hashCode() {
        // Hashes the same 19 fields that equals compares and combines them with Arrays.hashCode;
        // keep both lists in step when adding a field.
        return Arrays.hashCode(new int[]{JceUtil.a(this.avatarUrl), JceUtil.a(this.nickName),
                JceUtil.a(this.badgeName), JceUtil.a(this.nowIntimate), JceUtil.a(this.nextNeedIntimate),
                JceUtil.a(this.limitGrowthValue), JceUtil.a(this.level), JceUtil.a(this.nextLevel),
                JceUtil.a(this.growthValue), JceUtil.a(this.haveBadge), JceUtil.a(this.status),
                JceUtil.a(this.fanTicketGiftId), JceUtil.a(this.fanGift), JceUtil.a(this.badgeIcon),
                JceUtil.a(this.memberCount), JceUtil.a(this.fanAvatar), JceUtil.a(this.showActivityTaskPage),
                JceUtil.a(this.fanClubLevelView), JceUtil.a(this.discountIcon)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If CloneNotSupportedException is thrown, it is dropped and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        // Hard-coded names that do not change if the class is renamed or moved.
        return "com.duowan.NimoBuss.FollowBadgeView";
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is not used; the whole struct is written as exactly one byte array,
        // which parseParcel reads back with createByteArray.
        final JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public String className() {
        return "NimoBuss.FollowBadgeView";
    }

    /**
     * Android finds this field by the name CREATOR, so it must stay public, static and final.
     */
    public static final Creator<FollowBadgeView> CREATOR = new Creator<FollowBadgeView>() {
        @Override
        public FollowBadgeView createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        @Override
        public FollowBadgeView[] newArray(int i) {
            return createArray(i);
        }

        // Builds a new instance with the no-argument constructor and lets readFrom fill it from
        // the parcel's byte array.
        public FollowBadgeView parseParcel(Parcel parcel) {
            byte[] temp = parcel.createByteArray();
            final JceInputStream jis = new JceInputStream();
            jis.a(temp);
            FollowBadgeView ret = new FollowBadgeView();
            ret.readFrom(jis);
            return ret;
        }

        // Returns an array of the requested length with every slot null, which is what
        // Parcelable.Creator.newArray is expected to return.
        public FollowBadgeView[] createArray(int i) {
            return new FollowBadgeView[i];
        }
    };

    // Prototype instances handed to the stream reader for the nested types.
    static ArrayList<String> cache_fanAvatar;
    /**
     * Created on the first read and never reassigned by this class afterwards.
     */
    static FanClubLevelView cache_fanClubLevelView;
}
