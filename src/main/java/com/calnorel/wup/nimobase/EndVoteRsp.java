/*
 * Carries a numeric result code and an error message, and moves them to and from the JCE tagged
 * format with the code under tag 0 and the message under tag 1.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * <p>结束投票响应</p>
 */
public class EndVoteRsp extends JceStruct implements Cloneable
{
    /**
     * 错误码
     */
    public int iCode = 0;

    /**
     * 错误信息
     */
    public String sErrMsg = "";

    public EndVoteRsp()
    {
        // Reassigning the declared defaults leaves a new response with code 0 and an empty
        // message.
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    public EndVoteRsp(int iCode,String sErrMsg)
    {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    public String className()
    {
        return "Nimo.EndVoteRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.EndVoteRsp";
    }

    public void setICode(int iCode)
    {
        this.iCode = iCode;
    }

    public int getICode()
    {
        return this.iCode;
    }

    public void setSErrMsg(String sErrMsg)
    {
        this.sErrMsg = sErrMsg;
    }

    public String getSErrMsg()
    {
        return this.sErrMsg;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iCode, 0);
        // A null message is skipped and tag 1 is left out; the int code is always written.
        if (null != this.sErrMsg) {
            _os.write(this.sErrMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The current code is the fallback when tag 0 is missing; the message is read by tag 1
        // alone, with no default passed in.
        this.setICode(_is.read(this.iCode, 0, false));
        this.setSErrMsg(_is.readString( 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sErrMsg, "sErrMsg");
    }

    @Override
    public Object clone()
    {
        try {
            // Shallow copy through Object.clone; the int and the String cannot be changed in
            // place, so the copy shares nothing mutable.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            // should not happen
        }
        return null;
    }


    @Override
    public int hashCode()
    {
        // Two field hashes 1 and 2 would give (31*1+1)*31+2 = 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg)});
    }


    @Override
    public boolean equals(Object _o)
    {
        if (this == _o) {
            return true;
        }
        if (null == _o || !(this.getClass() == _o.getClass())) {
            return false;
        }
        EndVoteRsp _t = (EndVoteRsp) _o;
        return (JceUtil.equals(this.iCode, _t.iCode))
            && (JceUtil.equals(this.sErrMsg, _t.sErrMsg));
    }
}
