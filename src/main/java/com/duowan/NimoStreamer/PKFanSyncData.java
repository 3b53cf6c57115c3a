/*
 * Wraps one PKFanData with an int iSort as a JceStruct, iSort at position 0 and data at position
 * 1, for writing to and reading from the jce streams. One instance can hold a chain of
 * PKFanSyncData, then PKFanData, then PKUserBase.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PKFanSyncData extends JceStruct implements Cloneable {
    /**
     * Created lazily on the first readFrom and shared, as a static, by every PKFanSyncData.
     */
    static PKFanData cache_data;
    public int iSort = 0;
    public PKFanData data = null;

    /**
     * A new instance has iSort 0 and data null.
     */
    public PKFanSyncData() {
        setISort(this.iSort);
        setData(this.data);
    }

    public PKFanSyncData(int iSort, PKFanData data) {
        setISort(iSort);
        setData(data);
    }

    public int getISort() {
        return this.iSort;
    }

    public void setISort(int iSort) {
        this.iSort = iSort;
    }

    public PKFanData getData() {
        return this.data;
    }

    public void setData(PKFanData data) {
        this.data = data;
    }

    /**
     * Checks iSort before data and returns false at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PKFanSyncData other = (PKFanSyncData) obj;
        if (!JceUtil.a(this.iSort, other.iSort) || !JceUtil.a(this.data, other.data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Skips data when it is null; iSort is always written first.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iSort, 0);
        PKFanData fanData = this.data;
        if (fanData != null) {
            jceOutputStream.a(fanData, 1);
        }
    }

    /**
     * cache_data is created before the data read because it is passed into that read; the result
     * is cast to PKFanData and stored.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setISort(jceInputStream.a(this.iSort, 0, false));
        if (cache_data == null) {
            cache_data = new PKFanData();
        }
        setData((PKFanData) jceInputStream.b(cache_data, 1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iSort, "iSort");
        jceDisplayer.a(this.data, "data");
    }

    public String className() {
        return "Nimo.PKFanSyncData";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PKFanSyncData";
    }
}
