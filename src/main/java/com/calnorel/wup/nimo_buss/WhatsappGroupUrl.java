/*
 * Holds a url string and an int status, encoded as JCE tags 0 and 1, with Parcel support built on
 * the same encoding. Reading and writing use the same tags in the same order. The Parcel creator
 * decodes whatever writeToParcel stored as a byte array.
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

public class WhatsappGroupUrl extends JceStruct implements Cloneable, Parcelable {
    public String url;
    public int status;
    public WhatsappGroupUrl() {
        this.url = "";
        this.status = 0;
    }
    /**
     * Defaults are set before the setters run. A null url stays null and is later left out of the
     * encoding.
     */
    public WhatsappGroupUrl(String url, int status) {
        this.url = "";
        this.status = 0;
        setUrl(url);
        setStatus(status);
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public String getUrl() {
        return this.url;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public int getStatus() {
        return this.status;
    }
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer customDisplayer = new JceDisplayer(sb, level);
        customDisplayer.display(url, "url");
        customDisplayer.display(status, "status");
    }
    @Override
    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        // getClass equality keeps subclass instances from comparing equal.
        if (otherObj == null || getClass() != otherObj.getClass()) {
            return false;
        }
        WhatsappGroupUrl whatsappGroupUrl = (WhatsappGroupUrl) otherObj;
        return JceUtil.equals(url, whatsappGroupUrl.url)
                && JceUtil.equals(status, whatsappGroupUrl.status);
    }
    @Override
    public int hashCode() {
        // The hash is built from the same two fields equals compares, keeping the two methods
        // consistent.
        return Arrays.hashCode(new Object[]{
                JceUtil.hashCode(url),
                JceUtil.hashCode(status)});
    }
    @Override
    public Object clone(){
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // cannot happen, the class is Cloneable
        }
        return null;
    }
    @Override
    public void readFrom(JceInputStream jis) {
        // url comes from tag 0 and status from tag 1, with the current status as fallback. Both
        // tags are read as optional.
        setUrl(jis.readString(0, false));
        setStatus(jis.read(status, 1, false));
    }
    @Override
    public void writeTo(JceOutputStream jos) {
        String urlValue = this.url;
        // A null url is not handed to the encoder, and tag 0 is then absent from the bytes.
        if (urlValue != null) {
            jos.write(urlValue, 0);
        }
        // status is written unconditionally, so a value of 0 still produces tag 1.
        jos.write(this.status, 1);
    }
    public String className() {
        return "NimoBuss.WhatsappGroupUrl";
    }
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.WhatsappGroupUrl";
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Decodes the byte array that writeToParcel wrote, using a fresh default instance as the
     * target of readFrom.
     */
    public static final Parcelable.Creator<WhatsappGroupUrl> CREATOR = new Parcelable.Creator<WhatsappGroupUrl>() {
        @Override
        public WhatsappGroupUrl createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            WhatsappGroupUrl whatsappGroupUrl = new WhatsappGroupUrl();
            whatsappGroupUrl.readFrom(inputStream);
            return whatsappGroupUrl;
        }
        @Override
        public WhatsappGroupUrl[] newArray(int size) {
            return new WhatsappGroupUrl[size];
        }
    };
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo so Parcel and JCE bytes stay identical. flags are ignored.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }
}
