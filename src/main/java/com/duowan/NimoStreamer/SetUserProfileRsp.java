/*
 * Holds a response made of an int code and a string-to-string profile map, and converts it to and
 * from the Jce tagged stream format. writeTo emits the code under tag 0 and the map under tag 1,
 * and readFrom reads the same tags back in that order. A static prototype map is built on the
 * first read, shared by every instance, and handed to the stream reader for tag 1. equals compares
 * both fields, while hashCode does not use them.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class SetUserProfileRsp extends JceStruct implements Cloneable {
  /**
   * Field initializers run before this body even though they are declared at the end of the class,
   * so these setters only re-store the defaults: iCode 0 and a null map.
   */
  public SetUserProfileRsp() {
    setICode(this.iCode);
    setMUserProfile(this.mUserProfile);
  }

  public SetUserProfileRsp(int paramInt, Map<String, String> paramMap) {
    setICode(paramInt);
    setMUserProfile(paramMap);
  }

  public String className() {
    return "Nimo.SetUserProfileRsp";
  }

  /**
   * Returns whatever super.clone gives; if that throws CloneNotSupportedException, the exception
   * is swallowed and null is returned.
   */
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
    localJceDisplayer.a(this.iCode, "iCode");
    localJceDisplayer.a(this.mUserProfile, "mUserProfile");
  }

  public boolean equals(Object paramObject) {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject == null) || (getClass() != paramObject.getClass())) {
      return false;
    }
    SetUserProfileRsp localSetUserProfileRsp = (SetUserProfileRsp)paramObject;
    // Both the code and the map must match for two responses to be equal.
    return (JceUtil.a(this.iCode, localSetUserProfileRsp.iCode)) && (JceUtil.a(this.mUserProfile, localSetUserProfileRsp.mUserProfile));
  }

  public String fullClassName() {
    return "com.duowan.Nimo.SetUserProfileRsp";
  }

  public int getICode() {
    return this.iCode;
  }

  public Map<String, String> getMUserProfile() {
    return this.mUserProfile;
  }

  // No key fields are defined for this struct, so hashing only reports the problem.
  public int hashCode() {
    // Every call prints a new stack trace and then returns 0, whatever the field values are.
    try {
      Exception localException = new Exception("Need define key first!");
      throw localException;
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    return 0;
  }

  public void readFrom(JceInputStream paramJceInputStream) {
    setICode(paramJceInputStream.a(this.iCode, 0, false));
    if (cache_mUserProfile == null) {
      cache_mUserProfile = new HashMap();
      // sample entry tells the reader the key and value types
      cache_mUserProfile.put("", "");
    }
    setMUserProfile((Map)paramJceInputStream.a((Object) cache_mUserProfile, 1, false));
  }

  public void setICode(int paramInt) {
    this.iCode = paramInt;
  }

  public void setMUserProfile(Map<String, String> paramMap) {
    this.mUserProfile = paramMap;
  }

  /**
   * The code under tag 0 is always written, but the map goes out only when it is non-null, so a
   * response built with the no-arg constructor encodes tag 0 alone.
   */
  public void writeTo(JceOutputStream paramJceOutputStream) {
    paramJceOutputStream.a(this.iCode, 0);
    if (this.mUserProfile != null)
      paramJceOutputStream.a(this.mUserProfile, 1);
  }

  public int iCode = 0;
  public Map<String, String> mUserProfile = null;
  static Map<String, String> cache_mUserProfile;
}
