/*
 * Request struct that wraps one BaseParam under JCE tag 0; encoding, decoding, comparison and
 * debug output all cover only that field. Unlike the notice structs it is not Parcelable, so it
 * travels only in JCE form.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

public class LiveCategoryListReq extends JceStruct implements Cloneable {
    /**
     * Decode template for tag 0, built on the first readFrom and shared by all instances.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;

    public LiveCategoryListReq() {
        setBaseParam(this.baseParam);
    }

    public LiveCategoryListReq(BaseParam param) {
        setBaseParam(param);
    }

    public String className() {
        return "NimoBuss.LiveCategoryListReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(this.baseParam, "baseParam");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.baseParam, ((LiveCategoryListReq) obj).baseParam);
    }

    public String fullClassName() {
        return "LiveCategoryListReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam)});
    }

    /**
     * Tag 0 is optional, so a message without it still decodes without error.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    /**
     * A null baseParam writes nothing, which gives an empty encoding.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        BaseParam param = this.baseParam;
        if (param != null) {
            jceOutputStream.write(param, 0);
        }
    }
}
