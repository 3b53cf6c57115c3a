/*
 * Holds one resource suffix and an upload count as a Jce struct that can also cross Android
 * Parcels. writeTo puts the suffix at tag 0 and the count at tag 1, and readFrom reads the same
 * tags back. writeToParcel stores the whole Jce encoding as one byte array. CREATOR rebuilds an
 * instance by wrapping those bytes in a JceInputStream and calling readFrom on a fresh default
 * instance, so the tags in writeTo and readFrom must stay matched.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 *资源信息实体
 */
public class UploadResourcesDto extends JceStruct implements Cloneable, Parcelable {
    public String resourceSuffix = "";//资源后缀(可空)(截取地址图片名称后的东西，主要是后缀名)
    public int resourceCount = 0;//本次上传次数

    /**
     * The setters receive "" and the field's own initial value, so a new instance has an empty
     * suffix and a count of 0.
     */
    public UploadResourcesDto() {
        setResourceSuffix("");
        setResourceCount(resourceCount);
    }

    public UploadResourcesDto(String resourceSuffix, int resourceCount) {
        setResourceSuffix(resourceSuffix);
        setResourceCount(resourceCount);
    }

    public String className() {
        return "NimoBuss.UploadResourcesDto";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<UploadResourcesDto> CREATOR = new Creator<UploadResourcesDto>() {
        @Override
        public UploadResourcesDto createFromParcel(Parcel source) {
            // Reads the single byte array that writeToParcel wrote, so the parcel must hold that
            // array at its current position.
            byte[] b = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            // The count of this default instance is what readFrom passes in with tag 1.
            UploadResourcesDto result = new UploadResourcesDto();
            result.readFrom(is);
            return result;
        }

        @Override
        public UploadResourcesDto[] newArray(int size) {
            return new UploadResourcesDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.resourceSuffix, "resourceSuffix");
        _ds.display(this.resourceCount, "resourceCount");
    }

    public boolean equals(Object peer) {
        if (this == peer) {
            return true;
        }
        if (peer == null || getClass() != peer.getClass()) {
            return false;
        }
        UploadResourcesDto r = (UploadResourcesDto) peer;
        // Compares the same two fields that hashCode combines, so equal objects hash alike.
        return (JceUtil.equals(this.resourceSuffix, r.resourceSuffix) && JceUtil.equals(this.resourceCount, r.resourceCount));
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UploadResourcesDto";
    }

    public String getResourceSuffix() {
        return resourceSuffix;
    }


    public int getResourceCount() {
        return resourceCount;
    }


    @Override
    public int hashCode() {
        int[] _result = new int[]{JceUtil.hashCode(this.resourceSuffix), JceUtil.hashCode(this.resourceCount)};
        return Arrays.hashCode(_result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setResourceSuffix(_is.readString(0, false));
        // The current count goes into the read call alongside tag 1, the tag writeTo uses for the
        // count.
        this.setResourceCount(_is.read(this.resourceCount, 1, false));
    }

    public void setResourceSuffix(String resourceSuffix) {
        this.resourceSuffix = resourceSuffix;
    }

    public void setResourceCount(int resourceCount) {
        this.resourceCount = resourceCount;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null suffix is left out of the stream entirely, with nothing written at tag 0.
        if (this.resourceSuffix != null) {
            _os.write(this.resourceSuffix, 0);
        }
        // The count is an int, so it is written on every call.
        _os.write(this.resourceCount, 1);
    }
}
