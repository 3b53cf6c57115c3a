/*
 * Models a request made of a BaseParam and three string identifiers, encoded as JCE tags 0 to 3
 * and passed across Android Parcels as a single byte array. writeTo leaves out any null field, and
 * readFrom treats every tag as optional. A static BaseParam instance, created on the first read
 * and shared by all instances, serves as the decoding template for tag 0. equals, hashCode and
 * display cover the same four fields.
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

public class LikeTopicReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every LikeTopicReq; it is created lazily in readFrom and only passed to the stream
     * as the template for tag 0.
     */
    static BaseParam cache_baseParam = null;
    public BaseParam baseParam = null;
    public String bizId = "";
    public String appId = "";
    public String topicId = "";

    /**
     * Leaves baseParam null and the three strings empty, passing each one through its setter.
     */
    public LikeTopicReq() {
        setBaseParam(this.baseParam);
        setBizId(this.bizId);
        setAppId(this.appId);
        setTopicId(this.topicId);
    }

    public String className() {
        return "NimoBuss.LikeTopicReq";
    }

    /**
     * Object.clone copies the fields shallowly, so the clone refers to the same BaseParam object
     * as the original.
     */
    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public void display(StringBuilder _os, int _level) {
        StringBuilder stringBuilder = _os;
        JceDisplayer _ds = new JceDisplayer(stringBuilder, _level);
        _ds.display(this.baseParam, "baseParam");
        _ds.display(this.bizId, "bizId");
        _ds.display(this.appId, "appId");
        _ds.display(this.topicId, "topicId");
    }

    public boolean equals(Object o) {
        Object other = o;
        if (this == other) {
            return true;
        }
        // Exact-class matching: a subclass instance is never equal to this, even with identical
        // fields.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        LikeTopicReq _o = (LikeTopicReq) other;
        // JceUtil.equals compares each of the four fields, with baseParam compared as an object
        // rather than by reference alone.
        if (JceUtil.equals(this.baseParam, _o.baseParam) && JceUtil.equals(this.bizId, _o.bizId) && JceUtil.equals(this.appId, _o.appId) && JceUtil.equals(this.topicId, _o.topicId)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LikeTopicReq";
    }

    public String getAppId() {
        return this.appId;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public String getBizId() {
        return this.bizId;
    }

    public String getTopicId() {
        return this.topicId;
    }

    public int hashCode() {
        // Uses the same four fields as equals, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.bizId), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.topicId)});
    }

    public void readFrom(JceInputStream _is) {
        // The template is built only once, on the first decode by any instance, and reused after
        // that.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The template's type tells the stream how to decode tag 0, and the cast restores the
        // field type.
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
        setBizId(_is.readString(1, false));
        setAppId(_is.readString(2, false));
        setTopicId(_is.readString(3, false));
    }

    public void setAppId(String _appId) {
        this.appId = _appId;
    }

    public void setBaseParam(BaseParam _baseParam) {
        this.baseParam = _baseParam;
    }

    public void setBizId(String _bizId) {
        this.bizId = _bizId;
    }

    public void setTopicId(String _topicId) {
        this.topicId = _topicId;
    }

    /**
     * Each field is written only when it is non-null; for example, a request whose topicId is null
     * emits tags 0, 1 and 2 and leaves out tag 3.
     */
    public void writeTo(JceOutputStream _os) {
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            _os.write(baseParam, 0);
        }
        String bizId = this.bizId;
        if (bizId != null) {
            _os.write(bizId, 1);
        }
        String appId = this.appId;
        if (appId != null) {
            _os.write(appId, 2);
        }
        String topicId = this.topicId;
        if (topicId != null) {
            _os.write(topicId, 3);
        }
    }

    public static final Creator<LikeTopicReq> CREATOR = new Creator<LikeTopicReq>() {
        // Decodes the single byte array stored by writeToParcel into a new request, filling it
        // through readFrom.
        public LikeTopicReq createFromParcel(Parcel _source) {
            Parcel parcel = _source;
            byte[] _data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(_data);
            LikeTopicReq _r = new LikeTopicReq();
            _r.readFrom(jceInputStream);
            return _r;
        }

        public LikeTopicReq[] newArray(int size) {
            return new LikeTopicReq[size];
        }
    };

    /**
     * Serialises the request to JCE bytes and writes them as a single byte array; _flags is
     * unused.
     */
    public void writeToParcel(Parcel _parcel, int _flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] _data = jceOutputStream.toByteArray();
        _parcel.writeByteArray(_data);
    }

    /**
     * Arguments are stored as given, so null values here are what cause writeTo to skip those
     * tags.
     */
    public LikeTopicReq(BaseParam _baseParam, String _bizId, String _appId, String _topicId) {
        setBaseParam(_baseParam);
        setBizId(_bizId);
        setAppId(_appId);
        setTopicId(_topicId);
    }

    public int describeContents() {
        return 0;
    }
}
