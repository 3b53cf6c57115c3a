/*
 * Serializable pair of a user id and a name with plain getters and setters; an unset id is 0 and
 * an unset name is null.
 */
package com.dallevex.nimo.minebase.bean;

import java.io.Serializable;

public class PersonalAtFromH5Bean implements Serializable {
  long      lUid;
  String    sName;
  public long getlUid(){
    return lUid;
  }
  public String getsName(){
    return sName;
  }

  public void setlUid(long lUid){
    this.lUid=lUid;
  }
  public void setsName(String sName) {
    this.sName=sName;
  }



}
