/*
 * Request message holding a UserId, a string-to-string map and a long, encoded and decoded through
 * writeTo and readFrom under tags 0, 1 and 2. Unlike the parcelable structs, it has no Parcel
 * path. readFrom relies on two lazily built static templates, one for the nested UserId and one
 * sample map, and every instance shares them. equals, hashCode and display cover the same three
 * fields.
 */
package com.calnorel.wup.pkbase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UpdatePKClientDataReq
  extends JceStruct
  implements Cloneable
{
  /**
   * Decoding template for tag 1. readFrom builds it once, and all instances share it.
   */
  static Map<String, String> cacheMClientData;
  static UserId cacheTUser;
  public long lApplyUID;
  public Map<String, String> mClientData;
  public UserId tUser;
  
  public UpdatePKClientDataReq()
  {
    this.tUser = null;
    this.mClientData = null;
    this.lApplyUID = ((long)0);
    setTUser(this.tUser);
    setMClientData(this.mClientData);
    setLApplyUID(this.lApplyUID);
  }
  
  /**
   * The map is stored by reference, so later changes to the caller's map show up in this request
   * and in anything encoded from it.
   */
  public UpdatePKClientDataReq(UserId tUser, Map<String, String> mClientData, long lApplyUID)
  {
    this.tUser = null;
    this.mClientData = null;
    this.lApplyUID = ((long)0);
    setTUser(tUser);
    setMClientData(mClientData);
    setLApplyUID(lApplyUID);
  }
  
  public String className()
  {
    return "Nimo.UpdatePKClientDataReq";
  }
  
  /**
   * Object.clone makes a shallow copy, so tUser and mClientData are shared with the original.
   * Editing the clone's map also edits the original's.
   */
  public Object clone()
  {
    Object clone = null;
    try
    {
      clone = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      // not thrown, the class implements Cloneable
    }
    return clone;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.tUser, "tUser");
    displayer.display(this.mClientData, "mClientData");
    displayer.display(this.lApplyUID, "lApplyUID");
  }
  
  /**
   * Only an object of exactly this class can be equal. The user, the map and then the id are
   * compared, and the method returns false at the first difference.
   */
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    boolean bool = false;
    if ((o != null) && (getClass() == o.getClass()))
    {
      o = (UpdatePKClientDataReq)o;
      if (!JceUtil.equals(this.tUser, ((UpdatePKClientDataReq)o).tUser)) {
        return false;
      }
      if (!JceUtil.equals(this.mClientData, ((UpdatePKClientDataReq)o).mClientData)) {
        return false;
      }
      if (!JceUtil.equals(this.lApplyUID, ((UpdatePKClientDataReq)o).lApplyUID)) {
        return false;
      }
      bool = true;
    }
    return bool;
  }
  
  public String fullClassName()
  {
    return "UpdatePKClientDataReq";
  }
  
  public long getLApplyUID()
  {
    return this.lApplyUID;
  }
  
  public Map<String, String> getMClientData()
  {
    return this.mClientData;
  }
  
  public UserId getTUser()
  {
    return this.tUser;
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.mClientData), JceUtil.hashCode(this.lApplyUID) });
  }
  
  /**
   * Fields are read in tag order, and each is optional. lApplyUID passes its current value as the
   * fallback, so a missing tag 2 keeps it.
   */
  public void readFrom(JceInputStream stream)
  {
    if (cacheTUser == null) {
      cacheTUser = new UserId();
    }
    setTUser((UserId)stream.read(cacheTUser, 0, false));
    if (cacheMClientData == null)
    {
      // the sample entry tells the stream the key and value types
      cacheMClientData = new HashMap();
      cacheMClientData.put("", "");
    }
    setMClientData((Map)stream.read(cacheMClientData, 1, false));
    setLApplyUID(stream.read(this.lApplyUID, 2, false));
  }
  
  public void setLApplyUID(long lApplyUID)
  {
    this.lApplyUID = lApplyUID;
  }
  
  public void setMClientData(Map<String, String> mClientData)
  {
    this.mClientData = mClientData;
  }
  
  public void setTUser(UserId tUser)
  {
    this.tUser = tUser;
  }
  
  /**
   * tUser and mClientData are left out of the stream when null. lApplyUID at tag 2 is always
   * written, even when it is 0.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.tUser != null) {
      stream.write(this.tUser, 0);
    }
    if (this.mClientData != null) {
      stream.write(this.mClientData, 1);
    }
    stream.write(this.lApplyUID, 2);
  }
}
