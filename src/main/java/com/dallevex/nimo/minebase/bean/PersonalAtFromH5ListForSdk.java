/*
 * Serializable wrapper for a list of PersonalAtFromH5BeanForSdk entries; getList returns null
 * until setList stores a list, which is kept without copying.
 */
package com.dallevex.nimo.minebase.bean;

import java.io.Serializable;
import java.util.List;

public class PersonalAtFromH5ListForSdk implements Serializable {
    List<PersonalAtFromH5BeanForSdk> list=null;
    public List<PersonalAtFromH5BeanForSdk> getList(){
        return list;
    }
    public void setList(List<PersonalAtFromH5BeanForSdk> list){
        this.list=list;
    }
}
