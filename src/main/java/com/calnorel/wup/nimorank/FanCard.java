/*
 * Carries a badge description: a name at tag 0, an int level at tag 1 and three icon strings at
 * tags 2 to 4. It is encoded as a Jce struct and carried across Android Parcels as those encoded
 * bytes. readFrom and writeTo define the tag layout, while CREATOR and writeToParcel only wrap it.
 * equals, hashCode and display all cover the same five fields in tag order. No static prototypes
 * are needed, because every field is a string or an int.
 */
package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FanCard extends JceStruct implements Cloneable, Parcelable {
  /**
   * Reverses writeToParcel: it reads one byte array, wraps it in a Jce stream and decodes it into
   * a new FanCard.
   */
  public static final Parcelable.Creator<FanCard> CREATOR = new Parcelable.Creator()
  {
    public FanCard createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      FanCard card = new FanCard();
      card.readFrom(stream);
      return card;
    }
    
    public FanCard[] newArray(int size)
    {
      return new FanCard[size];
    }
  };
  public String badgeIcon = "";
  public String badgeName = "";
  public String leftBadgeIcon = "";
  public String leftBadgeIconV2 = "";
  public int level = 0;
  
  /**
   * Strings start empty and level starts at zero; the setters reassign those same defaults.
   */
  public FanCard() {
    setBadgeName("");
    setLevel(level);
    setBadgeIcon(badgeIcon);
    setLeftBadgeIcon(leftBadgeIcon);
    setLeftBadgeIconV2(leftBadgeIconV2);
  }
  
  public FanCard(String badgeName, int level, String badgeIcon, String leftBadgeIcon, String leftBadgeIconV2) {
    setBadgeName(badgeName);
    setLevel(level);
    setBadgeIcon(badgeIcon);
    setLeftBadgeIcon(leftBadgeIcon);
    setLeftBadgeIconV2(leftBadgeIconV2);
  }
  
  public int describeContents() {
    return 0;
  }
  
  public String className() {
    return "NimoRank.FanCard";
  }
  
  /**
   * The result comes from super.clone(). If that throws CloneNotSupportedException, null is
   * returned.
   */
  public Object clone() {
    Object copy = null;
    try {
      Object cloned = super.clone();
      copy = cloned;
    } catch (CloneNotSupportedException e) {}
    return copy;
  }
  
  public void display(StringBuilder builder, int indent) {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(badgeName, "badgeName");
    displayer.display(level, "level");
    displayer.display(badgeIcon, "badgeIcon");
    displayer.display(leftBadgeIcon, "leftBadgeIcon");
    displayer.display(leftBadgeIconV2, "leftBadgeIconV2");
  }
  
  /**
   * Using getClass rather than instanceof means a subclass instance never equals a FanCard. The
   * five fields compared here match those hashed in hashCode.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    FanCard other = (FanCard)obj;
    return JceUtil.equals(badgeName, other.badgeName) && JceUtil.equals(level, other.level) && JceUtil.equals(badgeIcon, other.badgeIcon) && JceUtil.equals(leftBadgeIcon, other.leftBadgeIcon) && JceUtil.equals(leftBadgeIconV2, other.leftBadgeIconV2);
  }
  
  public String fullClassName() {
    return "com.calnorel.wup.nimorank.FanCard";
  }
  
  public String getBadgeIcon() {
    return badgeIcon;
  }
  
  public String getBadgeName() {
    return badgeName;
  }
  
  public String getLeftBadgeIcon() {
    return leftBadgeIcon;
  }
  
  public String getLeftBadgeIconV2() {
    return leftBadgeIconV2;
  }
  
  public int getLevel() {
    return level;
  }
  
  /**
   * Folds five hashes with Arrays.hashCode, starting from 1 and computing 31*result + h for each.
   * If every field hash were zero, the result would be 31 to the fifth power, 28629151.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(badgeName), JceUtil.hashCode(level), JceUtil.hashCode(badgeIcon), JceUtil.hashCode(leftBadgeIcon), JceUtil.hashCode(leftBadgeIconV2) });
  }
  
  /**
   * Strings are read by tag with no fallback argument. level passes its current value, so an
   * absent tag 1 leaves it as it was. The tag order matches writeTo.
   */
  public void readFrom(JceInputStream stream) {
    setBadgeName(stream.readString(0, false));
    setLevel(stream.read(level, 1, false));
    setBadgeIcon(stream.readString(2, false));
    setLeftBadgeIcon(stream.readString(3, false));
    setLeftBadgeIconV2(stream.readString(4, false));
  }
  
  public void setBadgeIcon(String badgeIcon) {
    this.badgeIcon = badgeIcon;
  }
  
  public void setBadgeName(String badgeName) {
    this.badgeName = badgeName;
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
  
  /**
   * level is always written, but each string is written only when non-null. A null string
   * therefore comes back as whatever readString yields for a missing tag, rather than as an empty
   * string.
   */
  public void writeTo(JceOutputStream stream) {
    if (badgeName != null) {
      stream.write(badgeName, 0);
    }
    stream.write(level, 1);
    if (badgeIcon != null) {
      stream.write(badgeIcon, 2);
    }
    if (leftBadgeIcon != null) {
      stream.write(leftBadgeIcon, 3);
    }
    if (leftBadgeIconV2 != null) {
      stream.write(leftBadgeIconV2, 4);
    }
  }
  
  /**
   * Stores the Jce bytes as a single byte array. CREATOR must read exactly one array back with
   * createByteArray.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
