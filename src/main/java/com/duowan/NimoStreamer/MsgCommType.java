/*
 * Describes a message with a title, a head, a body, a string-to-string attribute map, and a
 * picture string. It also holds action and web-action strings with their type numbers, a message
 * type and a flag. writeTo and readFrom tie the eleven fields to tags 0 to 10 in declaration
 * order, and display prints them in that order as well. writeTo skips each string and the map
 * while they are null, so a reader can see fewer tags than there are fields; the int fields are
 * always passed. readFrom builds a shared static map, cache_mAttribute, on its first call.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class MsgCommType extends JceStruct implements Cloneable {
   /**
    * Strings start empty rather than null, so a fresh instance passes all of them through writeTo;
    * only mAttribute starts null and is left out.
    */
   public String sTitle = "";
   public String sHead = "";
   public String sBody = "";
   public Map<String, String> mAttribute = null;
   public String sPic = "";
   public int iActionType = 0;
   public String sAction = "";
   public int iMsgType = 0;
   public int iFlag = 0;
   public int iWebActType = 0;
   public String sWebAction = "";

   /**
    * Runs each initializer through its setter, leaving every string empty, mAttribute null and
    * every int at 0.
    */
   public MsgCommType() {
      this.setSTitle(this.sTitle);
      this.setSHead(this.sHead);
      this.setSBody(this.sBody);
      this.setMAttribute(this.mAttribute);
      this.setSPic(this.sPic);
      this.setIActionType(this.iActionType);
      this.setSAction(this.sAction);
      this.setIMsgType(this.iMsgType);
      this.setIFlag(this.iFlag);
      this.setIWebActType(this.iWebActType);
      this.setSWebAction(this.sWebAction);
   }

   /**
    * Each argument goes through its setter unchecked; a null is kept and only takes effect when
    * writeTo skips that tag.
    */
   public MsgCommType(String sTitle, String sHead, String sBody, Map<String, String> mAttribute, String sPic, int iActionType, String sAction, int iMsgType, int iFlag, int iWebActType, String sWebAction) {
      this.setSTitle(sTitle);
      this.setSHead(sHead);
      this.setSBody(sBody);
      this.setMAttribute(mAttribute);
      this.setSPic(sPic);
      this.setIActionType(iActionType);
      this.setSAction(sAction);
      this.setIMsgType(iMsgType);
      this.setIFlag(iFlag);
      this.setIWebActType(iWebActType);
      this.setSWebAction(sWebAction);
   }

   public String getSTitle() {
      return this.sTitle;
   }

   public void setSTitle(String sTitle) {
      this.sTitle = sTitle;
   }

   public String getSHead() {
      return this.sHead;
   }

   public void setSHead(String sHead) {
      this.sHead = sHead;
   }

   public String getSBody() {
      return this.sBody;
   }

   public void setSBody(String sBody) {
      this.sBody = sBody;
   }

   public Map<String, String> getMAttribute() {
      return this.mAttribute;
   }

   public void setMAttribute(Map<String, String> mAttribute) {
      this.mAttribute = mAttribute;
   }

   public String getSPic() {
      return this.sPic;
   }

   public void setSPic(String sPic) {
      this.sPic = sPic;
   }

   public int getIActionType() {
      return this.iActionType;
   }

   public void setIActionType(int iActionType) {
      this.iActionType = iActionType;
   }

   public String getSAction() {
      return this.sAction;
   }

   public void setSAction(String sAction) {
      this.sAction = sAction;
   }

   public int getIMsgType() {
      return this.iMsgType;
   }

   public void setIMsgType(int iMsgType) {
      this.iMsgType = iMsgType;
   }

   public int getIFlag() {
      return this.iFlag;
   }

   public void setIFlag(int iFlag) {
      this.iFlag = iFlag;
   }

   public int getIWebActType() {
      return this.iWebActType;
   }

   public void setIWebActType(int iWebActType) {
      this.iWebActType = iWebActType;
   }

   public String getSWebAction() {
      return this.sWebAction;
   }

   public void setSWebAction(String sWebAction) {
      this.sWebAction = sWebAction;
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         MsgCommType other = (MsgCommType)o;
         // Compares all eleven fields. The strings are cast to Object so they use the Object form
         // of JceUtil.a, while mAttribute and the ints are passed without a cast.
         return JceUtil.a((Object)this.sTitle, (Object)other.sTitle) && JceUtil.a((Object)this.sHead, (Object)other.sHead) && JceUtil.a((Object)this.sBody, (Object)other.sBody) && JceUtil.a(this.mAttribute, other.mAttribute) && JceUtil.a((Object)this.sPic, (Object)other.sPic) && JceUtil.a(this.iActionType, other.iActionType) && JceUtil.a((Object)this.sAction, (Object)other.sAction) && JceUtil.a(this.iMsgType, other.iMsgType) && JceUtil.a(this.iFlag, other.iFlag) && JceUtil.a(this.iWebActType, other.iWebActType) && JceUtil.a((Object)this.sWebAction, (Object)other.sWebAction);
      } else {
         return false;
      }
   }

   public int hashCode() {
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   /**
    * Returns whatever super.clone gives; a CloneNotSupportedException is swallowed and null is
    * returned.
    */
   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return copy;
   }

   /**
    * Null checks guard tags 0, 1, 2, 3, 4, 6 and 10. Tags 5, 7, 8 and 9 hold ints and are always
    * passed. For example, with sPic set to null the stream gets tags 0 to 3 and then 5 onward,
    * with no 4.
    */
   public void writeTo(JceOutputStream stream) {
      if(null != this.sTitle) {
         stream.c(this.sTitle, 0);
      }

      if(null != this.sHead) {
         stream.c(this.sHead, 1);
      }

      if(null != this.sBody) {
         stream.c(this.sBody, 2);
      }

      if(null != this.mAttribute) {
         stream.a(this.mAttribute, 3);
      }

      if(null != this.sPic) {
         stream.c(this.sPic, 4);
      }

      stream.a(this.iActionType, 5);
      if(null != this.sAction) {
         stream.c(this.sAction, 6);
      }

      stream.a(this.iMsgType, 7);
      stream.a(this.iFlag, 8);
      stream.a(this.iWebActType, 9);
      if(null != this.sWebAction) {
         stream.c(this.sWebAction, 10);
      }

   }

   /**
    * Static and shared across all instances; it stays null until the first readFrom call fills it.
    */
   static Map<String, String> cache_mAttribute;


   public void readFrom(JceInputStream stream) {
      // String reads pass only the tag and false; the current field value is not handed to the
      // stream.
      this.setSTitle(stream.a(0, false));
      this.setSHead(stream.a(1, false));
      this.setSBody(stream.a(2, false));
      // Filled once with a single entry mapping an empty string to an empty string, and reused by
      // later calls on any instance.
      if(cache_mAttribute == null) {
         cache_mAttribute = new HashMap<>();
         cache_mAttribute.put("", "");
      }

      // The result is cast to a raw Map and replaces mAttribute.
      this.setMAttribute((Map)stream.a((Object)cache_mAttribute, 3, false));
      this.setSPic(stream.a(4, false));
      // Int reads, unlike the string reads, pass the field's current value along with the tag.
      this.setIActionType(stream.a(this.iActionType, 5, false));
      this.setSAction(stream.a(6, false));
      this.setIMsgType(stream.a(this.iMsgType, 7, false));
      this.setIFlag(stream.a(this.iFlag, 8, false));
      this.setIWebActType(stream.a(this.iWebActType, 9, false));
      this.setSWebAction(stream.a(10, false));
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.a(this.sTitle, "sTitle");
      displayer.a(this.sHead, "sHead");
      displayer.a(this.sBody, "sBody");
      displayer.a(this.mAttribute, "mAttribute");
      displayer.a(this.sPic, "sPic");
      displayer.a(this.iActionType, "iActionType");
      displayer.a(this.sAction, "sAction");
      displayer.a(this.iMsgType, "iMsgType");
      displayer.a(this.iFlag, "iFlag");
      displayer.a(this.iWebActType, "iWebActType");
      displayer.a(this.sWebAction, "sWebAction");
   }

   /**
    * Returns a fixed literal, not a name taken from getClass, so it does not follow the Java
    * package NimoStreamer.
    */
   public String className() {
      return "Nimo.MsgCommType";
   }

   public String fullClassName() {
      return "com.duowan.Nimo.MsgCommType";
   }
}
