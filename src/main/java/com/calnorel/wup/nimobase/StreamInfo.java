/*
 * Describes a video stream: width, height, frame rate, bandwidth and two codec strings. It is
 * encoded as a JCE struct and passed between Android components as a Parcel that holds the JCE
 * bytes. The constructors and readFrom store every field through its setter, while writeTo,
 * display, equals and hashCode read the fields directly, so logic added to a setter would run on
 * construction and decoding but not on encoding. Tags 0 to 5 follow field order, and writeToParcel
 * and CREATOR reuse writeTo and readFrom for the Parcel round trip.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StreamInfo extends JceStruct implements Cloneable, Parcelable {
    public int iWidth = 0;
    public int iHeight = 0;
    public int iFrameRate = 0;
    public int iBandWidth = 0;
    public String sVideoCode = "";
    public String sAudioCode = "";

    /**
     * Each setter receives the field's own initialized value, so a new object keeps 0 in the four
     * ints and empty codec strings.
     */
    public StreamInfo() {
        this.setIWidth(iWidth);
        this.setIHeight(iHeight);
        this.setIFrameRate(iFrameRate);
        this.setIBandWidth(iBandWidth);
        this.setSVideoCode(sVideoCode);
        this.setSAudioCode(sAudioCode);
    }

    /**
     * Codec arguments are stored as given, including null; writeTo then leaves out that tag.
     */
    public StreamInfo(int iWidth, int iHeight, int iFrameRate, int iBandWidth, String sVideoCode, String sAudioCode) {
        this.setIWidth(iWidth);
        this.setIHeight(iHeight);
        this.setIFrameRate(iFrameRate);
        this.setIBandWidth(iBandWidth);
        this.setSVideoCode(sVideoCode);
        this.setSAudioCode(sAudioCode);
    }

    public String className() {
        return "Nimo.StreamInfo";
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
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Each value is written into the supplied builder at the given indent level, labelled with
        // its field name, in tag order.
        _ds.display(this.iWidth, "iWidth");
        _ds.display(this.iHeight, "iHeight");
        _ds.display(this.iFrameRate, "iFrameRate");
        _ds.display(this.iBandWidth, "iBandWidth");
        _ds.display(this.sVideoCode, "sVideoCode");
        _ds.display(this.sAudioCode, "sAudioCode");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the test compares getClass rather than using instanceof, a subclass instance
        // never equals a StreamInfo.
        if (o == null || getClass() != o.getClass()) return false;
        StreamInfo that = (StreamInfo) o;
        return JceUtil.equals(this.iWidth, that.iWidth)
                && JceUtil.equals(this.iHeight, that.iHeight)
                && JceUtil.equals(this.iFrameRate, that.iFrameRate)
                && JceUtil.equals(this.iBandWidth, that.iBandWidth)
                && JceUtil.equals(this.sVideoCode, that.sVideoCode)
                && JceUtil.equals(this.sAudioCode, that.sAudioCode);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.StreamInfo";
    }

    public int getIBandWidth() {
        return iBandWidth;
    }

    public int getIFrameRate() {
        return iFrameRate;
    }

    public int getIHeight() {
        return iHeight;
    }

    public int getIWidth() {
        return iWidth;
    }

    public String getSAudioCode() {
        return sAudioCode;
    }

    public String getSVideoCode() {
        return sVideoCode;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and, for each element, multiplies by 31 and adds the
        // element, so the order of the six fields affects the hash.
        int[] data =
                new int[]{
                        JceUtil.hashCode(this.iWidth),
                        JceUtil.hashCode(this.iHeight),
                        JceUtil.hashCode(this.iFrameRate),
                        JceUtil.hashCode(this.iBandWidth),
                        JceUtil.hashCode(this.sVideoCode),
                        JceUtil.hashCode(this.sAudioCode)
                };
        return Arrays.hashCode(data);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the current field value as the fallback for its optional tag, so
        // data without tag 2 leaves iFrameRate at its previous value.
        this.setIWidth(jceInputStream.read(this.iWidth, 0, false));
        this.setIHeight(jceInputStream.read(this.iHeight, 1, false));
        this.setIFrameRate(jceInputStream.read(this.iFrameRate, 2, false));
        this.setIBandWidth(jceInputStream.read(this.iBandWidth, 3, false));
        // The string reads have no fallback argument, so a missing tag 4 or 5 replaces the
        // empty-string default with readString's result for an absent tag.
        this.setSVideoCode(jceInputStream.readString(4, false));
        this.setSAudioCode(jceInputStream.readString(5, false));
    }

    public void setIBandWidth(int iBandWidth) {
        this.iBandWidth = iBandWidth;
    }

    public void setIFrameRate(int iFrameRate) {
        this.iFrameRate = iFrameRate;
    }

    public void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public void setSAudioCode(String sAudioCode) {
        this.sAudioCode = sAudioCode;
    }

    public void setSVideoCode(String sVideoCode) {
        this.sVideoCode = sVideoCode;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iWidth, 0);
        _os.write(this.iHeight, 1);
        _os.write(this.iFrameRate, 2);
        _os.write(this.iBandWidth, 3);
        // A null codec string produces no tag at all, while an empty string is still written.
        if (null != this.sVideoCode) {
            _os.write(this.sVideoCode, 4);
        }
        if (null != this.sAudioCode) {
            _os.write(this.sAudioCode, 5);
        }
    }

    public static final Creator<StreamInfo> CREATOR = new Creator<StreamInfo>() {
        @Override
        public StreamInfo createFromParcel(Parcel in) {
            // createByteArray reads back the length-prefixed array that writeToParcel stored with
            // writeByteArray; the bytes go to the stream through warp before readFrom.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            StreamInfo req = new StreamInfo();
            req.readFrom(jis);
            return req;
        }
        @Override
        public StreamInfo[] newArray(int size) {
            return new StreamInfo[size];
        }
    };
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        // The whole struct is encoded with writeTo first, so the Parcel carries one byte array
        // instead of separate field writes.
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        // Zero means the Parcel contents include no file descriptors.
        return 0;
    }
}
