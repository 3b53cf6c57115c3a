/*
 * Represents one message record: its id, the sender and receiver uids, a data type, a raw byte
 * payload, a time, a source message id and a read flag. Identity rests on lMsgId alone, because
 * equals, hashCode and compareTo all use only that field. Two items with the same id but different
 * payloads are therefore equal, hash alike and compare as 0. writeTo and readFrom map the eight
 * fields to tags 0 to 7, and writeTo skips the payload while it is null.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public final class MsgItem extends JceStruct implements Cloneable, Comparable<MsgItem> {
   public long lMsgId = 0L;
   public long lSndrUid = 0L;
   public long lRcvrUid = 0L;
   public int iDataType = 0;
   /**
    * Null by default, and the only field writeTo can skip.
    */
   public byte[] vData = null;
   public long lTime = 0L;
   public long lSrcMsgId = 0L;
   /**
    * Defaults to true, unlike the other fields, which start at zero or null.
    */
   public boolean bRead = true;

   public MsgItem() {
      this.setLMsgId(this.lMsgId);
      this.setLSndrUid(this.lSndrUid);
      this.setLRcvrUid(this.lRcvrUid);
      this.setIDataType(this.iDataType);
      this.setVData(this.vData);
      this.setLTime(this.lTime);
      this.setLSrcMsgId(this.lSrcMsgId);
      this.setBRead(this.bRead);
   }

   public MsgItem(long lMsgId, long lSndrUid, long lRcvrUid, int iDataType, byte[] vData, long lTime, long lSrcMsgId, boolean bRead) {
      this.setLMsgId(lMsgId);
      this.setLSndrUid(lSndrUid);
      this.setLRcvrUid(lRcvrUid);
      this.setIDataType(iDataType);
      this.setVData(vData);
      this.setLTime(lTime);
      this.setLSrcMsgId(lSrcMsgId);
      this.setBRead(bRead);
   }

   public long getLMsgId() {
      return this.lMsgId;
   }

   public void setLMsgId(long lMsgId) {
      this.lMsgId = lMsgId;
   }

   public long getLSndrUid() {
      return this.lSndrUid;
   }

   public void setLSndrUid(long lSndrUid) {
      this.lSndrUid = lSndrUid;
   }

   public long getLRcvrUid() {
      return this.lRcvrUid;
   }

   public void setLRcvrUid(long lRcvrUid) {
      this.lRcvrUid = lRcvrUid;
   }

   public int getIDataType() {
      return this.iDataType;
   }

   public void setIDataType(int iDataType) {
      this.iDataType = iDataType;
   }

   public byte[] getVData() {
      return this.vData;
   }

   public void setVData(byte[] vData) {
      this.vData = vData;
   }

   public long getLTime() {
      return this.lTime;
   }

   public void setLTime(long lTime) {
      this.lTime = lTime;
   }

   public long getLSrcMsgId() {
      return this.lSrcMsgId;
   }

   public void setLSrcMsgId(long lSrcMsgId) {
      this.lSrcMsgId = lSrcMsgId;
   }

   public boolean getBRead() {
      return this.bRead;
   }

   public void setBRead(boolean bRead) {
      this.bRead = bRead;
   }

   /**
    * Collects per-field results in an array and returns the first non-zero one. The array holds
    * only the lMsgId result from JceUtil.b, so message id alone decides the order; adding another
    * entry after it would make that field a tie-breaker.
    */
   public int compareTo(MsgItem other) {
      int index = 0;
      int[] results = new int[]{JceUtil.b(this.lMsgId, other.lMsgId)};
      int count = results.length;

      while(index < count) {
         int result = results[index];
         if(result != 0) {
            return result;
         }

         ++index;
      }

      return 0;
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         MsgItem other = (MsgItem)o;
         // Only lMsgId is compared, which keeps equals consistent with compareTo and hashCode; the
         // sender, payload and other fields are ignored.
         return JceUtil.a(this.lMsgId, other.lMsgId);
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Wraps the single JceUtil.a(lMsgId) value in an array for Arrays.hashCode, so items that
      // are equal under equals get the same hash.
      return Arrays.hashCode(new int[]{JceUtil.a(this.lMsgId)});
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
    * Every field except vData is always passed, even at its default; vData is left out of tag 4
    * while null.
    */
   public void writeTo(JceOutputStream stream) {
      stream.a(this.lMsgId, 0);
      stream.a(this.lSndrUid, 1);
      stream.a(this.lRcvrUid, 2);
      stream.a(this.iDataType, 3);
      if(null != this.vData) {
         stream.a(this.vData, 4);
      }

      stream.a(this.lTime, 5);
      stream.a(this.lSrcMsgId, 6);
      stream.a(this.bRead, 7);
   }

   /**
    * Shared across all instances; it is filled with one zero byte on the first readFrom call and
    * then reused.
    */
   static byte[] cache_vData = null;


   public void readFrom(JceInputStream stream) {
      this.setLMsgId(stream.a(this.lMsgId, 0, false));
      this.setLSndrUid(stream.a(this.lSndrUid, 1, false));
      this.setLRcvrUid(stream.a(this.lRcvrUid, 2, false));
      this.setIDataType(stream.a(this.iDataType, 3, false));
      if(cache_vData == null) {
         cache_vData = new byte[1];
         cache_vData[0] = 0;
      }

      // The result is cast to byte[] and replaces vData.
      this.setVData((byte[])stream.a(cache_vData, 4, false));
      this.setLTime(stream.a(this.lTime, 5, false));
      this.setLSrcMsgId(stream.a(this.lSrcMsgId, 6, false));
      // The read passes bRead's current value, which is true on a fresh instance.
      this.setBRead(stream.a(this.bRead, 7, false));
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.a(this.lMsgId, "lMsgId");
      displayer.a(this.lSndrUid, "lSndrUid");
      displayer.a(this.lRcvrUid, "lRcvrUid");
      displayer.a(this.iDataType, "iDataType");
      displayer.a(this.vData, "vData");
      displayer.a(this.lTime, "lTime");
      displayer.a(this.lSrcMsgId, "lSrcMsgId");
      displayer.a(this.bRead, "bRead");
   }

   public String className() {
      return "Nimo.MsgItem";
   }

   public String fullClassName() {
      return "com.duowan.Nimo.MsgItem";
   }
}
