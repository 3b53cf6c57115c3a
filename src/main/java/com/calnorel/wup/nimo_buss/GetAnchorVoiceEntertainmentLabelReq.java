/*
 * Request message that carries a base parameter block and an anchor id. It is encoded with the JCE
 * tag format and also passed between Android components as a Parcelable. writeTo and readFrom form
 * the wire path, with baseParam at tag 0 and anchorId at tag 1. writeToParcel and CREATOR reuse
 * that path by wrapping the encoded bytes in a single Parcel byte array. The static
 * cache_baseParam is shared by every instance and is created only on the first readFrom.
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

public class GetAnchorVoiceEntertainmentLabelReq extends JceStruct
        implements Cloneable, Parcelable {
    public BaseParam baseParam;
    /**
     * Defaults to 0 and, unlike baseParam, is written on every encode, even when it is 0.
     */
    public long anchorId;

    public GetAnchorVoiceEntertainmentLabelReq() {
        this.baseParam = null;
        this.anchorId = 0L;

        setBaseParam(this.baseParam);
        setAnchorId(this.anchorId);
    }

    public String className() {
        return "NimoBuss.GetAnchorVoiceEntertainmentLabelReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetAnchorVoiceEntertainmentLabelReq";
    }

    public void setBaseParam(BaseParam param) {
        this.baseParam = param;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setAnchorId(long l) {
        this.anchorId = l;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public GetAnchorVoiceEntertainmentLabelReq(BaseParam baseParam, long l) {
        this.baseParam = null;
        this.anchorId = 0L;

        setBaseParam(baseParam);
        setAnchorId(l);
    }

    /**
     * Any CloneNotSupportedException is swallowed, so a failed clone returns null instead of
     * throwing, and callers that cast the result should allow for that.
     */
    public Object clone() {
        Object localObject = null;
        try {
            localObject = super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
        }
        return localObject;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if ((null == obj) || (getClass() != obj.getClass())) {
            return false;
        }
        GetAnchorVoiceEntertainmentLabelReq localGetAnchorVoiceEntertainmentLabelReq = (GetAnchorVoiceEntertainmentLabelReq) obj;

        return (JceUtil.equals(this.baseParam, localGetAnchorVoiceEntertainmentLabelReq.baseParam)) && (JceUtil.equals(this.anchorId, localGetAnchorVoiceEntertainmentLabelReq.anchorId));
    }

    public int hashCode() {
        // Combines the field hashes in the same order that equals compares the fields, so equal
        // objects produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.anchorId)});
    }

    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer jceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);

        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.anchorId, "anchorId");
    }

    public void readFrom(JceInputStream paramJceInputStream) {
        // The cached BaseParam is passed to read as the template for the struct type to decode; it
        // is built lazily once and then reused by every later read.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }

        setBaseParam((BaseParam) paramJceInputStream.read(cache_baseParam, 0, false));
        // Passing the current anchorId selects the long overload of read, and tag 1 must match the
        // tag used in writeTo.
        setAnchorId(paramJceInputStream.read(this.anchorId, 1, false));
    }

    public void writeTo(JceOutputStream paramJceOutputStream) {
        // A null baseParam is left out of the encoding entirely, so tag 0 is then absent from the
        // bytes.
        if (this.baseParam != null) {
            paramJceOutputStream.write(this.baseParam, 0);
        }

        paramJceOutputStream.write(this.anchorId, 1);
    }

    static BaseParam cache_baseParam = null;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);

        // The whole struct travels as one length-prefixed byte array, so createFromParcel must
        // read it back with createByteArray.
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    public static final Creator<GetAnchorVoiceEntertainmentLabelReq> CREATOR = new Creator<GetAnchorVoiceEntertainmentLabelReq>() {
        public GetAnchorVoiceEntertainmentLabelReq createFromParcel(Parcel paramAnonymousParcel) {
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();

            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);

            // Decoding goes into a new default instance rather than an existing one.
            GetAnchorVoiceEntertainmentLabelReq req = new GetAnchorVoiceEntertainmentLabelReq();
            req.readFrom(localJceInputStream);
            return req;
        }

        public GetAnchorVoiceEntertainmentLabelReq[] newArray(int paramAnonymousInt) {
            return new GetAnchorVoiceEntertainmentLabelReq[paramAnonymousInt];
        }
    };
}
