package com.calnorel.wup.activityhelpservant;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetActivityHelpDataRsp extends JceStruct implements Cloneable {

    public long lMatchId = 0;
    public long lRoundId = 0;

    public GetActivityHelpDataRsp() {
        setLMatchId(this.lMatchId);
        setLRoundId(this.lRoundId);
    }

    public GetActivityHelpDataRsp(long lMatchId, long lRoundId) {
        setLMatchId(lMatchId);
        setLRoundId(lRoundId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetActivityHelpDataRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.activityhelpservant.GetActivityHelpDataRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lMatchId, "lMatchId");
        displayer.display(this.lRoundId, "lRoundId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetActivityHelpDataRsp that = (GetActivityHelpDataRsp) o;
        return JceUtil.equals(this.lMatchId, that.lMatchId) && JceUtil.equals(this.lRoundId, that.lRoundId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lMatchId), JceUtil.hashCode(this.lRoundId)});
    }

    public long getLMatchId() {
        return this.lMatchId;
    }

    public void setLMatchId(long lMatchId) {
        this.lMatchId = lMatchId;
    }

    public long getLRoundId() {
        return this.lRoundId;
    }

    public void setLRoundId(long lRoundId) {
        this.lRoundId = lRoundId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lMatchId, 0);
        _os.write(this.lRoundId, 1);
    }

    public void readFrom(JceInputStream _is) {
        setLMatchId(_is.read(this.lMatchId, 0, false));
        setLRoundId(_is.read(this.lRoundId, 1, false));
    }
}
