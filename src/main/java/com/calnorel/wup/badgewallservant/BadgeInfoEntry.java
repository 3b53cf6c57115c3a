/*
 * Carries one badge entry with eleven fields as a tagged binary struct: writeTo emits tags 0
 * through 10, and readFrom reads the same tags back, so both methods must agree on each tag's
 * number and value type. For Android parceling, writeToParcel stores the writeTo bytes as a single
 * byte array, and CREATOR decodes them into a new default instance. equals and hashCode compare
 * and mix the same eleven fields, and display prints them in the same tag order.
 */
package com.calnorel.wup.badgewallservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BadgeInfoEntry
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * The Android framework reads this field by name when unparceling, so its name and its public
   * static final modifiers must not change.
   */
  public static final Parcelable.Creator<BadgeInfoEntry> CREATOR;
  /**
   * Every field starts at zero or an empty string, so a freshly built entry has no null strings
   * and writeTo emits all eleven tags.
   */
  public int iBadgeId = 0;
  public int iBadgeType = 0;
  public int iGetMethod = 0;
  public int iIsEnd = 0;
  public int iLightStat = 0;
  public long lLightUpTime = 0L;
  public String sDesc = "";
  public String sDynamicIcon = "";
  public String sIcon = "";
  public String sLink = "";
  public String sName = "";
  
  static
  {
    CREATOR = new Parcelable.Creator<BadgeInfoEntry>()
    {
      public BadgeInfoEntry createFromParcel(Parcel parcel)
      {
        // Takes the one byte array that writeToParcel put into the parcel; the read must mirror
        // that write.
        byte[] bytes = parcel.createByteArray();
        JceInputStream stream = new JceInputStream();
        stream.warp(bytes);
        // The numeric reads fall back to the current field values, so decoding into a default
        // entry makes zero the result for any missing numeric tag.
        BadgeInfoEntry entry = new BadgeInfoEntry();
        entry.readFrom(stream);
        return entry;
      }
      
      public BadgeInfoEntry[] newArray(int size)
      {
        return new BadgeInfoEntry[size];
      }
    };
  }
  
  /**
   * Runs each field's initializer value back through its setter, which leaves the entry in the
   * same state as its field defaults.
   */
  public BadgeInfoEntry()
  {
    setIBadgeId(this.iBadgeId);
    setIBadgeType(this.iBadgeType);
    setSIcon(this.sIcon);
    setSName(this.sName);
    setILightStat(this.iLightStat);
    setSDynamicIcon(this.sDynamicIcon);
    setSDesc(this.sDesc);
    setSLink(this.sLink);
    setIIsEnd(this.iIsEnd);
    setLLightUpTime(this.lLightUpTime);
    setIGetMethod(this.iGetMethod);
  }
  
  /**
   * Assigns every argument through its setter without validation; any of the five string arguments
   * may be null, which later drops that string's tag from writeTo output.
   */
  public BadgeInfoEntry(int iBadgeId, int iBadgeType, String sIcon, String sName, int iLightStat, String sDynamicIcon, String sDesc, String sLink, int iIsEnd, long lLightUpTime, int iGetMethod)
  {
    setIBadgeId(iBadgeId);
    setIBadgeType(iBadgeType);
    setSIcon(sIcon);
    setSName(sName);
    setILightStat(iLightStat);
    setSDynamicIcon(sDynamicIcon);
    setSDesc(sDesc);
    setSLink(sLink);
    setIIsEnd(iIsEnd);
    setLLightUpTime(lLightUpTime);
    setIGetMethod(iGetMethod);
  }
  
  /**
   * Returns a fixed dotted name, distinct from the package path given by fullClassName.
   */
  public String className()
  {
    return "Nimo.BadgeInfoEntry";
  }
  
  public Object clone()
  {
    try
    {
      // A CloneNotSupportedException from super.clone is caught and ignored, so this method then
      // returns null rather than a copy.
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }
  
  public int describeContents()
  {
    // Returns zero because the parcel holds only a byte array and no file descriptors.
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    // Prints each field with its label at the requested indent, following the tag order from 0 to
    // 10.
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iBadgeId, "iBadgeId");
    displayer.display(this.iBadgeType, "iBadgeType");
    displayer.display(this.sIcon, "sIcon");
    displayer.display(this.sName, "sName");
    displayer.display(this.iLightStat, "iLightStat");
    displayer.display(this.sDynamicIcon, "sDynamicIcon");
    displayer.display(this.sDesc, "sDesc");
    displayer.display(this.sLink, "sLink");
    displayer.display(this.iIsEnd, "iIsEnd");
    displayer.display(this.lLightUpTime, "lLightUpTime");
    displayer.display(this.iGetMethod, "iGetMethod");
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    // An exact class check instead of instanceof keeps a subclass from ever equalling this type,
    // so equality stays symmetric.
    if (getClass() != o.getClass()) {
      return false;
    }
    BadgeInfoEntry other = (BadgeInfoEntry)o;
    // Requires all eleven fields to match; hashCode mixes the same fields, so equal entries always
    // hash alike.
    return (JceUtil.equals(this.iBadgeId, other.iBadgeId)) && (JceUtil.equals(this.iBadgeType, other.iBadgeType)) && (JceUtil.equals(this.sIcon, other.sIcon)) && (JceUtil.equals(this.sName, other.sName)) && (JceUtil.equals(this.iLightStat, other.iLightStat)) && (JceUtil.equals(this.sDynamicIcon, other.sDynamicIcon)) && (JceUtil.equals(this.sDesc, other.sDesc)) && (JceUtil.equals(this.sLink, other.sLink)) && (JceUtil.equals(this.iIsEnd, other.iIsEnd)) && (JceUtil.equals(this.lLightUpTime, other.lLightUpTime)) && (JceUtil.equals(this.iGetMethod, other.iGetMethod));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.badgewallservant.BadgeInfoEntry";
  }
  
  public int getIBadgeId()
  {
    return this.iBadgeId;
  }
  
  public int getIBadgeType()
  {
    return this.iBadgeType;
  }
  
  public int getIGetMethod()
  {
    return this.iGetMethod;
  }
  
  public int getIIsEnd()
  {
    return this.iIsEnd;
  }
  
  public int getILightStat()
  {
    return this.iLightStat;
  }
  
  public long getLLightUpTime()
  {
    return this.lLightUpTime;
  }
  
  public String getSDesc()
  {
    return this.sDesc;
  }
  
  public String getSDynamicIcon()
  {
    return this.sDynamicIcon;
  }
  
  public String getSIcon()
  {
    return this.sIcon;
  }
  
  public String getSLink()
  {
    return this.sLink;
  }
  
  public String getSName()
  {
    return this.sName;
  }
  
  public int hashCode()
  {
    // Arrays.hashCode begins at 1 and, for each of the eleven per-field hashes, multiplies by 31
    // and adds the next value; the long lLightUpTime is reduced to an int by JceUtil.hashCode
    // before it joins the array.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iBadgeId), JceUtil.hashCode(this.iBadgeType), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.iLightStat), JceUtil.hashCode(this.sDynamicIcon), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.sLink), JceUtil.hashCode(this.iIsEnd), JceUtil.hashCode(this.lLightUpTime), JceUtil.hashCode(this.iGetMethod) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Each numeric read passes the field's current value as a fallback and false to make the tag
    // optional. Each string read passes no fallback, so the field is replaced by whatever
    // readString returns for that tag.
    setIBadgeId(stream.read(this.iBadgeId, 0, false));
    setIBadgeType(stream.read(this.iBadgeType, 1, false));
    setSIcon(stream.readString(2, false));
    setSName(stream.readString(3, false));
    setILightStat(stream.read(this.iLightStat, 4, false));
    setSDynamicIcon(stream.readString(5, false));
    setSDesc(stream.readString(6, false));
    setSLink(stream.readString(7, false));
    setIIsEnd(stream.read(this.iIsEnd, 8, false));
    // lLightUpTime is read as a long under tag 9, matching the long written for tag 9 in writeTo.
    setLLightUpTime(stream.read(this.lLightUpTime, 9, false));
    setIGetMethod(stream.read(this.iGetMethod, 10, false));
  }
  
  public void setIBadgeId(int iBadgeId)
  {
    this.iBadgeId = iBadgeId;
  }
  
  public void setIBadgeType(int iBadgeType)
  {
    this.iBadgeType = iBadgeType;
  }
  
  public void setIGetMethod(int iGetMethod)
  {
    this.iGetMethod = iGetMethod;
  }
  
  public void setIIsEnd(int iIsEnd)
  {
    this.iIsEnd = iIsEnd;
  }
  
  public void setILightStat(int iLightStat)
  {
    this.iLightStat = iLightStat;
  }
  
  public void setLLightUpTime(long lLightUpTime)
  {
    this.lLightUpTime = lLightUpTime;
  }
  
  public void setSDesc(String sDesc)
  {
    this.sDesc = sDesc;
  }
  
  public void setSDynamicIcon(String sDynamicIcon)
  {
    this.sDynamicIcon = sDynamicIcon;
  }
  
  public void setSIcon(String sIcon)
  {
    this.sIcon = sIcon;
  }
  
  public void setSLink(String sLink)
  {
    this.sLink = sLink;
  }
  
  public void setSName(String sName)
  {
    this.sName = sName;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // Int and long fields are always written, but each string is written only when non-null, so a
    // null string leaves a gap in the tag sequence for readFrom to handle.
    stream.write(this.iBadgeId, 0);
    stream.write(this.iBadgeType, 1);
    if (this.sIcon != null) {
      stream.write(this.sIcon, 2);
    }
    if (this.sName != null) {
      stream.write(this.sName, 3);
    }
    stream.write(this.iLightStat, 4);
    if (this.sDynamicIcon != null) {
      stream.write(this.sDynamicIcon, 5);
    }
    if (this.sDesc != null) {
      stream.write(this.sDesc, 6);
    }
    if (this.sLink != null) {
      stream.write(this.sLink, 7);
    }
    stream.write(this.iIsEnd, 8);
    stream.write(this.lLightUpTime, 9);
    stream.write(this.iGetMethod, 10);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Encodes the whole entry with writeTo, then stores the bytes as one byte array; flags is not
    // used.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
