package com.calnorel.wup.udbgateway;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RequestHeader extends JceStruct implements Cloneable {

    public int uri = 0;
    public String appId = "";
    public String version = "";
    public String context = "";

    public RequestHeader() {
        setUri(this.uri);
        setAppId(this.appId);
        setVersion(this.version);
        setContext(this.context);
    }

    public RequestHeader(int uri, String appId, String version, String context) {
        setUri(uri);
        setAppId(appId);
        setVersion(version);
        setContext(context);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HYUDB.RequestHeader";
    }

    public String fullClassName() {
        return "com.calnorel.wup.udbgateway.RequestHeader";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.uri, "uri");
        displayer.display(this.appId, "appId");
        displayer.display(this.version, "version");
        displayer.display(this.context, "context");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RequestHeader that = (RequestHeader) o;
        return JceUtil.equals(this.uri, that.uri) && JceUtil.equals(this.appId, that.appId) && JceUtil.equals(this.version, that.version) && JceUtil.equals(this.context, that.context);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uri), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.version), JceUtil.hashCode(this.context)});
    }

    public int getUri() {
        return this.uri;
    }

    public void setUri(int uri) {
        this.uri = uri;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContext() {
        return this.context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.uri, 0);
        if (this.appId != null) {
            _os.write(this.appId, 1);
        }
        if (this.version != null) {
            _os.write(this.version, 2);
        }
        if (this.context != null) {
            _os.write(this.context, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setUri(_is.read(this.uri, 0, false));
        setAppId(_is.readString(1, false));
        setVersion(_is.readString(2, false));
        setContext(_is.readString(3, false));
    }
}
