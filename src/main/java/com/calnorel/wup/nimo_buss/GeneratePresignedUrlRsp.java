/*
 * Holds a reply made of an int code, a message, a url and an object key, and converts it to and
 * from JCE tagged binary and Android Parcel form. Tags 0 to 3 bind the fields in that order.
 * writeTo, readFrom and display list the fields in the same order and must be changed together.
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR rebuilds an instance by
 * wrapping that array in a JceInputStream and running readFrom on a default instance. With no
 * nested struct, no static template is needed.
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

public class GeneratePresignedUrlRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults are code 0 and three empty strings; the setter calls store the same values again.
     */
    public GeneratePresignedUrlRsp() {
        this.code = 0;
        this.message = "";
        this.url = "";
        this.objectKey = "";
        this.setCode(this.code);
        this.setMessage(this.message);
        this.setUrl(this.url);
        this.setObjectKey(this.objectKey);
    }

    /**
     * Values go through the setters unchecked; null strings are kept and later omitted by writeTo.
     */
    public GeneratePresignedUrlRsp(int code, String message, String url, String objectKey) {
        this.code = 0;
        this.message = "";
        this.url = "";
        this.objectKey = "";
        this.setCode(code);
        this.setMessage(message);
        this.setUrl(url);
        this.setObjectKey(objectKey);
    }

    @Override
    public Object clone() {
        // Delegates to the superclass clone; the catch turns CloneNotSupportedException into a
        // null return rather than an exception.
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
        GeneratePresignedUrlRsp other = (GeneratePresignedUrlRsp) obj;
        // All four fields must match, each compared through JceUtil.equals.
        return JceUtil.equals(this.code, other.code)
                && JceUtil.equals(this.message, other.message)
                && JceUtil.equals(this.url, other.url)
                && JceUtil.equals(this.objectKey, other.objectKey);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GeneratePresignedUrlRsp";
    }

    public String className() {
        return "NimoBuss.GeneratePresignedUrlRsp";
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public String getObjectKey() {
        return this.objectKey;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts from 1 and, for each field hash, multiplies the running result by
        // 31 and adds the hash, so field order affects the result.
        return Arrays.hashCode(
                new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.url), JceUtil.hashCode(this.objectKey)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The current code is passed as the fallback for a missing tag 0, so a default instance
        // keeps 0.
        this.setCode(stream.read(this.code, 0, false));
        this.setMessage(stream.readString(1, false));
        this.setUrl(stream.readString(2, false));
        this.setObjectKey(stream.readString(3, false));
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // code is written every time; each string is written only when non-null and its tag is
        // left out otherwise.
        stream.write(this.code, 0);
        if (this.message != null) {
            stream.write(this.message, 1);
        }

        if (this.url != null) {
            stream.write(this.url, 2);
        }

        if (this.objectKey != null) {
            stream.write(this.objectKey, 3);
        }
    }

    public int code;
    public String message;
    public String objectKey;
    public String url;

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // Only the JCE bytes enter the Parcel, so the reading side must be this class's CREATOR.
        parcel.writeByteArray(stream.toByteArray());
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Each call appends one named field to builder at the given indent level, in tag order.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.code, "code");
        displayer.display(this.message, "message");
        displayer.display(this.url, "url");
        displayer.display(this.objectKey, "objectKey");
    }

    public static final Creator<GeneratePresignedUrlRsp> CREATOR
            = new Creator<GeneratePresignedUrlRsp>() {
        @Override
        public GeneratePresignedUrlRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // Points the stream at the received bytes; readFrom then fills the fresh default
            // instance.
            stream.warp(bytes);
            GeneratePresignedUrlRsp rsp = new GeneratePresignedUrlRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public GeneratePresignedUrlRsp[] newArray(int size) {
            return new GeneratePresignedUrlRsp[size];
        }
    };
}
