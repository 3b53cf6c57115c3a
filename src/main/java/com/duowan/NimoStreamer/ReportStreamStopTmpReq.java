package com.duowan.NimoStreamer;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReportStreamStopTmpReq extends JceStruct implements Cloneable {

    public long lRoomId = 0;

    public ReportStreamStopTmpReq() {
        setLRoomId(this.lRoomId);
    }

    public ReportStreamStopTmpReq(long lRoomId) {
        setLRoomId(lRoomId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ReportStreamStopTmpReq";
    }

    public String fullClassName() {
        return "com.duowan.NimoStreamer.ReportStreamStopTmpReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lRoomId, "lRoomId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ReportStreamStopTmpReq that = (ReportStreamStopTmpReq) o;
        return JceUtil.equals(this.lRoomId, that.lRoomId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId)});
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
    }

    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(this.lRoomId, 0, false));
    }
}
