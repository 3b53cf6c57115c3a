/*
 * A response carrying an int code and a map of string profile entries, encoded through the Jce
 * stream classes. writeTo always writes iCode under 0 and writes the map under 1 only when it is
 * non-null. readFrom reads them back with the same numbers, building the shared static map cache
 * on its first run. equals compares both fields, while hashCode returns 0 for any instance.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class SetUserProfileRsp extends JceStruct
  implements Cloneable
{
  /**
   * Static and shared by all instances. It is built with one entry by the first readFrom and
   * reused afterwards.
   */
  static Map<String, String> cache_mUserProfile;
  public int iCode = 0;
  /**
   * Starts null, so a default response writes only iCode.
   */
  public Map<String, String> mUserProfile = null;

  public SetUserProfileRsp()
  {
    setICode(this.iCode);
    setMUserProfile(this.mUserProfile);
  }

  /**
   * The map is kept by reference, not copied, so the caller's later edits appear here.
   */
  public SetUserProfileRsp(int paramInt, Map<String, String> paramMap)
  {
    setICode(paramInt);
    setMUserProfile(paramMap);
  }

  public String className()
  {
    return "Nimo.SetUserProfileRsp";
  }

  public boolean equals(Object paramObject)
  {
    if (this == paramObject)
      return true;
    if ((paramObject == null) || (getClass() != paramObject.getClass()))
      return false;
    SetUserProfileRsp localSetUserProfileRsp = (SetUserProfileRsp)paramObject;
    return (JceUtil.a(this.iCode, localSetUserProfileRsp.iCode)) && (JceUtil.a(this.mUserProfile, localSetUserProfileRsp.mUserProfile));
  }

  public String fullClassName()
  {
    return "com.duowan.Nimo.SetUserProfileRsp";
  }

  public int getICode()
  {
    return this.iCode;
  }

  public Map<String, String> getMUserProfile()
  {
    return this.mUserProfile;
  }

  /**
   * Prints a stack trace and returns 0 for every instance, leaving equality checks in hash
   * collections to equals.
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
   * iCode is read first with its current value passed in. The map cache is then created if needed
   * and passed into the read for number 1, whose result replaces mUserProfile.
   */
  public void readFrom(JceInputStream paramJceInputStream)
  {
    setICode(paramJceInputStream.a(this.iCode, 0, false));
    if (cache_mUserProfile == null)
    {
      cache_mUserProfile = new HashMap(1);
      String str = "";
      cache_mUserProfile.put(str, "");
    }
    setMUserProfile((Map)paramJceInputStream.a((Object)cache_mUserProfile, 1, false));
  }

  public void setICode(int paramInt)
  {
    this.iCode = paramInt;
  }

  public void setMUserProfile(Map<String, String> paramMap)
  {
    this.mUserProfile = paramMap;
  }

  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.a(this.iCode, "iCode");
    localJceDisplayer.a(this.mUserProfile, "mUserProfile");
  }

  /**
   * iCode is a primitive and always written; the map is skipped when null, matching the field's
   * null default.
   */
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.a(this.iCode, 0);
    if (this.mUserProfile != null)
      paramJceOutputStream.a(this.mUserProfile, 1);
  }
}
