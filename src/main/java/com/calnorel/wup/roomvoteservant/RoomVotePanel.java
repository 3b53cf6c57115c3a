/*
 * Plain record of five long values at JCE tags 0 through 4, encodable as a JCE struct and, through
 * those bytes, as an Android Parcel; it is also the element type decoded into
 * GetRoomVotePanelRsp's panel list. Every field is written unconditionally and each read passes
 * the current value as the fallback, so a missing tag keeps what the instance already holds.
 */
package com.calnorel.wup.roomvoteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoomVotePanel extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<RoomVotePanel> CREATOR = new Parcelable.Creator() {
    public RoomVotePanel createFromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      RoomVotePanel panel = new RoomVotePanel();
      panel.readFrom(stream);
      return panel;
    }

    public RoomVotePanel[] newArray(int size) {
      return new RoomVotePanel[size];
    }
  };
  public long activityId = 0L;
  public long endTime = 0L;
  public long rank = 0L;
  public long score = 0L;
  public long startTime = 0L;

  /**
   * Sends each zero initializer through its setter, so a default panel is all zeros.
   */
  public RoomVotePanel()
  {
    setActivityId(this.activityId);
    setStartTime(this.startTime);
    setEndTime(this.endTime);
    setScore(this.score);
    setRank(this.rank);
  }

  /**
   * All five parameters are long, so a swapped argument still compiles; new RoomVotePanel(7, 100,
   * 200, 50, 3) sets activityId 7, startTime 100, endTime 200, score 50 and rank 3.
   */
  public RoomVotePanel(long activityId, long startTime, long endTime, long score, long rank)
  {
    setActivityId(activityId);
    setStartTime(startTime);
    setEndTime(endTime);
    setScore(score);
    setRank(rank);
  }

  public String className()
  {
    return "NimoSailTaf.RoomVotePanel";
  }

  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return copy;
  }

  public int describeContents() {
    return 0; } 
  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.activityId, "activityId");
    displayer.display(this.startTime, "startTime");
    displayer.display(this.endTime, "endTime");
    displayer.display(this.score, "score");
    displayer.display(this.rank, "rank");
  }

  public boolean equals(Object other) {
    if (this == other) return true;
    if ((other == null) || (getClass() != other.getClass())) return false;
    RoomVotePanel panel = (RoomVotePanel)other;
    // Equality needs all five longs to match; two panels differing only in rank compare unequal.
    return (JceUtil.equals(this.activityId, panel.activityId)) && (JceUtil.equals(this.startTime, panel.startTime)) && (JceUtil.equals(this.endTime, panel.endTime)) && (JceUtil.equals(this.score, panel.score)) && (JceUtil.equals(this.rank, panel.rank));
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.roomvoteservant.RoomVotePanel";
  }

  public long getActivityId()
  {
    return this.activityId;
  }

  public long getEndTime()
  {
    return this.endTime;
  }

  public long getRank() {
    return this.rank;
  }

  public long getScore()
  {
    return this.score;
  }

  public long getStartTime()
  {
    return this.startTime;
  }

  public int hashCode() {
    int[] hashes = new int[5];
    hashes[0] = JceUtil.hashCode(this.activityId);
    hashes[1] = JceUtil.hashCode(this.startTime);
    hashes[2] = JceUtil.hashCode(this.endTime);
    hashes[3] = JceUtil.hashCode(this.score);
    hashes[4] = JceUtil.hashCode(this.rank);
    // The five hashes are folded as result = 31 * result + h starting from 1, giving 31^5 +
    // 31^4*h0 + 31^3*h1 + 31^2*h2 + 31*h3 + h4.
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream) {
    // Tags are read in ascending order 0 to 4, matching the order writeTo emits them.
    setActivityId(stream.read(this.activityId, 0, false));
    setStartTime(stream.read(this.startTime, 1, false));
    setEndTime(stream.read(this.endTime, 2, false));
    setScore(stream.read(this.score, 3, false));
    setRank(stream.read(this.rank, 4, false));
  }

  public void setActivityId(long activityId)
  {
    this.activityId = activityId;
  }

  public void setEndTime(long endTime)
  {
    this.endTime = endTime;
  }

  public void setRank(long rank) {
    this.rank = rank;
  }

  public void setScore(long score)
  {
    this.score = score;
  }

  public void setStartTime(long startTime)
  {
    this.startTime = startTime;
  }

  public void writeTo(JceOutputStream stream) {
    stream.write(this.activityId, 0);
    stream.write(this.startTime, 1);
    stream.write(this.endTime, 2);
    stream.write(this.score, 3);
    // For the constructor example above, this emits 7, 100, 200, 50 and 3 at tags 0 through 4;
    // zero values are still written.
    stream.write(this.rank, 4);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    // The parcel receives just this byte array, which CREATOR reads back with createByteArray.
    parcel.writeByteArray(stream.toByteArray());
  }
}
