package com.duowan.NimoStreamer;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GiftEffectInfo extends JceStruct implements Cloneable {

    public int iEffectType = 0;
    public String sResource = "";
    public long lTriggerCondition = 0;
    public int iConfigType = 0;
    public double dDisplayDuration = 0;

    public GiftEffectInfo() {
        setIEffectType(this.iEffectType);
        setSResource(this.sResource);
        setLTriggerCondition(this.lTriggerCondition);
        setIConfigType(this.iConfigType);
        setDDisplayDuration(this.dDisplayDuration);
    }

    public GiftEffectInfo(int iEffectType, String sResource, long lTriggerCondition, int iConfigType, double dDisplayDuration) {
        setIEffectType(iEffectType);
        setSResource(sResource);
        setLTriggerCondition(lTriggerCondition);
        setIConfigType(iConfigType);
        setDDisplayDuration(dDisplayDuration);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GiftEffectInfo";
    }

    public String fullClassName() {
        return "com.duowan.NimoStreamer.GiftEffectInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iEffectType, "iEffectType");
        displayer.display(this.sResource, "sResource");
        displayer.display(this.lTriggerCondition, "lTriggerCondition");
        displayer.display(this.iConfigType, "iConfigType");
        displayer.display(this.dDisplayDuration, "dDisplayDuration");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GiftEffectInfo that = (GiftEffectInfo) o;
        return JceUtil.equals(this.iEffectType, that.iEffectType) && JceUtil.equals(this.sResource, that.sResource) && JceUtil.equals(this.lTriggerCondition, that.lTriggerCondition) && JceUtil.equals(this.iConfigType, that.iConfigType) && JceUtil.equals(this.dDisplayDuration, that.dDisplayDuration);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iEffectType), JceUtil.hashCode(this.sResource), JceUtil.hashCode(this.lTriggerCondition), JceUtil.hashCode(this.iConfigType), JceUtil.hashCode(this.dDisplayDuration)});
    }

    public int getIEffectType() {
        return this.iEffectType;
    }

    public void setIEffectType(int iEffectType) {
        this.iEffectType = iEffectType;
    }

    public String getSResource() {
        return this.sResource;
    }

    public void setSResource(String sResource) {
        this.sResource = sResource;
    }

    public long getLTriggerCondition() {
        return this.lTriggerCondition;
    }

    public void setLTriggerCondition(long lTriggerCondition) {
        this.lTriggerCondition = lTriggerCondition;
    }

    public int getIConfigType() {
        return this.iConfigType;
    }

    public void setIConfigType(int iConfigType) {
        this.iConfigType = iConfigType;
    }

    public double getDDisplayDuration() {
        return this.dDisplayDuration;
    }

    public void setDDisplayDuration(double dDisplayDuration) {
        this.dDisplayDuration = dDisplayDuration;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iEffectType, 0);
        if (this.sResource != null) {
            _os.write(this.sResource, 1);
        }
        _os.write(this.lTriggerCondition, 2);
        _os.write(this.iConfigType, 3);
        _os.write(this.dDisplayDuration, 4);
    }

    public void readFrom(JceInputStream _is) {
        setIEffectType(_is.read(this.iEffectType, 0, false));
        setSResource(_is.readString(1, false));
        setLTriggerCondition(_is.read(this.lTriggerCondition, 2, false));
        setIConfigType(_is.read(this.iConfigType, 3, false));
        setDDisplayDuration(_is.read(this.dDisplayDuration, 4, false));
    }
}
