/*
 * Holds a request made of a nested BaseParam and an integer level-1 label id, encoded as JCE tags
 * 0 and 1. writeTo skips tag 0 when baseParam is null, and readFrom treats both tags as optional,
 * so a request without a BaseParam still round-trips its id. The Parcel support wraps the same JCE
 * bytes, so a change to a tag number changes both the wire form and the Parcel form.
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

public class GetVoiceEntertainmentLabelLevel2Req
        extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null after the no-argument constructor; writeTo then omits tag 0 entirely.
     */
    public BaseParam baseParam = null;
    /**
     * Encoded under tag 1 and always written, even when it is 0.
     */
    public int level1LabelId = 0;

    public static final Creator<GetVoiceEntertainmentLabelLevel2Req> CREATOR = new Creator<GetVoiceEntertainmentLabelLevel2Req>() {
        @Override
        public GetVoiceEntertainmentLabelLevel2Req createFromParcel(Parcel in) {
            // Rebuilds the request from the bytes writeToParcel produced, reading the nested
            // struct before the id.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetVoiceEntertainmentLabelLevel2Req jceStruct = new GetVoiceEntertainmentLabelLevel2Req();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public GetVoiceEntertainmentLabelLevel2Req[] newArray(int size) {
            return new GetVoiceEntertainmentLabelLevel2Req[size];
        }
    };

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setLevel1LabelId(int level1LabelId) {
        this.level1LabelId = level1LabelId;
    }

    public int getLevel1LabelId() {
        return level1LabelId;
    }

    public GetVoiceEntertainmentLabelLevel2Req() {
        setBaseParam(baseParam);
        setLevel1LabelId(level1LabelId);
    }

    public GetVoiceEntertainmentLabelLevel2Req(BaseParam baseParam, int level1LabelId) {
        setBaseParam(baseParam);
        setLevel1LabelId(level1LabelId);
    }

    public String className() {
        return "NimoBuss.GetVoiceEntertainmentLabelLevel2Req";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetVoiceEntertainmentLabelLevel2Req";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // The null check is required because tag 0 is written only for a present value; for
        // example, baseParam null and level1LabelId 5 emit just tag 1 holding 5.
        if (baseParam != null) {
            _os.write(baseParam, 0);
        }
        _os.write(level1LabelId, 1);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseParam, "baseParam");
        _ds.display(level1LabelId, "level1LabelId");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        GetVoiceEntertainmentLabelLevel2Req t = (GetVoiceEntertainmentLabelLevel2Req) o;
        // Both fields must match; the nested struct is compared through JceUtil rather than by
        // reference.
        return (JceUtil.equals(baseParam, t.baseParam)) &&
                (JceUtil.equals(level1LabelId, t.level1LabelId));
    }

    public int hashCode() {
        // Arrays.hashCode combines the two field hashes in order as 31 * (31 + h0) + h1, so it
        // stays consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseParam),
                JceUtil.hashCode(level1LabelId)});
    }

    /**
     * Shared by every instance and created lazily on the first readFrom; it is handed to the
     * stream as a sample of the nested type.
     */
    static BaseParam cache_baseParam;

    public void readFrom(JceInputStream _is) {
        if (null == cache_baseParam) {
            cache_baseParam = new BaseParam();
        }
        // The setter stores whatever the read returns, and the tag order here mirrors writeTo.
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
        setLevel1LabelId(_is.read(level1LabelId, 1, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        // Parcel bytes come from writeTo, so they hold the same optional tag 0 and the
        // always-present tag 1.
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
