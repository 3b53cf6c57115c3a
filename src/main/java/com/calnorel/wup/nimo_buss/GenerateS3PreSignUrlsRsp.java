/*
 * Wraps a single field, a map from integer keys to lists of GentS3PreSignUrlVo, and moves it
 * through JCE tagged binary at tag 0 and through Android Parcel as the encoded bytes. readFrom
 * relies on a static template map, built on its first call and shared by every instance, to tell
 * the stream how to decode the map's keys, lists and elements. CREATOR pairs the no-arg
 * constructor with readFrom, so a parcelled response is decoded the same way as one read straight
 * from a JCE stream.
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

public class GenerateS3PreSignUrlsRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * The map starts null, and writeTo then writes nothing for this object.
     */
    public GenerateS3PreSignUrlsRsp() {
        this.uploadResourcePreSignUrls = null;
        this.setUploadResourcePreSignUrls(null);
    }

    public GenerateS3PreSignUrlsRsp(
            Map<Integer, ArrayList<GentS3PreSignUrlVo>> uploadResourcePreSignUrls) {
        this.uploadResourcePreSignUrls = null;
        this.setUploadResourcePreSignUrls(uploadResourcePreSignUrls);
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
        GenerateS3PreSignUrlsRsp other = (GenerateS3PreSignUrlsRsp) obj;
        // Single-field equality, checked through JceUtil.equals on the two maps.
        return JceUtil.equals(this.uploadResourcePreSignUrls, other.uploadResourcePreSignUrls);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GenerateS3PreSignUrlsRsp";
    }

    public String className() {
        return "NimoBuss.GenerateS3PreSignUrlsRsp";
    }

    public Map<Integer, ArrayList<GentS3PreSignUrlVo>> getUploadResourcePreSignUrls() {
        return uploadResourcePreSignUrls;
    }

    public void setUploadResourcePreSignUrls(
            Map<Integer, ArrayList<GentS3PreSignUrlVo>> uploadResourcePreSignUrls) {
        this.uploadResourcePreSignUrls = uploadResourcePreSignUrls;
    }

    @Override
    public int hashCode() {
        // With a one-element array the result is 31 + h, where h is the map's JceUtil hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uploadResourcePreSignUrls)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The template holds key 0 mapped to a one-element list with an empty GentS3PreSignUrlVo.
        // It serves only as a type hint and is built once, then reused by later reads.
        if (cache_uploadResourcePreSignUrls == null) {
            cache_uploadResourcePreSignUrls = new HashMap<>();
            Integer key = 0;
            ArrayList<GentS3PreSignUrlVo> list = new ArrayList<>();
            list.add(new GentS3PreSignUrlVo());
            cache_uploadResourcePreSignUrls.put(key, list);
        }
        // Reads tag 0, the only tag writeTo emits.
        this.setUploadResourcePreSignUrls(
                (Map) stream.read(cache_uploadResourcePreSignUrls, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null map leaves tag 0 out, which readFrom accepts because it reads that tag as
        // optional.
        if (this.uploadResourcePreSignUrls != null) {
            stream.write(this.uploadResourcePreSignUrls, 0);
        }
    }

    public Map<Integer, ArrayList<GentS3PreSignUrlVo>> uploadResourcePreSignUrls;
    static Map<Integer, ArrayList<GentS3PreSignUrlVo>> cache_uploadResourcePreSignUrls;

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
        // Renders the whole map under its field name at the given indent level.
        new JceDisplayer(builder, level).display(this.uploadResourcePreSignUrls,
                "uploadResourcePreSignUrls");
    }

    public static final Creator<GenerateS3PreSignUrlsRsp> CREATOR
            = new Creator<GenerateS3PreSignUrlsRsp>() {
        @Override
        public GenerateS3PreSignUrlsRsp createFromParcel(Parcel parcel) {
            // Reads back the array written by writeToParcel, which holds this class's JCE
            // encoding.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GenerateS3PreSignUrlsRsp rsp = new GenerateS3PreSignUrlsRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public GenerateS3PreSignUrlsRsp[] newArray(int size) {
            // Standard Parcelable array factory; every slot starts as null.
            return new GenerateS3PreSignUrlsRsp[size];
        }
    };
}
