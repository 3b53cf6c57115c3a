/*
 * Holds a token string and an integer time value, written under numbers 0 and 1 and read back
 * under the same numbers. equals and hashCode compare both fields, and display prints them by
 * name. Unlike the response classes that define CREATOR, this class is not Parcelable.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetHuyaSdkTokenRsp extends JceStruct implements Cloneable {
    public String sHuyaToken;
    public int iHuyaTokenTime;

    public GetHuyaSdkTokenRsp() {
        this.sHuyaToken = "";
        this.iHuyaTokenTime = 0;
    }

    /**
     * Defaults are assigned and then overwritten, so a null argument leaves sHuyaToken null
     * instead of the default string, and writeTo then skips it.
     */
    public GetHuyaSdkTokenRsp(String sHuyaToken2, int iHuyaTokenTime2) {
        this.sHuyaToken = "";
        this.iHuyaTokenTime = 0;
        this.sHuyaToken = sHuyaToken2;
        this.iHuyaTokenTime = iHuyaTokenTime2;
    }

    public String getSHuyaToken() {
        return this.sHuyaToken;
    }

    public void setSHuyaToken(String sHuyaToken2) {
        this.sHuyaToken = sHuyaToken2;
    }

    public int getIHuyaTokenTime() {
        return this.iHuyaTokenTime;
    }

    public void setIHuyaTokenTime(int iHuyaTokenTime2) {
        this.iHuyaTokenTime = iHuyaTokenTime2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetHuyaSdkTokenRsp getHuyaSdkTokenRsp = (GetHuyaSdkTokenRsp) o;
        // Both fields must pass JceUtil.a; a difference in either one gives false.
        if (JceUtil.a((Object) this.sHuyaToken, (Object) getHuyaSdkTokenRsp.sHuyaToken) && JceUtil.a(this.iHuyaTokenTime, getHuyaSdkTokenRsp.iHuyaTokenTime)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a((Object) this.sHuyaToken), JceUtil.a(this.iHuyaTokenTime)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The token is skipped when null, but iHuyaTokenTime is always written, so even a default
     * object writes one field.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.sHuyaToken;
        if (str != null) {
            jceOutputStream.c(str, 0);
        }
        jceOutputStream.a(this.iHuyaTokenTime, 1);
    }

    /**
     * The token read takes only number 0 and false, while the time read also takes the present
     * iHuyaTokenTime. Both results go through the setters, replacing the fields on every call.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setSHuyaToken(jceInputStream.a(0, false));
        setIHuyaTokenTime(jceInputStream.a(this.iHuyaTokenTime, 1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.sHuyaToken, "sHuyaToken");
        jceDisplayer.a(this.iHuyaTokenTime, "iHuyaTokenTime");
    }

    public String className() {
        return "Nimo.GetHuyaSdkTokenRsp";
    }

    public String fullClassName() {
        return "com.duowan.NimoStreamer.GetHuyaSdkTokenRsp";
    }
}
