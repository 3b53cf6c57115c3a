/*
 * Groups three ShowMicRect values, named top, V and A, and moves them through the Jce tagged
 * format as tags 0, 1 and 2, in that order on both write and read. Each rectangle has its own
 * static prototype, which is built on the first read, shared across instances, and used by the
 * reader to decode that tag. equals and hashCode both use all three rectangles in the same order,
 * so boxes that are equal also hash alike. The class is not final, yet equals requires the exact
 * same runtime class.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ShowMicBox extends JceStruct implements Cloneable {

  /**
   * Read templates for the three tags; readFrom assigns each one only while it is still null.
   */
  static ShowMicRect cache_tRectA;

  static ShowMicRect cache_tRectTop;

  static ShowMicRect cache_tRectV;
  public ShowMicRect tRectA = null;
  public ShowMicRect tRectTop = null;
  public ShowMicRect tRectV = null;

  /**
   * All three fields start null, so a default box holds no rectangles and writeTo emits nothing
   * for it.
   */
  public ShowMicBox() {
    setTRectTop(this.tRectTop);
    setTRectV(this.tRectV);
    setTRectA(this.tRectA);
  }

  public ShowMicBox(ShowMicRect rectTop, ShowMicRect rectV, ShowMicRect rectA) {
    setTRectTop(rectTop);
    setTRectV(rectV);
    setTRectA(rectA);
  }

  public String className() {
    return "Nimo.ShowMicBox";
  }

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
    localJceDisplayer.a(this.tRectTop, "tRectTop");
    localJceDisplayer.a(this.tRectV, "tRectV");
    localJceDisplayer.a(this.tRectA, "tRectA");
  }

  public boolean equals(Object paramObject) {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject == null) || (getClass() != paramObject.getClass())) {
      return false;
    }
    ShowMicBox localShowMicBox = (ShowMicBox) paramObject;
    return (JceUtil.a(this.tRectTop, localShowMicBox.tRectTop)) && (JceUtil.a(this.tRectV, localShowMicBox.tRectV)) && (JceUtil.a(this.tRectA, localShowMicBox.tRectA));
  }

  public String fullClassName() {
    return "com.duowan.Nimo.ShowMicBox";
  }

  public ShowMicRect getTRectA() {
    return this.tRectA;
  }

  public ShowMicRect getTRectTop() {
    return this.tRectTop;
  }

  public ShowMicRect getTRectV() {
    return this.tRectV;
  }

  /**
   * Arrays.hashCode folds the three per-field hashes as 31*(31*(31+h0)+h1)+h2, so the order top,
   * V, A affects the result; if all three hashes are 0, it gives 29791.
   */
  public int hashCode() {
    int[] arrayOfInt = new int[3];
    arrayOfInt[0] = JceUtil.a(this.tRectTop);
    arrayOfInt[1] = JceUtil.a(this.tRectV);
    arrayOfInt[2] = JceUtil.a(this.tRectA);
    return Arrays.hashCode(arrayOfInt);
  }

  /**
   * Each tag is read with the required flag set to false, matching writeTo, which may leave any of
   * them out.
   */
  public void readFrom(JceInputStream paramJceInputStream) {
    if (cache_tRectTop == null)
      cache_tRectTop = new ShowMicRect();
    setTRectTop((ShowMicRect) paramJceInputStream.b(cache_tRectTop, 0, false));
    if (cache_tRectV == null)
      cache_tRectV = new ShowMicRect();
    setTRectV((ShowMicRect) paramJceInputStream.b(cache_tRectV, 1, false));
    if (cache_tRectA == null)
      cache_tRectA = new ShowMicRect();
    setTRectA((ShowMicRect) paramJceInputStream.b(cache_tRectA, 2, false));
  }

  public void setTRectA(ShowMicRect paramShowMicRect) {
    this.tRectA = paramShowMicRect;
  }

  public void setTRectTop(ShowMicRect paramShowMicRect) {
    this.tRectTop = paramShowMicRect;
  }

  public void setTRectV(ShowMicRect paramShowMicRect) {
    this.tRectV = paramShowMicRect;
  }

  /**
   * Each rectangle is written only when it is non-null, so the encoded form can hold any subset of
   * tags 0 to 2.
   */
  public void writeTo(JceOutputStream paramJceOutputStream) {
    if (this.tRectTop != null)
      paramJceOutputStream.a(this.tRectTop, 0);
    if (this.tRectV != null)
      paramJceOutputStream.a(this.tRectV, 1);
    if (this.tRectA != null)
      paramJceOutputStream.a(this.tRectA, 2);
  }
}
