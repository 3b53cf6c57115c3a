/*
 * JCE struct carrying a BaseParam, an int moduleType and a String position, which can be written
 * to and read from JCE streams and passed through an Android Parcel. writeToParcel serializes
 * through writeTo into one byte array, and CREATOR reverses that through readFrom. Both directions
 * rely on the field numbers 0 to 2 that writeTo and readFrom share. A null baseParam or a null
 * position is left out of the written output.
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
 * 红点的请求封装类 红点上报
 */
public class RedDotReadCallbackParam extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created lazily on the first readFrom and shared by all instances; it goes into the stream
     * call for field 0.
     */
    static BaseParam cache_baseParam;
    static int cache_moduleType;
    public BaseParam baseParam;
    public int moduleType;
    /**
     * Set to "0" by both constructors before the setters run. The argument constructor then
     * overwrites it with whatever is passed, including null.
     */
    public String position;
    public static final Creator<RedDotReadCallbackParam> CREATOR = new Creator<RedDotReadCallbackParam>() {
        @Override
        public RedDotReadCallbackParam createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(data);
            // readFrom fills a default-constructed instance, so its "0" position is replaced by
            // whatever the field-2 read returns.
            RedDotReadCallbackParam jceStruct = new RedDotReadCallbackParam();
            jceStruct.readFrom(inputStream);
            return jceStruct;
        }

        @Override
        public RedDotReadCallbackParam[] newArray(int size) {
            return new RedDotReadCallbackParam[size];
        }
    };

    /**
     * The fields are first set to null, 0 and "0", then pushed through the setters with those same
     * values.
     */
    public RedDotReadCallbackParam() {
        this.baseParam = null;
        this.moduleType = 0;
        this.position = "0";
        setBaseParam(this.baseParam);
        setModuleType(this.moduleType);
        setPosition(this.position);
    }

    public RedDotReadCallbackParam(BaseParam baseParam, int moduleType, String position) {
        this.baseParam = null;
        this.moduleType = 0;
        this.position = "0";
        setBaseParam(baseParam);
        setModuleType(moduleType);
        setPosition(position);
    }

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
        return "NimoBuss.RedDotReadCallbackParam";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.RedDotReadCallbackParam";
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

    public String getPosition() {
        return this.position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RedDotReadCallbackParam jceStruct = (RedDotReadCallbackParam) o;
        // All three JceUtil checks must pass. position is cast to Object so that the overload
        // taking Object is chosen for the String.
        return JceUtil.a(this.baseParam, jceStruct.baseParam) && JceUtil.a(this.moduleType, jceStruct.moduleType) && JceUtil.a((Object) this.position, (Object) jceStruct.position);
    }

    @Override
    public int hashCode() {
        // Hashes the JceUtil values of the same three fields that equals compares, in the same
        // order, so equal objects give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.moduleType), JceUtil.a(this.position)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // A CloneNotSupportedException yields null rather than an exception.
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.baseParam != null) {
            out.a(this.baseParam, 0);
        }
        out.a(this.moduleType, 1);
        if (this.position != null) {
            out.c(this.position, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) inputStream.b(cache_baseParam, 0, false));
        setModuleType(inputStream.a(this.moduleType, 1, false));
        // Unlike the moduleType read, the position read passes no current value, only the field
        // number and the flag.
        setPosition(inputStream.a(2, false));
    }

    @Override
    public void display(StringBuilder o, int level) {
        // Lists baseParam, moduleType and position under their names at the given level.
        JceDisplayer jceDisplayer = new JceDisplayer(o, level);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.moduleType, "moduleType");
        jceDisplayer.a(this.position, "position");
    }
}
