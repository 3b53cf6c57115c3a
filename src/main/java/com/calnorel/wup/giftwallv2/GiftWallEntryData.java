package com.calnorel.wup.giftwallv2;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GiftWallEntryData extends JceStruct implements Cloneable {

    public int status = 0;

    public GiftWallEntryData() {
        setStatus(this.status);
    }

    public GiftWallEntryData(int status) {
        setStatus(status);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GiftWallEntryData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftwallv2.GiftWallEntryData";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.status, "status");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GiftWallEntryData that = (GiftWallEntryData) o;
        return JceUtil.equals(this.status, that.status);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.status)});
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.status, 0);
    }

    public void readFrom(JceInputStream _is) {
        setStatus(_is.read(this.status, 0, false));
    }
}
