/*
 * Holds a rectangle as four floats (x, y, width and height) and encodes them as Jce tags 0 to 3.
 * All fields are primitives, so writeTo emits every tag without any check, and readFrom reads each
 * tag with the field's current value passed alongside it. No static prototypes are needed. equals
 * and hashCode both use all four values in the same order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ShowMicRect extends JceStruct implements Cloneable {
  /**
   * The initializers set all four floats to 0 before this runs, so a default rectangle has zero
   * size and sits at 0,0.
   */
  public ShowMicRect() {
    setFX(this.fX);
    setFY(this.fY);
    setFW(this.fW);
    setFH(this.fH);
  }

  public ShowMicRect(float x, float y, float width, float height) {
    setFX(x);
    setFY(y);
    setFW(width);
    setFH(height);
  }

  public String className() {
    return "Nimo.ShowMicRect";
  }

  /**
   * Returns what super.clone gives, or null if that throws CloneNotSupportedException.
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
    localJceDisplayer.a(this.fX, "fX");
    localJceDisplayer.a(this.fY, "fY");
    localJceDisplayer.a(this.fW, "fW");
    localJceDisplayer.a(this.fH, "fH");
  }

  public boolean equals(Object paramObject) {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject == null) || (getClass() != paramObject.getClass())) {
      return false;
    }
    ShowMicRect localShowMicRect = (ShowMicRect) paramObject;
    // All four coordinates must match, compared one by one through JceUtil, for two rectangles to
    // be equal.
    return (JceUtil.a(this.fX, localShowMicRect.fX)) && (JceUtil.a(this.fY, localShowMicRect.fY)) && (JceUtil.a(this.fW, localShowMicRect.fW)) && (JceUtil.a(this.fH, localShowMicRect.fH));
  }

  public String fullClassName() {
    return "com.duowan.Nimo.ShowMicRect";
  }

  public float getFH() {
    return this.fH;
  }

  public float getFW() {
    return this.fW;
  }

  public float getFX() {
    return this.fX;
  }

  public float getFY() {
    return this.fY;
  }

  /**
   * Arrays.hashCode combines the four field hashes as 31*(31*(31*(31+h0)+h1)+h2)+h3; if every
   * field hash were 0, the result would be 923521, which is 31 to the fourth power.
   */
  public int hashCode() {
    int[] arrayOfInt = new int[4];
    arrayOfInt[0] = JceUtil.a(this.fX);
    arrayOfInt[1] = JceUtil.a(this.fY);
    arrayOfInt[2] = JceUtil.a(this.fW);
    arrayOfInt[3] = JceUtil.a(this.fH);
    return Arrays.hashCode(arrayOfInt);
  }

  /**
   * Tags must stay in step with writeTo: x is 0, y is 1, width is 2 and height is 3. Swapping two
   * of them here would swap those values on decode.
   */
  public void readFrom(JceInputStream paramJceInputStream) {
    setFX(paramJceInputStream.a(this.fX, 0, false));
    setFY(paramJceInputStream.a(this.fY, 1, false));
    setFW(paramJceInputStream.a(this.fW, 2, false));
    setFH(paramJceInputStream.a(this.fH, 3, false));
  }

  public void setFH(float paramFloat) {
    this.fH = paramFloat;
  }

  public void setFW(float paramFloat) {
    this.fW = paramFloat;
  }

  public void setFX(float paramFloat) {
    this.fX = paramFloat;
  }

  public void setFY(float paramFloat) {
    this.fY = paramFloat;
  }

  /**
   * Every coordinate is written, even when it is 0, so the encoded form always holds all four
   * tags.
   */
  public void writeTo(JceOutputStream paramJceOutputStream) {
    paramJceOutputStream.a(this.fX, 0);
    paramJceOutputStream.a(this.fY, 1);
    paramJceOutputStream.a(this.fW, 2);
    paramJceOutputStream.a(this.fH, 3);
  }

  public float fX = 0.0F;
  public float fY = 0.0F;
  public float fW = 0.0F;
  public float fH = 0.0F;
}
