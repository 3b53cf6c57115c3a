package com.dallevex.hysignal.jce;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class WSTimeSyncReq extends JceStruct implements Cloneable {

    /** The only field that NSLatencyMonImpl sets; tag 0 is a guess. */
    public String sGuid = "";

    public WSTimeSyncReq() {
    }

    public String getSGuid() {
        return this.sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.WSTimeSyncReq";
    }

    public String fullClassName() {
        return "com.dallevex.hysignal.jce.WSTimeSyncReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sGuid, "sGuid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sGuid, ((WSTimeSyncReq) o).sGuid);
    }

    public int hashCode() {
        return JceUtil.hashCode(this.sGuid);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sGuid != null) {
            _os.write(this.sGuid, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSGuid(_is.readString(0, false));
    }
}
