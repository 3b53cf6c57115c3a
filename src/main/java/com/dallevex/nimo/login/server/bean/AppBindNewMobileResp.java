/*
 * Holds a reply made of a response header, an integer operation type and session data, and moves
 * it to and from the tagged Jce format under tags 0, 1 and 2. readFrom requires only the header at
 * tag 0, treats optType and sessionData as optional, and stores each value through its setter.
 * writeTo always writes the header and optType but leaves out tag 2 when sessionData is null,
 * which keeps it in step with the optional read.
 */
package com.dallevex.nimo.login.server.bean;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.udbgateway.ResponseHeader;

public final class AppBindNewMobileResp extends JceStruct implements Cloneable {
    /**
     * Type template for decoding tag 0, created on the first readFrom and shared by all instances.
     */
    static ResponseHeader cache_header;
    public ResponseHeader header = null;
    public int optType = 0;
    public String sessionData = "";

    public AppBindNewMobileResp() {
        // Calls each setter with the field's own initializer, so a fresh reply has a null header,
        // optType 0 and empty sessionData.
        this.setHeader(this.header);
        this.setOptType(this.optType);
        this.setSessionData(this.sessionData);
    }

    public String className() {
        return "wup.AppBindNewMobileResp";
    }

    @Override
    public Object clone() {
        // Object.clone gives a shallow copy that shares the header object with this instance.
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.header, "header");
        displayer.display(this.optType, "optType");
        displayer.display(this.sessionData, "sessionData");
    }

    @Override
    public boolean equals(Object that) {
        if(this == that) {
            return true;
        } else if(that == null) {
            return false;
        } else {
            Class otherClass = that.getClass();
            if(AppBindNewMobileResp.class != otherClass) {
                return false;
            } else {
                AppBindNewMobileResp other = (AppBindNewMobileResp)that;
                // Compares header, then optType, then sessionData with JceUtil.equals, and
                // requires the exact same class.
                return !JceUtil.equals(this.header, other.header)?false:(!JceUtil.equals(this.optType, other.optType)?false:JceUtil.equals(this.sessionData, other.sessionData));
            }
        }
    }

    public String fullClassName() {
        return "com.duowan.wup.AppBindNewMobileResp";
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public int getOptType() {
        return this.optType;
    }

    public String getSessionData() {
        return this.sessionData;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if(cache_header == null) {
            cache_header = new ResponseHeader();
        }

        this.setHeader((ResponseHeader)stream.read(cache_header, 0, true));
        // The current optType, which is 0 on a fresh instance, is passed as the default for the
        // optional tag 1.
        this.setOptType(stream.read(this.optType, 1, false));
        this.setSessionData(stream.readString(2, false));
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public void setSessionData(String sessionData) {
        this.sessionData = sessionData;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.header, 0);
        stream.write(this.optType, 1);
        // A null sessionData drops tag 2 from the output, and the reader treats that tag as
        // optional.
        if(this.sessionData != null) {
            stream.write(this.sessionData, 2);
        }

    }

    /**
     * Assigns through the setters with no copying or checks.
     */
    public AppBindNewMobileResp(ResponseHeader header, int optType, String sessionData) {
        this.setHeader(header);
        this.setOptType(optType);
        this.setSessionData(sessionData);
    }
}
