/*
 * Carries the reply to a multi-node lottery change: an error code, the sequence id and room id,
 * and a string sSenWord. writeTo and readFrom use tags 0 to 3 in field order. sSenWord is the only
 * field writeTo can leave out, and only when it is null. Unlike the request, it keeps no static
 * objects for readFrom.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ModifyMultiNodeLotteryRsp extends JceStruct implements Cloneable {
   public int iErrorCode = 0;
   public long lSeqId = 0L;
   public long lRoomId = 0L;
   /**
    * Starts as an empty string, but the setter accepts null, which drops tag 3 from writeTo.
    */
   public String sSenWord = "";

   /**
    * Runs the initializer values through the setters, giving 0 for all three numbers and an empty
    * sSenWord.
    */
   public ModifyMultiNodeLotteryRsp() {
      this.setIErrorCode(this.iErrorCode);
      this.setLSeqId(this.lSeqId);
      this.setLRoomId(this.lRoomId);
      this.setSSenWord(this.sSenWord);
   }

   public ModifyMultiNodeLotteryRsp(int iErrorCode, long lSeqId, long lRoomId, String sSenWord) {
      this.setIErrorCode(iErrorCode);
      this.setLSeqId(lSeqId);
      this.setLRoomId(lRoomId);
      this.setSSenWord(sSenWord);
   }

   public int getIErrorCode() {
      return this.iErrorCode;
   }

   public void setIErrorCode(int iErrorCode) {
      this.iErrorCode = iErrorCode;
   }

   public long getLSeqId() {
      return this.lSeqId;
   }

   public void setLSeqId(long lSeqId) {
      this.lSeqId = lSeqId;
   }

   public long getLRoomId() {
      return this.lRoomId;
   }

   public void setLRoomId(long lRoomId) {
      this.lRoomId = lRoomId;
   }

   public String getSSenWord() {
      return this.sSenWord;
   }

   public void setSSenWord(String sSenWord) {
      this.sSenWord = sSenWord;
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         ModifyMultiNodeLotteryRsp other = (ModifyMultiNodeLotteryRsp)o;
         // All four fields must match; sSenWord is cast to Object, so it goes through the Object
         // form of JceUtil.a.
         return JceUtil.a(this.iErrorCode, other.iErrorCode) && JceUtil.a(this.lSeqId, other.lSeqId) && JceUtil.a(this.lRoomId, other.lRoomId) && JceUtil.a((Object)this.sSenWord, (Object)other.sSenWord);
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
    * The numbers are always passed, including an error code of 0; the string goes through
    * stream.c, not stream.a.
    */
   public void writeTo(JceOutputStream stream) {
      stream.a(this.iErrorCode, 0);
      stream.a(this.lSeqId, 1);
      stream.a(this.lRoomId, 2);
      if(null != this.sSenWord) {
         stream.c(this.sSenWord, 3);
      }

   }

   public void readFrom(JceInputStream stream) {
      this.setIErrorCode(stream.a(this.iErrorCode, 0, false));
      this.setLSeqId(stream.a(this.lSeqId, 1, false));
      this.setLRoomId(stream.a(this.lRoomId, 2, false));
      // Unlike the numeric reads, the string read passes no current value, only the tag and false,
      // and its result replaces sSenWord.
      this.setSSenWord(stream.a(3, false));
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.a(this.iErrorCode, "iErrorCode");
      displayer.a(this.lSeqId, "lSeqId");
      displayer.a(this.lRoomId, "lRoomId");
      displayer.a(this.sSenWord, "sSenWord");
   }

   public String className() {
      return "Nimo.ModifyMultiNodeLotteryRsp";
   }

   public String fullClassName() {
      return "com.duowan.Nimo.ModifyMultiNodeLotteryRsp";
   }
}
