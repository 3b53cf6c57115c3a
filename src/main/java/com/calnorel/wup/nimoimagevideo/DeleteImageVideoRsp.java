/*
 * Defines the reply carrying a result code, a message and a server time value, serialised as a JCE
 * struct and passable between Android processes as a Parcelable. writeTo and readFrom must agree
 * on the tags: code under 0, msg under 1 and sysTime under 2. The Parcel path wraps the same
 * encoding: writeToParcel stores the encoded bytes as one array, and CREATOR rebuilds an instance
 * from them through readFrom. equals and hashCode cover exactly the same three fields.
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

public class DeleteImageVideoRsp extends JceStruct implements Cloneable, Parcelable {
    public int code = 0;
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

    /**
     * Each setter is handed the field's own initializer, so a default-built reply keeps code 0,
     * msg "" and sysTime 0.
     */
    public DeleteImageVideoRsp() {
        setCode(this.code);
        setMsg(this.msg);
        setSysTime(this.sysTime);
    }

    /**
     * The setters store the arguments as given; a null msg is accepted here and only later causes
     * tag 1 to be skipped by writeTo.
     */
    public DeleteImageVideoRsp(int code, String msg, long sysTime) {
        setCode(code);
        setMsg(msg);
        setSysTime(sysTime);
    }

    public Object clone() {
        try {
            return (DeleteImageVideoRsp) super.clone();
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
        DeleteImageVideoRsp deleteImageVideoRsp = (DeleteImageVideoRsp) obj;
        // Two replies are equal only when code, msg and sysTime all match under JceUtil.equals;
        // the class check above keeps subclasses from comparing equal.
        if (JceUtil.equals(this.code, deleteImageVideoRsp.code) && JceUtil.equals(this.msg, deleteImageVideoRsp.msg) && JceUtil.equals(this.sysTime, deleteImageVideoRsp.sysTime)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimoimagevideo.DeleteImageVideoRsp";
    }

    public String className() {
        return "NimoSailTaf.DeleteImageVideoRsp";
    }

    /**
     * With field hashes a, b and c, Arrays.hashCode gives 29791 + 961a + 31b + c, wrapping on int
     * overflow; it uses the same fields as equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.sysTime)});
    }

    /**
     * code and sysTime are primitives and are always written; msg is written under tag 1 only when
     * it is non-null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.code, 0);
        if (this.msg != null) {
            jceOutputStream.write(this.msg, 1);
        }
        jceOutputStream.write(this.sysTime, 2);
    }

    /**
     * Reads follow the writeTo tag numbers, and every tag is read with the not-required flag so a
     * stream lacking one is not treated as a hard requirement.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setCode(jceInputStream.read(this.code, 0, false));
        setMsg(jceInputStream.readString(1, false));
        setSysTime(jceInputStream.read(this.sysTime, 2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.msg, "msg");
        jceDisplayer.display(this.sysTime, "sysTime");
    }

    /**
     * Rebuilds a reply from the byte array that writeToParcel stored, decoding it through readFrom
     * into a new default instance.
     */
    public static final Creator<DeleteImageVideoRsp> CREATOR = new Creator<DeleteImageVideoRsp>() {
        public DeleteImageVideoRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            DeleteImageVideoRsp deleteImageVideoRsp = new DeleteImageVideoRsp();
            deleteImageVideoRsp.readFrom(jceInputStream);
            return deleteImageVideoRsp;
        }

        public DeleteImageVideoRsp[] newArray(int i) {
            return new DeleteImageVideoRsp[i];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the reply is encoded with writeTo and the resulting bytes
     * become the parcel payload.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
