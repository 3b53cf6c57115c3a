/*
 * Wraps a single integer title id as a tagged struct under tag 0, which serves both as the binary
 * encoding and, through writeToParcel and CREATOR, as the Android parcel form.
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

public class BadgeWallTitle
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * The Android framework locates this creator by name, so it must stay a public static final
   * field named CREATOR.
   */
  public static final Parcelable.Creator<BadgeWallTitle> CREATOR;
  public int iTitleId = 0;
  
  static
  {
    CREATOR = new Parcelable.Creator<BadgeWallTitle>()
    {
      public BadgeWallTitle createFromParcel(Parcel parcel)
      {
        // Reads back the one byte array that writeToParcel wrote, then decodes it into a new
        // default title.
        byte[] bytes = parcel.createByteArray();
        JceInputStream stream = new JceInputStream();
        stream.warp(bytes);
        BadgeWallTitle title = new BadgeWallTitle();
        title.readFrom(stream);
        return title;
      }
      
      public BadgeWallTitle[] newArray(int size)
      {
        return new BadgeWallTitle[size];
      }
    };
  }
  
  /**
   * Passes the initializer value of zero back through the setter, so a default title has iTitleId
   * equal to 0.
   */
  public BadgeWallTitle()
  {
    setITitleId(this.iTitleId);
  }
  
  public BadgeWallTitle(int iTitleId)
  {
    setITitleId(iTitleId);
  }
  
  public String className()
  {
    return "Nimo.BadgeWallTitle";
  }
  
  public Object clone()
  {
    try
    {
      // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
      // returned.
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
    new JceDisplayer(builder, level).display(this.iTitleId, "iTitleId");
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    // An exact class check means a subclass instance never equals a BadgeWallTitle.
    if (getClass() != o.getClass()) {
      return false;
    }
    BadgeWallTitle other = (BadgeWallTitle)o;
    return JceUtil.equals(this.iTitleId, other.iTitleId);
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.badgewallservant.BadgeWallTitle";
  }
  
  public int getITitleId()
  {
    return this.iTitleId;
  }
  
  public int hashCode()
  {
    // Arrays.hashCode of a one-element array is 31 * 1 + h, so the result is 31 plus
    // JceUtil.hashCode(iTitleId).
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iTitleId) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // The current iTitleId is passed as the fallback, and false marks tag 0 as optional.
    setITitleId(stream.read(this.iTitleId, 0, false));
  }
  
  public void setITitleId(int iTitleId)
  {
    this.iTitleId = iTitleId;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.iTitleId, 0);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // The parcel holds only the writeTo bytes as one array; flags is ignored.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
