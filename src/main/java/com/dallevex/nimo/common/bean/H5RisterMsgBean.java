/*
 * Tells whether an event name is in the stored raw list; if there is no list, the answer is false.
 */
package com.dallevex.nimo.common.bean;

import java.util.List;

public class H5RisterMsgBean {

   private List registerBean;

  public boolean containsId(String event){
     if (registerBean==null) {
         return false;
     }
      return registerBean.contains(event);
   }
}
