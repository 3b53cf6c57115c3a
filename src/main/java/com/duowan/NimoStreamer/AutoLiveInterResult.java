/*
 * Holds seven primitive fields (three ints and four longs) and moves them through Jce streams in
 * declaration order under the numbers 0 to 6. writeTo and readFrom must keep that numbering in
 * step, and display lists the same fields by name in the same order. With no reference fields,
 * clone gives a fully separate copy and equals compares every field by value.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AutoLiveInterResult extends JceStruct implements Cloneable {
    public int iAppID = 0;

    public int iServerID = 0;

    public long lFrom = 0L;

    public long lTo = 0L;

    public long lUserData = 0L;

    public int iResult = 0;

    public long lLiveInterID = 0L;

    /**
     * Each setter gets its field's own initial value, so a new object has all seven fields at 0.
     */
    public AutoLiveInterResult() {
        this.setIAppID(this.iAppID);
        this.setIServerID(this.iServerID);
        this.setLFrom(this.lFrom);
        this.setLTo(this.lTo);
        this.setLUserData(this.lUserData);
        this.setIResult(this.iResult);
        this.setLLiveInterID(this.lLiveInterID);
    }

    /**
     * Parameters follow the field order and the numbers used by writeTo, from 0 for iAppID through
     * 6 for lLiveInterID; the setters store each value as given, with no range checks.
     */
    public AutoLiveInterResult(int iAppID, int iServerID, long lFrom, long lTo, long lUserData, int iResult, long lLiveInterID) {
        this.setIAppID(iAppID);
        this.setIServerID(iServerID);
        this.setLFrom(lFrom);
        this.setLTo(lTo);
        this.setLUserData(lUserData);
        this.setIResult(iResult);
        this.setLLiveInterID(lLiveInterID);
    }

    public int getIAppID() {
        return this.iAppID;
    }

    public void setIAppID(int iAppID) {
        this.iAppID = iAppID;
    }

    public int getIServerID() {
        return this.iServerID;
    }

    public void setIServerID(int iServerID) {
        this.iServerID = iServerID;
    }

    public long getLFrom() {
        return this.lFrom;
    }

    public void setLFrom(long lFrom) {
        this.lFrom = lFrom;
    }

    public long getLTo() {
        return this.lTo;
    }

    public void setLTo(long lTo) {
        this.lTo = lTo;
    }

    public long getLUserData() {
        return this.lUserData;
    }

    public void setLUserData(long lUserData) {
        this.lUserData = lUserData;
    }

    public int getIResult() {
        return this.iResult;
    }

    public void setIResult(int iResult) {
        this.iResult = iResult;
    }

    public long getLLiveInterID() {
        return this.lLiveInterID;
    }

    public void setLLiveInterID(long lLiveInterID) {
        this.lLiveInterID = lLiveInterID;
    }

    /**
     * Two objects are equal only when both are of exactly this class and all seven fields match;
     * the first mismatch ends the chain of && tests.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || this.getClass() != o.getClass()) {
            return false;
        }

        AutoLiveInterResult t = (AutoLiveInterResult) o;
        return (JceUtil.a(this.iAppID, t.iAppID) && JceUtil.a(this.iServerID, t.iServerID) && JceUtil.a(this.lFrom, t.lFrom) && JceUtil.a(this.lTo, t.lTo) && JceUtil.a(this.lUserData, t.lUserData) && JceUtil.a(this.iResult, t.iResult) && JceUtil.a(this.lLiveInterID, t.lLiveInterID));
    }

    /**
     * Returns 0 for every instance and prints the caught exception's stack trace each time, so
     * hashed collections see one value for all objects, which stays consistent with equals.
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
     * All seven fields are passed on every call, 0 included, so numbers 0 through 6 are always
     * handed to the stream.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iAppID, 0);
        _os.a(this.iServerID, 1);
        _os.a(this.lFrom, 2);
        _os.a(this.lTo, 3);
        _os.a(this.lUserData, 4);
        _os.a(this.iResult, 5);
        _os.a(this.lLiveInterID, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setIAppID(_is.a(this.iAppID, 0, false));
        this.setIServerID(_is.a(this.iServerID, 1, false));
        this.setLFrom(_is.a(this.lFrom, 2, false));
        this.setLTo(_is.a(this.lTo, 3, false));
        this.setLUserData(_is.a(this.lUserData, 4, false));
        this.setIResult(_is.a(this.iResult, 5, false));
        this.setLLiveInterID(_is.a(this.lLiveInterID, 6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iAppID, "iAppID");
        _ds.a(this.iServerID, "iServerID");
        _ds.a(this.lFrom, "lFrom");
        _ds.a(this.lTo, "lTo");
        _ds.a(this.lUserData, "lUserData");
        _ds.a(this.iResult, "iResult");
        _ds.a(this.lLiveInterID, "lLiveInterID");
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AutoLiveInterResult";
    }

    public String className() {
        return "Nimo.AutoLiveInterResult";
    }
}
