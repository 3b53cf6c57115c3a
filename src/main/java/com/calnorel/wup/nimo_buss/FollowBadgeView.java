/*
 * Holds a flat data record of strings, counters, levels and flags, plus one string list and two
 * nested structs, and converts it between a tagged binary stream and an Android Parcel. readFrom
 * and writeTo map 26 fields to fixed tags 0 to 25. writeToParcel and CREATOR carry those same
 * encoded bytes as a single Parcel byte array, so a Parcel round trip is one JCE encode followed
 * by one decode into a freshly built default instance. equals, hashCode and display walk the same
 * 26 fields in tag order. Three static prototypes, created on the first decode and shared by all
 * instances, tell the input stream what list element and nested struct types to build.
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
import com.duowan.NimoBuss.FanClubLevelView;

/**
 * Extending JceStruct lets JCE streams read and write this record on its own or nested inside
 * another struct, and Cloneable makes the inherited Object.clone legal.
 */
public class FollowBadgeView extends JceStruct implements Cloneable, Parcelable {
  /**
   * Decode prototype for tag 15. It stays null until the first readFrom, which fills it with one
   * empty string so the stream knows the list elements are strings.
   */
  static ArrayList<String> cache_fanAvatar;
  /**
   * Decode prototype for the nested struct at tag 17, created on the first readFrom and reused by
   * every later decode in any instance.
   */
  static FanClubLevelView cache_fanClubLevelView;
  /**
   * Decode prototype for the nested struct at tag 25, created on first use in readFrom just like
   * the other two prototypes.
   */
  static FansUpgradeAwardGift cache_fansUpgradeAwardGift;
  /**
   * Parcelable factory that Android uses to rebuild instances, assigned in the static block at the
   * end of the class.
   */
  public static final Parcelable.Creator<FollowBadgeView> CREATOR;
  public String avatarUrl = "";
  public String nickName = "";
  public String badgeName = "";
  public long nowIntimate = 0L;
  public long nextNeedIntimate = 0L;
  public long limitGrowthValue = 0L;
  public int level = 0;
  public int nextLevel = 0;
  public long growthValue = 0L;
  /**
   * Unlike the other flags and counters this defaults to true. Because readFrom passes the current
   * value as the fallback for tag 9, a decoded instance whose stream lacks tag 9 keeps true.
   */
  public boolean haveBadge = true;
  public int status = 0;
  public int fanTicketGiftId = 0;
  public int fanGift = 0;
  public String badgeIcon = "";
  public long memberCount = 0L;
  /**
   * Null by default, and writeTo omits tag 15 entirely while it stays null, so an empty default
   * record encodes no list.
   */
  public ArrayList<String> fanAvatar = null;
  public int showActivityTaskPage = 0;
  public FanClubLevelView fanClubLevelView = null;
  public String discountIcon = "";
  public int discount;
  public int max = 0;
  public int levelIsMax = 0;
  public String leftBadgeIcon = "";
  public long freeGrowthValue = 0L;
  public long freeGrowthValueLimit = 0L;
  public String leftBadgeIconV2 = "";
  public FansUpgradeAwardGift fansUpgradeAwardGift = null;
  public long remainTime;

  /**
   * Pushes each field's initializer value back through its setter, leaving the defaults unchanged.
   * CREATOR decodes into an instance built here, so these defaults are what absent numeric tags
   * fall back to.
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
    setMax(this.max);
    setLevelIsMax(this.levelIsMax);
    setLeftBadgeIcon(this.leftBadgeIcon);
    setFreeGrowthValue(this.freeGrowthValue);
    setFreeGrowthValueLimit(this.freeGrowthValueLimit);
    setLeftBadgeIconV2(this.leftBadgeIconV2);
    setFansUpgradeAwardGift(this.fansUpgradeAwardGift);
  }
  
  /**
   * Arguments follow tag order 0 through 25 and are stored as given. Lists and structs are kept by
   * reference, not copied.
   */
  public FollowBadgeView(String avatarUrl, String nickName, String badgeName, long nowIntimate, long nextNeedIntimate, long limitGrowthValue, int level, int nextLevel, long growthValue, boolean haveBadge, int status, int fanTicketGiftId, int fanGift, String badgeIcon, long memberCount, ArrayList<String> fanAvatar, int showActivityTaskPage, FanClubLevelView fanClubLevelView, String discountIcon, int max, int levelIsMax, String leftBadgeIcon, long freeGrowthValue, long freeGrowthValueLimit, String leftBadgeIconV2, FansUpgradeAwardGift fansUpgradeAwardGift) {
    setAvatarUrl(avatarUrl);
    setNickName(nickName);
    setBadgeName(badgeName);
    setNowIntimate(nowIntimate);
    setNextNeedIntimate(nextNeedIntimate);
    setLimitGrowthValue(limitGrowthValue);
    setLevel(level);
    setNextLevel(nextLevel);
    setGrowthValue(growthValue);
    setHaveBadge(haveBadge);
    setStatus(status);
    setFanTicketGiftId(fanTicketGiftId);
    setFanGift(fanGift);
    setBadgeIcon(badgeIcon);
    setMemberCount(memberCount);
    setFanAvatar(fanAvatar);
    setShowActivityTaskPage(showActivityTaskPage);
    setFanClubLevelView(fanClubLevelView);
    setDiscountIcon(discountIcon);
    setMax(max);
    setLevelIsMax(levelIsMax);
    setLeftBadgeIcon(leftBadgeIcon);
    setFreeGrowthValue(freeGrowthValue);
    setFreeGrowthValueLimit(freeGrowthValueLimit);
    setLeftBadgeIconV2(leftBadgeIconV2);
    setFansUpgradeAwardGift(fansUpgradeAwardGift);
  }
  
