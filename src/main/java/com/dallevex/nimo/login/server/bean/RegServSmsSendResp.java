/*
 * Holds a JCE-serialized reply to an SMS send request, carrying a response header at tag 0 and
 * optional session data at tag 1. readFrom and writeTo must use the same two tags. The header is
 * decoded through the static cache_header prototype.
 */
package com.dallevex.nimo.login.server.bean;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.udbgateway.ResponseHeader;

public final class RegServSmsSendResp extends JceStruct implements Cloneable {
    /**
     * This shared instance serves only as a type template that tells read to decode a
     * ResponseHeader for tag 0.
     */
    static ResponseHeader cache_header = new ResponseHeader();
    public ResponseHeader header = null;
    public String sessiondData = "";

    /**
     * Because Cloneable is implemented, the empty catch is not expected to run; if it did, null
     * would be returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.header, "header");
        displayer.display(this.sessiondData, "sessiondData");
    }

    /**
     * Equal only when both the header and sessiondData match under JceUtil.equals and the class is
     * exactly the same.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(RegServSmsSendResp.class != o.getClass()) {
            return false;
        } else {
            RegServSmsSendResp resp = (RegServSmsSendResp)o;
            return !JceUtil.equals(this.header, resp.header)?false:JceUtil.equals(this.sessiondData, resp.sessiondData);
        }
    }

    /**
     * Prints a stack trace and returns 0 on every call, so every instance has the same hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void readFrom(JceInputStream stream) {
        this.header = (ResponseHeader)stream.read(cache_header, 0, true);
        this.sessiondData = stream.readString(1, false);
    }

    /**
     * The header is always written. sessiondData is skipped when null, so a reader sees tag 1 as
     * absent.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.header, 0);
        if(this.sessiondData != null) {
            stream.write(this.sessiondData, 1);
        }

    }

    public RegServSmsSendResp() {
    }

    public RegServSmsSendResp(ResponseHeader header, String sessiondData) {
        this.header = header;
        this.sessiondData = sessiondData;
    }
}
