/*
 * Holds five numeric fields for a room and its anchor and moves them between three forms: JCE
 * binary via writeTo and readFrom, an Android Parcel via writeToParcel and CREATOR, and text via
 * display. Each field has a fixed JCE tag from 0 to 4. readFrom and writeTo must keep the same tag
 * for the same field, or values land in the wrong members. A Parcel carries the whole struct as
 * one JCE-encoded byte array, so parcel transport reuses the binary codec instead of writing
 * fields one by one.
 */
package com.calnorel.wup.liveRecmdPVStatServant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveRecmdPVStat
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Rebuilds an instance from a Parcel. It reads the one byte array that writeToParcel wrote,
   * wraps it in a JceInputStream and lets readFrom fill a fresh default instance, so the Parcel
   * must hold that byte array and nothing else.
   */
  public static final Parcelable.Creator<LiveRecmdPVStat> CREATOR = new Parcelable.Creator<LiveRecmdPVStat>()
  {
    public LiveRecmdPVStat createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      LiveRecmdPVStat stat = new LiveRecmdPVStat();
      stat.readFrom(stream);
      return stat;
    }
    
    public LiveRecmdPVStat[] newArray(int size)
    {
      return new LiveRecmdPVStat[size];
    }
  };
  public long lRoomId = 0L;
  public long lAnchorUid = 0L;
  public long lViewerNum = 0L;
  public long lDisplaysNum = 0L;
  public int iShowField = 0;
  
  /**
   * Keeps every field at its declared default, because each setter receives the value the field
   * already holds, so all five stay 0.
   */
  public LiveRecmdPVStat()
  {
    setLRoomId(this.lRoomId);
    setLAnchorUid(this.lAnchorUid);
    setLViewerNum(this.lViewerNum);
    setLDisplaysNum(this.lDisplaysNum);
    setIShowField(this.iShowField);
  }
  
  public LiveRecmdPVStat(long roomId, long anchorUid, long viewerNum, long displaysNum, int showField)
  {
    setLRoomId(roomId);
    setLAnchorUid(anchorUid);
    setLViewerNum(viewerNum);
    setLDisplaysNum(displaysNum);
    setIShowField(showField);
  }
  
  public String className()
  {
    return "Nimo.LiveRecmdPVStat";
  }
  
  /**
   * Returns whatever super.clone() produces; the caller gets null only if that call throws
   * CloneNotSupportedException.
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
    displayer.display(this.lRoomId, "lRoomId");
    displayer.display(this.lAnchorUid, "lAnchorUid");
    displayer.display(this.lViewerNum, "lViewerNum");
    displayer.display(this.lDisplaysNum, "lDisplaysNum");
    displayer.display(this.iShowField, "iShowField");
  }
  
  /**
   * Equal only to another object of exactly this class, since a subclass fails the getClass test,
   * whose five fields all match. hashCode combines the same five fields, so equal objects give
   * equal hashes.
   */
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if ((obj != null) && (getClass() == obj.getClass()))
    {
      LiveRecmdPVStat other = (LiveRecmdPVStat)obj;
      if ((JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.lAnchorUid, other.lAnchorUid)) && (JceUtil.equals(this.lViewerNum, other.lViewerNum)) && (JceUtil.equals(this.lDisplaysNum, other.lDisplaysNum)) && (JceUtil.equals(this.iShowField, other.iShowField))) {
        return true;
      }
    }
    return false;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.liverecmdpvstatservant.LiveRecmdPVStat";
  }
  
  public int getIShowField()
  {
    return this.iShowField;
  }
  
  public long getLAnchorUid()
  {
    return this.lAnchorUid;
  }
  
  public long getLDisplaysNum()
  {
    return this.lDisplaysNum;
  }
  
  public long getLRoomId()
  {
    return this.lRoomId;
  }
  
  public long getLViewerNum()
  {
    return this.lViewerNum;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lAnchorUid), JceUtil.hashCode(this.lViewerNum), JceUtil.hashCode(this.lDisplaysNum), JceUtil.hashCode(this.iShowField) });
  }
  
  /**
   * Each read passes the field's current value and its tag with required set to false, so the
   * current value is the fallback when a tag is absent. Tags 0 to 4 match writeTo.
   */
  public void readFrom(JceInputStream stream)
  {
    setLRoomId(stream.read(this.lRoomId, 0, false));
    setLAnchorUid(stream.read(this.lAnchorUid, 1, false));
    setLViewerNum(stream.read(this.lViewerNum, 2, false));
    setLDisplaysNum(stream.read(this.lDisplaysNum, 3, false));
    setIShowField(stream.read(this.iShowField, 4, false));
  }
  
  public void setIShowField(int iShowField)
  {
    this.iShowField = iShowField;
  }
  
  public void setLAnchorUid(long lAnchorUid)
  {
    this.lAnchorUid = lAnchorUid;
  }
  
  public void setLDisplaysNum(long lDisplaysNum)
  {
    this.lDisplaysNum = lDisplaysNum;
  }
  
  public void setLRoomId(long lRoomId)
  {
    this.lRoomId = lRoomId;
  }
  
  public void setLViewerNum(long lViewerNum)
  {
    this.lViewerNum = lViewerNum;
  }
  
  /**
   * All five fields are written every time, since primitives cannot be null.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.lRoomId, 0);
    stream.write(this.lAnchorUid, 1);
    stream.write(this.lViewerNum, 2);
    stream.write(this.lDisplaysNum, 3);
    stream.write(this.iShowField, 4);
  }
  
  /**
   * Encodes through writeTo and stores the bytes as one byte array; flags are not used.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
