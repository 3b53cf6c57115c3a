/*
 * Request struct that bundles BaseParam with a device id, a play int, a resource id and a language
 * string, mapped to Jce tags 0 through 4. writeTo skips null references but always writes play.
 * readFrom reads the same tags, none required, and uses the static cache_baseParam as the
 * nested-struct template. Parceling stores the Jce bytes whole, and CREATOR decodes them back
 * through readFrom, so both paths share one encoding.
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

public class GetLiveVideoInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template for decoding tag 0, created on the first readFrom of any instance.
     */
    static BaseParam cache_baseParam;
    /**
     * Decodes only what writeToParcel wrote: a single Jce byte array, read into a new instance.
     */
    public static final Creator<GetLiveVideoInfoReq> CREATOR = new Creator<GetLiveVideoInfoReq>() {
        public GetLiveVideoInfoReq createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            GetLiveVideoInfoReq ret = new GetLiveVideoInfoReq();
            ret.readFrom(jis);
            return ret;
        }

        public GetLiveVideoInfoReq[] newArray(int size) {
            return new GetLiveVideoInfoReq[size];
        }
    };
    /**
     * Null by default, and a null baseParam is skipped by writeTo.
     */
    public BaseParam baseParam = null;
    public String deviceId = "";
    public String language = "";
    public int play = 0;
    public String resourceId = "";

    /**
     * Reassigns the initializer defaults: null baseParam, empty strings and play 0.
     */
    public GetLiveVideoInfoReq() {
        setBaseParam(this.baseParam);
        setDeviceId(this.deviceId);
        setPlay(this.play);
        setResourceId(this.resourceId);
        setLanguage(this.language);
    }

    /**
     * Stores each argument unchanged; null strings are kept and later skipped by writeTo.
     */
    public GetLiveVideoInfoReq(BaseParam baseParam, String deviceId, int play, String resourceId, String language) {
        setBaseParam(baseParam);
        setDeviceId(deviceId);
        setPlay(play);
        setResourceId(resourceId);
        setLanguage(language);
    }

    /**
     * Short struct name, distinct from the Java name that fullClassName returns.
     */
    public String className() {
        return "NimoBuss.GetLiveVideoInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetLiveVideoInfoReq";
    }

    public void setBaseParam(BaseParam value) {
        this.baseParam = value;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setDeviceId(String value) {
        this.deviceId = value;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setPlay(int value) {
        this.play = value;
    }

    public int getPlay() {
        return this.play;
    }

    public void setResourceId(String value) {
        this.resourceId = value;
    }

    public String getResourceId() {
        return this.resourceId;
    }

    public void setLanguage(String value) {
        this.language = value;
    }

    public String getLanguage() {
        return this.language;
    }

    /**
     * Tags must match readFrom. For example, baseParam null, deviceId "abc", play 1, resourceId
     * null and language "" produce tags 1, 2 and 4. An empty string is still written; only null
     * drops its tag.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            _os.write((JceStruct) this.baseParam, 0);
        }
        if (this.deviceId != null) {
            _os.write(this.deviceId, 1);
        }
        _os.write(this.play, 2);
        if (this.resourceId != null) {
            _os.write(this.resourceId, 3);
        }
        if (this.language != null) {
            _os.write(this.language, 4);
        }
    }

    /**
     * Appends every field with its label at the given indent, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.baseParam, "baseParam");
        _ds.display(this.deviceId, "deviceId");
        _ds.display(this.play, "play");
        _ds.display(this.resourceId, "resourceId");
        _ds.display(this.language, "language");
    }

    /**
     * Compares all five fields and requires the exact same class.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetLiveVideoInfoReq t = (GetLiveVideoInfoReq) o;
        if (JceUtil.equals(this.baseParam, t.baseParam) && JceUtil.equals(this.deviceId, t.deviceId) && JceUtil.equals(this.play, t.play) && JceUtil.equals(this.resourceId, t.resourceId) && JceUtil.equals(this.language, t.language)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same fields equals compares, in the same order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.baseParam), JceUtil.hashCode(this.deviceId), JceUtil.hashCode(this.play), JceUtil.hashCode(this.resourceId), JceUtil.hashCode(this.language)});
    }

    /**
     * All tags are optional. play passes its current value to the reader, and the strings and
     * baseParam take whatever the reader returns.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read((JceStruct) cache_baseParam, 0, false));
        setDeviceId(_is.readString(1, false));
        setPlay(_is.read(this.play, 2, false));
        setResourceId(_is.readString(3, false));
        setLanguage(_is.readString(4, false));
    }

    /**
     * Returns null instead of throwing if the superclass refuses to clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Writes the full Jce encoding as one byte array, which CREATOR reads back; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    public int describeContents() {
        return 0;
    }
}
