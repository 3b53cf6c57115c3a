/*
 * Holds one request to change a multi-node lottery: the requesting user, a sequence id, a node
 * count, bespeak and config status, a start time, an operator uid, a map of nodes keyed by
 * integer, and a room id. writeTo and readFrom give each field the same tag number, 0 through 8,
 * in declaration order, so a change to one must be made in the other. display lists the fields in
 * that same order. readFrom also depends on two static objects, cache_tUser and
 * cache_mLotteryNodes, which are built on its first call and shared by all instances.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;
import com.calnorel.wup.nimobase.UserId;

public final class ModifyMultiNodeLotteryReq extends JceStruct implements Cloneable {
   /**
    * Starts null, and while it stays null writeTo passes nothing for tag 0.
    */
   public UserId tUser = null;
   public long lSeqId = 0L;
   public int iNodeNum = 0;
   public int iBespeakStatus = 0;
   public long lStartTime = 0L;
   public int iConfigStatus = 0;
   public long lOperaterUid = 0L;
   /**
    * Starts null, and while it stays null writeTo leaves out tag 7.
    */
   public Map<Integer, LotteryNodeDataBack> mLotteryNodes = null;
   public long lRoomId = 0L;

   /**
    * Passes each initializer value back through its setter, so a new request starts with tUser and
    * mLotteryNodes null and every number at 0.
    */
   public ModifyMultiNodeLotteryReq() {
      this.setTUser(this.tUser);
      this.setLSeqId(this.lSeqId);
      this.setINodeNum(this.iNodeNum);
      this.setIBespeakStatus(this.iBespeakStatus);
      this.setLStartTime(this.lStartTime);
      this.setIConfigStatus(this.iConfigStatus);
      this.setLOperaterUid(this.lOperaterUid);
      this.setMLotteryNodes(this.mLotteryNodes);
      this.setLRoomId(this.lRoomId);
   }

   /**
    * Stores each argument through its setter without checks; a null tUser or mLotteryNodes is kept
    * and later drops its tag from writeTo.
    */
   public ModifyMultiNodeLotteryReq(UserId tUser, long lSeqId, int iNodeNum, int iBespeakStatus, long lStartTime, int iConfigStatus, long lOperaterUid, Map<Integer, LotteryNodeDataBack> mLotteryNodes, long lRoomId) {
      this.setTUser(tUser);
      this.setLSeqId(lSeqId);
      this.setINodeNum(iNodeNum);
      this.setIBespeakStatus(iBespeakStatus);
      this.setLStartTime(lStartTime);
      this.setIConfigStatus(iConfigStatus);
      this.setLOperaterUid(lOperaterUid);
      this.setMLotteryNodes(mLotteryNodes);
      this.setLRoomId(lRoomId);
   }

   public UserId getTUser() {
      return this.tUser;
   }

   public void setTUser(UserId tUser) {
      this.tUser = tUser;
   }

   public long getLSeqId() {
      return this.lSeqId;
   }

   public void setLSeqId(long lSeqId) {
      this.lSeqId = lSeqId;
   }

   public int getINodeNum() {
      return this.iNodeNum;
   }

   public void setINodeNum(int iNodeNum) {
      this.iNodeNum = iNodeNum;
   }

   public int getIBespeakStatus() {
      return this.iBespeakStatus;
   }

   public void setIBespeakStatus(int iBespeakStatus) {
      this.iBespeakStatus = iBespeakStatus;
   }

   public long getLStartTime() {
      return this.lStartTime;
   }

   public void setLStartTime(long lStartTime) {
      this.lStartTime = lStartTime;
   }

   public int getIConfigStatus() {
      return this.iConfigStatus;
   }

   public void setIConfigStatus(int iConfigStatus) {
      this.iConfigStatus = iConfigStatus;
   }

   public long getLOperaterUid() {
      return this.lOperaterUid;
   }

   public void setLOperaterUid(long lOperaterUid) {
      this.lOperaterUid = lOperaterUid;
   }

   public Map<Integer, LotteryNodeDataBack> getMLotteryNodes() {
      return this.mLotteryNodes;
   }

   public void setMLotteryNodes(Map<Integer, LotteryNodeDataBack> mLotteryNodes) {
      this.mLotteryNodes = mLotteryNodes;
   }

   public long getLRoomId() {
      return this.lRoomId;
   }

   public void setLRoomId(long lRoomId) {
      this.lRoomId = lRoomId;
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         ModifyMultiNodeLotteryReq other = (ModifyMultiNodeLotteryReq)o;
         // Two requests are equal only when all nine fields match under JceUtil.a, including the
         // user object and the node map; the exact getClass check rejects objects of any other
         // type.
         return JceUtil.a(this.tUser, other.tUser) && JceUtil.a(this.lSeqId, other.lSeqId) && JceUtil.a(this.iNodeNum, other.iNodeNum) && JceUtil.a(this.iBespeakStatus, other.iBespeakStatus) && JceUtil.a(this.lStartTime, other.lStartTime) && JceUtil.a(this.iConfigStatus, other.iConfigStatus) && JceUtil.a(this.lOperaterUid, other.lOperaterUid) && JceUtil.a(this.mLotteryNodes, other.mLotteryNodes) && JceUtil.a(this.lRoomId, other.lRoomId);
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
    * Returns whatever super.clone gives; a CloneNotSupportedException is swallowed, and in that
    * case null is returned.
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
    * Fields go to the stream in tag order 0 to 8. The two object fields are skipped while null,
    * but the primitives are always passed, so a default 0 still goes out.
    */
   public void writeTo(JceOutputStream stream) {
      if(null != this.tUser) {
         stream.a((JceStruct)this.tUser, 0);
      }

      stream.a(this.lSeqId, 1);
      stream.a(this.iNodeNum, 2);
      stream.a(this.iBespeakStatus, 3);
      stream.a(this.lStartTime, 4);
      stream.a(this.iConfigStatus, 5);
      stream.a(this.lOperaterUid, 6);
      if(null != this.mLotteryNodes) {
         stream.a(this.mLotteryNodes, 7);
      }

      stream.a(this.lRoomId, 8);
   }

   /**
    * Static and shared by every instance; it is created on the first readFrom call and handed to
    * the stream for tag 0 in place of the instance's own tUser.
    */
   static UserId cache_tUser;
   static Map<Integer, LotteryNodeDataBack> cache_mLotteryNodes;


   public void readFrom(JceInputStream stream) {
      if(cache_tUser == null) {
         cache_tUser = new UserId();
      }

      // The result is cast to UserId and replaces tUser; the previous tUser is not passed to the
      // stream.
      this.setTUser((UserId)stream.b(cache_tUser, 0, false));
      // Each numeric read passes the field's current value along with its tag; on a fresh instance
      // that value is the default 0.
      this.setLSeqId(stream.a(this.lSeqId, 1, false));
      this.setINodeNum(stream.a(this.iNodeNum, 2, false));
      this.setIBespeakStatus(stream.a(this.iBespeakStatus, 3, false));
      this.setLStartTime(stream.a(this.lStartTime, 4, false));
      this.setIConfigStatus(stream.a(this.iConfigStatus, 5, false));
      this.setLOperaterUid(stream.a(this.lOperaterUid, 6, false));
      // Built once with a single entry, key 0 mapped to a new LotteryNodeDataBack, then reused by
      // every later call on any instance.
      if(cache_mLotteryNodes == null) {
         cache_mLotteryNodes = new HashMap<>();
         Integer key = Integer.valueOf(0);
         LotteryNodeDataBack value = new LotteryNodeDataBack();
         cache_mLotteryNodes.put(key, value);
      }

      // The returned object is cast to a raw Map and stored as-is as the node map.
      this.setMLotteryNodes((Map)stream.a((Object)cache_mLotteryNodes, 7, false));
      this.setLRoomId(stream.a(this.lRoomId, 8, false));
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.a((JceStruct)this.tUser, "tUser");
      displayer.a(this.lSeqId, "lSeqId");
      displayer.a(this.iNodeNum, "iNodeNum");
      displayer.a(this.iBespeakStatus, "iBespeakStatus");
      displayer.a(this.lStartTime, "lStartTime");
      displayer.a(this.iConfigStatus, "iConfigStatus");
      displayer.a(this.lOperaterUid, "lOperaterUid");
      displayer.a(this.mLotteryNodes, "mLotteryNodes");
      displayer.a(this.lRoomId, "lRoomId");
   }

   /**
    * Returns a fixed literal rather than a name taken from getClass, so moving or renaming the
    * class leaves it unchanged; its prefix Nimo differs from the package NimoStreamer.
    */
   public String className() {
      return "Nimo.ModifyMultiNodeLotteryReq";
   }

   public String fullClassName() {
      return "com.duowan.Nimo.ModifyMultiNodeLotteryReq";
   }
}
