/*
 * JCE struct pairing a BaseParam with an int moduleType, written to and read from JCE streams as
 * fields 0 and 1 and carried through an Android Parcel. writeToParcel turns the writeTo output
 * into a byte array, and CREATOR rebuilds an instance by running readFrom over that array. A null
 * baseParam is omitted on write, while moduleType is always written.
 */
package com.dallevex.nimo.repository.living_room.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 红点读取请求封装类
 */
public class RedDotReadForWebRequestParam extends JceStruct implements Parcelable, Cloneable {
    /**
     * Named value 1 offered for moduleType. Nothing in this class compares moduleType against it.
     */
    public static final int KMODULE_TYPE_GIFT_ENTRANCE = 1;
    public BaseParam baseParam;
    public int moduleType;

    /**
     * moduleType has no initializer, so it keeps the Java default of 0 here.
     */
    public RedDotReadForWebRequestParam() {
        this.baseParam = null;
        setBaseParam(this.baseParam);
        setModuleType(this.moduleType);
    }

    /**
     * baseParam is nulled first and then replaced by the argument; moduleType takes the argument
     * directly.
     */
    public RedDotReadForWebRequestParam(BaseParam baseParam, int moduleType) {
        this.baseParam = null;
        setBaseParam(baseParam);
        setModuleType(moduleType);
    }

    public static final Creator<RedDotReadForWebRequestParam> CREATOR = new Creator<RedDotReadForWebRequestParam>() {
        @Override
        public RedDotReadForWebRequestParam createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(data);
            RedDotReadForWebRequestParam jceStruct = new RedDotReadForWebRequestParam();
            jceStruct.readFrom(inputStream);
            return jceStruct;
        }

        @Override
        public RedDotReadForWebRequestParam[] newArray(int size) {
            return new RedDotReadForWebRequestParam[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.b());
    }

    public String className() {
        return "NimoBuss.RedDotReadForWebRequestParam";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.RedDotReadForWebRequestParam";
    }


    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public int getModuleType() {
        return this.moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RedDotReadForWebRequestParam jceStruct = (RedDotReadForWebRequestParam) o;
        // Same exact-class rule as the other structs here; both the baseParam and the moduleType
        // JceUtil checks must pass.
        return JceUtil.a(this.baseParam, jceStruct.baseParam) && JceUtil.a(this.moduleType, jceStruct.moduleType);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the two JceUtil values, matching the fields that equals uses.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.moduleType)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Swallows CloneNotSupportedException and returns null.
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.baseParam != null) {
            out.a(this.baseParam, 0);
        }
        out.a(this.moduleType, 1);
    }

    /**
     * Static and shared by all instances; readFrom creates it once and reuses it on every later
     * call.
     */
    static BaseParam cache_baseParam;
    static int cache_moduleType;

    @Override
    public void readFrom(JceInputStream inputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) inputStream.b(cache_baseParam, 0, false));
        // Passes the current moduleType as the second argument; on a default instance that value
        // is 0.
        setModuleType(inputStream.a(this.moduleType, 1, false));
    }

    @Override
    public void display(StringBuilder o, int level) {
        // Appends both fields by name to the builder at the given level.
        JceDisplayer jceDisplayer = new JceDisplayer(o, level);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.moduleType, "moduleType");
    }
}
