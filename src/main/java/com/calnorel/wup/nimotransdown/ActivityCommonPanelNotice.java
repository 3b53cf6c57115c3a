package com.calnorel.wup.nimotransdown;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ActivityCommonPanelNotice extends JceStruct implements Cloneable {

    public int panelType = 0;
    public String json = "";

    public ActivityCommonPanelNotice() {
        setPanelType(this.panelType);
        setJson(this.json);
    }

    public ActivityCommonPanelNotice(int panelType, String json) {
        setPanelType(panelType);
        setJson(json);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ActivityCommonPanelNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimotransdown.ActivityCommonPanelNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.panelType, "panelType");
        displayer.display(this.json, "json");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActivityCommonPanelNotice that = (ActivityCommonPanelNotice) o;
        return JceUtil.equals(this.panelType, that.panelType) && JceUtil.equals(this.json, that.json);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.panelType), JceUtil.hashCode(this.json)});
    }

    public int getPanelType() {
        return this.panelType;
    }

    public void setPanelType(int panelType) {
        this.panelType = panelType;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.panelType, 0);
        if (this.json != null) {
            _os.write(this.json, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setPanelType(_is.read(this.panelType, 0, false));
        setJson(_is.readString(1, false));
    }
}
