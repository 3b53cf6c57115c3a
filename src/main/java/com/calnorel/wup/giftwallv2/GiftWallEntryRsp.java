package com.calnorel.wup.giftwallv2;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GiftWallEntryRsp extends JceStruct implements Cloneable {

    static GiftWallEntryData cache_data;

    public GiftWallEntryData data = null;

    public GiftWallEntryRsp() {
        setData(this.data);
    }

    public GiftWallEntryRsp(GiftWallEntryData data) {
        setData(data);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GiftWallEntryRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftwallv2.GiftWallEntryRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.data, "data");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GiftWallEntryRsp that = (GiftWallEntryRsp) o;
        return JceUtil.equals(this.data, that.data);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.data)});
    }

    public GiftWallEntryData getData() {
        return this.data;
    }

    public void setData(GiftWallEntryData data) {
        this.data = data;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.data != null) {
            _os.write(this.data, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_data == null) {
            cache_data = new GiftWallEntryData();
        }
        setData((GiftWallEntryData) _is.read(cache_data, 0, false));
    }
}
