/*
 * Carries a user and a list of string arguments as a JCE struct. Each is passed to the output
 * stream only when it is not null: the user under 0, the list under 1. readFrom reads both back
 * under the same numbers. To do so it hands the input stream two static objects that every
 * instance shares, a UserId and a list holding one empty string, each created on first use.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;

public final class GetUserProfileReq extends JceStruct
  implements Cloneable
{
  static UserId cachedTUserId;
  static ArrayList<String> cachedVArgs;
  public UserId tUserId = null;
  /**
   * Both fields start null, so a default request passes nothing in writeTo.
   */
  public ArrayList<String> vArgs = null;

  public GetUserProfileReq()
  {
    setTUserId(tUserId);
    setVArgs(vArgs);
  }
  /**
   * Stores the given references as they are, so later changes to the caller's list show up in this
   * request.
   */
  public GetUserProfileReq(UserId tUserId, ArrayList<String> vArgs) {
    setTUserId(tUserId);
    setVArgs(vArgs);
  }

  public UserId getTUserId() {
    return tUserId;
  }

  public void setTUserId(UserId tUserId) {
    this.tUserId = tUserId;
  }

  public ArrayList<String> getVArgs() {
    return vArgs;
  }

  public void setVArgs(ArrayList<String> vArgs) {
    this.vArgs = vArgs;
  }

  public boolean equals(Object paramObject) {
    if (this == paramObject)
      return true;
    if ((paramObject == null) || (getClass() != paramObject.getClass()))
    {
      return false;
    }
    GetUserProfileReq localGetUserProfileReq = (GetUserProfileReq)paramObject;
    return (JceUtil.a(tUserId, localGetUserProfileReq.tUserId)) && (JceUtil.a((Object) vArgs, (Object) localGetUserProfileReq.vArgs));
  }

  public int hashCode()
  {
    try
    {
      // Every call prints a stack trace for this self-thrown exception and returns 0, so hashing
      // ignores both fields.
      throw new Exception("Need define key first!");
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return 0;
  }

  public java.lang.Object clone() {
    Object localObject = null;
    try {
      localObject = super.clone();
    }
    catch (CloneNotSupportedException localCloneNotSupportedException)
    {
    }
    return localObject;
  }

  public void writeTo(JceOutputStream paramJceOutputStream) {
    if (tUserId != null)
      paramJceOutputStream.a(tUserId, 0);
    if (vArgs != null)
      paramJceOutputStream.a(vArgs, 1);
  }

  public void readFrom(JceInputStream paramJceInputStream) {
    if (cachedTUserId == null)
      cachedTUserId = new UserId();
    setTUserId((UserId)paramJceInputStream.b(cachedTUserId, 0, false));
    if (cachedVArgs == null) {
      // The single empty string is added only when the list is first created. Later calls reuse
      // the same list.
      cachedVArgs = new ArrayList();
      cachedVArgs.add("");
    }
    setVArgs((ArrayList)paramJceInputStream.a((Object) cachedVArgs, 1, false));
  }

  public void display(StringBuilder paramStringBuilder, int paramInt) {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.a(tUserId, "tUserId");
    localJceDisplayer.a(vArgs, "vArgs");
  }

  public String className() {
    return "Nimo.GetUserProfileReq";
  }

  public String fullClassName() {
    return "com.duowan.Nimo.GetUserProfileReq";
  }
}