  /**
   * Object.clone gives a shallow copy, so the clone shares the fanAvatar list and both nested
   * structs with the original. The catch only returns null if cloning is refused, which Cloneable
   * on this class prevents.
   */
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      return null;
    } 
  }
  
  /**
   * Returns 0 because the parcel holds only a byte array and no file descriptors.
   */
  public int describeContents() {
    return 0;
  }
  
  /**
   * Appends each field to the builder under its own name at the given indent, in tag order,
   * delegating nested structs and the list to JceDisplayer.
   */
  public void display(StringBuilder builder, int indent) {
    JceDisplayer jceDisplayer = new JceDisplayer(builder, indent);
    jceDisplayer.display(this.avatarUrl, "avatarUrl");
    jceDisplayer.display(this.nickName, "nickName");
    jceDisplayer.display(this.badgeName, "badgeName");
    jceDisplayer.display(this.nowIntimate, "nowIntimate");
    jceDisplayer.display(this.nextNeedIntimate, "nextNeedIntimate");
    jceDisplayer.display(this.limitGrowthValue, "limitGrowthValue");
    jceDisplayer.display(this.level, "level");
    jceDisplayer.display(this.nextLevel, "nextLevel");
    jceDisplayer.display(this.growthValue, "growthValue");
    jceDisplayer.display(this.haveBadge, "haveBadge");
    jceDisplayer.display(this.status, "status");
    jceDisplayer.display(this.fanTicketGiftId, "fanTicketGiftId");
    jceDisplayer.display(this.fanGift, "fanGift");
    jceDisplayer.display(this.badgeIcon, "badgeIcon");
    jceDisplayer.display(this.memberCount, "memberCount");
    jceDisplayer.display(this.fanAvatar, "fanAvatar");
    jceDisplayer.display(this.showActivityTaskPage, "showActivityTaskPage");
    jceDisplayer.display(this.fanClubLevelView, "fanClubLevelView");
    jceDisplayer.display(this.discountIcon, "discountIcon");
    jceDisplayer.display(this.max, "max");
    jceDisplayer.display(this.levelIsMax, "levelIsMax");
    jceDisplayer.display(this.leftBadgeIcon, "leftBadgeIcon");
    jceDisplayer.display(this.freeGrowthValue, "freeGrowthValue");
    jceDisplayer.display(this.freeGrowthValueLimit, "freeGrowthValueLimit");
    jceDisplayer.display(this.leftBadgeIconV2, "leftBadgeIconV2");
    jceDisplayer.display(this.fansUpgradeAwardGift, "fansUpgradeAwardGift");
  }
  
  public boolean equals(Object object) {
    if (this == object)
      return true; 
    if (object == null || getClass() != object.getClass())
      return false; 
    FollowBadgeView other = (FollowBadgeView) object;
    // Compares the same 26 fields that hashCode uses, with JceUtil.equals handling null
    // references. The first differing field makes the whole result false. The getClass check above
    // means a subclass instance never equals a plain one.
    return (!JceUtil.equals(this.avatarUrl, other.avatarUrl) || !JceUtil.equals(this.nickName, other.nickName) || !JceUtil.equals(this.badgeName, other.badgeName) || !JceUtil.equals(this.nowIntimate, other.nowIntimate) || !JceUtil.equals(this.nextNeedIntimate, other.nextNeedIntimate) || !JceUtil.equals(this.limitGrowthValue, other.limitGrowthValue) || !JceUtil.equals(this.level, other.level) || !JceUtil.equals(this.nextLevel, other.nextLevel) || !JceUtil.equals(this.growthValue, other.growthValue) || !JceUtil.equals(this.haveBadge, other.haveBadge) || !JceUtil.equals(this.status, other.status) || !JceUtil.equals(this.fanTicketGiftId, other.fanTicketGiftId) || !JceUtil.equals(this.fanGift, other.fanGift) || !JceUtil.equals(this.badgeIcon, other.badgeIcon) || !JceUtil.equals(this.memberCount, other.memberCount) || !JceUtil.equals(this.fanAvatar, other.fanAvatar) || !JceUtil.equals(this.showActivityTaskPage, other.showActivityTaskPage) || !JceUtil.equals(this.fanClubLevelView, other.fanClubLevelView) || !JceUtil.equals(this.discountIcon, other.discountIcon) || !JceUtil.equals(this.max, other.max) || !JceUtil.equals(this.levelIsMax, other.levelIsMax) || !JceUtil.equals(this.leftBadgeIcon, other.leftBadgeIcon) || !JceUtil.equals(this.freeGrowthValue, other.freeGrowthValue) || !JceUtil.equals(this.freeGrowthValueLimit, other.freeGrowthValueLimit) || !JceUtil.equals(this.leftBadgeIconV2, other.leftBadgeIconV2) || !JceUtil.equals(this.fansUpgradeAwardGift, other.fansUpgradeAwardGift)) ? false : true;
  }
  
  /**
   * Returns the package-qualified name as a literal, so it must be edited by hand if the class
   * moves or is renamed.
   */
  public String fullClassName() {
    return "com.calnorel.wup.nimo_buss.FollowBadgeView";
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
  
  public String getDiscountIcon() {
    return this.discountIcon;
  }
  
  public ArrayList<String> getFanAvatar() {
    return this.fanAvatar;
  }
  
  public FanClubLevelView getFanClubLevelView() {
    return this.fanClubLevelView;
  }
  
  public int getFanGift() {
    return this.fanGift;
  }
  
  public int getFanTicketGiftId() {
    return this.fanTicketGiftId;
  }
  
  public FansUpgradeAwardGift getFansUpgradeAwardGift() {
    return this.fansUpgradeAwardGift;
  }
  
  public long getFreeGrowthValue() {
    return this.freeGrowthValue;
  }
  
  public long getFreeGrowthValueLimit() {
    return this.freeGrowthValueLimit;
  }
  
  public long getGrowthValue() {
    return this.growthValue;
  }
  
  public boolean getHaveBadge() {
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
  
  public int getLevelIsMax() {
    return this.levelIsMax;
  }
  
  public long getLimitGrowthValue() {
    return this.limitGrowthValue;
  }
  
  public int getMax() {
    return this.max;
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
  
  public int getShowActivityTaskPage() {
    return this.showActivityTaskPage;
  }
  
  public int getStatus() {
    return this.status;
  }
  
  public int hashCode() {
    // Hashes the same 26 fields in the same order as equals, so equal records produce equal hash
    // codes. Arrays.hashCode then combines the per-field values positionally.
    return Arrays.hashCode(new int[] { 
          JceUtil.hashCode(this.avatarUrl), JceUtil.hashCode(this.nickName), JceUtil.hashCode(this.badgeName), JceUtil.hashCode(this.nowIntimate), JceUtil.hashCode(this.nextNeedIntimate), JceUtil.hashCode(this.limitGrowthValue), JceUtil.hashCode(this.level), JceUtil.hashCode(this.nextLevel), JceUtil.hashCode(this.growthValue), JceUtil.hashCode(this.haveBadge), 
          JceUtil.hashCode(this.status), JceUtil.hashCode(this.fanTicketGiftId), JceUtil.hashCode(this.fanGift), JceUtil.hashCode(this.badgeIcon), JceUtil.hashCode(this.memberCount), JceUtil.hashCode(this.fanAvatar), JceUtil.hashCode(this.showActivityTaskPage), JceUtil.hashCode(this.fanClubLevelView), JceUtil.hashCode(this.discountIcon), JceUtil.hashCode(this.max), 
          JceUtil.hashCode(this.levelIsMax), JceUtil.hashCode(this.leftBadgeIcon), JceUtil.hashCode(this.freeGrowthValue), JceUtil.hashCode(this.freeGrowthValueLimit), JceUtil.hashCode(this.leftBadgeIconV2), JceUtil.hashCode(this.fansUpgradeAwardGift) });
  }
  
  /**
   * Reads every tag as optional and passes each result through its setter. Numeric and boolean
   * reads receive the field's current value both as the type hint and as the value kept when the
   * tag is missing. For example, a stream that only carries tags 0 and 6 leaves nowIntimate at 0
   * and haveBadge at true on a default instance.
   */
  public void readFrom(JceInputStream stream) {
    setAvatarUrl(stream.readString(0, false));
    setNickName(stream.readString(1, false));
    setBadgeName(stream.readString(2, false));
    setNowIntimate(stream.read(this.nowIntimate, 3, false));
    setNextNeedIntimate(stream.read(this.nextNeedIntimate, 4, false));
    setLimitGrowthValue(stream.read(this.limitGrowthValue, 5, false));
    setLevel(stream.read(this.level, 6, false));
    setNextLevel(stream.read(this.nextLevel, 7, false));
    setGrowthValue(stream.read(this.growthValue, 8, false));
    setHaveBadge(stream.read(this.haveBadge, 9, false));
    setStatus(stream.read(this.status, 10, false));
    setFanTicketGiftId(stream.read(this.fanTicketGiftId, 11, false));
    setFanGift(stream.read(this.fanGift, 12, false));
    setBadgeIcon(stream.readString(13, false));
    setMemberCount(stream.read(this.memberCount, 14, false));
    // The prototype list needs one element because the stream infers the element type from it. An
    // empty list would give it nothing to decode the entries against.
    if (cache_fanAvatar == null) {
      cache_fanAvatar = new ArrayList<String>();
      cache_fanAvatar.add("");
    } 
    // The cast is needed because the stream's generic read returns Object. The prototype only
    // guides decoding, and whatever the stream returns is what gets stored.
    setFanAvatar((ArrayList<String>)stream.read(cache_fanAvatar, 15, false));
    setShowActivityTaskPage(stream.read(this.showActivityTaskPage, 16, false));
    // Same lazy setup as the list prototype. Creating it once here avoids allocating a throwaway
    // struct for every decode.
    if (cache_fanClubLevelView == null)
      cache_fanClubLevelView = new FanClubLevelView(); 
    setFanClubLevelView((FanClubLevelView)stream.read(cache_fanClubLevelView, 17, false));
    setDiscountIcon(stream.readString(18, false));
    setMax(stream.read(this.max, 19, false));
    setLevelIsMax(stream.read(this.levelIsMax, 20, false));
    setLeftBadgeIcon(stream.readString(21, false));
    setFreeGrowthValue(stream.read(this.freeGrowthValue, 22, false));
    setFreeGrowthValueLimit(stream.read(this.freeGrowthValueLimit, 23, false));
    setLeftBadgeIconV2(stream.readString(24, false));
    if (cache_fansUpgradeAwardGift == null)
      cache_fansUpgradeAwardGift = new FansUpgradeAwardGift(); 
    // Tag 25 is the last tag read, matching the last write in writeTo. New tags must use fresh
    // numbers on both sides so that older encodings still decode.
    setFansUpgradeAwardGift((FansUpgradeAwardGift)stream.read(cache_fansUpgradeAwardGift, 25, false));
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
  
  public void setDiscountIcon(String discountIcon) {
    this.discountIcon = discountIcon;
  }
  
  /**
   * Stores the caller's list itself, so later changes to that list show through this record and
   * through any Parcel written afterwards.
   */
  public void setFanAvatar(ArrayList<String> fanAvatar) {
    this.fanAvatar = fanAvatar;
  }
  
  public void setFanClubLevelView(FanClubLevelView fanClubLevelView) {
    this.fanClubLevelView = fanClubLevelView;
  }
  
  public void setFanGift(int fanGift) {
    this.fanGift = fanGift;
  }
  
  public void setFanTicketGiftId(int fanTicketGiftId) {
    this.fanTicketGiftId = fanTicketGiftId;
  }
  
  public void setFansUpgradeAwardGift(FansUpgradeAwardGift fansUpgradeAwardGift) {
    this.fansUpgradeAwardGift = fansUpgradeAwardGift;
  }
  
  public void setFreeGrowthValue(long freeGrowthValue) {
    this.freeGrowthValue = freeGrowthValue;
  }
  
  public void setFreeGrowthValueLimit(long freeGrowthValueLimit) {
    this.freeGrowthValueLimit = freeGrowthValueLimit;
  }
  
  public void setGrowthValue(long growthValue) {
    this.growthValue = growthValue;
  }
  
  public void setHaveBadge(boolean haveBadge) {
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
  
  public void setLevelIsMax(int levelIsMax) {
    this.levelIsMax = levelIsMax;
  }
  
  public void setLimitGrowthValue(long limitGrowthValue) {
    this.limitGrowthValue = limitGrowthValue;
  }
  
  public void setMax(int max) {
    this.max = max;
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
  
  public void setShowActivityTaskPage(int showActivityTaskPage) {
    this.showActivityTaskPage = showActivityTaskPage;
  }
  
  public void setStatus(int status) {
    this.status = status;
  }
  
  /**
   * Writes tags in ascending order from 0 to 25. Null strings, the null list and null nested
   * structs are skipped, so their tags are absent. Primitives are always written, even when they
   * are zero.
   */
  public void writeTo(JceOutputStream stream) {
    if (this.avatarUrl != null)
      stream.write(this.avatarUrl, 0); 
    if (this.nickName != null)
      stream.write(this.nickName, 1); 
    if (this.badgeName != null)
      stream.write(this.badgeName, 2); 
    // Numeric fields have no null state, so a zero value is still written and takes up space in
    // the encoding.
    stream.write(this.nowIntimate, 3);
    stream.write(this.nextNeedIntimate, 4);
    stream.write(this.limitGrowthValue, 5);
    stream.write(this.level, 6);
    stream.write(this.nextLevel, 7);
    stream.write(this.growthValue, 8);
    stream.write(this.haveBadge, 9);
    stream.write(this.status, 10);
    stream.write(this.fanTicketGiftId, 11);
    stream.write(this.fanGift, 12);
    if (this.badgeIcon != null)
      stream.write(this.badgeIcon, 13); 
    stream.write(this.memberCount, 14);
    // When this is skipped, a reader sees tag 15 as absent and its result depends on the stream's
    // handling of a missing optional list.
    if (this.fanAvatar != null)
      stream.write(this.fanAvatar, 15); 
    stream.write(this.showActivityTaskPage, 16);
    if (this.fanClubLevelView != null)
      stream.write(this.fanClubLevelView, 17); 
    if (this.discountIcon != null)
      stream.write(this.discountIcon, 18); 
    stream.write(this.max, 19);
    stream.write(this.levelIsMax, 20);
    if (this.leftBadgeIcon != null)
      stream.write(this.leftBadgeIcon, 21); 
    stream.write(this.freeGrowthValue, 22);
    stream.write(this.freeGrowthValueLimit, 23);
    if (this.leftBadgeIconV2 != null)
      stream.write(this.leftBadgeIconV2, 24); 
    if (this.fansUpgradeAwardGift != null)
      stream.write(this.fansUpgradeAwardGift, 25); 
  }
  
  /**
   * Encodes the whole record with writeTo into a new output stream and stores the bytes as one
   * array. The flags argument is not consulted.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream jceOutputStream = new JceOutputStream();
    writeTo(jceOutputStream);
    // A single byte array keeps the Parcel layout independent of the field list. CREATOR must read
    // it back with createByteArray so the two sides stay in step.
    parcel.writeByteArray(jceOutputStream.toByteArray());
  }
  
  static {
    // Explicitly null so the prototypes are built lazily inside readFrom, not when the class
    // loads.
    cache_fanAvatar = null;
    cache_fanClubLevelView = null;
    cache_fansUpgradeAwardGift = null;
    CREATOR = new Parcelable.Creator<FollowBadgeView>() {
        // Reverses writeToParcel: it takes the byte array, wraps it in an input stream, and
        // decodes into a default-constructed instance.
        public FollowBadgeView createFromParcel(Parcel parcel) {
          byte[] bytes = parcel.createByteArray();
          JceInputStream jceInputStream = new JceInputStream();
          // Points the input stream at the parcel's bytes before any read. Without this step
          // readFrom would have no data to decode.
          jceInputStream.warp(bytes);
          // Starting from the no-argument constructor gives the defaults that optional tags fall
          // back to, for example haveBadge true and every counter 0.
          FollowBadgeView followBadgeView = new FollowBadgeView();
          followBadgeView.readFrom(jceInputStream);
          return followBadgeView;
        }
        
        // Returns an array of nulls of the requested size for Android to fill as it unparcels
        // elements.
        public FollowBadgeView[] newArray(int size) {
          return new FollowBadgeView[size];
        }
      };
  }
}
