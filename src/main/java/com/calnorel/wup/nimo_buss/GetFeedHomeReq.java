/*
 * Holds a feed home page request and converts it to and from the JCE tagged binary format. writeTo
 * puts baseParam, region, language and context under tags 0 to 3, skipping any that are null, and
 * the four ints under tags 4 to 7. readFrom reads them back by the same tags. writeToParcel and
 * the nested ParcelCreator carry that encoding through an Android Parcel as one byte array, and
 * cache_baseParam is a shared decode template.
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

public class GetFeedHomeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom and shared by every instance. It only tells the stream which
     * struct type to decode at tag 0.
     */
    static BaseParam cache_baseParam;
    public static final Creator<GetFeedHomeReq> CREATOR = new ParcelCreator();
    public BaseParam baseParam = null;
    public String context = "";
    public int gesture = 0;
    public String language = "";
    public int page = 0;
    public int prePage = 0;
    public String region = "";
    public int size = 0;

    static class ParcelCreator implements Creator<GetFeedHomeReq> {
        ParcelCreator() {
        }

        /**
         * Order matters here: the byte array is read first, then wrapped, then decoded into a new
         * default instance.
         */
        public GetFeedHomeReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetFeedHomeReq output = new GetFeedHomeReq();
            output.readFrom(is);
            return output;
        }

        public GetFeedHomeReq[] newArray(int size) {
            return new GetFeedHomeReq[size];
        }
    }

    /**
     * Passes each field's initializer back to its setter. The result is a null baseParam, empty
     * region, language and context, and all four ints at zero.
     */
    public GetFeedHomeReq() {
        setBaseParam(this.baseParam);
        setRegion(this.region);
        setLanguage(this.language);
        setContext(this.context);
        setGesture(this.gesture);
        setPage(this.page);
        setSize(this.size);
        setPrePage(this.prePage);
    }

    public GetFeedHomeReq(BaseParam baseParam, String region, String language, String context, int gesture, int page, int size, int prePage) {
        setBaseParam(baseParam);
        setRegion(region);
        setLanguage(language);
        setContext(context);
        setGesture(gesture);
        setPage(page);
        setSize(size);
        setPrePage(prePage);
    }

    public String className() {
        return "NimoBuss.GetFeedHomeReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetFeedHomeReq";
    }

    /**
     * The tag numbers are the wire contract and must match readFrom field for field. The ints are
     * written even when zero, so a default request still carries tags 4 to 7.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            _os.write(this.baseParam, 0);
        }
        if (this.region != null) {
            _os.write(this.region, 1);
        }
        if (this.language != null) {
            _os.write(this.language, 2);
        }
        if (this.context != null) {
            _os.write(this.context, 3);
        }
        _os.write(this.gesture, 4);
        _os.write(this.page, 5);
        _os.write(this.size, 6);
        _os.write(this.prePage, 7);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseParam, "baseParam");
        _ds.display(this.region, "region");
        _ds.display(this.language, "language");
        _ds.display(this.context, "context");
        _ds.display(this.gesture, "gesture");
        _ds.display(this.page, "page");
        _ds.display(this.size, "size");
        _ds.display(this.prePage, "prePage");
    }

    /**
     * Every one of the eight fields must match, and null fields are compared through
     * JceUtil.equals. Objects of any other class, subclasses included, are never equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetFeedHomeReq t = (GetFeedHomeReq) o;
        if (JceUtil.equals(this.baseParam, t.baseParam) && JceUtil.equals(this.region, t.region) && JceUtil.equals(this.language, t.language) && JceUtil.equals(this.context, t.context) && JceUtil.equals(this.gesture, t.gesture) && JceUtil.equals(this.page, t.page) && JceUtil.equals(this.size, t.size) && JceUtil.equals(this.prePage, t.prePage)) {
            return true;
        }
        return false;
    }

    /**
     * Mixes the same eight fields as equals, in tag order. For per-field hashes v0 through v7 the
     * result is 31^8 + 31^7*v0 + 31^6*v1 + … + 31*v6 + v7, wrapping on int overflow, so swapping
     * two fields' values generally changes the hash.
     */
    public int hashCode() {
        int[] values = new int[8];
        values[0] = JceUtil.hashCode(this.baseParam);
        values[1] = JceUtil.hashCode(this.region);
        values[2] = JceUtil.hashCode(this.language);
        values[3] = JceUtil.hashCode(this.context);
        values[4] = JceUtil.hashCode(this.gesture);
        values[5] = JceUtil.hashCode(this.page);
        values[6] = JceUtil.hashCode(this.size);
        values[7] = JceUtil.hashCode(this.prePage);
        return Arrays.hashCode(values);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Every read passes required as false, so a payload missing some tags still decodes. Each int
     * falls back to its current value when its tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
        setRegion(_is.readString(1, false));
        setLanguage(_is.readString(2, false));
        setContext(_is.readString(3, false));
        setGesture(_is.read(this.gesture, 4, false));
        setPage(_is.read(this.page, 5, false));
        setSize(_is.read(this.size, 6, false));
        setPrePage(_is.read(this.prePage, 7, false));
    }

    /**
     * Serializes through writeTo, so any field writeTo skips, such as a null region, is absent
     * from the parcel bytes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getContext() {
        return this.context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getGesture() {
        return this.gesture;
    }

    public void setGesture(int gesture) {
        this.gesture = gesture;
    }

    public int getPage() {
        return this.page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getPrePage() {
        return this.prePage;
    }

    public void setPrePage(int prePage) {
        this.prePage = prePage;
    }
}
