/*
 * Serializable wrapper for a list of PersonalAtFromH5Bean entries; the list stays null until
 * setList is called.
 */
package com.dallevex.nimo.minebase.bean;

import java.io.Serializable;
import java.util.List;

public class PersonalAtFromH5List implements Serializable {
  List<PersonalAtFromH5Bean> list=null;
  public List<PersonalAtFromH5Bean> getList(){
    return list;
  }
  public void setList(List<PersonalAtFromH5Bean> list){
    this.list=list;
  }
}
