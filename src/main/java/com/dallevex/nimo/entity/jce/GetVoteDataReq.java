/*
 * Holds a request of a UserId and a room id long. readFrom reads userid under number 0 and lRoomId
 * under 1, writeTo writes them under the same numbers, and display prints them in that order.
 * equals compares both fields and requires the exact same class.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class GetVoteDataReq
  extends JceStruct
  implements Cloneable
{
  /**
   * A UserId created on the first readFrom and shared by all instances for every later read of
   * field 0.
   */
  static UserId cache_userid;
  public long lRoomId = 0L;
  public UserId userid = null;
  
  public GetVoteDataReq() {
    setUserid(this.userid);
    setLRoomId(this.lRoomId);
  }
  
  /**
   * userId and roomId map to wire numbers 0 and 1 respectively.
   */
  public GetVoteDataReq(UserId userId, long roomId) {
    setUserid(userId);
    setLRoomId(roomId);
  }
  
  public String className() {
    return "Nimo.getVoteDataReq";
  }
  
  /**
   * Makes a shallow copy, so the clone keeps a reference to the same UserId. Returns null only if
   * super.clone throws.
   */
  public Object clone() {
    Object object = null;
    try {
      object = super.clone();
    } catch (CloneNotSupportedException e) {}
    return object;
  }
  
  public boolean equals(Object object) {
    boolean bool = true;
    if (this == object) return true;
    if ((object == null) || (getClass() != object.getClass())) {
      return false;
    }
    GetVoteDataReq other = (GetVoteDataReq)object;
    if ((!JceUtil.a(this.userid, other.userid)) || (!JceUtil.a(this.lRoomId, other.lRoomId))) {
      return false;
    }
    return bool;
  }
  
  public void display(StringBuilder builder, int indent) {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.a(this.userid, "userid");
    displayer.a(this.lRoomId, "lRoomId");
  }
  
  public String fullClassName() {
    return "com.duowan.Nimo.getVoteDataReq";
  }
  
  public long getLRoomId() {
    return this.lRoomId;
  }
  
  public UserId getUserid() {
    return this.userid;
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
    if (cache_userid == null) {
      cache_userid = new UserId();
    }
    setUserid((UserId)stream.b(cache_userid, 0, false));
    // The current lRoomId value is passed in alongside number 1, whereas userid is read with the
    // shared cache instance.
    setLRoomId(stream.a(this.lRoomId, 1, false));
  }
  
  public void setLRoomId(long lRoomId) {
    this.lRoomId = lRoomId;
  }
  
  public void setUserid(UserId userid) {
    this.userid = userid;
  }
  
  public void writeTo(JceOutputStream stream) {
    // A null userid is skipped; lRoomId is always written, zero included.
    if (this.userid != null) {
      stream.a(this.userid, 0);
    }
    stream.a(this.lRoomId, 1);
  }
}
