package com.calnorel.wup.udbgateway;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ResponseHeader extends JceStruct implements Cloneable {

    public int returnCode = 0;
    public String description = "";
    public String message = "";

    public ResponseHeader() {
        setReturnCode(this.returnCode);
        setDescription(this.description);
        setMessage(this.message);
    }

    public ResponseHeader(int returnCode, String description, String message) {
        setReturnCode(returnCode);
        setDescription(description);
        setMessage(message);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HYUDB.ResponseHeader";
    }

    public String fullClassName() {
        return "com.calnorel.wup.udbgateway.ResponseHeader";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.returnCode, "returnCode");
        displayer.display(this.description, "description");
        displayer.display(this.message, "message");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ResponseHeader that = (ResponseHeader) o;
        return JceUtil.equals(this.returnCode, that.returnCode) && JceUtil.equals(this.description, that.description) && JceUtil.equals(this.message, that.message);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.returnCode), JceUtil.hashCode(this.description), JceUtil.hashCode(this.message)});
    }

    public int getReturnCode() {
        return this.returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.returnCode, 0);
        if (this.description != null) {
            _os.write(this.description, 1);
        }
        if (this.message != null) {
            _os.write(this.message, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setReturnCode(_is.read(this.returnCode, 0, false));
        setDescription(_is.readString(1, false));
        setMessage(_is.readString(2, false));
    }
}
