/*
 * A response struct holding one string, shortChain, which is written to and read from JCE index 0;
 * a null value is skipped on write. equals, hashCode and display use that field only, and the
 * class has no Parcelable support.
 */
package com.duowan.NimoBuss;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ShortChainRsp extends JceStruct implements Cloneable {
    public String shortChain;

    /**
     * The field is first set to the empty string and then overwritten by the argument, which may
     * be null.
     */
    public ShortChainRsp(String shortChain) {
        this.shortChain = "";
        setShortChain(shortChain);
    }

    public String getShortChain() {
        return this.shortChain;
    }

    public void setShortChain(String shortChain) {
        this.shortChain = shortChain;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ShortChainRsp shortChainRsp = (ShortChainRsp) obj;
        return JceUtil.a((Object) this.shortChain, (Object) shortChainRsp.shortChain);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.shortChain)});
    }

    /**
     * Returns null when super.clone throws CloneNotSupportedException, because the catch block
     * leaves obj at its initial null.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.shortChain != null) {
            jceOutputStream.c(this.shortChain, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        setShortChain(jceInputStream.a(0, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).a(this.shortChain, "shortChain");
    }

    /**
     * A default instance holds the empty string, not null, so writeTo includes the field.
     */
    public ShortChainRsp() {
        this.shortChain = "";
        setShortChain(this.shortChain);
    }

    public String className() {
        return "NimoBuss.ShortChainRsp";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.ShortChainRsp";
    }
}
