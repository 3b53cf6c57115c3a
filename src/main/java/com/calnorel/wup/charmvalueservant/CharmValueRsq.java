package com.calnorel.wup.charmvalueservant;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CharmValueRsq extends JceStruct implements Cloneable {

    static Map<Long, Long> cache_mGuestCharmValue;
    static Map<Long, String> cache_mHatInfo;

    public long lAnchorUid = 0;
    public int iOperations = 0;
    public long lVersion = 0;
    public Map<Long, Long> mGuestCharmValue = null;
    public Map<Long, String> mHatInfo = null;

    public CharmValueRsq() {
        setLAnchorUid(this.lAnchorUid);
        setIOperations(this.iOperations);
        setLVersion(this.lVersion);
        setMGuestCharmValue(this.mGuestCharmValue);
    }

    public CharmValueRsq(long lAnchorUid, int iOperations, long lVersion, Map<Long, Long> mGuestCharmValue) {
        setLAnchorUid(lAnchorUid);
        setIOperations(iOperations);
        setLVersion(lVersion);
        setMGuestCharmValue(mGuestCharmValue);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.CharmValueRsq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.charmvalueservant.CharmValueRsq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lAnchorUid, "lAnchorUid");
        displayer.display(this.iOperations, "iOperations");
        displayer.display(this.lVersion, "lVersion");
        displayer.display(this.mGuestCharmValue, "mGuestCharmValue");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CharmValueRsq that = (CharmValueRsq) o;
        return JceUtil.equals(this.lAnchorUid, that.lAnchorUid) && JceUtil.equals(this.iOperations, that.iOperations) && JceUtil.equals(this.lVersion, that.lVersion) && JceUtil.equals(this.mGuestCharmValue, that.mGuestCharmValue);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lAnchorUid), JceUtil.hashCode(this.iOperations), JceUtil.hashCode(this.lVersion), JceUtil.hashCode(this.mGuestCharmValue)});
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public int getIOperations() {
        return this.iOperations;
    }

    public void setIOperations(int iOperations) {
        this.iOperations = iOperations;
    }

    public long getLVersion() {
        return this.lVersion;
    }

    public void setLVersion(long lVersion) {
        this.lVersion = lVersion;
    }

    public Map<Long, Long> getMGuestCharmValue() {
        return this.mGuestCharmValue;
    }

    public void setMGuestCharmValue(Map<Long, Long> mGuestCharmValue) {
        this.mGuestCharmValue = mGuestCharmValue;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lAnchorUid, 0);
        _os.write(this.iOperations, 1);
        _os.write(this.lVersion, 2);
        if (this.mGuestCharmValue != null) {
            _os.write(this.mGuestCharmValue, 3);
        }
        if (this.mHatInfo != null) {
            _os.write(this.mHatInfo, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLAnchorUid(_is.read(this.lAnchorUid, 0, false));
        setIOperations(_is.read(this.iOperations, 1, false));
        setLVersion(_is.read(this.lVersion, 2, false));
        if (cache_mGuestCharmValue == null) {
            HashMap<Long, Long> __var = new HashMap<>();
            __var.put(0L, 0L);
            cache_mGuestCharmValue = __var;
        }
        setMGuestCharmValue((Map) _is.read(cache_mGuestCharmValue, 3, false));
        if (cache_mHatInfo == null) {
            cache_mHatInfo = new HashMap<>();
            cache_mHatInfo.put(0L, "");
        }
        this.mHatInfo = (Map) _is.read(cache_mHatInfo, 4, false);
    }
}
