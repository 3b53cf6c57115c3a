/*
 * Holds two integer codes and a message string, and serialises them as JCE tags 0 (iRet), 1
 * (sErrMsg) and 2 (iRet2), in that order in both writeTo and readFrom.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class McReqResultRsp extends JceStruct implements Cloneable {
    public int iRet = 0;
    public int iRet2;
    public String sErrMsg;

    /**
     * iRet gets 0 from its field initialiser, while sErrMsg and iRet2 are set here. The setter
     * calls then store those same values again.
     */
    public McReqResultRsp() {
        this.sErrMsg = "";
        this.iRet2 = 0;
        setIRet(this.iRet);
        setSErrMsg(this.sErrMsg);
        setIRet2(this.iRet2);
    }

    public McReqResultRsp(int ret, String errMsg, int ret2) {
        this.sErrMsg = "";
        this.iRet2 = 0;
        setIRet(ret);
        setSErrMsg(errMsg);
        setIRet2(ret2);
    }

    public String className() {
        return "Nimo.McReqResultRsp";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRet, "iRet");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        jceDisplayer.display(this.iRet2, "iRet2");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && McReqResultRsp.class == obj.getClass()) {
            McReqResultRsp mcReqResultRsp = (McReqResultRsp) obj;
            return JceUtil.equals(this.iRet, mcReqResultRsp.iRet) && JceUtil.equals(this.sErrMsg, mcReqResultRsp.sErrMsg) && JceUtil.equals(this.iRet2, mcReqResultRsp.iRet2);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.McReqResultRsp";
    }

    public int getIRet() {
        return this.iRet;
    }

    public int getIRet2() {
        return this.iRet2;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    /**
     * Gives 0 for every instance, printing the stack trace of an exception it throws and catches
     * itself, so the result never depends on the codes or the message.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The integer reads pass the current field as the value to keep when the optional tag is
     * missing, so a fresh object decodes an absent code as 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIRet(jceInputStream.read(this.iRet, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
        setIRet2(jceInputStream.read(this.iRet2, 2, false));
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public void setIRet2(int iRet2) {
        this.iRet2 = iRet2;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    /**
     * Both codes are always written. The message is written only when it is non-null, so a null
     * message leaves tag 1 out of the bytes.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRet, 0);
        String errMsg = this.sErrMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        jceOutputStream.write(this.iRet2, 2);
    }
}
