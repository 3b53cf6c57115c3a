/*
 * Pairs a BaseParam with an int flag and moves them between Jce bytes, at tags 0 and 1, and an
 * Android Parcel. The Parcel form is writeTo's output as one byte array, which CREATOR turns back
 * into an object by calling readFrom on a fresh default instance. equals and hashCode both cover
 * exactly these two fields.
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

public class AnchorBounsInfoReq extends JceStruct implements Cloneable, Parcelable {
    public BaseParam baseParam;
    public int isNeedConfigList;

    /**
     * A default instance has a null baseParam and a flag of 0, so it serialises to tag 1 alone.
     */
    public AnchorBounsInfoReq() {
        this.baseParam = null;
        this.isNeedConfigList = 0;
        setBaseParam(null);
        setIsNeedConfigList(this.isNeedConfigList);
    }

    /**
     * baseParam is stored by reference with no copy, and any int is accepted for isNeedConfigList.
     */
    public AnchorBounsInfoReq(BaseParam baseParam, int isNeedConfigList) {
        this.baseParam = null;
        this.isNeedConfigList = 0;
        setBaseParam(baseParam);
        setIsNeedConfigList(isNeedConfigList);
    }

    public String className() {
        return "NimoBuss.AnchorBounsInfoReq";
    }

    /**
     * Object.clone copies shallowly, so both objects share one baseParam.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.baseParam, "baseParam");
        _ds.display(this.isNeedConfigList, "isNeedConfigList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        AnchorBounsInfoReq other = (AnchorBounsInfoReq) o;
        if (JceUtil.equals(this.baseParam, other.baseParam) && JceUtil.equals(this.isNeedConfigList, other.isNeedConfigList)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnchorBounsInfoReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public int getIsNeedConfigList() {
        return this.isNeedConfigList;
    }

    /**
     * Combines the hashes of the same two fields that equals checks, so equal requests hash alike.
     */
    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.isNeedConfigList)});
    }

    public void readFrom(JceInputStream _is) {
        // The static cache_baseParam is made once, on the first read. Every instance then reuses
        // it as the struct handed to the stream for tag 0.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
        // The current flag value is passed in with tag 1, and the tag is marked not required.
        setIsNeedConfigList(_is.read(this.isNeedConfigList, 1, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setIsNeedConfigList(int isNeedConfigList) {
        this.isNeedConfigList = isNeedConfigList;
    }

    /**
     * isNeedConfigList is written even when it is 0, while baseParam is written only when
     * non-null. With baseParam set and the flag at 1, the output holds tags 0 and 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            _os.write(this.baseParam, 0);
        }
        _os.write(this.isNeedConfigList, 1);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * The whole Jce encoding goes into the Parcel as one byte array, and flags is ignored.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AnchorBounsInfoReq> CREATOR = new Parcelable.Creator<AnchorBounsInfoReq>() {

        // Reads the one byte array written by writeToParcel, wraps it with warp and fills a new
        // default instance through readFrom.
        @Override // android.os.Parcelable.Creator
        public AnchorBounsInfoReq createFromParcel(Parcel _ois) {
            byte[] _bb = _ois.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bb);
            AnchorBounsInfoReq _jce = new AnchorBounsInfoReq();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override // android.os.Parcelable.Creator
        public AnchorBounsInfoReq[] newArray(int size) {
            return new AnchorBounsInfoReq[size];
        }
    };
    static BaseParam cache_baseParam;

}
