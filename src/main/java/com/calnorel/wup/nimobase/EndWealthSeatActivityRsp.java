/*
 * Holds an error code and an error message as a response, and moves them to and from the JCE
 * tagged format with the code under tag 0 and the message under tag 1.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * <p>结束爵位活动响应</p>
 */
public class EndWealthSeatActivityRsp extends JceStruct implements Cloneable
{
    /**
     * 错误码
     */
    public int iErrCode = 0;

    /**
     * 错误信息
     */
    public String sErrMsg = "";

    public EndWealthSeatActivityRsp()
    {
        // A fresh response starts with error code 0 and an empty message.
        setIErrCode(iErrCode);
        setSErrMsg(sErrMsg);
    }

    public EndWealthSeatActivityRsp(int iErrCode,String sErrMsg)
    {
        setIErrCode(iErrCode);
        setSErrMsg(sErrMsg);
    }

    public String className()
    {
        return "Nimo.EndWealthSeatActivityRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.EndWealthSeatActivityRsp";
    }

    public void setIErrCode(int iErrCode)
    {
        this.iErrCode = iErrCode;
    }

    public int getIErrCode()
    {
        return this.iErrCode;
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
        _os.write(this.iErrCode, 0);
        // The code is always written; a null message is skipped, so tag 1 does not appear.
        if (null != this.sErrMsg) {
            _os.write(this.sErrMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // When tag 0 is absent the existing iErrCode is kept, because it is passed as the default.
        this.setIErrCode(_is.read(this.iErrCode, 0, false));
        this.setSErrMsg(_is.readString( 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iErrCode, "iErrCode");
        _ds.display(this.sErrMsg, "sErrMsg");
    }

    @Override
    public Object clone()
    {
        try {
            // Object.clone copies the int and the String reference, which is enough since neither
            // can be changed in place.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            // should not happen
        }
        return null;
    }


    @Override
    public int hashCode()
    {
        // With field hashes 5 and 7 the result is (31*1+5)*31+7 = 1123.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iErrCode), JceUtil.hashCode(this.sErrMsg)});
    }


    @Override
    public boolean equals(Object _o)
    {
        if (this == _o) {
            return true;
        }
        if (null == _o || !(this.getClass() == _o.getClass())) {
            // Only objects of exactly this class can be equal; subclasses fail the getClass check.
            return false;
        }
        EndWealthSeatActivityRsp _t = (EndWealthSeatActivityRsp) _o;
        return (JceUtil.equals(this.iErrCode, _t.iErrCode))
            && (JceUtil.equals(this.sErrMsg, _t.sErrMsg));
    }
}
