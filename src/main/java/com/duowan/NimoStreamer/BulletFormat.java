/*
 * Holds six int settings and carries them through Jce streams as fields 0 to 5. Unlike the box
 * classes, the defaults are not all zero: iFontColor starts at -1, iFontSize at 4 and
 * iTransitionType at 1, and the no-arg constructor keeps these values. The six-argument
 * constructor delegates to the five-argument one and then sets iFontShadowColor, which has no
 * getter or setter.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BulletFormat
  extends JceStruct
  implements Cloneable
{
  /**
   * In field-number order the defaults are -1, 4, 0, 1, 0 and 0. equals therefore treats an object
   * that keeps them as different from one whose fields are all 0.
   */
  public int iFontColor = -1;
  public int iFontSize = 4;
  public int iPopupStyle = 0;
  public int iTextSpeed = 0;
  public int iTransitionType = 1;
  /** Tag 5: the sixth argument of the barrage callers' constructor; the barrage view reads it. */
  public int iFontShadowColor = 0;
  
  public BulletFormat()
  {
    // iFontShadowColor is not touched here, so it keeps its initial 0.
    setIFontColor(this.iFontColor);
    setIFontSize(this.iFontSize);
    setITextSpeed(this.iTextSpeed);
    setITransitionType(this.iTransitionType);
    setIPopupStyle(this.iPopupStyle);
  }
  
  public BulletFormat(int fontColor, int fontSize, int textSpeed, int transitionType, int popupStyle)
  {
    // The arguments follow field numbers 0 to 4, not declaration order, and iFontShadowColor stays
    // 0. For example, new BulletFormat(-1, 4, 0, 1, 0) gives the same field values as the no-arg
    // constructor.
    setIFontColor(fontColor);
    setIFontSize(fontSize);
    setITextSpeed(textSpeed);
    setITransitionType(transitionType);
    setIPopupStyle(popupStyle);
  }
  
  public BulletFormat(int fontColor, int fontSize, int textSpeed, int transitionType, int popupStyle,
      int fontShadowColor)
  {
    // The this(...) call must come first, so the five setters run before iFontShadowColor is
    // assigned.
    this(fontColor, fontSize, textSpeed, transitionType, popupStyle);
    this.iFontShadowColor = fontShadowColor;
  }
  
  public int getIFontColor()
  {
    return this.iFontColor;
  }
  
  public int getIFontSize()
  {
    return this.iFontSize;
  }
  
  public int getIPopupStyle()
  {
    return this.iPopupStyle;
  }
  
  public int getITextSpeed()
  {
    return this.iTextSpeed;
  }
  
  public int getITransitionType()
  {
    return this.iTransitionType;
  }
  
  public void setIFontColor(int iFontColor)
  {
    this.iFontColor = iFontColor;
  }
  
  public void setIFontSize(int iFontSize)
  {
    this.iFontSize = iFontSize;
  }
  
  public void setIPopupStyle(int iPopupStyle)
  {
    this.iPopupStyle = iPopupStyle;
  }
  
  public void setITextSpeed(int iTextSpeed)
  {
    this.iTextSpeed = iTextSpeed;
  }
  
  public void setITransitionType(int iTransitionType)
  {
    this.iTransitionType = iTransitionType;
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    BulletFormat format = (BulletFormat)other;
    // iFontShadowColor takes part too, so two formats that differ only in shadow colour are
    // unequal.
    return (JceUtil.a(this.iFontColor, format.iFontColor)) && (JceUtil.a(this.iFontSize, format.iFontSize)) && (JceUtil.a(this.iTextSpeed, format.iTextSpeed)) && (JceUtil.a(this.iTransitionType, format.iTransitionType)) && (JceUtil.a(this.iPopupStyle, format.iPopupStyle))
        && (JceUtil.a(this.iFontShadowColor, format.iFontShadowColor));
  }
  
  // No key fields are defined, so every instance hashes to 0.
  public int hashCode()
  {
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return 0;
  }
  
  /**
   * The current field value is passed in with each read. Numbers 0 to 5 must match writeTo field
   * for field.
   */
  public void readFrom(JceInputStream stream)
  {
    setIFontColor(stream.a(this.iFontColor, 0, false));
    setIFontSize(stream.a(this.iFontSize, 1, false));
    setITextSpeed(stream.a(this.iTextSpeed, 2, false));
    setITransitionType(stream.a(this.iTransitionType, 3, false));
    setIPopupStyle(stream.a(this.iPopupStyle, 4, false));
    // The field is assigned directly because it has no setter.
    this.iFontShadowColor = stream.a(this.iFontShadowColor, 5, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // All six ints are written on every call, and being primitives they need no null checks.
    stream.a(this.iFontColor, 0);
    stream.a(this.iFontSize, 1);
    stream.a(this.iTextSpeed, 2);
    stream.a(this.iTransitionType, 3);
    stream.a(this.iPopupStyle, 4);
    stream.a(this.iFontShadowColor, 5);
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.iFontColor, "iFontColor");
    displayer.a(this.iFontSize, "iFontSize");
    displayer.a(this.iTextSpeed, "iTextSpeed");
    displayer.a(this.iTransitionType, "iTransitionType");
    displayer.a(this.iPopupStyle, "iPopupStyle");
    displayer.a(this.iFontShadowColor, "iFontShadowColor");
  }
  
  public String className()
  {
    return "Nimo.BulletFormat";
  }
  
  public String fullClassName()
  {
    return "com.duowan.Nimo.BulletFormat";
  }
  
  public Object clone()
  {
    // A CloneNotSupportedException from super.clone is swallowed and null is returned, so callers
    // must handle a null copy.
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e) {}
    return copy;
  }
}
