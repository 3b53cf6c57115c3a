/*
 * Holds a task record made of an id, a status and a list of RewardInfo, and moves it between three
 * forms: JCE bytes through writeTo and readFrom, an Android Parcel that carries those same bytes,
 * and readable text through display. Fields are matched on the wire by numeric tag (0 for the id,
 * 1 for the status, 2 for the list), so writeTo and readFrom must keep the same numbers. equals
 * and hashCode compare the same three fields.
 */
package com.calnorel.wup.checkinservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CheckinTask
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Rebuilds a task from a Parcel by taking the byte array that writeToParcel stored and decoding
   * it with readFrom, so both sides must keep that byte-array form.
   */
  public static final Parcelable.Creator<CheckinTask> CREATOR = new Parcelable.Creator<CheckinTask>()
  {
    public CheckinTask createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      CheckinTask task = new CheckinTask();
      task.readFrom(stream);
      return task;
    }
    
    public CheckinTask[] newArray(int size)
    {
      return new CheckinTask[size];
    }
  };
  /**
   * Template list shared by every instance and built once, on the first readFrom; its single
   * RewardInfo tells the reader what element type to decode.
   */
  static ArrayList<RewardInfo> cache_vTaskReward;
  public int iTaskId = 0;
  public int iTaskStatus = 0;
  public ArrayList<RewardInfo> vTaskReward = null;
  
  /**
   * Field initializers have already run, so the status and list setters just store their defaults,
   * 0 and null.
   */
  public CheckinTask()
  {
    setITaskId(0);
    setITaskStatus(this.iTaskStatus);
    setVTaskReward(this.vTaskReward);
  }
  
  public CheckinTask(int iTaskId, int iTaskStatus, ArrayList<RewardInfo> vTaskReward)
  {
    setITaskId(iTaskId);
    setITaskStatus(iTaskStatus);
    setVTaskReward(vTaskReward);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public String className()
  {
    return "Nimo.CheckinTask";
  }
  
  /**
   * The copy is shallow, so the clone shares the same reward list object.
   */
  public Object clone()
  {
    Object result = null;
    try
    {
      Object copy = super.clone();
      result = copy;
    }
    catch (CloneNotSupportedException e) {}
    return result;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iTaskId, "iTaskId");
    displayer.display(this.iTaskStatus, "iTaskStatus");
    displayer.display(this.vTaskReward, "vTaskReward");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    CheckinTask task = (CheckinTask)other;
    return (JceUtil.equals(this.iTaskId, task.iTaskId)) && (JceUtil.equals(this.iTaskStatus, task.iTaskStatus)) && (JceUtil.equals(this.vTaskReward, task.vTaskReward));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.checkinservant.CheckinTask";
  }
  
  public int getITaskId()
  {
    return this.iTaskId;
  }
  
  public int getITaskStatus()
  {
    return this.iTaskStatus;
  }
  
  public ArrayList<RewardInfo> getVTaskReward()
  {
    return this.vTaskReward;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iTaskId), JceUtil.hashCode(this.iTaskStatus), JceUtil.hashCode(this.vTaskReward) });
  }
  
  /**
   * Each numeric read passes the current value as the fallback, so a missing tag 0 or 1 leaves
   * that field as it was; bytes holding only tag 0 with 5 set iTaskId to 5 and keep iTaskStatus
   * unchanged.
   */
  public void readFrom(JceInputStream stream)
  {
    setITaskId(stream.read(this.iTaskId, 0, false));
    setITaskStatus(stream.read(this.iTaskStatus, 1, false));
    if (cache_vTaskReward == null)
    {
      cache_vTaskReward = new ArrayList();
      RewardInfo info = new RewardInfo();
      cache_vTaskReward.add(info);
    }
    setVTaskReward((ArrayList)stream.read(cache_vTaskReward, 2, false));
  }
  
  public void setITaskId(int iTaskId)
  {
    this.iTaskId = iTaskId;
  }
  
  public void setITaskStatus(int iTaskStatus)
  {
    this.iTaskStatus = iTaskStatus;
  }
  
  public void setVTaskReward(ArrayList<RewardInfo> vTaskReward)
  {
    this.vTaskReward = vTaskReward;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.iTaskId, 0);
    stream.write(this.iTaskStatus, 1);
    // A null list is left out entirely rather than written as empty, so the stream then carries
    // only tags 0 and 1.
    if (this.vTaskReward != null) {
      stream.write(this.vTaskReward, 2);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
