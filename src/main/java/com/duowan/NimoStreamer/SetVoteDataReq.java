/*
 * Carries a vote setup request made of a user id, a title, a string-to-string topic map and an int
 * time type, and serializes it to and from Jce tags 0 to 3 in that order. writeTo skips any null
 * reference field but always writes the time type. readFrom reads the four tags back, using static
 * prototypes for the user id and the map; these are created on the first read and then shared by
 * all instances. equals compares all four fields, while hashCode ignores them.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;
import com.calnorel.wup.nimobase.UserId;

public final class SetVoteDataReq extends JceStruct implements Cloneable {
  /**
   * The field initializers have already run, so this only re-stores the defaults: a null userid,
   * an empty title, a null map and TimeType 0.
   */
  public SetVoteDataReq() {
    setUserid(this.userid);
    setSTitle(this.sTitle);
    setMVoteTopic(this.mVoteTopic);
    setTimeType(this.TimeType);
  }

  public SetVoteDataReq(UserId paramUserId, String paramString, Map<String, String> paramMap, int paramInt) {
    setUserid(paramUserId);
    setSTitle(paramString);
    setMVoteTopic(paramMap);
    setTimeType(paramInt);
  }

  public String className() {
    return "Nimo.SetVoteDataReq";
  }

  public Object clone() {
    Object copy = null;
    try {
      Object cloned = super.clone();
      copy = cloned;
    } catch (CloneNotSupportedException localCloneNotSupportedException) {
    }
    return copy;
  }

  public void display(StringBuilder paramStringBuilder, int paramInt) {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.a(this.userid, "userid");
    localJceDisplayer.a(this.sTitle, "sTitle");
    localJceDisplayer.a(this.mVoteTopic, "mVoteTopic");
    localJceDisplayer.a(this.TimeType, "TimeType");
  }

  public boolean equals(Object paramObject) {
    if (this == paramObject) {
      return true;
    }
    // getClass must match exactly, so an instance never equals an object of another class, even
    // one with the same field values.
    if ((paramObject == null) || (getClass() != paramObject.getClass())) {
      return false;
    }
    SetVoteDataReq localSetVoteDataReq = (SetVoteDataReq)paramObject;
    return (JceUtil.a(this.userid, localSetVoteDataReq.userid)) && (JceUtil.a((Object) this.sTitle, (Object) localSetVoteDataReq.sTitle)) && (JceUtil.a(this.mVoteTopic, localSetVoteDataReq.mVoteTopic)) && (JceUtil.a(this.TimeType, localSetVoteDataReq.TimeType));
  }

  public String fullClassName() {
    return "com.duowan.Nimo.SetVoteDataReq";
  }

  public Map<String, String> getMVoteTopic() {
    return this.mVoteTopic;
  }

  public String getSTitle() {
    return this.sTitle;
  }

  public int getTimeType() {
    return this.TimeType;
  }

  public UserId getUserid() {
    return this.userid;
  }

  // No key fields are defined for this struct, so hashing only reports the problem.
  public int hashCode() {
    try {
      Exception localException = new Exception("Need define key first!");
      throw localException;
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    return 0;
  }

  public void readFrom(JceInputStream paramJceInputStream) {
    // cache_userid is only a template that the reader decodes tag 0 against; the value stored in
    // userid is what the reader returns.
    if (cache_userid == null)
      cache_userid = new UserId();
    setUserid((UserId)paramJceInputStream.b(cache_userid, 0, false));
    // The title read passes only the tag and the flag, not the current sTitle, unlike the
    // primitive reads.
    setSTitle(paramJceInputStream.a(1, false));
    if (cache_mVoteTopic == null) {
      cache_mVoteTopic = new HashMap();
      // sample entry tells the reader the key and value types
      cache_mVoteTopic.put("", "");
    }
    setMVoteTopic((Map)paramJceInputStream.a((Object) cache_mVoteTopic, 2, false));
    // TimeType is read last, under tag 3, with its current value passed in, the same as the other
    // primitive reads.
    setTimeType(paramJceInputStream.a(this.TimeType, 3, false));
  }

  public void setMVoteTopic(Map<String, String> paramMap) {
    this.mVoteTopic = paramMap;
  }

  public void setSTitle(String paramString) {
    this.sTitle = paramString;
  }

  public void setTimeType(int paramInt) {
    this.TimeType = paramInt;
  }

  public void setUserid(UserId paramUserId) {
    this.userid = paramUserId;
  }

  public void writeTo(JceOutputStream paramJceOutputStream) {
    if (this.userid != null)
      paramJceOutputStream.a(this.userid, 0);
    // The default title is the empty string, not null, so a default request still writes tag 1;
    // the title is left out only when it has been set to null.
    if (this.sTitle != null)
      paramJceOutputStream.c(this.sTitle, 1);
    if (this.mVoteTopic != null)
      paramJceOutputStream.a(this.mVoteTopic, 2);
    paramJceOutputStream.a(this.TimeType, 3);
  }

  public int TimeType = 0;
  public Map<String, String> mVoteTopic = null;
  public String sTitle = "";
  public UserId userid = null;
  static UserId cache_userid;
  static Map<String, String> cache_mVoteTopic;
}
