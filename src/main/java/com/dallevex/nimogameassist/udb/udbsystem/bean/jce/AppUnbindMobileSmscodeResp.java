package com.dallevex.nimogameassist.udb.udbsystem.bean.jce;

import com.calnorel.wup.udbgateway.ResponseHeader;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AppUnbindMobileSmscodeResp extends JceStruct implements Cloneable {

    static ResponseHeader cache_header;

    /** Tag 0, as in the other UDB responses; UdbResponseConverter checks its returnCode. */
    public ResponseHeader header = null;

    public String sessionData = "";

    public AppUnbindMobileSmscodeResp() {
        setSessionData(this.sessionData);
    }

    public AppUnbindMobileSmscodeResp(String sessionData) {
        setSessionData(sessionData);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HYUDB.AppUnbindMobileSmscodeResp";
    }

    public String fullClassName() {
        return "com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppUnbindMobileSmscodeResp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.header, "header");
        displayer.display(this.sessionData, "sessionData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppUnbindMobileSmscodeResp that = (AppUnbindMobileSmscodeResp) o;
        return JceUtil.equals(this.header, that.header) && JceUtil.equals(this.sessionData, that.sessionData);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.header), JceUtil.hashCode(this.sessionData)});
    }

    public String getSessionData() {
        return this.sessionData;
    }

    public void setSessionData(String sessionData) {
        this.sessionData = sessionData;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.header != null) {
            _os.write(this.header, 0);
        }
        if (this.sessionData != null) {
            _os.write(this.sessionData, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        setHeader((ResponseHeader) _is.read(cache_header, 0, true));
        setSessionData(_is.readString(1, false));
    }
}
