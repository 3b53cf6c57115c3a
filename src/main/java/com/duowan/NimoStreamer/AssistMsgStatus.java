/*
 * Groups two longs and an int and moves them through Jce streams under the numbers 0 to 2, with
 * writeTo and readFrom kept on the same numbering. All three fields are primitives, so clone
 * yields an independent copy and equals compares each by value.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AssistMsgStatus extends JceStruct implements Cloneable {
    public long lAssistMsgId = 0L;

    public int iStatus = 0;

    public long lMsgId = 0L;

    /**
     * Calls each setter with its field's own initial value, leaving all three fields at 0.
     */
    public AssistMsgStatus() {
        this.setLAssistMsgId(this.lAssistMsgId);
        this.setIStatus(this.iStatus);
        this.setLMsgId(this.lMsgId);
    }

    public AssistMsgStatus(long lAssistMsgId, int iStatus, long lMsgId) {
        this.setLAssistMsgId(lAssistMsgId);
        this.setIStatus(iStatus);
        this.setLMsgId(lMsgId);
    }

    public long getLAssistMsgId() {
        return this.lAssistMsgId;
    }

    public void setLAssistMsgId(long lAssistMsgId) {
        this.lAssistMsgId = lAssistMsgId;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public long getLMsgId() {
        return this.lMsgId;
    }

    public void setLMsgId(long lMsgId) {
        this.lMsgId = lMsgId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || this.getClass() != o.getClass()) {
            return false;
        }

        AssistMsgStatus t = (AssistMsgStatus) o;
        return (JceUtil.a(this.lAssistMsgId, t.lAssistMsgId) && JceUtil.a(this.iStatus, t.iStatus) && JceUtil.a(this.lMsgId, t.lMsgId));
    }

    /**
     * Returns 0 for every instance after printing the caught exception's stack trace, so all
     * objects share one hash value, which stays consistent with equals.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * No field is optional here: all three are passed on each call, 0 values included.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lAssistMsgId, 0);
        _os.a(this.iStatus, 1);
        _os.a(this.lMsgId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setLAssistMsgId(_is.a(this.lAssistMsgId, 0, false));
        this.setIStatus(_is.a(this.iStatus, 1, false));
        this.setLMsgId(_is.a(this.lMsgId, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lAssistMsgId, "lAssistMsgId");
        _ds.a(this.iStatus, "iStatus");
        _ds.a(this.lMsgId, "lMsgId");
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AssistMsgStatus";
    }

    public String className() {
        return "Nimo.AssistMsgStatus";
    }
}
