/*
 * Wraps a single BaseParam at JCE tag 0 and carries it through a Parcel as the JCE bytes in one
 * byte array. readFrom and writeTo mirror each other on that one tag. readFrom uses a static
 * BaseParam template shared by every instance.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetAnchorPostSwitchReq extends JceStruct implements Cloneable, Parcelable {

    public BaseParam baseParam = null;

    /**
     * Leaves baseParam null through its setter, so writeTo on a fresh object writes no fields.
     */
    public GetAnchorPostSwitchReq() {
        setBaseParam(baseParam);
    }

    @Override
    public Object clone() {
        // Returned as null if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {

            o = (GetAnchorPostSwitchReq) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public GetAnchorPostSwitchReq(BaseParam baseParam) {
        setBaseParam(baseParam);
    }

    public String className() {
        return "NimoBuss.GetAnchorPostSwitchReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseParam, "baseParam");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GetAnchorPostSwitchReq t = (GetAnchorPostSwitchReq) o;
        return (JceUtil.equals(baseParam, t.baseParam));
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetAnchorPostSwitchReq";
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public int hashCode() {
        // A one-slot array keeps the same Arrays.hashCode scheme as the larger structs, giving a
        // hash consistent with equals.
        int[] l = new int[1];

        l[0] = JceUtil.hashCode(baseParam);
        return Arrays.hashCode(l);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reading a struct needs an instance to know what to decode. One BaseParam is built on the
        // first read and kept in the static field for later reads.
        if (null == cache_baseParam) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Skipping a null baseParam leaves the stream empty. The tag must stay 0 to match
        // readFrom.
        if (null != baseParam) {
            _os.write(baseParam, 0);
        }
    }

    static BaseParam cache_baseParam;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the JCE encoding from writeTo as one byte array, which CREATOR unwraps and feeds
        // to readFrom.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetAnchorPostSwitchReq> CREATOR = new Creator<GetAnchorPostSwitchReq>() {

        @Override
        public GetAnchorPostSwitchReq createFromParcel(Parcel source) {
            JceInputStream jis = new JceInputStream();
            byte[] byteArray = source.createByteArray();
            jis.warp(byteArray);
            GetAnchorPostSwitchReq tttRsp = new GetAnchorPostSwitchReq();
            tttRsp.readFrom(jis);
            return tttRsp;
        }

        @Override
        public GetAnchorPostSwitchReq[] newArray(int size) {
            return new GetAnchorPostSwitchReq[size];
        }
    };
}
