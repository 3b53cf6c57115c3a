/*
 * Holds a two-field reply, an int res and a string sTest, and moves it to and from a Jce stream.
 * writeTo uses tag 0 for res and tag 1 for sTest, and readFrom reads the same tags back into the
 * fields directly, without the setters.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

@SuppressWarnings("unused")
public final class TestRsp extends JceStruct implements Cloneable {

    /**
     * Initializers have already set res to 0 and sTest to an empty string, and these calls keep
     * those values.
     */
    public TestRsp() {
        setRes(res);
        setSTest(sTest);
    }

    public TestRsp(int res, String sTest) {
        setRes(res);
        setSTest(sTest);
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getSTest() {
        return sTest;
    }

    public void setSTest(String sTest) {
        this.sTest = sTest;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TestRsp that = (TestRsp) o;
        return JceUtil.a(res, that.res) &&
            JceUtil.a(sTest, that.sTest);
    }

    @Override
    public int hashCode() {
        // Returns 0 for every instance after printing the stack trace of a self-made exception, so
        // equal objects share a hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // res is an int and is passed with tag 0 on every call; sTest is passed with tag 1 only
        // when it is not null.
        _os.a(this.res, 0);
        if (null != this.sTest) {
            _os.c(this.sTest, 1);
        }
    }

    public int res = 0;

    public String sTest = "";

    @Override
    public void readFrom(JceInputStream _is) {
        // The current res is passed in with tag 0 and replaced by the returned value; sTest is
        // read by tag 1 alone.
        this.res = _is.a(this.res, 0, false);
        this.sTest = _is.a(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.res, "res");
        _ds.a(this.sTest, "sTest");
    }

    public String className() {
        return "Nimo.TestRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.TestRsp";
    }
}
