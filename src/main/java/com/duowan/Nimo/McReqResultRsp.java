/*
 * Holds a reply made of two ints and a message string. writeTo encodes it under the numbers 0, 1
 * and 2, and readFrom decodes it from the same numbers. There are no getters or setters; callers
 * read and assign the public fields directly.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class McReqResultRsp extends JceStruct implements Cloneable {

    /**
     * Does nothing, so iRet and iRet2 stay 0 and sErrMsg stays empty.
     */
    public McReqResultRsp() {

    }

    /**
     * Assigns the fields directly, with no setter in between. A null sErrMsg is kept as given, and
     * writeTo then skips it.
     */
    public McReqResultRsp(int iRet, String sErrMsg, int iRet2) {

        this.iRet = iRet;

        this.sErrMsg = sErrMsg;

        this.iRet2 = iRet2;

    }

    public int iRet = 0;

    public String sErrMsg = "";

    public int iRet2 = 0;

    public boolean equals(Object o) {

        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        McReqResultRsp t = (McReqResultRsp)o;

        return (

                JceUtil.a(this.iRet, t.iRet)

                        && JceUtil.a(this.sErrMsg, t.sErrMsg)

                        && JceUtil.a(this.iRet2, t.iRet2)

        );

    }

    public int hashCode() {

        try {

            throw new Exception("Need define key first!");

        } catch (Exception e) {

            e.printStackTrace();

        }

        return 0;

    }

    public Object clone() {

        try {

            return super.clone();

        } catch (CloneNotSupportedException e) {

        }

        return null;

    }

    /**
     * iRet and iRet2 are always written; sErrMsg is written only when non-null.
     */
    public void writeTo(JceOutputStream os) {

        os.a(iRet, 0);

        if (null != sErrMsg) {

            os.c(sErrMsg, 1);

        }

        os.a(iRet2, 2);

    }

    /**
     * Reads the same three numbers that writeTo uses, in the same order, and assigns the fields
     * directly.
     */
    public void readFrom(JceInputStream is) {

        this.iRet = is.a(this.iRet, 0, false);

        this.sErrMsg = is.a(1, false);

        this.iRet2 = is.a(this.iRet2, 2, false);

    }

    public void display(StringBuilder sb, int level) {

        JceDisplayer tmpJd = new JceDisplayer(sb, level);

        tmpJd.a(iRet, "iRet");

        tmpJd.a(sErrMsg, "sErrMsg");

        tmpJd.a(iRet2, "iRet2");

    }
    /**
     * Returns a fixed name that has to be kept in step with the class name by hand.
     */
    public String className(){

        return "Nimo.McReqResultRsp";

    }

    public String fullClassName() {

        return "com.duowan.Nimo.McReqResultRsp";

    }


}
