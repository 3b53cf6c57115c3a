/*
 * Request message with a base parameter block and an anchor id, encoded as JCE tags 0 and 1. It is
 * sent across Android Parcels as the encoded byte array. CREATOR, declared first, reverses
 * writeToParcel by wrapping the bytes in a JceInputStream and running readFrom on a new default
 * instance. Defaults come from the field initializers. cache_baseParam is a static template shared
 * by every instance and built on the first decode.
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

public class GetBadgeInfoListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetBadgeInfoListReq> CREATOR = new Creator<GetBadgeInfoListReq>() {
        public GetBadgeInfoListReq createFromParcel(Parcel parcel) {
            // This must mirror writeToParcel, which writes a single byte array holding the whole
            // encoded struct.
            byte[] bytes = parcel.createByteArray();
            JceInputStream istream = new JceInputStream();
            istream.warp(bytes);
            GetBadgeInfoListReq req = new GetBadgeInfoListReq();
            req.readFrom(istream);
            return req;
        }

        public GetBadgeInfoListReq[] newArray(int i) {
            return new GetBadgeInfoListReq[i];
        }
    };
    /**
     * Static, so one template instance serves the decoding of every GetBadgeInfoListReq.
     */
    static BaseParam cache_baseParam = null;

    public BaseParam baseParam = null;

    /**
     * Always written by writeTo, even when it is 0.
     */
    public long anchorId = 0L;

    public String className() {
        return "NimoBuss.GetBadgeInfoListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetBadgeInfoListReq";
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public GetBadgeInfoListReq() {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
    }

    public GetBadgeInfoListReq(BaseParam baseParam, long anchorId) {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
    }

    public Object clone() {
        Object o = null;

        try {
            // A CloneNotSupportedException is ignored, leaving o null, so a failed clone returns
            // null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return o;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        GetBadgeInfoListReq other = (GetBadgeInfoListReq) o;

        // Both fields must match, and the getClass check excludes subclasses.
        return (JceUtil.equals(baseParam, other.baseParam)) &&
                (JceUtil.equals(anchorId, other.anchorId));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseParam), JceUtil.hashCode(anchorId)});
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(baseParam, "baseParam");
        displayer.display(anchorId, "anchorId");
    }

    public void readFrom(JceInputStream inputStream) {
        if (null == cache_baseParam) {
            cache_baseParam = new BaseParam();
        }
        // Tag 0 is decoded using the cached BaseParam as the type template.
        setBaseParam((BaseParam) inputStream.read(cache_baseParam, 0, false));

        // Passing the current anchorId selects the long overload of read for tag 1.
        setAnchorId(inputStream.read(anchorId, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream ostream = new JceOutputStream();
        writeTo(ostream);
        out.writeByteArray(ostream.toByteArray());
    }

    public void writeTo(JceOutputStream outputStream) {
        // A null baseParam is omitted from the bytes, while anchorId always follows at tag 1.
        if (null != baseParam) {
            outputStream.write(baseParam, 0);
        }
        outputStream.write(anchorId, 1);
    }
}
