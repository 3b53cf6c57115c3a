/*
 * Carries a request with a deliver flag, a room id and a nested SpecialBoxNotice, encoded as Jce
 * tags 0, 1 and 2. writeTo always writes the flag and the room id and adds the notice only when it
 * is non-null. readFrom reads the three tags back in order, decoding the notice against a static
 * prototype that is built on the first read and shared by all instances. equals compares all three
 * fields, while hashCode ignores them.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SpecialBoxDeliverReq extends JceStruct implements Cloneable {
  /**
   * Because bDeliver's initializer is true, an instance made here has bDeliver true, lRoomId 0 and
   * a null notice.
   */
  public SpecialBoxDeliverReq() {
    setBDeliver(this.bDeliver);
    setLRoomId(this.lRoomId);
    setTNotice(this.tNotice);
  }

  public SpecialBoxDeliverReq(boolean paramBoolean, long paramLong, SpecialBoxNotice paramSpecialBoxNotice) {
    setBDeliver(paramBoolean);
    setLRoomId(paramLong);
    setTNotice(paramSpecialBoxNotice);
  }

  public String className() {
    return "Nimo.SpecialBoxDeliverReq";
  }

  /**
   * Returns the super.clone result, or null if CloneNotSupportedException is thrown and caught.
   */
  public Object clone() {
    Object copy = null;
    try {
      Object cloned = super.clone();
      copy = cloned;
    } catch (CloneNotSupportedException localCloneNotSupportedException) {
    }
    return copy;
  }

  public void display(StringBuilder paramStringBuilder, int paramInt) {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.a(this.bDeliver, "bDeliver");
    localJceDisplayer.a(this.lRoomId, "lRoomId");
    localJceDisplayer.a(this.tNotice, "tNotice");
  }

  public boolean equals(Object paramObject) {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject == null) || (getClass() != paramObject.getClass())) {
      return false;
    }
    SpecialBoxDeliverReq localSpecialBoxDeliverReq = (SpecialBoxDeliverReq) paramObject;
    // The flag, the room id and the notice must all match for equality.
    return (JceUtil.a(this.bDeliver, localSpecialBoxDeliverReq.bDeliver)) && (JceUtil.a(this.lRoomId, localSpecialBoxDeliverReq.lRoomId)) && (JceUtil.a(this.tNotice, localSpecialBoxDeliverReq.tNotice));
  }

  public String fullClassName() {
    return "com.duowan.Nimo.SpecialBoxDeliverReq";
  }

  public boolean getBDeliver() {
    return this.bDeliver;
  }

  public long getLRoomId() {
    return this.lRoomId;
  }

  public SpecialBoxNotice getTNotice() {
    return this.tNotice;
  }

  // No key fields are defined for this struct, so hashing only reports the problem.
  public int hashCode() {
    // Every call prints a new stack trace and then returns 0, whatever the field values are.
    try {
      Exception localException = new Exception("Need define key first!");
      throw localException;
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    return 0;
  }

  public void readFrom(JceInputStream paramJceInputStream) {
    // The current field value is passed with each primitive read; for a fresh instance that is
    // true for the flag and 0 for the room id.
    setBDeliver(paramJceInputStream.a(this.bDeliver, 0, false));
    setLRoomId(paramJceInputStream.a(this.lRoomId, 1, false));
    if (cache_tNotice == null)
      cache_tNotice = new SpecialBoxNotice();
    // cache_tNotice is created only while it is null, then reused as the decode template for every
    // later read.
    setTNotice((SpecialBoxNotice) paramJceInputStream.b(cache_tNotice, 2, false));
  }

  public void setBDeliver(boolean paramBoolean) {
    this.bDeliver = paramBoolean;
  }

  public void setLRoomId(long paramLong) {
    this.lRoomId = paramLong;
  }

  public void setTNotice(SpecialBoxNotice paramSpecialBoxNotice) {
    this.tNotice = paramSpecialBoxNotice;
  }

  /**
   * The flag is written even when it holds its default of true, so the encoded form always
   * contains tags 0 and 1.
   */
  public void writeTo(JceOutputStream paramJceOutputStream) {
    paramJceOutputStream.a(this.bDeliver, 0);
    paramJceOutputStream.a(this.lRoomId, 1);
    if (this.tNotice != null)
      paramJceOutputStream.a(this.tNotice, 2);
  }

  /**
   * Defaults to true, while the room id starts at 0 and the notice at null.
   */
  public boolean bDeliver = true;
  public long lRoomId = 0L;
  public SpecialBoxNotice tNotice = null;
  static SpecialBoxNotice cache_tNotice;
}
