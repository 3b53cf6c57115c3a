package com.dallevex.nimogameassist.udb.udbsystem.bean.jce;

import com.calnorel.wup.udbgateway.ResponseHeader;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class FindPasswordBySmsResp extends JceStruct implements Cloneable {

    static ResponseHeader cache_header;

    /** Tag 0, as in the other UDB responses; UdbResponseConverter checks its returnCode. */
    public ResponseHeader header = null;

    public FindPasswordBySmsResp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HYUDB.FindPasswordBySmsResp";
    }

    public String fullClassName() {
        return "com.dallevex.nimogameassist.udb.udbsystem.bean.jce.FindPasswordBySmsResp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.header, "header");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.header, ((FindPasswordBySmsResp) o).header);
    }

    public int hashCode() {
        return JceUtil.hashCode(this.header);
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
    }

    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        setHeader((ResponseHeader) _is.read(cache_header, 0, true));
    }
}
