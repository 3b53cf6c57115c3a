package com.calnorel.wup.giftlist;


import com.duowan.taf.jce.JceDisplayer;
import java.util.ArrayList;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRandomEffectProgressRsp extends JceStruct implements Cloneable {

    public String sNowChosenAnimEffectID = "";
    static ArrayList<RandomEffectProgress> cache_vProgress;
    public ArrayList<RandomEffectProgress> vProgress = null;

    public GetRandomEffectProgressRsp() {
        setSNowChosenAnimEffectID(this.sNowChosenAnimEffectID);
    }

    public GetRandomEffectProgressRsp(String sNowChosenAnimEffectID) {
        setSNowChosenAnimEffectID(sNowChosenAnimEffectID);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetRandomEffectProgressRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftlist.GetRandomEffectProgressRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sNowChosenAnimEffectID, "sNowChosenAnimEffectID");
        displayer.display(this.vProgress, "vProgress");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRandomEffectProgressRsp that = (GetRandomEffectProgressRsp) o;
        return JceUtil.equals(this.sNowChosenAnimEffectID, that.sNowChosenAnimEffectID);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sNowChosenAnimEffectID)});
    }

    public String getSNowChosenAnimEffectID() {
        return this.sNowChosenAnimEffectID;
    }

    public void setSNowChosenAnimEffectID(String sNowChosenAnimEffectID) {
        this.sNowChosenAnimEffectID = sNowChosenAnimEffectID;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sNowChosenAnimEffectID != null) {
            _os.write(this.sNowChosenAnimEffectID, 0);
        }
        if (this.vProgress != null) {
            _os.write(this.vProgress, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSNowChosenAnimEffectID(_is.readString(0, false));
        if (cache_vProgress == null) {
            cache_vProgress = new ArrayList<>();
            cache_vProgress.add(new RandomEffectProgress());
        }
        this.vProgress = (ArrayList<RandomEffectProgress>) _is.read(cache_vProgress, 1, false);
    }
}
