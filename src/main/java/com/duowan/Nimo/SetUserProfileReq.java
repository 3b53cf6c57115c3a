/*
 * A request that pairs a user id with a map of string profile entries and moves both through the
 * Jce stream classes. writeTo writes each field under 0 or 1 only when it is non-null, and
 * readFrom reads them back with the same numbers. Before each read, readFrom builds a shared
 * static cache object on first use and passes it into the stream call. equals compares both
 * fields, while hashCode returns 0 for every instance.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.HashMap;
import java.util.Map;

public final class SetUserProfileReq extends JceStruct
  implements Cloneable
{
  /**
   * Both caches are static, so one UserId and one single-entry map serve every instance once the
   * first readFrom has created them.
   */
  static Map<String, String> cache_mUserProfile;
  static UserId cache_tUserId;
  /**
   * Both fields start null, so a default request writes nothing in writeTo until they are set.
   */
  public Map<String, String> mUserProfile = null;
  public UserId tUserId = null;

  public SetUserProfileReq()
  {
    setTUserId(this.tUserId);
    setMUserProfile(this.mUserProfile);
  }

  /**
   * The map is stored by reference, so later changes the caller makes to it show through this
   * request.
   */
  public SetUserProfileReq(UserId paramUserId, Map<String, String> paramMap)
  {
    setTUserId(paramUserId);
    setMUserProfile(paramMap);
  }

  public String className()
  {
    return "Nimo.SetUserProfileReq";
  }

  public boolean equals(Object paramObject)
  {
    if (this == paramObject)
      return true;
    if ((paramObject == null) || (getClass() != paramObject.getClass()))
      return false;
    SetUserProfileReq localSetUserProfileReq = (SetUserProfileReq)paramObject;
    return (JceUtil.a(this.tUserId, localSetUserProfileReq.tUserId)) && (JceUtil.a(this.mUserProfile, localSetUserProfileReq.mUserProfile));
  }

  public String fullClassName()
  {
    return "com.duowan.Nimo.SetUserProfileReq";
  }

  public Map<String, String> getMUserProfile()
  {
    return this.mUserProfile;
  }

  public UserId getTUserId()
  {
    return this.tUserId;
  }

  /**
   * Prints a stack trace and returns 0 on every call, so hash-based collections fall back on
   * equals.
   */
  public int hashCode()
  {
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return 0;
  }

  /**
   * Each cache is built before the read that takes it. The map cache gets a single entry before
   * its first use, and the result for number 1 is cast to a raw Map.
   */
  public void readFrom(JceInputStream paramJceInputStream)
  {
    if (cache_tUserId == null)
      cache_tUserId = new UserId();
    setTUserId((UserId)paramJceInputStream.b(cache_tUserId, 0, false));
    if (cache_mUserProfile == null)
    {
      cache_mUserProfile = new HashMap(1);
      String str = "";
      cache_mUserProfile.put(str, "");
    }
    setMUserProfile((Map)paramJceInputStream.a((Object)cache_mUserProfile, 1, false));
  }

  public void setMUserProfile(Map<String, String> paramMap)
  {
    this.mUserProfile = paramMap;
  }

  public void setTUserId(UserId paramUserId)
  {
    this.tUserId = paramUserId;
  }

  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.a(this.tUserId, "tUserId");
    localJceDisplayer.a(this.mUserProfile, "mUserProfile");
  }

  /**
   * Null fields are skipped entirely rather than written, and readFrom then leaves that slot to
   * the stream call's own handling.
   */
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    if (this.tUserId != null)
      paramJceOutputStream.a(this.tUserId, 0);
    if (this.mUserProfile != null)
      paramJceOutputStream.a(this.mUserProfile, 1);
  }
}
