package com.duowan.monitor.jce;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserId extends JceStruct implements Cloneable {

    public long lUid = 0;
    public String sToken = "";
    public String sGuid = "";
    public String sHuYaUA = "";

    public UserId() {
        setLUid(this.lUid);
        setSToken(this.sToken);
        setSGuid(this.sGuid);
        setSHuYaUA(this.sHuYaUA);
    }

    public UserId(long lUid, String sToken, String sGuid, String sHuYaUA) {
        setLUid(lUid);
        setSToken(sToken);
        setSGuid(sGuid);
        setSHuYaUA(sHuYaUA);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "MonitorJce.UserId";
    }

    public String fullClassName() {
        return "com.duowan.monitor.jce.UserId";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sToken, "sToken");
        displayer.display(this.sGuid, "sGuid");
        displayer.display(this.sHuYaUA, "sHuYaUA");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserId that = (UserId) o;
        return JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.sToken, that.sToken) && JceUtil.equals(this.sGuid, that.sGuid) && JceUtil.equals(this.sHuYaUA, that.sHuYaUA);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.sHuYaUA)});
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSToken() {
        return this.sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public String getSGuid() {
        return this.sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public String getSHuYaUA() {
        return this.sHuYaUA;
    }

    public void setSHuYaUA(String sHuYaUA) {
        this.sHuYaUA = sHuYaUA;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (this.sToken != null) {
            _os.write(this.sToken, 1);
        }
        if (this.sGuid != null) {
            _os.write(this.sGuid, 2);
        }
        if (this.sHuYaUA != null) {
            _os.write(this.sHuYaUA, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 0, false));
        setSToken(_is.readString(1, false));
        setSGuid(_is.readString(2, false));
        setSHuYaUA(_is.readString(3, false));
    }
}
