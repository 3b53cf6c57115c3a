/*
 * Wraps one string, anchorStreamLength, as a JCE struct stored at tag 0, with equality, hashing
 * and display all based on that one field. It has no Parcel support, so it travels only through
 * writeTo and readFrom.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnchorStreamLengthView extends JceStruct implements Cloneable {
   public String anchorStreamLength = "";

   public AnchorStreamLengthView() {
      this.setAnchorStreamLength(this.anchorStreamLength);
   }

   public AnchorStreamLengthView(String anchorStreamLength) {
      this.setAnchorStreamLength(anchorStreamLength);
   }

   public String className() {
      return "NimoBuss.AnchorStreamLengthView";
   }

   @Override
   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
         return copy;
      } catch (CloneNotSupportedException ex) {
         return copy;
      }
   }

   @Override
   public void display(StringBuilder builder, int level) {
      (new JceDisplayer(builder, level)).display(this.anchorStreamLength, "anchorStreamLength");
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         AnchorStreamLengthView other = (AnchorStreamLengthView)o;
         return JceUtil.equals(this.anchorStreamLength, other.anchorStreamLength);
      } else {
         return false;
      }
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimo_buss.AnchorStreamLengthView";
   }

   public String getAnchorStreamLength() {
      return this.anchorStreamLength;
   }

   /**
    * Hashes the single string, matching equals, which compares only that string.
    */
   @Override
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.anchorStreamLength)});
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // Read as optional, so a stream without tag 0 does not throw.
      this.setAnchorStreamLength(stream.readString(0, false));
   }

   public void setAnchorStreamLength(String anchorStreamLength) {
      this.anchorStreamLength = anchorStreamLength;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // A null value is skipped, so the output is empty and a reader finds no tag 0.
      if(this.anchorStreamLength != null) {
         stream.write(this.anchorStreamLength, 0);
      }

   }
}
