/*
 * Response body holding a map from integer keys to lists of GentS3PreSignUrlVo under JCE tag 0,
 * moved through Android parcels as one byte array. readFrom decodes the map using a static
 * template that is built on first use and shared by all instances. writeTo writes the tag only
 * when the map is not null, and equals and hashCode are both based on that single map.
 */
package com.calnorel.wupbean.nimo_buss;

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

public class GenerateS3PreSignUrlsRsp extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Shared decode template; it stays null until the first readFrom fills it with one sample
     * entry.
     */
    static Map<Integer, ArrayList<GentS3PreSignUrlVo>> cache_uploadResourcePreSignUrls;
    public static final Creator<GenerateS3PreSignUrlsRsp> CREATOR;
    public Map<Integer, ArrayList<GentS3PreSignUrlVo>> uploadResourcePreSignUrls = null;

    static {
        cache_uploadResourcePreSignUrls = null;
        CREATOR = new Creator<GenerateS3PreSignUrlsRsp>() {
            public GenerateS3PreSignUrlsRsp createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream jceinputstream = new JceInputStream();
                jceinputstream.warp(bytes);
                GenerateS3PreSignUrlsRsp rsp = new GenerateS3PreSignUrlsRsp();
                rsp.readFrom(jceinputstream);
                return rsp;
            }

            public GenerateS3PreSignUrlsRsp[] newArray(int size) {
                return new GenerateS3PreSignUrlsRsp[size];
            }
        };
    }

    /**
     * Starts with a null map, which writeTo skips, so such an instance encodes to no tags.
     */
    public GenerateS3PreSignUrlsRsp() {
        setUploadResourcePreSignUrls(null);
    }

    public GenerateS3PreSignUrlsRsp(Map<Integer, ArrayList<GentS3PreSignUrlVo>> map) {
        uploadResourcePreSignUrls = null;
        setUploadResourcePreSignUrls(map);
    }

    public String className() {
        return "NimoBuss.GenerateS3PreSignUrlsRsp";
    }

    /**
     * Shallow copy: the clone refers to the same map and lists as the original.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return obj;
    }

    public void display(StringBuilder stringbuilder, int i) {
        (new JceDisplayer(stringbuilder, i)).display(uploadResourcePreSignUrls, "uploadResourcePreSignUrls");
    }

    /**
     * Checks for the same reference first, then for the exact class, then compares the map through
     * JceUtil.equals, returning false at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass())
                return false;
            GenerateS3PreSignUrlsRsp other = (GenerateS3PreSignUrlsRsp) obj;
            if (!JceUtil.equals(uploadResourcePreSignUrls, other.uploadResourcePreSignUrls))
                return false;
        }
        return true;
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GenerateS3PreSignUrlsRsp";
    }

    public Map<Integer, ArrayList<GentS3PreSignUrlVo>> getUploadResourcePreSignUrls() {
        return uploadResourcePreSignUrls;
    }

    /**
     * Even a one-element array goes through Arrays.hashCode, which gives 31 + h for a map hash h;
     * for example, 31 + 5 = 36.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(uploadResourcePreSignUrls)});
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Sample entry telling the stream which key and element types to decode
        if (cache_uploadResourcePreSignUrls == null) {
            cache_uploadResourcePreSignUrls = new HashMap<>();
            Integer integer = Integer.valueOf(0);
            ArrayList<GentS3PreSignUrlVo> arraylist = new ArrayList<>();
            GentS3PreSignUrlVo preSignUrlVo = new GentS3PreSignUrlVo();
            arraylist.add(preSignUrlVo);
            cache_uploadResourcePreSignUrls.put(integer, arraylist);
        }
        // The raw cast is unchecked, and the element types follow the template map.
        setUploadResourcePreSignUrls((Map) jceinputstream.read(cache_uploadResourcePreSignUrls, 0, false));
        return;
    }

    public void setUploadResourcePreSignUrls(Map<Integer, ArrayList<GentS3PreSignUrlVo>> map) {
        uploadResourcePreSignUrls = map;
        return;
    }

    /**
     * When the map is null, nothing is written.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (uploadResourcePreSignUrls != null)
            jceoutputstream.write(uploadResourcePreSignUrls, 0);
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
