/*
 * Holds a request made of a BaseParam and an int size, and encodes it as JCE tags 0 and 1.
 * readFrom and writeTo must keep the same tag numbers so that the two can round-trip. For
 * Parcelable, the JCE bytes are stored as one byte array, and CREATOR decodes them through
 * readFrom on a default instance.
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

public class GetHotHashTagForPostToFeedReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * A static template used as the type hint when reading tag 0. It is created on the first
     * readFrom call and then shared by every instance of this class.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam;
    public int size;

    /**
     * baseParam starts as null, so a default request omits tag 0 when written.
     */
    public GetHotHashTagForPostToFeedReq() {
        this.baseParam = null;
        this.size = 0;
        setBaseParam(this.baseParam);
        setSize(this.size);
    }

    public String className() {
        return "NimoBuss.GetHotHashTagForPostToFeedReq";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.size, "size");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetHotHashTagForPostToFeedReq getHotHashTagForPostToFeedReq = (GetHotHashTagForPostToFeedReq) obj;
        // Equal only when both baseParam and size match under JceUtil.equals.
        return (!JceUtil.equals(this.baseParam, getHotHashTagForPostToFeedReq.baseParam) || !JceUtil.equals(this.size, getHotHashTagForPostToFeedReq.size)) ? false : true;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetHotHashTagForPostToFeedReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public int getSize() {
        return this.size;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.size)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Creates the template lazily, so the first decode allocates it and later decodes reuse
        // it.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The object the stream returns for tag 0 is stored in baseParam, and the template itself
        // is not assigned.
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        // The current size is passed as the fallback when tag 1 is absent.
        setSize(jceInputStream.read(this.size, 1, false));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Encodes the whole struct through writeTo so that the parcel and the wire share one
        // format.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setSize(int i) {
        this.size = i;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null baseParam is left out entirely instead of being written as an empty struct.
        if (this.baseParam != null) {
            jceOutputStream.write(this.baseParam, 0);
        }
        // size is always written, including 0.
        jceOutputStream.write(this.size, 1);
    }

    public GetHotHashTagForPostToFeedReq(BaseParam baseParam, int i) {
        this.baseParam = null;
        this.size = 0;
        setBaseParam(baseParam);
        setSize(i);
    }

    public static final Parcelable.Creator<GetHotHashTagForPostToFeedReq> CREATOR = new Parcelable.Creator<GetHotHashTagForPostToFeedReq>() {
        @Override
        public GetHotHashTagForPostToFeedReq createFromParcel(Parcel parcel) {
            // Decodes the byte array stored by writeToParcel into a freshly built instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetHotHashTagForPostToFeedReq getHotHashTagForPostToFeedReq = new GetHotHashTagForPostToFeedReq();
            getHotHashTagForPostToFeedReq.readFrom(jceInputStream);
            return getHotHashTagForPostToFeedReq;
        }

        @Override
        public GetHotHashTagForPostToFeedReq[] newArray(int i) {
            return new GetHotHashTagForPostToFeedReq[i];
        }
    };
}
