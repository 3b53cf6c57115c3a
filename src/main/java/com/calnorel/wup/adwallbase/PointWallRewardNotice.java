package com.calnorel.wup.adwallbase;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PointWallRewardNotice extends JceStruct implements Cloneable {

    static Map<String, String> cache_mRewardDesc;

    public long lRewardCount = 0;
    public String sRewardUniqID = "";
    public Map<String, String> mRewardDesc = null;

    public PointWallRewardNotice() {
        setLRewardCount(this.lRewardCount);
        setSRewardUniqID(this.sRewardUniqID);
        setMRewardDesc(this.mRewardDesc);
    }

    public PointWallRewardNotice(long lRewardCount, String sRewardUniqID, Map<String, String> mRewardDesc) {
        setLRewardCount(lRewardCount);
        setSRewardUniqID(sRewardUniqID);
        setMRewardDesc(mRewardDesc);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.PointWallRewardNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.adwallbase.PointWallRewardNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lRewardCount, "lRewardCount");
        displayer.display(this.sRewardUniqID, "sRewardUniqID");
        displayer.display(this.mRewardDesc, "mRewardDesc");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PointWallRewardNotice that = (PointWallRewardNotice) o;
        return JceUtil.equals(this.lRewardCount, that.lRewardCount) && JceUtil.equals(this.sRewardUniqID, that.sRewardUniqID) && JceUtil.equals(this.mRewardDesc, that.mRewardDesc);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRewardCount), JceUtil.hashCode(this.sRewardUniqID), JceUtil.hashCode(this.mRewardDesc)});
    }

    public long getLRewardCount() {
        return this.lRewardCount;
    }

    public void setLRewardCount(long lRewardCount) {
        this.lRewardCount = lRewardCount;
    }

    public String getSRewardUniqID() {
        return this.sRewardUniqID;
    }

    public void setSRewardUniqID(String sRewardUniqID) {
        this.sRewardUniqID = sRewardUniqID;
    }

    public Map<String, String> getMRewardDesc() {
        return this.mRewardDesc;
    }

    public void setMRewardDesc(Map<String, String> mRewardDesc) {
        this.mRewardDesc = mRewardDesc;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRewardCount, 0);
        if (this.sRewardUniqID != null) {
            _os.write(this.sRewardUniqID, 1);
        }
        if (this.mRewardDesc != null) {
            _os.write(this.mRewardDesc, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLRewardCount(_is.read(this.lRewardCount, 0, false));
        setSRewardUniqID(_is.readString(1, false));
        if (cache_mRewardDesc == null) {
            HashMap<String, String> __var = new HashMap<>();
            __var.put("", "");
            cache_mRewardDesc = __var;
        }
        setMRewardDesc((Map) _is.read(cache_mRewardDesc, 2, false));
    }
}
