/*
 * Carries three request values (an int offset, an int pageSize and a String timeZone) and converts
 * them to and from Jce tagged binary under tags 0, 1 and 2. The Parcel support wraps that same Jce
 * encoding in a single byte array, so writeTo and readFrom define the parcel layout too. equals
 * and hashCode both use all three fields.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EventScheduleReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Decodes the byte array from writeToParcel by running readFrom on a fresh default instance. Any
   * tag missing from the bytes leaves that instance's default in place for the int fields.
   */
  public static final Parcelable.Creator<EventScheduleReq> CREATOR = new Parcelable.Creator<EventScheduleReq>()
  {
    public EventScheduleReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      EventScheduleReq req = new EventScheduleReq();
      req.readFrom(stream);
      return req;
    }
    
    public EventScheduleReq[] newArray(int size)
    {
      return new EventScheduleReq[size];
    }
  };
  public int offset = 0;
  public int pageSize = 0;
  public String timeZone = "";
  
  /**
   * Stores the initializer defaults again: 0 for offset, 0 for pageSize and an empty timeZone.
   */
  public EventScheduleReq()
  {
    setOffset(this.offset);
    setPageSize(this.pageSize);
    setTimeZone(this.timeZone);
  }
  
  /**
   * Stores the values as given. No range checks are made, so a negative offset or pageSize is kept
   * and written as is.
   */
  public EventScheduleReq(int offset, int pageSize, String timeZone)
  {
    setOffset(offset);
    setPageSize(pageSize);
    setTimeZone(timeZone);
  }
  
  public String className()
  {
    return "NimoAnalysis.EventScheduleReq";
  }
  
  /**
   * Returns null when super.clone raises CloneNotSupportedException.
   */
  public Object clone()
  {
    try
    {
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
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.offset, "offset");
    displayer.display(this.pageSize, "pageSize");
    displayer.display(this.timeZone, "timeZone");
  }
  
  /**
   * Two requests are equal only when their runtime classes match and offset, pageSize and timeZone
   * all compare equal through JceUtil.equals.
   */
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o != null) && (getClass() == o.getClass()))
    {
      EventScheduleReq other = (EventScheduleReq)o;
      return (JceUtil.equals(this.offset, other.offset)) && (JceUtil.equals(this.pageSize, other.pageSize)) && (JceUtil.equals(this.timeZone, other.timeZone));
    }
    return false;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.tafsearchuimodel.EventScheduleReq";
  }
  
  public int getOffset()
  {
    return this.offset;
  }
  
  public int getPageSize()
  {
    return this.pageSize;
  }
  
  public String getTimeZone()
  {
    return this.timeZone;
  }
  
  public int hashCode()
  {
    // With per-field hashes h0, h1 and h2, Arrays.hashCode gives ((31 + h0) * 31 + h1) * 31 + h2,
    // which uses the same three fields as equals.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.offset), JceUtil.hashCode(this.pageSize), JceUtil.hashCode(this.timeZone) });
  }
  
  /**
   * Reads tags 0 to 2 as optional. offset and pageSize pass their current values as defaults, so
   * they keep those values when a tag is missing.
   */
  public void readFrom(JceInputStream stream)
  {
    setOffset(stream.read(this.offset, 0, false));
    setPageSize(stream.read(this.pageSize, 1, false));
    setTimeZone(stream.readString(2, false));
  }
  
  public void setOffset(int offset)
  {
    this.offset = offset;
  }
  
  public void setPageSize(int pageSize)
  {
    this.pageSize = pageSize;
  }
  
  public void setTimeZone(String timeZone)
  {
    this.timeZone = timeZone;
  }
  
  /**
   * offset and pageSize are always written. A null timeZone is left out, so tag 2 is absent from
   * the output.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.offset, 0);
    stream.write(this.pageSize, 1);
    if (this.timeZone != null) {
      stream.write(this.timeZone, 2);
    }
  }
  
  /**
   * Stores writeTo's output as one byte array in the parcel, matching what CREATOR reads back.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
