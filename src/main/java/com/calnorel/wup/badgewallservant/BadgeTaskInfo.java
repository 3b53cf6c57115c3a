/*
 * Holds one badge task record as a tagged binary struct with six fields. writeTo numbers them 0 to
 * 5 starting from iTaskType, and readFrom decodes the same tags, so the declaration order of the
 * fields does not decide the wire order; the tag numbers do. writeToParcel wraps the writeTo bytes
 * in a parcel byte array, and CREATOR decodes them back into a new instance, while equals,
 * hashCode and display cover the same six fields in tag order.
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

public class BadgeTaskInfo
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * The Android framework finds this creator by its exact name, so it must remain a public static
   * final field called CREATOR.
   */
  public static final Parcelable.Creator<BadgeTaskInfo> CREATOR;
  /**
   * Both strings start empty and all counters start at zero, so a default task writes all six
   * tags.
   */
  public String sActLink = "";
  public String sName = "";
  public int iCurrProgress = 0;
  public int iJumpType = 0;
  public int iTargetProgress = 0;
  public int iTaskType = 0;
  
  static
  {
    CREATOR = new Parcelable.Creator<BadgeTaskInfo>()
    {
      public BadgeTaskInfo createFromParcel(Parcel parcel)
      {
        // Pulls back the single byte array that writeToParcel wrote.
        byte[] bytes = parcel.createByteArray();
        JceInputStream stream = new JceInputStream();
        stream.warp(bytes);
        // Decoding into a fresh default task means a missing numeric tag falls back to zero,
        // because each numeric read passes the current field value as its default.
        BadgeTaskInfo info = new BadgeTaskInfo();
        info.readFrom(stream);
        return info;
      }
      
      public BadgeTaskInfo[] newArray(int size)
      {
        return new BadgeTaskInfo[size];
      }
    };
  }
  
  /**
   * Passes every field's initializer value back through its setter, so the resulting state matches
   * the field defaults.
   */
  public BadgeTaskInfo()
  {
    setITaskType(this.iTaskType);
    setSName(this.sName);
    setIJumpType(this.iJumpType);
    setSActLink(this.sActLink);
    setICurrProgress(this.iCurrProgress);
    setITargetProgress(this.iTargetProgress);
  }
  
  /**
   * Stores the arguments as given; the setters do not check, for example, that iCurrProgress stays
   * within iTargetProgress, and a null string only drops its tag from writeTo output.
   */
  public BadgeTaskInfo(int iTaskType, String sName, int iJumpType, String sActLink, int iCurrProgress, int iTargetProgress)
  {
    setITaskType(iTaskType);
    setSName(sName);
    setIJumpType(iJumpType);
    setSActLink(sActLink);
    setICurrProgress(iCurrProgress);
    setITargetProgress(iTargetProgress);
  }
  
  public String className()
  {
    // Returns a fixed dotted name, different from the Java package path returned by fullClassName.
    return "Nimo.BadgeTaskInfo";
  }
  
  public Object clone()
  {
    try
    {
      // When super.clone throws CloneNotSupportedException, the catch block discards it and the
      // method falls through to return null.
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    // Prints the fields in tag order, starting with iTaskType under tag 0, rather than in
    // declaration order.
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iTaskType, "iTaskType");
    displayer.display(this.sName, "sName");
    displayer.display(this.iJumpType, "iJumpType");
    displayer.display(this.sActLink, "sActLink");
    displayer.display(this.iCurrProgress, "iCurrProgress");
    displayer.display(this.iTargetProgress, "iTargetProgress");
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    // The exact class comparison keeps a subclass instance from equalling this type, so equality
    // stays symmetric.
    if (getClass() != o.getClass()) {
      return false;
    }
    BadgeTaskInfo other = (BadgeTaskInfo)o;
    // All six fields must match, the same six that hashCode mixes, so equal tasks produce equal
    // hashes.
    return (JceUtil.equals(this.iTaskType, other.iTaskType)) && (JceUtil.equals(this.sName, other.sName)) && (JceUtil.equals(this.iJumpType, other.iJumpType)) && (JceUtil.equals(this.sActLink, other.sActLink)) && (JceUtil.equals(this.iCurrProgress, other.iCurrProgress)) && (JceUtil.equals(this.iTargetProgress, other.iTargetProgress));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.badgewallservant.BadgeTaskInfo";
  }
  
  public int getICurrProgress()
  {
    return this.iCurrProgress;
  }
  
  public int getIJumpType()
  {
    return this.iJumpType;
  }
  
  public int getITargetProgress()
  {
    return this.iTargetProgress;
  }
  
  public int getITaskType()
  {
    return this.iTaskType;
  }
  
  public String getSActLink()
  {
    return this.sActLink;
  }
  
  public String getSName()
  {
    return this.sName;
  }
  
  public int hashCode()
  {
    // Arrays.hashCode starts at 1 and, for each element, multiplies by 31 and adds the element, so
    // the six per-field hashes are combined in tag order.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iTaskType), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.iJumpType), JceUtil.hashCode(this.sActLink), JceUtil.hashCode(this.iCurrProgress), JceUtil.hashCode(this.iTargetProgress) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Numeric reads pass the current field value as the fallback and false for an optional tag;
    // string reads take only the tag, so sName and sActLink are replaced by whatever readString
    // returns.
    setITaskType(stream.read(this.iTaskType, 0, false));
    setSName(stream.readString(1, false));
    setIJumpType(stream.read(this.iJumpType, 2, false));
    setSActLink(stream.readString(3, false));
    setICurrProgress(stream.read(this.iCurrProgress, 4, false));
    setITargetProgress(stream.read(this.iTargetProgress, 5, false));
  }
  
  public void setICurrProgress(int iCurrProgress)
  {
    this.iCurrProgress = iCurrProgress;
  }
  
  public void setIJumpType(int iJumpType)
  {
    this.iJumpType = iJumpType;
  }
  
  public void setITargetProgress(int iTargetProgress)
  {
    this.iTargetProgress = iTargetProgress;
  }
  
  public void setITaskType(int iTaskType)
  {
    this.iTaskType = iTaskType;
  }
  
  public void setSActLink(String sActLink)
  {
    this.sActLink = sActLink;
  }
  
  public void setSName(String sName)
  {
    this.sName = sName;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // Int fields go out on every call, and each string is written only when it is non-null; the
    // tag numbers must stay the same as those in readFrom.
    stream.write(this.iTaskType, 0);
    if (this.sName != null) {
      stream.write(this.sName, 1);
    }
    stream.write(this.iJumpType, 2);
    if (this.sActLink != null) {
      stream.write(this.sActLink, 3);
    }
    stream.write(this.iCurrProgress, 4);
    stream.write(this.iTargetProgress, 5);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Encodes with writeTo and passes the finished bytes to the parcel as one array, ignoring
    // flags.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
