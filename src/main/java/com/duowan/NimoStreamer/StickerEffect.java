/*
 * Wraps a single String, sResource, so that a JCE stream can write and read it under number 0,
 * equals can compare it and hashCode can hash it consistently with equals.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StickerEffect extends JceStruct
        implements Cloneable
{
    public String sResource;

    public StickerEffect()
    {
        // The setter only stores its argument, so sResource stays the empty String.
        this.sResource = ""; setSResource(this.sResource);
    }
    public StickerEffect(String sResource) {
        // A null argument is kept as null, and writeTo then writes nothing.
        this.sResource = ""; setSResource(sResource); }

    public String getSResource() {
        return this.sResource;
    }
    public void setSResource(String sResource) {
        this.sResource = sResource; } 
  public boolean equals(Object other) { boolean result = true;

        if (this == other) return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        StickerEffect effect = (StickerEffect)other;

        if (!JceUtil.a(this.sResource, effect.sResource)) result = false;
        return result; } 
  /**
   * Arrays.hashCode over one value x gives 31 * 1 + x, so if that value is 5 the hash is 36.
   */
  public int hashCode() { return Arrays.hashCode(new int[] { JceUtil.a(this.sResource) }); } 
  public Object clone() { Object copy = null;
        try {
            // This code copies only the String reference, and Strings cannot change.
            copy = super.clone();
        }
        catch (CloneNotSupportedException exception) {
        }
        return copy; } 
    public void writeTo(JceOutputStream stream) {
        if (this.sResource != null) stream.c(this.sResource, 0);  } 
    public void readFrom(JceInputStream stream) { setSResource(stream.a(0, false)); } 
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.sResource, "sResource"); } 
  public String className() {
        // A fixed name outside this Java package.
        return "Nimo.StickerEffect"; 
  }
  
    public String fullClassName() { return "com.duowan.Nimo.StickerEffect"; }
}
