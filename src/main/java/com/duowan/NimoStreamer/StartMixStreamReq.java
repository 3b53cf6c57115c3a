/*
 * Holds a room id and two Strings that a JCE stream writes and reads under the numbers 0, 1 and 2,
 * in the same order in both directions. equals compares all three fields, but hashCode ignores
 * them and returns the same value for every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class StartMixStreamReq extends JceStruct
        implements Cloneable
{
    public long lRoomId;
    public String sStreamCode;
    public String sStreamKey;

    public StartMixStreamReq()
    {
        this.lRoomId = 0L;

        this.sStreamCode = "";

        // The setters only store their arguments, so these calls keep 0 and the empty Strings.
        this.sStreamKey = ""; setLRoomId(this.lRoomId);
        setSStreamCode(this.sStreamCode);
        setSStreamKey(this.sStreamKey);
    }
    public StartMixStreamReq(long lRoomId, String sStreamCode, String sStreamKey) {
        this.lRoomId = 0L;

        this.sStreamCode = "";

        this.sStreamKey = ""; setLRoomId(lRoomId);
        setSStreamCode(sStreamCode);
        setSStreamKey(sStreamKey); }

    public long getLRoomId() {
        return this.lRoomId;
    }
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId; } 
    public String getSStreamCode() { return this.sStreamCode; } 
    public void setSStreamCode(String sStreamCode) { this.sStreamCode = sStreamCode; } 
    public String getSStreamKey() { return this.sStreamKey; } 
    public void setSStreamKey(String sStreamKey) { this.sStreamKey = sStreamKey; } 
  public boolean equals(Object other) { boolean result = true;

        if (this == other) return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        StartMixStreamReq req = (StartMixStreamReq)other;

        // All three fields must match, and the first mismatch makes the result false.
        if ((!JceUtil.a(this.lRoomId, req.lRoomId)) || (!JceUtil.a(this.sStreamCode, req.sStreamCode)) || (!JceUtil.a(this.sStreamKey, req.sStreamKey)))

            result = false;
        return result; } 
  /**
   * Prints the stack trace of an exception it creates itself on each call, then returns 0, which
   * stays consistent with equals.
   */
  public int hashCode() { try { throw new Exception("Need define key first!"); } catch (Exception exception) { exception.printStackTrace(); }return 0; } 
  public Object clone() { Object copy = null;
        try {
            // No code here copies the Strings; since Strings cannot change, sharing them with the
            // copy cannot affect either object.
            copy = super.clone();
        }
        catch (CloneNotSupportedException exception) {
        }
        return copy; } 
    public void writeTo(JceOutputStream stream) {
        // lRoomId is always written, while a null String is skipped, so a stream may lack numbers
        // 1 or 2.
        stream.a(this.lRoomId, 0);
        if (this.sStreamCode != null) stream.c(this.sStreamCode, 1); 
        if (this.sStreamKey != null) stream.c(this.sStreamKey, 2); 
    }

    public void readFrom(JceInputStream stream) {
        setLRoomId(stream.a(this.lRoomId, 0, false));
        setSStreamCode(stream.a(1, false));
        setSStreamKey(stream.a(2, false)); } 
    public void display(StringBuilder builder, int level) { JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.sStreamCode, "sStreamCode");
        displayer.a(this.sStreamKey, "sStreamKey"); } 
  public String className() {
        // These fixed names differ from the com.duowan.NimoStreamer package.
        return "Nimo.StartMixStreamReq"; 
  }
  
    public String fullClassName() { return "com.duowan.Nimo.StartMixStreamReq"; }
}
