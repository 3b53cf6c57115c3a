/*
 * Serializable user id and name pair, field for field the same as PersonalAtFromH5Bean but a
 * separate type; unset values are 0 and null.
 */
package com.dallevex.nimo.minebase.bean;

import java.io.Serializable;

public class PersonalAtFromH5BeanForSdk implements Serializable {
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
