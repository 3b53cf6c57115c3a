/*
 * Holds two int counters and a list of Integers that a JCE stream writes and reads back under the
 * numbers 0, 1 and 2. writeTo and readFrom must use the same number for each field. To describe
 * the list it reads, readFrom uses the static cache_vRandomNums, which is built on first use and
 * shared by every instance. equals compares all three fields, while hashCode looks at none of
 * them.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SpecialBoxRoomNowInfo extends JceStruct
        implements Cloneable
{
    public int iNowTimes;
    public int iQueueNumber;
    /**
     * Shared by every instance; readFrom creates it once with a single element and reuses it on
     * all later reads.
     */
    static ArrayList<Integer> cache_vRandomNums;
    public ArrayList<Integer> vRandomNums;

    public SpecialBoxRoomNowInfo()
    {
        this.iNowTimes = 0;

        this.iQueueNumber = 0;

        // Each setter here only stores its argument, so these calls leave the defaults 0, 0 and
        // null in place.
        this.vRandomNums = null; setINowTimes(this.iNowTimes);
        setIQueueNumber(this.iQueueNumber);
        setVRandomNums(this.vRandomNums);
    }
    public SpecialBoxRoomNowInfo(int iNowTimes, int iQueueNumber, ArrayList<Integer> vRandomNums) {
        this.iNowTimes = 0;

        this.iQueueNumber = 0;

        this.vRandomNums = null; setINowTimes(iNowTimes);
        setIQueueNumber(iQueueNumber);
        setVRandomNums(vRandomNums); }

    public int getINowTimes() {
        return this.iNowTimes;
    }
    public void setINowTimes(int iNowTimes) {
        this.iNowTimes = iNowTimes; } 
    public int getIQueueNumber() { return this.iQueueNumber; } 
    public void setIQueueNumber(int iQueueNumber) { this.iQueueNumber = iQueueNumber; } 
    public ArrayList<Integer> getVRandomNums() { return this.vRandomNums; } 
    public void setVRandomNums(ArrayList<Integer> vRandomNums) { this.vRandomNums = vRandomNums; } 
  public boolean equals(Object other) { boolean result = true;

        if (this == other) return true;
        if ((other == null) || (getClass() != other.getClass())) return false;
        SpecialBoxRoomNowInfo info = (SpecialBoxRoomNowInfo)other;

        // The three fields are checked left to right, and the first one that differs makes the
        // result false.
        if ((!JceUtil.a(this.iNowTimes, info.iNowTimes)) || (!JceUtil.a(this.iQueueNumber, info.iQueueNumber)) || (!JceUtil.a((Object)this.vRandomNums, (Object)info.vRandomNums)))
            result = false;
        return result; } 
  /**
   * Builds and catches an exception only to print its stack trace, then returns 0 for every
   * instance, so equal objects still share a hash code.
   */
  public int hashCode() { try { throw new Exception("Need define key first!"); } catch (Exception exception) { exception.printStackTrace(); }return 0; } 
  public Object clone() { Object copy = null;
        try {
            // No code in this method copies vRandomNums, so after cloning both objects can hold
            // the same list.
            copy = super.clone();
        }
        catch (CloneNotSupportedException exception) {
        }
        return copy; } 
    public void writeTo(JceOutputStream stream) {
        stream.a(this.iNowTimes, 0);
        stream.a(this.iQueueNumber, 1);
        // A null list is left out of the stream entirely, while the two ints are always written.
        if (this.vRandomNums != null) stream.a(this.vRandomNums, 2); 
    }

    public void readFrom(JceInputStream stream) { setINowTimes(stream.a(this.iNowTimes, 0, false));
        setIQueueNumber(stream.a(this.iQueueNumber, 1, false));

        // the sample element tells the stream which element type to read
        if (cache_vRandomNums == null) {
            cache_vRandomNums = new ArrayList<Integer>();
            cache_vRandomNums.add(0);
        }
        // The cast is unchecked, and the stream is given the shared cache list rather than
        // this.vRandomNums.
        setVRandomNums((ArrayList<Integer>)stream.a((Object)cache_vRandomNums, 2, false)); } 
    public void display(StringBuilder builder, int level) { JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iNowTimes, "iNowTimes");
        displayer.a(this.iQueueNumber, "iQueueNumber");
        displayer.a(this.vRandomNums, "vRandomNums"); } 
  public String className() {
        // These names are fixed strings that do not follow the Java package
        // com.duowan.NimoStreamer.
        return "Nimo.SpecialBoxRoomNowInfo"; 
  }
  
    public String fullClassName() { return "com.duowan.Nimo.SpecialBoxRoomNowInfo"; }
}
