package com.dallevex.nimogameassist.udb.udbsystem.bean.jce;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AppBindNewMobileSmscodeResp extends JceStruct implements Cloneable {

    public String sessionData = "";

    public AppBindNewMobileSmscodeResp() {
        setSessionData(this.sessionData);
    }

    public AppBindNewMobileSmscodeResp(String sessionData) {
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
        return "HYUDB.AppBindNewMobileSmscodeResp";
    }

    public String fullClassName() {
        return "com.dallevex.nimogameassist.udb.udbsystem.bean.jce.AppBindNewMobileSmscodeResp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sessionData, "sessionData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppBindNewMobileSmscodeResp that = (AppBindNewMobileSmscodeResp) o;
        return JceUtil.equals(this.sessionData, that.sessionData);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sessionData)});
    }

    public String getSessionData() {
        return this.sessionData;
    }

    public void setSessionData(String sessionData) {
        this.sessionData = sessionData;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sessionData != null) {
            _os.write(this.sessionData, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSessionData(_is.readString(0, false));
    }
}
