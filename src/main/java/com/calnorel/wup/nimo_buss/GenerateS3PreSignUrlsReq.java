/*
 * Carries a BaseParam and a map from integer keys to lists of UploadResourcesDto. Both are
 * serialised to JCE tagged binary at tags 0 and 1, and to Android Parcel form as those same bytes.
 * readFrom uses two static templates, built lazily and shared by all instances, to tell the stream
 * which nested types to decode: a BaseParam for tag 0 and a one-entry map for tag 1. CREATOR
 * depends on the no-arg constructor followed by readFrom, so both fields start null before the
 * stream is read.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GenerateS3PreSignUrlsReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Both fields start null, so writeTo emits nothing until at least one is set.
     */
    public GenerateS3PreSignUrlsReq() {
        this.baseParam = null;
        this.uploadResources = null;
        this.setBaseParam(null);
        this.setUploadResources(this.uploadResources);
    }

    /**
     * The map is stored by reference, so later changes by the caller show up in writeTo and
     * equals.
     */
    public GenerateS3PreSignUrlsReq(BaseParam baseParam, Map<Integer, ArrayList<UploadResourcesDto>> uploadResources) {
        this.baseParam = null;
        this.uploadResources = null;
        this.setBaseParam(baseParam);
        this.setUploadResources(uploadResources);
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
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GenerateS3PreSignUrlsReq other = (GenerateS3PreSignUrlsReq) obj;
        // Both fields must match; map comparison is delegated to JceUtil.equals.
        return JceUtil.equals(this.baseParam, other.baseParam)
                && JceUtil.equals(this.uploadResources, other.uploadResources);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GenerateS3PreSignUrlsReq";
    }

    public String className() {
        return "NimoBuss.GenerateS3PreSignUrlsReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    /**
     * Returns the stored map itself, so edits to it change this request.
     */
    public Map<Integer, ArrayList<UploadResourcesDto>> getUploadResources() {
        return uploadResources;
    }

    public void setUploadResources(Map<Integer, ArrayList<UploadResourcesDto>> uploadResources) {
        this.uploadResources = uploadResources;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes in the same order equals checks them.
        return Arrays.hashCode(
                new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.uploadResources)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        this.setBaseParam((BaseParam) stream.read(cache_baseParam, 0, false));
        // The template holds one entry, key 0 mapped to a list with one empty UploadResourcesDto.
        // Its content is not what gets stored; it only shows the stream the key, list and element
        // types to build for tag 1.
        if (cache_uploadResources == null) {
            cache_uploadResources = new HashMap<>();
            Integer key = 0;
            ArrayList<UploadResourcesDto> list = new ArrayList<>();
            list.add(new UploadResourcesDto());
            cache_uploadResources.put(key, list);
        }
        // Reads tag 1 after tag 0, in the same order writeTo emits them.
        this.setUploadResources((Map) stream.read(cache_uploadResources, 1, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.baseParam != null) {
            stream.write(this.baseParam, 0);
        }

        // A null map is skipped entirely, while an empty map is still written, so the two encode
        // differently.
        if (this.uploadResources != null) {
            stream.write(this.uploadResources, 1);
        }
    }

    public BaseParam baseParam;
    public Map<Integer, ArrayList<UploadResourcesDto>> uploadResources;
    /**
     * Assigned only inside readFrom, on its first call, and then reused.
     */
    static Map<Integer, ArrayList<UploadResourcesDto>> cache_uploadResources;
    static BaseParam cache_baseParam;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.baseParam, "baseParam");
        // The map is rendered by JceDisplayer under the name uploadResources at the given level.
        displayer.display(this.uploadResources, "uploadResources");
    }

    public static final Creator<GenerateS3PreSignUrlsReq> CREATOR
            = new Creator<GenerateS3PreSignUrlsReq>() {
        @Override
        public GenerateS3PreSignUrlsReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GenerateS3PreSignUrlsReq req = new GenerateS3PreSignUrlsReq();
            req.readFrom(stream);
            return req;
        }

        @Override
        public GenerateS3PreSignUrlsReq[] newArray(int size) {
            // Standard Parcelable array factory; every slot starts as null.
            return new GenerateS3PreSignUrlsReq[size];
        }
    };
}
