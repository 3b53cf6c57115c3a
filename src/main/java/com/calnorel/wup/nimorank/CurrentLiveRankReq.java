/*
 * Carries a paged ranking request with six tagged fields. Tag 0 holds a list of long ids, tags 1
 * to 4 hold anchorId, pageId, pageLimit and udbUserId, and tag 5 holds a nested UserId. readFrom
 * and writeTo must list the tags with matching numbers and types. writeToParcel and CREATOR reuse
 * that encoding by storing the Jce bytes as one Parcel byte array. Two static prototypes, a
 * one-element Long list and an empty UserId, are built on first read and shared by all instances
 * to tell the decoder what to build.
 */
package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

public class CurrentLiveRankReq extends JceStruct implements Cloneable, Parcelable {
  public static final Parcelable.Creator<CurrentLiveRankReq> CREATOR = new Parcelable.Creator()
  {
    public CurrentLiveRankReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      CurrentLiveRankReq req = new CurrentLiveRankReq();
      req.readFrom(stream);
      return req;
    }
    
    public CurrentLiveRankReq[] newArray(int size)
    {
      return new CurrentLiveRankReq[size];
    }
  };
  /**
   * Sample list for decoding tag 0. Its single Long 0 marks the element type, and readFrom creates
   * it once.
   */
  static ArrayList<Long> cache_udbUserIdList;
  /**
   * Sample UserId for decoding tag 5. It is created once and then shared by all instances.
   */
  static UserId cache_user;
  public long anchorId = 0L;
  public int pageId = 0;
  public int pageLimit = 0;
  public UserId user = null;
  public long udbUserId = 0L;
  public ArrayList<Long> udbUserIdList = null;
  
  /**
   * The numeric setters pass back the field defaults, so every number starts at zero and both
   * references start null.
   */
  public CurrentLiveRankReq() {
    setUdbUserIdList(null);
    setAnchorId(anchorId);
    setPageId(pageId);
    setPageLimit(pageLimit);
    setUdbUserId(udbUserId);
    setUser(user);
  }
  
  public CurrentLiveRankReq(ArrayList<Long> udbUserIdList, long anchorId, int pageId, int pageLimit, long udbUserId, UserId user) {
    setUdbUserIdList(udbUserIdList);
    setAnchorId(anchorId);
    setPageId(pageId);
    setPageLimit(pageLimit);
    setUdbUserId(udbUserId);
    setUser(user);
  }
  
  public int describeContents() {
    return 0;
  }
  
  public String className() {
    return "NimoRank.CurrentLiveRankReq";
  }
  
  /**
   * The result is whatever super.clone() returns. A CloneNotSupportedException is swallowed and
   * null is returned instead.
   */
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
    displayer.display(udbUserIdList, "udbUserIdList");
    displayer.display(anchorId, "anchorId");
    displayer.display(pageId, "pageId");
    displayer.display(pageLimit, "pageLimit");
    displayer.display(udbUserId, "udbUserId");
    displayer.display(user, "user");
  }
  
  /**
   * The getClass comparison means a subclass instance never equals this class. The six fields
   * compared here are the ones hashed in hashCode, which keeps the two methods consistent.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    CurrentLiveRankReq other = (CurrentLiveRankReq)obj;
    return JceUtil.equals(udbUserIdList, other.udbUserIdList) && JceUtil.equals(anchorId, other.anchorId) && JceUtil.equals(pageId, other.pageId) && JceUtil.equals(pageLimit, other.pageLimit) && JceUtil.equals(udbUserId, other.udbUserId) && JceUtil.equals(user, other.user);
  }
  
  public String fullClassName() {
    return "com.calnorel.wup.nimorank.CurrentLiveRankReq";
  }
  
  public long getAnchorId() {
    return anchorId;
  }
  
  public int getPageId() {
    return pageId;
  }
  
  public int getPageLimit() {
    return pageLimit;
  }
  
  public UserId getUser() {
    return user;
  }
  
  public long getUdbUserId() {
    return udbUserId;
  }
  
  public ArrayList<Long> getUdbUserIdList() {
    return udbUserIdList;
  }
  
  /**
   * Six field hashes fold as result = 31*result + h, starting from 1. For example, if every field
   * hash were zero, the result would be 31 to the sixth power, 887503681.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(udbUserIdList), JceUtil.hashCode(anchorId), JceUtil.hashCode(pageId), JceUtil.hashCode(pageLimit), JceUtil.hashCode(udbUserId), JceUtil.hashCode(user) });
  }
  
  /**
   * All six tags are optional. The primitive reads pass each field's current value as the fallback
   * for a missing tag, so a fresh instance keeps zero when tags 1 to 4 are absent.
   */
  public void readFrom(JceInputStream stream) {
    if (cache_udbUserIdList == null) {
      cache_udbUserIdList = new ArrayList();
      Long defaultId = Long.valueOf(0L);
      cache_udbUserIdList.add(defaultId);
    }
    setUdbUserIdList((ArrayList)stream.read(cache_udbUserIdList, 0, false));
    setAnchorId(stream.read(anchorId, 1, false));
    setPageId(stream.read(pageId, 2, false));
    setPageLimit(stream.read(pageLimit, 3, false));
    setUdbUserId(stream.read(udbUserId, 4, false));
    // Created once, on the first read that gets this far, and reused for every later decode of tag
    // 5.
    if (cache_user == null) {
      cache_user = new UserId();
    }
    setUser((UserId)stream.read(cache_user, 5, false));
  }
  
  public void setAnchorId(long anchorId) {
    this.anchorId = anchorId;
  }
  
  public void setPageId(int pageId) {
    this.pageId = pageId;
  }
  
  public void setPageLimit(int pageLimit) {
    this.pageLimit = pageLimit;
  }
  
  public void setUser(UserId user) {
    this.user = user;
  }
  
  public void setUdbUserId(long udbUserId) {
    this.udbUserId = udbUserId;
  }
  
  public void setUdbUserIdList(ArrayList<Long> udbUserIdList) {
    this.udbUserIdList = udbUserIdList;
  }
  
  /**
   * Tags 1 to 4 are always written because primitives cannot be null. The list and user are
   * skipped when null, so a reader sees those tags as missing.
   */
  public void writeTo(JceOutputStream stream) {
    if (udbUserIdList != null) {
      stream.write(udbUserIdList, 0);
    }
    stream.write(anchorId, 1);
    stream.write(pageId, 2);
    stream.write(pageLimit, 3);
    stream.write(udbUserId, 4);
    if (user != null) {
      stream.write(user, 5);
    }
  }
  
  /**
   * The whole struct becomes one byte array, which CREATOR reads back with createByteArray. The
   * flags value does not affect the bytes.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
