/*
 * Holds one badge record that travels as a tagged binary struct. writeTo encodes each of its nine
 * fields under a fixed numeric tag from 0 to 8, and readFrom decodes them by the same tags, so the
 * tag numbers and value types in the two methods must stay in step. Android parceling reuses this
 * encoding: writeToParcel stores the encoded bytes as one byte array, and CREATOR rebuilds a fresh
 * instance from them. equals, hashCode and display all walk the same nine fields in tag order.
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

public class BadgeInfo
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * The Android framework looks up this field by name to rebuild instances, so it must stay
   * public, static, final and named CREATOR.
   */
  public static final Parcelable.Creator<BadgeInfo> CREATOR;
  /**
   * The initializers give every new instance zeros and empty, non-null strings, so writeTo on a
   * default-built object emits all nine tags.
   */
  public double dRate = 0.0D;
  public int iBadgeId = 0;
  public int iBadgeType = 0;
  public int iExpireDay = 0;
  public int iSortWeight = 0;
  public int iTaskType = 0;
  public String sDesc = "";
  public String sIcon = "";
  public String sName = "";
  
  static
  {
    CREATOR = new Parcelable.Creator<BadgeInfo>()
    {
      public BadgeInfo createFromParcel(Parcel parcel)
      {
        // Reads back the single byte array that writeToParcel wrote, so parcel reads here must
        // mirror those writes.
        byte[] bytes = parcel.createByteArray();
        JceInputStream stream = new JceInputStream();
        stream.warp(bytes);
        // Decoding starts from a default instance, so the fallback passed for a numeric tag
        // missing from the bytes is the initializer value of zero.
        BadgeInfo info = new BadgeInfo();
        info.readFrom(stream);
        return info;
      }
      
      public BadgeInfo[] newArray(int size)
      {
        return new BadgeInfo[size];
      }
    };
  }
  
  /**
   * Passes each field's current initializer value back through its setter, so the resulting state
   * equals the field defaults.
   */
  public BadgeInfo() //构造函数
  {
    setIBadgeId(this.iBadgeId);
    setIBadgeType(this.iBadgeType);
    setSIcon(this.sIcon);
    setSName(this.sName);
    setSDesc(this.sDesc);
    setDRate(this.dRate);
    setIExpireDay(this.iExpireDay);
    setISortWeight(this.iSortWeight);
    setITaskType(this.iTaskType);
  }
  
  /**
   * Stores each argument through its setter with no checks; a null string is accepted and later
   * makes writeTo leave out that string's tag.
   */
  public BadgeInfo(int iBadgeId, int iBadgeType, String sIcon, String sName, String sDesc, double dRate, int iExpireDay, int iSortWeight, int iTaskType)
  {
    setIBadgeId(iBadgeId);
    setIBadgeType(iBadgeType);
    setSIcon(sIcon);
    setSName(sName);
    setSDesc(sDesc);
    setDRate(dRate);
    setIExpireDay(iExpireDay);
    setISortWeight(iSortWeight);
    setITaskType(iTaskType);
  }
  
  /**
   * Returns a fixed dotted name that is separate from the Java package path returned by
   * fullClassName.
   */
  public String className()
  {
    return "Nimo.BadgeInfo";
  }
  
  public Object clone()
  {
    try
    {
      // If super.clone throws CloneNotSupportedException, the catch swallows it and the method
      // returns null, so callers must handle a null copy.
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }
  
  public int describeContents()
  {
    // Zero declares that the parcel contents hold no file descriptors.
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    // Appends each field under its own label at the given indent level, in the same order as the
    // tags.
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iBadgeId, "iBadgeId");
    displayer.display(this.iBadgeType, "iBadgeType");
    displayer.display(this.sIcon, "sIcon");
    displayer.display(this.sName, "sName");
    displayer.display(this.sDesc, "sDesc");
    displayer.display(this.dRate, "dRate");
    displayer.display(this.iExpireDay, "iExpireDay");
    displayer.display(this.iSortWeight, "iSortWeight");
    displayer.display(this.iTaskType, "iTaskType");
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    // Comparing exact classes rather than using instanceof means a subclass instance never equals
    // this type, which keeps equals symmetric.
    if (getClass() != o.getClass()) {
      return false;
    }
    BadgeInfo other = (BadgeInfo)o;
    // All nine fields must match, and hashCode mixes the same nine, so equal objects always
    // produce equal hashes.
    return (JceUtil.equals(this.iBadgeId, other.iBadgeId)) && (JceUtil.equals(this.iBadgeType, other.iBadgeType)) && (JceUtil.equals(this.sIcon, other.sIcon)) && (JceUtil.equals(this.sName, other.sName)) && (JceUtil.equals(this.sDesc, other.sDesc)) && (JceUtil.equals(this.dRate, other.dRate)) && (JceUtil.equals(this.iExpireDay, other.iExpireDay)) && (JceUtil.equals(this.iSortWeight, other.iSortWeight)) && (JceUtil.equals(this.iTaskType, other.iTaskType));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.badgewallservant.BadgeInfo";
  }
  
  public double getDRate()
  {
    return this.dRate;
  }
  
  public int getIBadgeId()
  {
    return this.iBadgeId;
  }
  
  public int getIBadgeType()
  {
    return this.iBadgeType;
  }
  
  public int getIExpireDay()
  {
    return this.iExpireDay;
  }
  
  public int getISortWeight()
  {
    return this.iSortWeight;
  }
  
  public int getITaskType()
  {
    return this.iTaskType;
  }
  
  public String getSDesc()
  {
    return this.sDesc;
  }
  
  public String getSIcon()
  {
    return this.sIcon;
  }
  
  public String getSName()
  {
    return this.sName;
  }
  
  public int hashCode()
  {
    // Arrays.hashCode starts at 1 and, for each element, multiplies the running value by 31 and
    // adds the element; a single element h gives 31 + h, and here nine per-field hashes are folded
    // in tag order.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iBadgeId), JceUtil.hashCode(this.iBadgeType), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.dRate), JceUtil.hashCode(this.iExpireDay), JceUtil.hashCode(this.iSortWeight), JceUtil.hashCode(this.iTaskType) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Numeric reads pass the current field value as a fallback and false to mark the tag optional.
    // String reads pass no fallback, so each string field is overwritten by whatever readString
    // returns for its tag.
    setIBadgeId(stream.read(this.iBadgeId, 0, false));
    setIBadgeType(stream.read(this.iBadgeType, 1, false));
    setSIcon(stream.readString(2, false));
    setSName(stream.readString(3, false));
    setSDesc(stream.readString(4, false));
    // dRate is read as a double under tag 5, matching the double that writeTo writes for that tag;
    // changing either side alone would break decoding.
    setDRate(stream.read(this.dRate, 5, false));
    setIExpireDay(stream.read(this.iExpireDay, 6, false));
    setISortWeight(stream.read(this.iSortWeight, 7, false));
    setITaskType(stream.read(this.iTaskType, 8, false));
  }
  
  public void setDRate(double dRate)
  {
    this.dRate = dRate;
  }
  
  public void setIBadgeId(int iBadgeId)
  {
    this.iBadgeId = iBadgeId;
  }
  
  public void setIBadgeType(int iBadgeType)
  {
    this.iBadgeType = iBadgeType;
  }
  
  public void setIExpireDay(int iExpireDay)
  {
    this.iExpireDay = iExpireDay;
  }
  
  public void setISortWeight(int iSortWeight)
  {
    this.iSortWeight = iSortWeight;
  }
  
  public void setITaskType(int iTaskType)
  {
    this.iTaskType = iTaskType;
  }
  
  public void setSDesc(String sDesc)
  {
    this.sDesc = sDesc;
  }
  
  public void setSIcon(String sIcon)
  {
    this.sIcon = sIcon;
  }
  
  public void setSName(String sName)
  {
    this.sName = sName;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // Numeric fields are written on every call, while a null string is skipped so its tag is
    // absent from the output; every tag number here must match readFrom.
    stream.write(this.iBadgeId, 0);
    stream.write(this.iBadgeType, 1);
    if (this.sIcon != null) {
      stream.write(this.sIcon, 2);
    }
    if (this.sName != null) {
      stream.write(this.sName, 3);
    }
    if (this.sDesc != null) {
      stream.write(this.sDesc, 4);
    }
    stream.write(this.dRate, 5);
    stream.write(this.iExpireDay, 6);
    stream.write(this.iSortWeight, 7);
    stream.write(this.iTaskType, 8);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Encodes through writeTo into a fresh stream and hands the whole result to the parcel as one
    // byte array; flags is ignored.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
