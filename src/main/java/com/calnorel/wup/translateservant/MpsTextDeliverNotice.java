package com.calnorel.wup.translateservant;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MpsTextDeliverNotice extends JceStruct implements Cloneable {

    public int eTsType = 0;
    public String sContent = "";
    /** Span of the text in player pts (eTsType 0) or SEI dts (eTsType 1), tags 2 and 3. */
    public MpsTsInterval tPtsInterval = null;
    public MpsTsInterval tSeiDtsInterval = null;
    static MpsTsInterval cache_tInterval = new MpsTsInterval();

    public MpsTextDeliverNotice() {
        setETsType(this.eTsType);
        setSContent(this.sContent);
    }

    public MpsTextDeliverNotice(int eTsType, String sContent) {
        setETsType(eTsType);
        setSContent(sContent);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.MpsTextDeliverNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.translateservant.MpsTextDeliverNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.eTsType, "eTsType");
        displayer.display(this.sContent, "sContent");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MpsTextDeliverNotice that = (MpsTextDeliverNotice) o;
        return JceUtil.equals(this.eTsType, that.eTsType) && JceUtil.equals(this.sContent, that.sContent) && JceUtil.equals(this.tPtsInterval, that.tPtsInterval) && JceUtil.equals(this.tSeiDtsInterval, that.tSeiDtsInterval);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.eTsType), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.tPtsInterval), JceUtil.hashCode(this.tSeiDtsInterval)});
    }

    public int getETsType() {
        return this.eTsType;
    }

    public void setETsType(int eTsType) {
        this.eTsType = eTsType;
    }

    public String getSContent() {
        return this.sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.eTsType, 0);
        if (this.sContent != null) {
            _os.write(this.sContent, 1);
        }
        if (this.tPtsInterval != null) {
            _os.write(this.tPtsInterval, 2);
        }
        if (this.tSeiDtsInterval != null) {
            _os.write(this.tSeiDtsInterval, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setETsType(_is.read(this.eTsType, 0, false));
        setSContent(_is.readString(1, false));
        this.tPtsInterval = (MpsTsInterval) _is.read(cache_tInterval, 2, false);
        this.tSeiDtsInterval = (MpsTsInterval) _is.read(cache_tInterval, 3, false);
    }
}
