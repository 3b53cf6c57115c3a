/*
 * Holds the three conditions for an ad query: a shared parameter block, a country code and a room
 * id. writeTo and readFrom move them through the JceStruct stream under tags 0, 1 and 2, and the
 * two methods must keep the same tag for each field. equals, hashCode and display each cover all
 * three fields.
 */
package com.duowan.NimoBuss;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 广告投放信息条件
 */
public class AdverCondistion extends JceStruct implements Cloneable {
    //广告公用参数
    public BaseParam baseParam = null;
    //国家码
    public String countryCode = "";
    //房间号
    public String roomId = "";

    public AdverCondistion() {
    }

    public AdverCondistion(BaseParam baseParam, String countryCode, String roomId) {
        this.baseParam = baseParam;
        this.countryCode = countryCode;
        this.roomId = roomId;
    }

    /**
     * Two objects match only when their runtime classes are identical and all three fields pass
     * the JceUtil comparison, so a subclass instance never equals this one.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        AdverCondistion that = (AdverCondistion) obj;
        return JceUtil.a(baseParam, that.baseParam) &&
               JceUtil.a(countryCode, that.countryCode) &&
               JceUtil.a(roomId, that.roomId);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three values in order as ((31 + h0) * 31 + h1) * 31 + h2, so
        // reordering the array changes every hash.
        int[] result = {JceUtil.a(baseParam), JceUtil.a(countryCode), JceUtil.a(roomId)};
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and the
        // caller receives null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null reference field is skipped and nothing is emitted for its tag, so a
        // default-constructed object with baseParam null writes only tags 1 and 2.
        if (null != baseParam) {
            _os.a(baseParam, 0);
        }

        if (null != countryCode) {
            _os.c(countryCode, 1);
        }

        if (null != roomId) {
            _os.c(roomId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The static prototype is built lazily on the first read and is then shared by every
        // instance of this class.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        baseParam = (BaseParam) _is.b(cache_baseParam, 0, false);

        countryCode = _is.a(1, false);

        roomId = _is.a(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(baseParam, "baseParam");
        _ds.a(countryCode, "countryCode");
        _ds.a(roomId, "roomId");
    }

    public String className() {
        return "NimoBuss.AdverCondistion";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.AdverCondistion";
    }

    static BaseParam cache_baseParam;
}
