/*
 * Describes a batch of resources by a suffix string under Jce tag 0 and a count under tag 1. The
 * two stream methods define its wire form. writeToParcel stores that form in a Parcel as one byte
 * array, and CREATOR decodes it into a fresh default instance through readFrom. equals, hashCode
 * and display all cover the same two fields, so all of them must change together with the tags.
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

public class UploadResourcesDto extends JceStruct implements Cloneable, Parcelable {
    public String resourceSuffix;
    public int resourceCount;

    public UploadResourcesDto() {
        this.resourceSuffix = "";
        this.resourceCount = 0;
        this.setResourceSuffix(this.resourceSuffix);
        this.setResourceCount(this.resourceCount);
    }

    /**
     * The fields first take empty and zero values, and then the setters store the arguments
     * without checks, so a null suffix or a negative count is kept as given.
     */
    public UploadResourcesDto(String resourceSuffix, int resourceCount) {
        this.resourceSuffix = "";
        this.resourceCount = 0;
        this.setResourceSuffix(resourceSuffix);
        this.setResourceCount(resourceCount);
    }

    public String className() {
        return "NimoBuss.UploadResourcesDto";
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.resourceSuffix, "resourceSuffix");
        displayer.display(this.resourceCount, "resourceCount");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(this.getClass() != o.getClass()) {
            return false;
        } else {
            UploadResourcesDto other = (UploadResourcesDto)o;
            // The suffix is compared first, and the count is checked only when the suffixes match.
            return !JceUtil.equals(this.resourceSuffix, other.resourceSuffix)?false:JceUtil.equals(this.resourceCount, other.resourceCount);
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UploadResourcesDto";
    }

    public int getResourceCount() {
        return this.resourceCount;
    }

    public String getResourceSuffix() {
        return this.resourceSuffix;
    }

    public int hashCode() {
        // Arrays.hashCode over the two JceUtil hashes s and c gives 31*(31+s)+c; for example, s =
        // 2 and c = 3 give 31*33+3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.resourceSuffix), JceUtil.hashCode(this.resourceCount)});
    }

    public void readFrom(JceInputStream stream) {
        this.setResourceSuffix(stream.readString(0, false));
        // The current count is passed in as the value the stream falls back on for tag 1.
        this.setResourceCount(stream.read(this.resourceCount, 1, false));
    }

    public void setResourceCount(int resourceCount) {
        this.resourceCount = resourceCount;
    }

    public void setResourceSuffix(String resourceSuffix) {
        this.resourceSuffix = resourceSuffix;
    }

    /**
     * For example, suffix "jpg" with count 3 writes tag 0 and then tag 1. With a null suffix only
     * tag 1 is written, because the count is written every time.
     */
    public void writeTo(JceOutputStream stream) {
        if(null != this.resourceSuffix) {
            stream.write(this.resourceSuffix, 0);
        }

        stream.write(this.resourceCount, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<UploadResourcesDto> CREATOR = new Parcelable.Creator<UploadResourcesDto>() {
        public UploadResourcesDto createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            UploadResourcesDto dto = new UploadResourcesDto();
            dto.readFrom(stream);
            return dto;
        }

        public UploadResourcesDto[] newArray(int size) {
            return new UploadResourcesDto[size];
        }
    };
}
