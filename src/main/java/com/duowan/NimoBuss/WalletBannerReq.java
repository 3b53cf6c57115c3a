/*
 * Carries a BaseParam, a region string and two ints, lcid and componentType. writeTo encodes them
 * to Jce bytes at indices 0 to 3, and readFrom decodes the same indices back into the fields.
 * readFrom hands the stream call one static BaseParam for index 0, shared with every other
 * instance. equals checks all four fields, while hashCode and display cover only baseParam, region
 * and lcid.
 */
package com.duowan.NimoBuss;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WalletBannerReq extends JceStruct implements Cloneable {
    /**
     * Static and lazily created by the first readFrom, then reused by every instance.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public String region = "";
    public int lcid = 0;
    public int componentType = 0;

    /**
     * componentType keeps its initial 0 here.
     */
    public WalletBannerReq(BaseParam baseParam, String region, int lcid) {
        this.baseParam = baseParam;
        this.region = region;
        this.lcid = lcid;
    }

    /**
     * Delegates to the three-argument constructor and then overwrites componentType.
     */
    public WalletBannerReq(BaseParam baseParam, String region, int lcid, int componentType) {
        this(baseParam, region, lcid);
        this.componentType = componentType;
    }

    public String className() {
        return "NimoBuss.WalletBannerReq";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WalletBannerReq _o = (WalletBannerReq) o;
        if (!JceUtil.a(this.baseParam, _o.baseParam) || !JceUtil.a((Object) this.region, (Object) _o.region) || !JceUtil.a(this.lcid, _o.lcid) || !JceUtil.a(this.componentType, _o.componentType)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.WalletBannerReq";
    }

    public int hashCode() {
        // componentType is not part of the hash. Two instances differing only there hash the same
        // but are unequal, which the equals and hashCode contract allows.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.region), JceUtil.a(this.lcid)});
    }

    /**
     * lcid and componentType are always written. A default instance, with baseParam null and
     * region empty, still emits indices 1, 2 and 3.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            _os.a(this.baseParam, 0);
        }
        if (this.region != null) {
            _os.c(this.region, 1);
        }
        _os.a(this.lcid, 2);
        _os.a(this.componentType, 3);
    }

    public void readFrom(JceInputStream _is) {
        // The shared BaseParam has to exist before the index-0 read, which is given it as an
        // argument.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        this.baseParam = (BaseParam) _is.b(cache_baseParam, 0, false);
        this.region = _is.a(1, false);
        this.lcid = _is.a(this.lcid, 2, false);
        this.componentType = _is.a(this.componentType, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.baseParam, "baseParam");
        _ds.a(this.region, "region");
        _ds.a(this.lcid, "lcid");
    }

    /**
     * Leaves baseParam null, region empty and both ints 0.
     */
    public WalletBannerReq() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
