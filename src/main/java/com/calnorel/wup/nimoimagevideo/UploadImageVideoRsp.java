/*
 * Holds a three-field result (an int code, a String message and a long time value) and converts it
 * to and from the Jce tagged binary format. writeTo and readFrom pair each field with a fixed tag
 * (0, 1, 2). The Parcelable methods reuse that same encoding by wrapping the Jce bytes in a single
 * Parcel byte array, so parceling and stream encoding stay consistent. equals, hashCode and
 * display cover the same three fields in the same order.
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

public class UploadImageVideoRsp extends JceStruct implements Cloneable, Parcelable {

    public int code = 0;
    public String msg = "";
    public long sysTime = 0;

    /**
     * The no-arg constructor re-assigns the initializer defaults through the setters, leaving code
     * 0, msg "" and sysTime 0.
     */
    public UploadImageVideoRsp() {
        this.setCode(code);
        this.setMsg(msg);
        this.setSysTime(sysTime);
    }

    public UploadImageVideoRsp(int code, String msg, long sysTime) {
        this.setCode(code);
        this.setMsg(msg);
        this.setSysTime(sysTime);
    }

    public static final Creator<UploadImageVideoRsp> CREATOR = new Creator<UploadImageVideoRsp>() {
        @Override
        public UploadImageVideoRsp createFromParcel(Parcel in) {
            // Reads exactly the one byte array that writeToParcel wrote, so the two methods must
            // stay paired; readFrom then decodes the array into a fresh default instance.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            UploadImageVideoRsp rsp = new UploadImageVideoRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        @Override
        public UploadImageVideoRsp[] newArray(int size) {
            return new UploadImageVideoRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The getClass comparison means a subclass instance never equals this class, even when all
        // fields match.
        if (obj == null || getClass() != obj.getClass()) return false;
        UploadImageVideoRsp other = (UploadImageVideoRsp) obj;
        return JceUtil.equals(this.code, other.code) &&
                JceUtil.equals(this.msg, other.msg) &&
                JceUtil.equals(this.sysTime, other.sysTime);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three field hashes as ((31 + h0) * 31 + h1) * 31 + h2, so
        // reordering the array changes the hash.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(code),
                JceUtil.hashCode(msg),
                JceUtil.hashCode(sysTime)
        });
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            // Reached only if super.clone throws; callers then get null instead of a copy.
            return null;
        }
    }

    public String className() {
        return "NimoSailTaf.UploadImageVideoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimoimagevideo.UploadImageVideoRsp";
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        jos.write(this.code, 0);
        // A null msg leaves tag 1 out of the stream entirely rather than writing an empty string,
        // so a reader sees the field as absent.
        if (this.msg != null) {
            jos.write(this.msg, 1);
        }
        jos.write(this.sysTime, 2);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // Each read passes the field's current value as the fallback with require set to false, so
        // a missing tag 0 or 2 leaves code or sysTime unchanged rather than failing.
        setCode(jis.read(getCode(), 0, false));
        setMsg(jis.readString(1, false));
        setSysTime(jis.read(getSysTime(), 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(code, "code");
        displayer.display(msg, "msg");
        displayer.display(sysTime, "sysTime");
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getSysTime() {
        return sysTime;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }
}
