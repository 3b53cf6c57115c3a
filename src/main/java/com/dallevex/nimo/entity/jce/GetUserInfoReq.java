/*
 * Carries a request made of a UserId plus three longs through JCE serialization. readFrom fills
 * user, lUserId, lUidLocal and lRoomId under numbers 0 to 3, writeTo emits them under the same
 * numbers, and display prints them in that order. Unlike its sibling types, this class is not
 * final and hashes its fields. Constructors and readFrom assign every field through its setter, so
 * a subclass overriding a setter sees each assignment.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

public class GetUserInfoReq
  extends JceStruct
  implements Cloneable
{
  /**
   * A UserId created lazily on the first readFrom. One instance serves all GetUserInfoReq objects
   * as the value passed while reading field 0.
   */
  static UserId cache_user;
  public long lRoomId = 0L;
  public long lUidLocal = 0L;
  public long lUserId = 0L;
  public UserId user = null;
  
  public GetUserInfoReq() {
    setUser(this.user);
    setLUserId(this.lUserId);
    setLUidLocal(this.lUidLocal);
    setLRoomId(this.lRoomId);
  }
  
  /**
   * The argument order matches the wire numbering: userId 0, userIdValue 1, uidLocal 2, roomId 3.
   */
  public GetUserInfoReq(UserId userId, long userIdValue, long uidLocal, long roomId) {
    setUser(userId);
    setLUserId(userIdValue);
    setLUidLocal(uidLocal);
    setLRoomId(roomId);
  }
  
  public String className() {
    return "Nimo.GetUserInfoReq";
  }
  
  /**
   * Makes a shallow copy, so the clone and the original share one UserId. Returns null only if
   * super.clone throws.
   */
  public Object clone() {
    Object object = null;
    try {
      object = super.clone();
    } catch (CloneNotSupportedException e) {}
    return object;
  }
  
  /**
   * The getClass comparison means an instance of a subclass never equals a GetUserInfoReq, even
   * with identical fields.
   */
  public boolean equals(Object object) {
    boolean bool = true;
    if (this == object) return true;
    if ((object == null) || (getClass() != object.getClass())) {
      return false;
    }
    GetUserInfoReq other = (GetUserInfoReq)object;
    if ((!JceUtil.a(this.user, other.user)) || (!JceUtil.a(this.lUserId, other.lUserId)) || (!JceUtil.a(this.lUidLocal, other.lUidLocal)) || (!JceUtil.a(this.lRoomId, other.lRoomId))) {
      return false;
    }
    return bool;
  }
  
  public void display(StringBuilder builder, int indent) {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.a(this.user, "user");
    displayer.a(this.lUserId, "lUserId");
    displayer.a(this.lUidLocal, "lUidLocal");
    displayer.a(this.lRoomId, "lRoomId");
  }
  
  public String fullClassName() {
    return "GetUserInfoReq";
  }
  
  public long getLRoomId() {
    return this.lRoomId;
  }
  
  public long getLUidLocal() {
    return this.lUidLocal;
  }
  
  public long getLUserId() {
    return this.lUserId;
  }
  
  public UserId getUser() {
    return this.user;
  }
  
  public int hashCode() {
    // Combines the four per-field hashes in field order through Arrays.hashCode. It covers the
    // same four fields that equals compares.
    return Arrays.hashCode(new int[] { JceUtil.a(this.user), JceUtil.a(this.lUserId), JceUtil.a(this.lUidLocal), JceUtil.a(this.lRoomId) });
  }
  
  public void readFrom(JceInputStream stream) {
    if (cache_user == null) {
      cache_user = new UserId();
    }
    setUser((UserId)stream.b(cache_user, 0, false));
    setLUserId(stream.a(this.lUserId, 1, false));
    setLUidLocal(stream.a(this.lUidLocal, 2, false));
    setLRoomId(stream.a(this.lRoomId, 3, false));
  }
  
  public void setLRoomId(long lRoomId) {
    this.lRoomId = lRoomId;
  }
  
  public void setLUidLocal(long lUidLocal) {
    this.lUidLocal = lUidLocal;
  }
  
  public void setLUserId(long lUserId) {
    this.lUserId = lUserId;
  }
  
  public void setUser(UserId user) {
    this.user = user;
  }
  
  public void writeTo(JceOutputStream stream) {
    // A null user is omitted from the output; the three longs are written even when zero.
    if (this.user != null) {
      stream.a(this.user, 0);
    }
    stream.a(this.lUserId, 1);
    stream.a(this.lUidLocal, 2);
    stream.a(this.lRoomId, 3);
  }
}
