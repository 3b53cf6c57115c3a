/*
 * Holds a three-int status record (version, status code and progress in milliseconds) and moves it
 * in and out of the JCE tagged binary format and Android Parcels. writeTo and readFrom pair each
 * field with a fixed tag (0, 1, 2). writeToParcel encodes the struct with writeTo into a byte
 * array, and CREATOR decodes that array through readFrom, so both paths share one tag layout.
 * equals, hashCode and display all cover the same three fields.
 */
package com.calnorel.wup.adwatchtogether;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ADWatchTogetherStatus
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<ADWatchTogetherStatus> CREATOR = new Parcelable.Creator<ADWatchTogetherStatus>()
  {
    // Rebuilds an instance from the byte array written by writeToParcel; readFrom runs on a
    // freshly constructed object, so its zero fields are what get passed as the fallback values.
    public ADWatchTogetherStatus createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      ADWatchTogetherStatus status = new ADWatchTogetherStatus();
      status.readFrom(stream);
      return status;
    }
    
    public ADWatchTogetherStatus[] newArray(int size)
    {
      return new ADWatchTogetherStatus[size];
    }
  };
  public int iADStatus = 0;
  public int iCurProgressMs = 0;
  public int iVersion = 0;
  
  /**
   * The fields already start at 0, so these setter calls only reassign the same values.
   */
  public ADWatchTogetherStatus()
  {
    setIVersion(this.iVersion);
    setIADStatus(this.iADStatus);
    setICurProgressMs(this.iCurProgressMs);
  }
  
  /**
   * The argument order is version, status, progress, matching tags 0, 1, 2; for example (1, 2,
   * 1500) writes 1 at tag 0, 2 at tag 1 and 1500 at tag 2.
   */
  public ADWatchTogetherStatus(int version, int adStatus, int curProgressMs)
  {
    setIVersion(version);
    setIADStatus(adStatus);
    setICurProgressMs(curProgressMs);
  }
  
  public String className()
  {
    return "Nimo.ADWatchTogetherStatus";
  }
  
  public Object clone()
  {
    // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
    // returned.
    Object cloned = null;
    try
    {
      cloned = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return cloned;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iVersion, "iVersion");
    displayer.display(this.iADStatus, "iADStatus");
    displayer.display(this.iCurProgressMs, "iCurProgressMs");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    ADWatchTogetherStatus status = (ADWatchTogetherStatus)other;
    // Two statuses are equal only when all three ints match, which agrees with hashCode combining
    // the same three fields.
    return (JceUtil.equals(this.iVersion, status.iVersion)) && (JceUtil.equals(this.iADStatus, status.iADStatus)) && (JceUtil.equals(this.iCurProgressMs, status.iCurProgressMs));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.adwatchtogether.ADWatchTogetherStatus";
  }
  
  public int getIADStatus()
  {
    return this.iADStatus;
  }
  
  public int getICurProgressMs()
  {
    return this.iCurProgressMs;
  }
  
  public int getIVersion()
  {
    return this.iVersion;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iVersion), JceUtil.hashCode(this.iADStatus), JceUtil.hashCode(this.iCurProgressMs) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Each field is read as optional (false) from the same tag writeTo uses, with the current
    // field value passed in as the default for that tag.
    setIVersion(stream.read(this.iVersion, 0, false));
    setIADStatus(stream.read(this.iADStatus, 1, false));
    setICurProgressMs(stream.read(this.iCurProgressMs, 2, false));
  }
  
  public void setIADStatus(int iADStatus)
  {
    this.iADStatus = iADStatus;
  }
  
  public void setICurProgressMs(int iCurProgressMs)
  {
    this.iCurProgressMs = iCurProgressMs;
  }
  
  public void setIVersion(int iVersion)
  {
    this.iVersion = iVersion;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // These tags must stay in step with readFrom; changing only one side would put values into the
    // wrong fields after a round trip.
    stream.write(this.iVersion, 0);
    stream.write(this.iADStatus, 1);
    stream.write(this.iCurProgressMs, 2);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
