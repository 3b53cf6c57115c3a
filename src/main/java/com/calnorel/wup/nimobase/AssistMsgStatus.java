/*
 * Pairs an assist message id and its source message id with a status code, and converts the three
 * numbers to and from tags 0, 1 and 2 of the JCE binary form. All three fields are primitives, so
 * writeTo always emits every tag and readFrom needs no decode template. equals compares the three
 * values, and display lists them by name.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 助贴状态
 */
public final class AssistMsgStatus extends JceStruct implements Cloneable {

    public AssistMsgStatus() {
    }

    public AssistMsgStatus(long lAssistMsgId, int iStatus, long lMsgId) {
        this.lAssistMsgId = lAssistMsgId;
        this.iStatus = iStatus;
        this.lMsgId = lMsgId;
    }

    /**
     * 助贴ID
     */
    public long lAssistMsgId = 0;

    /**
     * 状态
     */
    public int iStatus = 0;

    /**
     * 助贴对应的原消息ID
     */
    public long lMsgId = 0;

    public String className() {
        return "Nimo.AssistMsgStatus";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AssistMsgStatus";
    }

    public void setLAssistMsgId(long lAssistMsgId) {
        this.lAssistMsgId = lAssistMsgId;
    }

    public long getLAssistMsgId() {
        return this.lAssistMsgId;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setLMsgId(long lMsgId) {
        this.lMsgId = lMsgId;
    }

    public long getLMsgId() {
        return this.lMsgId;
    }

    /**
     * Tags 0 to 2 are always present in the output, zero values included.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lAssistMsgId, 0);
        _os.write(this.iStatus, 1);
        _os.write(this.lMsgId, 2);
    }

    /**
     * Reads mirror the tags in writeTo. Because each tag is optional, input lacking a tag leaves
     * that field at its current value; for example, decoding into a new object from input with no
     * tags keeps all three fields at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.lAssistMsgId = _is.read(this.lAssistMsgId, 0, false);
        this.iStatus = _is.read(this.iStatus, 1, false);
        this.lMsgId = _is.read(this.lMsgId, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lAssistMsgId, "lAssistMsgId");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.lMsgId, "lMsgId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        Class class_ = o.getClass();
        // Only an exact AssistMsgStatus matches, since the class is final.
        if (!AssistMsgStatus.class.equals(class_)) {
            return false;
        }
        AssistMsgStatus other = (AssistMsgStatus) o;
        return (JceUtil.equals(this.lAssistMsgId, other.lAssistMsgId)) && (JceUtil.equals(this.iStatus, other.iStatus)) && (JceUtil.equals(this.lMsgId, other.lMsgId));
    }

    /**
     * Need define key first!
     */
    public int hashCode() {

        try {
            Exception e = new Exception("Need define key first!");
            throw e;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    /**
     * All fields are primitives, so the shallow copy from Object.clone shares no state with the
     * original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }
}
