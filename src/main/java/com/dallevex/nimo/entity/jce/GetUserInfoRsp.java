/*
 * Holds a reply of a status int and a UserInfo. readFrom reads it from a JceInputStream and
 * writeTo writes it to a JceOutputStream, with iCode under number 0 and tUserInfo under 1. display
 * prints the same two fields in that order, and equals compares both. The two numbers must match
 * between readFrom and writeTo.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;

public final class GetUserInfoRsp
  extends JceStruct
  implements Cloneable
{
  /**
   * Created on the first readFrom and reused by every instance as the value handed to the stream
   * for field 1.
   */
  static UserInfo cache_tUserInfo;
  public int iCode = 0;
  public UserInfo tUserInfo = null;
  
  public GetUserInfoRsp() {
    setICode(this.iCode);
    setTUserInfo(this.tUserInfo);
  }
  
  public GetUserInfoRsp(int code, UserInfo userInfo) {
    setICode(code);
    setTUserInfo(userInfo);
  }
  
  public String className() {
    return "Nimo.GetUserInfoRsp";
  }
  
  /**
   * Makes a shallow copy, so the clone shares the same UserInfo object. Returns null if
   * super.clone throws.
   */
  public Object clone() {
    Object object = null;
    try {
      object = super.clone();
    } catch (CloneNotSupportedException e) {}
    return object;
  }
  
  /**
   * Both iCode and tUserInfo must match, and the two objects must be of the identical class.
   */
  public boolean equals(Object object) {
    boolean bool = true;
    if (this == object) return true;
    if ((object == null) || (getClass() != object.getClass())) {
      return false;
    }
    GetUserInfoRsp other = (GetUserInfoRsp)object;
    if ((!JceUtil.a(this.iCode, other.iCode)) || (!JceUtil.a(this.tUserInfo, other.tUserInfo))) {
      return false;
    }
    return bool;
  }
  
  public void display(StringBuilder builder, int indent) {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.a(this.iCode, "iCode");
    displayer.a(this.tUserInfo, "tUserInfo");
  }
  
  public String fullClassName() {
    return "com.dallevex.nimo.entity.jce.GetUserInfoRsp";
  }
  
  public int getICode() {
    return this.iCode;
  }
  
  public UserInfo getTUserInfo() {
    return this.tUserInfo;
  }
  
  public int hashCode() {
    int i = 0;
    try {
      throw new Exception("Need define key first!");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return i;
  }
  
  public void readFrom(JceInputStream stream) {
    setICode(stream.a(this.iCode, 0, false));
    if (cache_tUserInfo == null) {
      cache_tUserInfo = new UserInfo();
    }
    setTUserInfo((UserInfo)stream.b(cache_tUserInfo, 1, false));
  }
  
  public void setICode(int iCode) {
    this.iCode = iCode;
  }
  
  public void setTUserInfo(UserInfo tUserInfo) {
    this.tUserInfo = tUserInfo;
  }
  
  public void writeTo(JceOutputStream stream) {
    stream.a(this.iCode, 0);
    // When tUserInfo is null, nothing is written for number 1, so writeTo then emits only iCode.
    if (this.tUserInfo != null) {
      stream.a(this.tUserInfo, 1);
    }
  }
}
