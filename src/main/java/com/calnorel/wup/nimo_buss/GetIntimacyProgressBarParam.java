/*
 * Carries the shared BaseParam plus two long identifiers, udbUserId and anchorId, encoded as Jce
 * tags 0, 1 and 2. writeTo and readFrom must agree on those tags. The Parcelable methods wrap the
 * same encoding in a single byte array, so the parcel format follows any change to them. The
 * static cache_baseParam is created on the first readFrom and then serves every instance as the
 * nested-struct template.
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

public class GetIntimacyProgressBarParam extends JceStruct implements Cloneable, Parcelable {
    /**
     * Empty BaseParam passed to the reader as the type for tag 0. It is created once, when first
     * null, and never replaced.
     */
    static BaseParam cache_baseParam;
    /**
     * Rebuilds an instance from the byte array that writeToParcel wrote, so changing writeTo or
     * readFrom changes what parcels contain.
     */
    public static final Creator<GetIntimacyProgressBarParam> CREATOR = new Creator<GetIntimacyProgressBarParam>() {
        public GetIntimacyProgressBarParam createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            GetIntimacyProgressBarParam ret = new GetIntimacyProgressBarParam();
            ret.readFrom(jis);
            return ret;
        }

        public GetIntimacyProgressBarParam[] newArray(int size) {
            return new GetIntimacyProgressBarParam[size];
        }
    };
    public long anchorId = 0;
    /**
     * Null unless set; a null baseParam is simply omitted by writeTo.
     */
    public BaseParam baseParam = null;
    public long udbUserId = 0;

    /**
     * Reassigns the initializer defaults, leaving baseParam null and both ids 0.
     */
    public GetIntimacyProgressBarParam() {
        setBaseParam(this.baseParam);
        setUdbUserId(this.udbUserId);
        setAnchorId(this.anchorId);
    }

    public GetIntimacyProgressBarParam(BaseParam baseParam, long udbUserId, long anchorId) {
        setBaseParam(baseParam);
        setUdbUserId(udbUserId);
        setAnchorId(anchorId);
    }

    public String className() {
        return "NimoBuss.GetIntimacyProgressBarParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetIntimacyProgressBarParam";
    }

    public void setBaseParam(BaseParam value) {
        this.baseParam = value;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setUdbUserId(long value) {
        this.udbUserId = value;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setAnchorId(long value) {
        this.anchorId = value;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    /**
     * Both ids are always written, even when 0. An instance with only the ids set therefore yields
     * tags 1 and 2 and no tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            // The cast picks the JceStruct overload, which writes baseParam as a nested struct
            // under tag 0.
            _os.write((JceStruct) this.baseParam, 0);
        }
        _os.write(this.udbUserId, 1);
        _os.write(this.anchorId, 2);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.baseParam, "baseParam");
        _ds.display(this.udbUserId, "udbUserId");
        _ds.display(this.anchorId, "anchorId");
    }

    /**
     * Two instances are equal only if they are of the exact same class and their baseParam and
     * both ids are equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetIntimacyProgressBarParam t = (GetIntimacyProgressBarParam) o;
        if (JceUtil.equals(this.baseParam, t.baseParam) && JceUtil.equals(this.udbUserId, t.udbUserId) && JceUtil.equals(this.anchorId, t.anchorId)) {
            return true;
        }
        return false;
    }

    /**
     * Combines the hashes of the three fields equals checks, in the same order, so equal instances
     * hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.baseParam), JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.anchorId)});
    }

    /**
     * Reads tags 0 to 2, none of them required; each id passes its current value to the reader.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The shared template is handed to the reader, and the returned struct is cast back to
        // BaseParam.
        setBaseParam((BaseParam) _is.read((JceStruct) cache_baseParam, 0, false));
        setUdbUserId(_is.read(this.udbUserId, 1, false));
        setAnchorId(_is.read(this.anchorId, 2, false));
    }

    /**
     * Returns null instead of propagating the exception if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Serialises through writeTo and stores the bytes as one array; flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
