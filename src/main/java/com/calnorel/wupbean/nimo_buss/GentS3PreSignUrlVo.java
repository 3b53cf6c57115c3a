/*
 * Holds an object key paired with a pre-signed URL string, encoded as JCE tags 0 and 1 and carried
 * through Android parcels as one byte array. GenerateS3PreSignUrlsRsp uses it as the element type
 * of its map lists and builds one empty instance as its decode template. equals and hashCode use
 * both strings.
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

public class GentS3PreSignUrlVo extends JceStruct
        implements Cloneable, Parcelable {
    public static final Creator<GentS3PreSignUrlVo> CREATOR;
    public String objectKey = "";
    public String preSignUrl = "";

    static {
        CREATOR = new Creator<GentS3PreSignUrlVo>() {
            public GentS3PreSignUrlVo createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream jceinputstream = new JceInputStream();
                jceinputstream.warp(bytes);
                GentS3PreSignUrlVo vo = new GentS3PreSignUrlVo();
                vo.readFrom(jceinputstream);
                return vo;
            }

            public GentS3PreSignUrlVo[] newArray(int size) {
                return new GentS3PreSignUrlVo[size];
            }

        };
    }

    /**
     * The field initializers already set both strings to empty, and the setters keep them that
     * way.
     */
    public GentS3PreSignUrlVo() {
        setObjectKey("");
        setPreSignUrl(preSignUrl);
    }

    /**
     * The arguments replace the empty defaults. Null arguments stay null and are then skipped by
     * writeTo.
     */
    public GentS3PreSignUrlVo(String objectKey,
                              String preSignUrl) {
        this.objectKey = "";
        this.preSignUrl = "";
        setObjectKey(objectKey);
        setPreSignUrl(preSignUrl);
    }

    public String className() {
        return "NimoBuss.GentS3PreSignUrlVo";
    }

    /**
     * Shallow copy, which here shares only immutable strings; null is returned if the superclass
     * clone throws.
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
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(objectKey, "objectKey");
        jcedisplayer.display(preSignUrl, "preSignUrl");
    }

    /**
     * Requires an exact class match, then both strings must match through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        boolean flag = true;
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                flag = false;
            } else {
                GentS3PreSignUrlVo other = (GentS3PreSignUrlVo) obj;
                if (!JceUtil.equals(objectKey, other.objectKey) || !JceUtil.equals(preSignUrl, other.preSignUrl))
                    flag = false;
            }
        }
        return flag;
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GentS3PreSignUrlVo";
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getPreSignUrl() {
        return preSignUrl;
    }

    /**
     * For element hashes a and b, the result is 31*(31+a)+b; for example, a=2 and b=3 gives 1026.
     */
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(objectKey);
        hashes[1] = JceUtil.hashCode(preSignUrl);
        return Arrays.hashCode(hashes);
    }

    /**
     * Both tags are read as optional. readFrom and writeTo must keep objectKey on tag 0 and
     * preSignUrl on tag 1.
     */
    public void readFrom(JceInputStream jceinputstream) {
        setObjectKey(jceinputstream.readString(0, false));
        setPreSignUrl(jceinputstream.readString(1, false));
        return;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
        return;
    }

    public void setPreSignUrl(String preSignUrl) {
        this.preSignUrl = preSignUrl;
        return;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // Each null string is left out, so an instance with both strings null encodes to no tags.
        if (objectKey != null)
            jceoutputstream.write(objectKey, 0);
        if (preSignUrl != null)
            jceoutputstream.write(preSignUrl, 1);
        return;
    }

    /**
     * Encodes through writeTo and stores the bytes as one parcel array, the form CREATOR expects.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
