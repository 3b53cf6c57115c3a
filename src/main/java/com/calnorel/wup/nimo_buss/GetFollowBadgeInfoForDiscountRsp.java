/*
 * Holds a reply of 21 fields (strings, ints, longs and a list of strings) serialized with JCE tags
 * 0 to 20 in declaration order. readFrom and writeTo must use the same tag number and type for
 * each field, or data written by one side is misread by the other. Every field is optional on
 * read, and writeTo always writes the numeric fields but skips null strings and a null list.
 * Parcel support reuses the JCE bytes. A static one-element list, shared by all instances,
 * supplies the element type when tag 18 is decoded.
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

public class GetFollowBadgeInfoForDiscountRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Built on the first readFrom with a single empty string; that sample element tells the stream
     * the list holds strings. It is shared by all instances and never cleared.
     */
    static ArrayList<String> cache_fanAvatar;
    /**
     * Strings start as "" rather than null, so a freshly built instance writes every string tag,
     * while fanAvatar starts null and is omitted until it is set.
     */
    public String badgeName = "";
    public int discount = 0;
    public long remainTime = 0;
    public long nextNeedIntimate = 0;
    public long nowIntimate = 0;
    public int giftId = 0;
    public String badgeIcon = "";
    public String avatarUrl = "";
    public String nickName = "";
    public long limitGrowthValue = 0;
    public int level = 0;
    public int nextLevel = 0;
    public long growthValue = 0;
    public int haveBadge = 0;
    public int status = 0;
    public int fanTicketGiftId = 0;
    public int fanGift = 0;
    public long memberCount = 0;
    public ArrayList<String> fanAvatar = null;
    public String leftBadgeIcon = "";
    public String leftBadgeIconV2 = "";

    /**
     * Each setter is a plain assignment, so this only keeps every field at its declared default.
     */
    public GetFollowBadgeInfoForDiscountRsp() {
        setBadgeName(this.badgeName);
        setDiscount(this.discount);
        setRemainTime(this.remainTime);
        setNextNeedIntimate(this.nextNeedIntimate);
        setNowIntimate(this.nowIntimate);
        setGiftId(this.giftId);
        setBadgeIcon(this.badgeIcon);
        setAvatarUrl(this.avatarUrl);
        setNickName(this.nickName);
        setLimitGrowthValue(this.limitGrowthValue);
        setLevel(this.level);
        setNextLevel(this.nextLevel);
        setGrowthValue(this.growthValue);
        setHaveBadge(this.haveBadge);
        setStatus(this.status);
        setFanTicketGiftId(this.fanTicketGiftId);
        setFanGift(this.fanGift);
        setMemberCount(this.memberCount);
        setFanAvatar(this.fanAvatar);
        setLeftBadgeIcon(this.leftBadgeIcon);
        setLeftBadgeIconV2(this.leftBadgeIconV2);
    }

    /**
     * Parameters follow field order, which is also tag order 0 to 20. Swapping two neighbours of
     * the same type, such as level and nextLevel, still compiles but silently exchanges their
     * values.
     */
    public GetFollowBadgeInfoForDiscountRsp(String badgeName, int discount, long remainTime, long nextNeedIntimate, long nowIntimate, int giftId, String badgeIcon, String avatarUrl, String nickName, long limitGrowthValue, int level, int nextLevel, long growthValue, int haveBadge, int status, int fanTicketGiftId, int fanGift, long memberCount, ArrayList<String> fanAvatar, String leftBadgeIcon,
                                        String leftBadgeIconV2) {
        setBadgeName(badgeName);
        setDiscount(discount);
        setRemainTime(remainTime);
        setNextNeedIntimate(nextNeedIntimate);
        setNowIntimate(nowIntimate);
        setGiftId(giftId);
        setBadgeIcon(badgeIcon);
        setAvatarUrl(avatarUrl);
        setNickName(nickName);
        setLimitGrowthValue(limitGrowthValue);
        setLevel(level);
        setNextLevel(nextLevel);
        setGrowthValue(growthValue);
        setHaveBadge(haveBadge);
        setStatus(status);
        setFanTicketGiftId(fanTicketGiftId);
        setFanGift(fanGift);
        setMemberCount(memberCount);
        setFanAvatar(fanAvatar);
        setLeftBadgeIcon(leftBadgeIcon);
        setLeftBadgeIconV2(leftBadgeIconV2);
    }


    /**
     * Appends each of the 21 fields with its label at indent level i, in tag order.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.badgeName, "badgeName");
        jceDisplayer.display(this.discount, "discount");
        jceDisplayer.display(this.remainTime, "remainTime");
        jceDisplayer.display(this.nextNeedIntimate, "nextNeedIntimate");
        jceDisplayer.display(this.nowIntimate, "nowIntimate");
        jceDisplayer.display(this.giftId, "giftId");
        jceDisplayer.display(this.badgeIcon, "badgeIcon");
        jceDisplayer.display(this.avatarUrl, "avatarUrl");
        jceDisplayer.display(this.nickName, "nickName");
        jceDisplayer.display(this.limitGrowthValue, "limitGrowthValue");
        jceDisplayer.display(this.level, "level");
        jceDisplayer.display(this.nextLevel, "nextLevel");
        jceDisplayer.display(this.growthValue, "growthValue");
        jceDisplayer.display(this.haveBadge, "haveBadge");
        jceDisplayer.display(this.status, "status");
        jceDisplayer.display(this.fanTicketGiftId, "fanTicketGiftId");
        jceDisplayer.display(this.fanGift, "fanGift");
        jceDisplayer.display(this.memberCount, "memberCount");
        jceDisplayer.display(this.fanAvatar, "fanAvatar");
        jceDisplayer.display(this.leftBadgeIcon, "leftBadgeIcon");
        jceDisplayer.display(this.leftBadgeIconV2, "leftBadgeIconV2");
    }


    /**
     * Requires the exact same runtime class, then compares all 21 fields. A field added later must
     * be added here and in hashCode, readFrom, writeTo and display together.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetFollowBadgeInfoForDiscountRsp getFollowBadgeInfoForDiscountRsp = (GetFollowBadgeInfoForDiscountRsp) obj;
        // The (Object) casts select JceUtil's object overload for the strings and the list, while
        // the numeric fields use the primitive overloads.
        return JceUtil.equals((Object) this.badgeName, (Object) getFollowBadgeInfoForDiscountRsp.badgeName) && JceUtil.equals(this.discount, getFollowBadgeInfoForDiscountRsp.discount) && JceUtil.equals(this.remainTime, getFollowBadgeInfoForDiscountRsp.remainTime) && JceUtil.equals(this.nextNeedIntimate, getFollowBadgeInfoForDiscountRsp.nextNeedIntimate) && JceUtil.equals(this.nowIntimate, getFollowBadgeInfoForDiscountRsp.nowIntimate) && JceUtil.equals(this.giftId, getFollowBadgeInfoForDiscountRsp.giftId) && JceUtil.equals((Object) this.badgeIcon, (Object) getFollowBadgeInfoForDiscountRsp.badgeIcon) && JceUtil.equals((Object) this.avatarUrl, (Object) getFollowBadgeInfoForDiscountRsp.avatarUrl) && JceUtil.equals((Object) this.nickName, (Object) getFollowBadgeInfoForDiscountRsp.nickName) && JceUtil.equals(this.limitGrowthValue, getFollowBadgeInfoForDiscountRsp.limitGrowthValue) && JceUtil.equals(this.level, getFollowBadgeInfoForDiscountRsp.level) && JceUtil.equals(this.nextLevel, getFollowBadgeInfoForDiscountRsp.nextLevel) && JceUtil.equals(this.growthValue, getFollowBadgeInfoForDiscountRsp.growthValue) && JceUtil.equals(this.haveBadge, getFollowBadgeInfoForDiscountRsp.haveBadge) && JceUtil.equals(this.status, getFollowBadgeInfoForDiscountRsp.status) && JceUtil.equals(this.fanTicketGiftId, getFollowBadgeInfoForDiscountRsp.fanTicketGiftId) && JceUtil.equals(this.fanGift, getFollowBadgeInfoForDiscountRsp.fanGift) && JceUtil.equals(this.memberCount, getFollowBadgeInfoForDiscountRsp.memberCount) && JceUtil.equals((Object) this.fanAvatar, (Object) getFollowBadgeInfoForDiscountRsp.fanAvatar) && JceUtil.equals((Object) this.leftBadgeIcon, (Object) getFollowBadgeInfoForDiscountRsp.leftBadgeIcon) && JceUtil.equals((Object) this.leftBadgeIconV2, (Object) getFollowBadgeInfoForDiscountRsp.leftBadgeIconV2);
    }


    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetFollowBadgeInfoForDiscountRsp";
    }


    public String getAvatarUrl() {
        return this.avatarUrl;
    }


    public String getBadgeIcon() {
        return this.badgeIcon;
    }


    public String getBadgeName() {
        return this.badgeName;
    }


    public int getDiscount() {
        return this.discount;
    }


    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public ArrayList<String> getFanAvatar() {
        return this.fanAvatar;
    }


    public int getFanGift() {
        return this.fanGift;
    }


    public int getFanTicketGiftId() {
        return this.fanTicketGiftId;
    }


    public int getGiftId() {
        return this.giftId;
    }


    public long getGrowthValue() {
        return this.growthValue;
    }


    public int getHaveBadge() {
        return this.haveBadge;
    }


    public String getLeftBadgeIcon() {
        return this.leftBadgeIcon;
    }


    public String getLeftBadgeIconV2() {
        return this.leftBadgeIconV2;
    }


    public int getLevel() {
        return this.level;
    }


    public long getLimitGrowthValue() {
        return this.limitGrowthValue;
    }


    public long getMemberCount() {
        return this.memberCount;
    }


    public int getNextLevel() {
        return this.nextLevel;
    }


    public long getNextNeedIntimate() {
        return this.nextNeedIntimate;
    }


    public String getNickName() {
        return this.nickName;
    }


    public long getNowIntimate() {
        return this.nowIntimate;
    }


    public long getRemainTime() {
        return this.remainTime;
    }


    public int getStatus() {
        return this.status;
    }


    public int hashCode() {
        // Combines the 21 per-field hashes with Arrays.hashCode, in the same order that equals
        // compares them, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.badgeName), JceUtil.hashCode(this.discount), JceUtil.hashCode(this.remainTime), JceUtil.hashCode(this.nextNeedIntimate), JceUtil.hashCode(this.nowIntimate), JceUtil.hashCode(this.giftId), JceUtil.hashCode((Object) this.badgeIcon), JceUtil.hashCode((Object) this.avatarUrl), JceUtil.hashCode((Object) this.nickName), JceUtil.hashCode(this.limitGrowthValue), JceUtil.hashCode(this.level), JceUtil.hashCode(this.nextLevel), JceUtil.hashCode(this.growthValue), JceUtil.hashCode(this.haveBadge), JceUtil.hashCode(this.status), JceUtil.hashCode(this.fanTicketGiftId), JceUtil.hashCode(this.fanGift), JceUtil.hashCode(this.memberCount), JceUtil.hashCode((Object) this.fanAvatar), JceUtil.hashCode((Object) this.leftBadgeIcon), JceUtil.hashCode((Object) this.leftBadgeIconV2)});
    }


    /**
     * Each numeric read passes the field's current value as its default, so a missing tag leaves
     * that field as it was. For example, decoding a stream that carries only tags 0 and 14 into a
     * fresh instance sets badgeName and status, and discount, level and the other numbers stay 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // Unlike the numeric reads, readString takes no default, so the stream alone decides what
        // a missing tag 0 yields, not the current badgeName.
        setBadgeName(jceInputStream.readString(0, false));
        setDiscount(jceInputStream.read(this.discount, 1, false));
        setRemainTime(jceInputStream.read(this.remainTime, 2, false));
        setNextNeedIntimate(jceInputStream.read(this.nextNeedIntimate, 3, false));
        setNowIntimate(jceInputStream.read(this.nowIntimate, 4, false));
        setGiftId(jceInputStream.read(this.giftId, 5, false));
        setBadgeIcon(jceInputStream.readString(6, false));
        setAvatarUrl(jceInputStream.readString(7, false));
        setNickName(jceInputStream.readString(8, false));
        setLimitGrowthValue(jceInputStream.read(this.limitGrowthValue, 9, false));
        setLevel(jceInputStream.read(this.level, 10, false));
        setNextLevel(jceInputStream.read(this.nextLevel, 11, false));
        setGrowthValue(jceInputStream.read(this.growthValue, 12, false));
        setHaveBadge(jceInputStream.read(this.haveBadge, 13, false));
        setStatus(jceInputStream.read(this.status, 14, false));
        setFanTicketGiftId(jceInputStream.read(this.fanTicketGiftId, 15, false));
        setFanGift(jceInputStream.read(this.fanGift, 16, false));
        setMemberCount(jceInputStream.read(this.memberCount, 17, false));
        // The template list is created once and then reused by every later call on any instance.
        if (cache_fanAvatar == null) {
            cache_fanAvatar = new ArrayList<>();
            cache_fanAvatar.add("");
        }
        // The raw cast adapts the stream's return type; the list contents come from the stream,
        // and the template only fixes the element type.
        setFanAvatar((ArrayList) jceInputStream.read(cache_fanAvatar, 18, false));
        // Reads go in ascending tag order, the same order in which writeTo emits the tags.
        setLeftBadgeIcon(jceInputStream.readString(19, false));
        setLeftBadgeIconV2(jceInputStream.readString(20, false));
    }


    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }


    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }


    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }


    public void setDiscount(int discount) {
        this.discount = discount;
    }


    /**
     * Stores the caller's list reference as given.
     */
    public void setFanAvatar(ArrayList<String> fanAvatar) {
        this.fanAvatar = fanAvatar;
    }


    public void setFanGift(int fanGift) {
        this.fanGift = fanGift;
    }


    public void setFanTicketGiftId(int fanTicketGiftId) {
        this.fanTicketGiftId = fanTicketGiftId;
    }


    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }


    public void setGrowthValue(long growthValue) {
        this.growthValue = growthValue;
    }


    public void setHaveBadge(int haveBadge) {
        this.haveBadge = haveBadge;
    }


    public void setLeftBadgeIcon(String leftBadgeIcon) {
        this.leftBadgeIcon = leftBadgeIcon;
    }


    public void setLeftBadgeIconV2(String leftBadgeIconV2) {
        this.leftBadgeIconV2 = leftBadgeIconV2;
    }


    public void setLevel(int level) {
        this.level = level;
    }


    public void setLimitGrowthValue(long limitGrowthValue) {
        this.limitGrowthValue = limitGrowthValue;
    }


    public void setMemberCount(long memberCount) {
        this.memberCount = memberCount;
    }


    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }


    public void setNextNeedIntimate(long nextNeedIntimate) {
        this.nextNeedIntimate = nextNeedIntimate;
    }


    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


    public void setNowIntimate(long nowIntimate) {
        this.nowIntimate = nowIntimate;
    }


    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }


    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * The numeric fields are written even when 0, while strings and the list are written only when
     * non-null. A null nickName, for instance, drops tag 8 entirely, and the reader's missing-tag
     * handling then applies.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.badgeName;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        jceOutputStream.write(this.discount, 1);
        jceOutputStream.write(this.remainTime, 2);
        jceOutputStream.write(this.nextNeedIntimate, 3);
        jceOutputStream.write(this.nowIntimate, 4);
        jceOutputStream.write(this.giftId, 5);
        String str2 = this.badgeIcon;
        if (str2 != null) {
            jceOutputStream.write(str2, 6);
        }
        String str3 = this.avatarUrl;
        if (str3 != null) {
            jceOutputStream.write(str3, 7);
        }
        String str4 = this.nickName;
        if (str4 != null) {
            jceOutputStream.write(str4, 8);
        }
        jceOutputStream.write(this.limitGrowthValue, 9);
        jceOutputStream.write(this.level, 10);
        jceOutputStream.write(this.nextLevel, 11);
        jceOutputStream.write(this.growthValue, 12);
        jceOutputStream.write(this.haveBadge, 13);
        jceOutputStream.write(this.status, 14);
        jceOutputStream.write(this.fanTicketGiftId, 15);
        jceOutputStream.write(this.fanGift, 16);
        jceOutputStream.write(this.memberCount, 17);
        // Reading the field into a local first means the write uses the same reference that passed
        // the null check.
        ArrayList<String> arrayList = this.fanAvatar;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 18);
        }
        String str5 = this.leftBadgeIcon;
        if (str5 != null) {
            jceOutputStream.write(str5, 19);
        }
        String str6 = this.leftBadgeIconV2;
        if (str6 != null) {
            jceOutputStream.write(str6, 20);
        }
    }

    /**
     * Returns the JCE struct name, which differs from the Java name that fullClassName returns.
     */
    public java.lang.String className() {
        return "NimoBuss.GetFollowBadgeInfoForDiscountRsp";
    }

    /**
     * Relies on the class implementing Cloneable; the catch branch returns null, which callers
     * must handle.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Only a byte array goes into the parcel, with no file descriptors, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetFollowBadgeInfoForDiscountRsp> CREATOR = new Creator<GetFollowBadgeInfoForDiscountRsp>() {
        // The parcel holds one byte array produced by writeToParcel, which is wrapped and decoded
        // into a new instance. A parcel round trip therefore behaves exactly like a JCE round
        // trip, including the null fields it drops.
        public GetFollowBadgeInfoForDiscountRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetFollowBadgeInfoForDiscountRsp getFollowBadgeInfoForDiscountRsp = new GetFollowBadgeInfoForDiscountRsp();
            getFollowBadgeInfoForDiscountRsp.readFrom(jceInputStream);
            return getFollowBadgeInfoForDiscountRsp;
        }

        // Array factory required by Parcelable; every entry starts out null.
        public GetFollowBadgeInfoForDiscountRsp[] newArray(int i) {
            return new GetFollowBadgeInfoForDiscountRsp[i];
        }
    };

    /**
     * Serializes through writeTo into a byte array and stores it as one parcel entry; the flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
