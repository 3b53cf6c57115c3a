/*
 * Carries a ranking response: a list of UserRankInfo entries at tag 0, a single UserRankInfo at
 * tag 1 and a long summary at tag 2. Jce encoding happens in writeTo and readFrom, and the Parcel
 * form is just those bytes stored as one byte array. Decoding uses two static prototypes, a
 * one-element UserRankInfo list and a lone UserRankInfo. Both are created on first read and shared
 * across instances, and each tells the stream what type to build for its tag.
 */
package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CurrentLiveRankRsp extends JceStruct implements Cloneable, Parcelable {
  public static final Parcelable.Creator<CurrentLiveRankRsp> CREATOR = new Parcelable.Creator()
  {
    public CurrentLiveRankRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      CurrentLiveRankRsp rsp = new CurrentLiveRankRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public CurrentLiveRankRsp[] newArray(int size)
    {
      return new CurrentLiveRankRsp[size];
    }
  };
  /**
   * Decoding sample for tag 1, shared by all instances once it has been built.
   */
  static UserRankInfo cache_personalInfo;
  /**
   * Decoding sample for tag 0. Its one default UserRankInfo marks the element type of the list.
   */
  static ArrayList<UserRankInfo> cache_ranks;
  public ArrayList<UserRankInfo> ranks = null;
  public UserRankInfo personalInfo = null;
  public long summary = 0L;
  
  /**
   * ranks and personalInfo start null and summary starts at zero, so writeTo on a fresh instance
   * emits only tag 2.
   */
  public CurrentLiveRankRsp() {
    setRanks(null);
    setPersonalInfo(personalInfo);
    setSummary(summary);
  }
  
  public CurrentLiveRankRsp(ArrayList<UserRankInfo> ranks, UserRankInfo personalInfo, long summary) {
    setRanks(ranks);
    setPersonalInfo(personalInfo);
    setSummary(summary);
  }
  
  public int describeContents() {
    return 0;
  }
  
  public String className() {
    return "NimoRank.CurrentLiveRankRsp";
  }
  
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
    displayer.display(ranks, "ranks");
    displayer.display(personalInfo, "personalInfo");
    displayer.display(summary, "summary");
  }
  
  /**
   * The getClass check rejects subclasses. The three fields compared here match those hashed in
   * hashCode.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    CurrentLiveRankRsp other = (CurrentLiveRankRsp)obj;
    return JceUtil.equals(ranks, other.ranks) && JceUtil.equals(personalInfo, other.personalInfo) && JceUtil.equals(summary, other.summary);
  }
  
  public String fullClassName() {
    return "com.calnorel.wup.nimorank.CurrentLiveRankRsp";
  }
  
  public UserRankInfo getPersonalInfo() {
    return personalInfo;
  }
  
  public ArrayList<UserRankInfo> getRanks() {
    return ranks;
  }
  
  public long getSummary() {
    return summary;
  }
  
  /**
   * Three hashes a, b and c give 31*(31*(31+a)+b)+c. For example, a=1, b=0 and c=0 yields 30752.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(ranks), JceUtil.hashCode(personalInfo), JceUtil.hashCode(summary) });
  }
  
  /**
   * Tags are read in ascending order 0, 1, 2, and all are optional. summary's current value serves
   * as the fallback when tag 2 is missing, so a fresh instance keeps zero.
   */
  public void readFrom(JceInputStream stream) {
    if (cache_ranks == null) {
      cache_ranks = new ArrayList();
      UserRankInfo info = new UserRankInfo();
      cache_ranks.add(info);
    }
    // The prototype list must be in place before this read, since its sole element tells the
    // decoder to build UserRankInfo entries.
    setRanks((ArrayList)stream.read(cache_ranks, 0, false));
    if (cache_personalInfo == null) {
      cache_personalInfo = new UserRankInfo();
    }
    setPersonalInfo((UserRankInfo)stream.read(cache_personalInfo, 1, false));
    setSummary(stream.read(summary, 2, false));
  }
  
  public void setPersonalInfo(UserRankInfo personalInfo) {
    this.personalInfo = personalInfo;
  }
  
  public void setRanks(ArrayList<UserRankInfo> ranks) {
    this.ranks = ranks;
  }
  
  public void setSummary(long summary) {
    this.summary = summary;
  }
  
  /**
   * summary is always written, even when it is zero. The list and the struct are written only when
   * non-null.
   */
  public void writeTo(JceOutputStream stream) {
    if (ranks != null) {
      stream.write(ranks, 0);
    }
    if (personalInfo != null) {
      stream.write(personalInfo, 1);
    }
    stream.write(summary, 2);
  }
  
  /**
   * Stores the Jce bytes as a single byte array, which CREATOR reads back as exactly one array.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
