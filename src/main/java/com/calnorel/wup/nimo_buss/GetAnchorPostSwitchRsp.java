/*
 * Holds a two-field result: an integer status at JCE tag 0 and a content string at tag 1. readFrom
 * and writeTo are mirror images, and the Parcelable methods carry the JCE bytes as one byte array.
 * equals and hashCode use both fields.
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

public class GetAnchorPostSwitchRsp extends JceStruct implements Cloneable, Parcelable {

    public int status = 0;

    public String content = "";

    /**
     * Runs the declared defaults through the setters, giving status 0 and an empty content string.
     */
    public GetAnchorPostSwitchRsp() {
        setStatus(status);
        setContent(content);
    }

    @Override
    public Object clone() {
        // Returned as null if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {

            o = (GetAnchorPostSwitchRsp) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public GetAnchorPostSwitchRsp(int status, String content) {
        setStatus(status);
        setContent(content);
    }

    public String className() {
        return "NimoBuss.GetAnchorPostSwitchRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(status, "status");
        _ds.display(content, "content");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GetAnchorPostSwitchRsp t = (GetAnchorPostSwitchRsp) o;
        return (JceUtil.equals(status, t.status)
                && JceUtil.equals(content, t.content));
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetAnchorPostSwitchRsp";
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public int hashCode() {
        // Two slots in the same order as equals, merged by Arrays.hashCode.
        int[] l = new int[2];

        l[0] = JceUtil.hashCode(status);
        l[1] = JceUtil.hashCode(content);
        return Arrays.hashCode(l);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are optional. status uses its current value as type and fallback, and content
        // is read as a string at tag 1.
        setStatus(_is.read(status, 0, false));
        setContent(_is.readString(1, false));
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(status, 0);
        // A null content is not written, so only tag 0 is encoded. With the defaults, status 0 is
        // written at tag 0 and the empty string at tag 1.
        if (null != content) {
            _os.write(content, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo and stores the result as a single byte array, so CREATOR can decode
        // it back with readFrom.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetAnchorPostSwitchRsp> CREATOR = new Creator<GetAnchorPostSwitchRsp>() {

        @Override
        public GetAnchorPostSwitchRsp createFromParcel(Parcel source) {
            // Wraps the parcel bytes and fills a default-constructed response, mirroring
            // writeToParcel.
            JceInputStream jis = new JceInputStream();
            byte[] byteArray = source.createByteArray();
            jis.warp(byteArray);
            GetAnchorPostSwitchRsp tttRsp = new GetAnchorPostSwitchRsp();
            tttRsp.readFrom(jis);
            return tttRsp;
        }

        @Override
        public GetAnchorPostSwitchRsp[] newArray(int size) {
            return new GetAnchorPostSwitchRsp[size];
        }
    };
}
