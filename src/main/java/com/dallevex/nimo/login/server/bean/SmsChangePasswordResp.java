/*
 * Carries the reply to an SMS password-change request in the JCE (TAF) binary format: a
 * ResponseHeader and a session string. readFrom and writeTo map the two fields to tags 0 and 1.
 * display prints them by name, and equals compares both through JceUtil.
 */
package com.dallevex.nimo.login.server.bean;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.udbgateway.ResponseHeader;

public final class SmsChangePasswordResp extends JceStruct implements Cloneable {

    public ResponseHeader header;
    /**
     * Defaults to the empty string; readFrom reads it as the optional tag 1.
     */
    public String sessionData;

    public SmsChangePasswordResp() {
        this.header = null;
        this.sessionData = "";
    }

    /**
     * Returns the result of the superclass clone, or null when that throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.header, "header");
        _os.display(this.sessionData, "sessionData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        SmsChangePasswordResp t = (SmsChangePasswordResp) o;
        return (JceUtil.equals(this.header, t.header) && JceUtil.equals(this.sessionData, t.sessionData));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shared prototype instance handed to JceInputStream.read for tag 0; it is created on the
     * first readFrom and reused by every later call on any instance.
     */
    static ResponseHeader cache_header;

    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new ResponseHeader();
        }
        // Tag 0 is read as required, while tag 1 below is optional.
        this.header = (ResponseHeader) _is.read(cache_header, 0, true);
        this.sessionData = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.header, 0);
        // A null sessionData is skipped, so tag 1 is absent from the encoding; readFrom reads tag
        // 1 as optional.
        if (null != this.sessionData) {
            _os.write(this.sessionData, 1);
        }
    }

    public SmsChangePasswordResp(ResponseHeader header, String sessionData) {
        this.header = header;
        this.sessionData = sessionData;
    }
}
