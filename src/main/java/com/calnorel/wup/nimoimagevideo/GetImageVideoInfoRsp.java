/*
 * Defines the reply to an info request: a result code, a message, a server time value, an upload
 * flag and an optional nested ImageVideoInfo, serialised as a JCE struct and passable as an
 * Android Parcelable. writeTo and readFrom share the tag layout code 0, msg 1, sysTime 2,
 * allowUpload 3 and imageVideoInfo 4, which differs from the order the fields are declared in. The
 * nested ImageVideoInfo is encoded as a struct under tag 4 and decoded using a static template
 * instance. Parcel transport wraps the JCE bytes, and equals and hashCode cover all five fields.
 */
package com.calnorel.wup.nimoimagevideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetImageVideoInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Field declaration order has no effect on the wire; only the tag numbers in writeTo and
     * readFrom decide the layout.
     */
    public int allowUpload = 0;
    public int code = 0;
    public ImageVideoInfo imageVideoInfo = null;
    public String msg = "";
    public long sysTime = 0;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }

    public long getSysTime() {
        return this.sysTime;
    }

    public void setAllowUpload(int allowUpload) {
        this.allowUpload = allowUpload;
    }

    public int getAllowUpload() {
        return this.allowUpload;
    }

    public void setImageVideoInfo(ImageVideoInfo imageVideoInfo) {
        this.imageVideoInfo = imageVideoInfo;
    }

    public ImageVideoInfo getImageVideoInfo() {
        return this.imageVideoInfo;
    }

    /**
     * Feeding each setter its field's initializer leaves the defaults in place: numbers 0, msg ""
     * and imageVideoInfo null.
     */
    public GetImageVideoInfoRsp() {
        setCode(this.code);
        setMsg(this.msg);
        setSysTime(this.sysTime);
        setAllowUpload(this.allowUpload);
        setImageVideoInfo(this.imageVideoInfo);
    }

    public GetImageVideoInfoRsp(int code, String msg, long sysTime, int allowUpload, ImageVideoInfo imageVideoInfo) {
        setCode(code);
        setMsg(msg);
        setSysTime(sysTime);
        setAllowUpload(allowUpload);
        setImageVideoInfo(imageVideoInfo);
    }

    /**
     * The copy is shallow, so the clone shares the nested ImageVideoInfo object with the original.
     */
    public Object clone() {
        try {
            return (GetImageVideoInfoRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetImageVideoInfoRsp getImageVideoInfoRsp = (GetImageVideoInfoRsp) obj;
        // All five fields must match under JceUtil.equals, including the nested ImageVideoInfo, so
        // equality reaches into that struct's own equals.
        if (JceUtil.equals(this.code, getImageVideoInfoRsp.code) && JceUtil.equals(this.msg, getImageVideoInfoRsp.msg) && JceUtil.equals(this.sysTime, getImageVideoInfoRsp.sysTime) && JceUtil.equals(this.allowUpload, getImageVideoInfoRsp.allowUpload) && JceUtil.equals(this.imageVideoInfo, getImageVideoInfoRsp.imageVideoInfo)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimoimagevideo.GetImageVideoInfoRsp";
    }

    public String className() {
        return "NimoSailTaf.GetImageVideoInfoRsp";
    }

    /**
     * The five field hashes are folded as Arrays.hashCode does, with code weighted by 31^5 down to
     * imageVideoInfo weighted by 1 on top of the 31^5 base term, with int overflow wrapping.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.sysTime), JceUtil.hashCode(this.allowUpload), JceUtil.hashCode(this.imageVideoInfo)});
    }

    /**
     * The three primitive fields are always written; msg and imageVideoInfo are written only when
     * non-null, so a default reply carries no tag 4.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.code, 0);
        if (this.msg != null) {
            jceOutputStream.write(this.msg, 1);
        }
        jceOutputStream.write(this.sysTime, 2);
        jceOutputStream.write(this.allowUpload, 3);
        if (this.imageVideoInfo != null) {
            jceOutputStream.write(this.imageVideoInfo, 4);
        }
    }

    /**
     * The four scalar tags are read first, each with the not-required flag, in the same numbering
     * that writeTo uses.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setCode(jceInputStream.read(this.code, 0, false));
        setMsg(jceInputStream.readString(1, false));
        setSysTime(jceInputStream.read(this.sysTime, 2, false));
        setAllowUpload(jceInputStream.read(this.allowUpload, 3, false));
        // The ImageVideoInfo template is created once and kept in a static field, so every
        // instance of this class hands the same template object to the stream when reading tag 4.
        if (cache_imageVideoInfo == null) {
            cache_imageVideoInfo = new ImageVideoInfo();
        }
        setImageVideoInfo((ImageVideoInfo) jceInputStream.read(cache_imageVideoInfo, 4, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.msg, "msg");
        jceDisplayer.display(this.sysTime, "sysTime");
        jceDisplayer.display(this.allowUpload, "allowUpload");
        jceDisplayer.display(this.imageVideoInfo, "imageVideoInfo");
    }

    /**
     * Pulls out the byte array stored by writeToParcel and decodes it through readFrom into a new
     * default reply, including the nested struct.
     */
    public static final Creator<GetImageVideoInfoRsp> CREATOR = new Creator<GetImageVideoInfoRsp>() {
        public GetImageVideoInfoRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetImageVideoInfoRsp getImageVideoInfoRsp = new GetImageVideoInfoRsp();
            getImageVideoInfoRsp.readFrom(jceInputStream);
            return getImageVideoInfoRsp;
        }

        public GetImageVideoInfoRsp[] newArray(int i) {
            return new GetImageVideoInfoRsp[i];
        }
    };
    /**
     * Shared by all instances and filled in lazily by the first readFrom call.
     */
    static ImageVideoInfo cache_imageVideoInfo;

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused; the full reply, nested struct included, is encoded with
     * writeTo and stored as one byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
