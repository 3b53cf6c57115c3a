/*
 * Request parameters built from a BaseParam plus two long ids, one for a user and one for an
 * anchor. They are serialized through the Jce streams and carried across Android parcels as a byte
 * array. writeTo and readFrom agree on index 0 for baseParam, 1 for udbUserId and 2 for anchorId,
 * and display lists the same three fields in that order. Parcelling runs from writeToParcel
 * through writeTo to a byte array, and back through CREATOR to a fresh instance and readFrom.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimo_buss.BaseParam;

public class GetIntimacyProgressBarParam extends JceStruct implements Parcelable, Cloneable {
    public GetIntimacyProgressBarParam() {
        setBaseParam(this.baseParam);
        setUdbUserId(this.udbUserId);
        setAnchorId(this.anchorId);
    }

    /**
     * Stores the given BaseParam reference as is. It may be null, in which case writeTo leaves it
     * out.
     */
    public GetIntimacyProgressBarParam(BaseParam baseParam, long udbUserId, long anchorId) {
        setBaseParam(baseParam);
        setUdbUserId(udbUserId);
        setAnchorId(anchorId);
    }

    /**
     * The only object field here, so it is the only one that can be null and skipped on output.
     */
    public BaseParam baseParam = null;

    public long udbUserId = 0;

    public long anchorId = 0;

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetIntimacyProgressBarParam getIntimacyProgressBarParam = (GetIntimacyProgressBarParam) obj;
        // All three fields must match. Together with the getClass check above, a subclass instance
        // is never equal, even when its fields are the same.
        return JceUtil.a(this.baseParam, getIntimacyProgressBarParam.baseParam) && JceUtil.a(this.udbUserId, getIntimacyProgressBarParam.udbUserId) && JceUtil.a(this.anchorId, getIntimacyProgressBarParam.anchorId);
    }

    public int hashCode() {
        // Field hashes enter the array in declaration order and cover the same three fields that
        // equals compares.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.udbUserId), JceUtil.a(this.anchorId)});
    }

    public Object clone() {
        try {
            return (GetIntimacyProgressBarParam) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        BaseParam baseParam = this.baseParam;
        // A null BaseParam is skipped, while both ids are always passed, even when they are zero.
        if (baseParam != null) {
            jceOutputStream.a((JceStruct) baseParam, 0);
        }
        jceOutputStream.a(this.udbUserId, 1);
        jceOutputStream.a(this.anchorId, 2);
    }

    /**
     * Shared template for reading index 0. It is created on the first readFrom of any instance and
     * kept for all later reads.
     */
    static BaseParam cache_baseParam;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.b((JceStruct) cache_baseParam, 0, false));
        setUdbUserId(jceInputStream.a(this.udbUserId, 1, false));
        setAnchorId(jceInputStream.a(this.anchorId, 2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.udbUserId, "udbUserId");
        jceDisplayer.a(this.anchorId, "anchorId");
    }

    public String className() {
        return "NimoBuss.GetIntimacyProgressBarParam";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jOut = new JceOutputStream();
        writeTo(jOut);
        // Only the Jce bytes go into the parcel, and flags are not used.
        parcel.writeByteArray(jOut.b());
    }

    public static final Parcelable.Creator<GetIntimacyProgressBarParam> CREATOR = new Parcelable.Creator() {

        public GetIntimacyProgressBarParam fromParcel(Parcel parcel) {
            // Expects exactly the array that writeToParcel wrote. It is handed to a new stream and
            // read into a default instance.
            byte[] ab = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.a(ab);
            GetIntimacyProgressBarParam result = new GetIntimacyProgressBarParam();
            result.readFrom(input);
            return result;
        }

        public GetIntimacyProgressBarParam[] createArray(int n) {
            return new GetIntimacyProgressBarParam[n];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as
            // Parcelable.Creator.newArray expects.
            return createArray(size);
        }
    };

    public String fullClassName() {
        return "GetIntimacyProgressBarParam";
    }
}
