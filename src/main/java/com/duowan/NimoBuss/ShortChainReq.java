/*
 * A request struct holding a BaseParam, an identifier string, an original link and an integer
 * type, encoded for JCE at indexes 0 to 3 in that order. writeTo skips the object and string
 * fields when they are null but always writes the int. readFrom reads the same indexes back
 * through the setters, building the static BaseParam sample on first use. It implements Cloneable
 * but not Parcelable.
 */
package com.duowan.NimoBuss;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ShortChainReq extends JceStruct implements Cloneable {
    /**
     * Static and shared by all instances. It is created by the first readFrom call and passed to
     * the stream read for index 0 on every call.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public String originalLink = "";
    public int shortChainType = 0;
    public String uniquelyIdentifies = "";

    /**
     * Arguments come in the same order as the encoding indexes 0 to 3. Any of them may be null
     * except the int.
     */
    public ShortChainReq(BaseParam baseParam, String uniquelyIdentifies, String originalLink, int shortChainType) {
        setBaseParam(baseParam);
        setUniquelyIdentifies(uniquelyIdentifies);
        setOriginalLink(originalLink);
        setShortChainType(shortChainType);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getUniquelyIdentifies() {
        return this.uniquelyIdentifies;
    }

    public void setUniquelyIdentifies(String uniquelyIdentifies) {
        this.uniquelyIdentifies = uniquelyIdentifies;
    }

    public String getOriginalLink() {
        return this.originalLink;
    }

    public void setOriginalLink(String originalLink) {
        this.originalLink = originalLink;
    }

    public int getShortChainType() {
        return this.shortChainType;
    }

    public void setShortChainType(int shortChainType) {
        this.shortChainType = shortChainType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ShortChainReq shortChainReq = (ShortChainReq) obj;
        if (JceUtil.a(this.baseParam, shortChainReq.baseParam) && JceUtil.a((Object) this.uniquelyIdentifies, (Object) shortChainReq.uniquelyIdentifies) && JceUtil.a((Object) this.originalLink, (Object) shortChainReq.originalLink) && JceUtil.a(this.shortChainType, shortChainReq.shortChainType)) {
            return true;
        }
        return false;
    }

    /**
     * Arrays.hashCode folds the four values as (((31 + a) * 31 + b) * 31 + c) * 31 + d, so
     * reordering them changes the hash. With all four JceUtil.a results at 0, the hash is 31 to
     * the fourth, 923521.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.uniquelyIdentifies), JceUtil.a(this.originalLink), JceUtil.a(this.shortChainType)});
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.baseParam != null) {
            jceOutputStream.a(this.baseParam, 0);
        }
        if (this.uniquelyIdentifies != null) {
            jceOutputStream.c(this.uniquelyIdentifies, 1);
        }
        if (this.originalLink != null) {
            jceOutputStream.c(this.originalLink, 2);
        }
        // The int has no null check and is written even when it is zero.
        jceOutputStream.a(this.shortChainType, 3);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        setUniquelyIdentifies(jceInputStream.a(1, false));
        setOriginalLink(jceInputStream.a(2, false));
        // The current field value is passed along with index 3. On an instance from the
        // no-argument constructor that value is 0.
        setShortChainType(jceInputStream.a(this.shortChainType, 3, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.uniquelyIdentifies, "uniquelyIdentifies");
        jceDisplayer.a(this.originalLink, "originalLink");
        jceDisplayer.a(this.shortChainType, "shortChainType");
    }

    /**
     * The field initializers have already set these values, so the setter calls only reassign the
     * same defaults.
     */
    public ShortChainReq() {
        setBaseParam(this.baseParam);
        setUniquelyIdentifies(this.uniquelyIdentifies);
        setOriginalLink(this.originalLink);
        setShortChainType(this.shortChainType);
    }

    public String className() {
        return "NimoBuss.ShortChainReq";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.ShortChainReq";
    }
}
