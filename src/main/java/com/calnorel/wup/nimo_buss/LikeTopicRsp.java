/*
 * Wraps a single message string as JCE tag 0 and carries it across Android Parcels as one byte
 * array. writeTo omits the tag when the message is null, and readFrom treats it as optional.
 * equals, hashCode and display cover only that field.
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

public class LikeTopicRsp extends JceStruct implements Cloneable, Parcelable {
    public String message = "";

    /**
     * Leaves message as the empty string.
     */
    public LikeTopicRsp() {
        setMessage(this.message);
    }

    public String className() {
        return "NimoBuss.LikeTopicRsp";
    }

    /**
     * Object.clone makes a shallow copy, so the clone refers to the same message string.
     */
    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.message, "message");
    }

    public boolean equals(Object o) {
        Object other = o;
        if (this == other) {
            return true;
        }
        // Only an object of exactly this class can be equal.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        LikeTopicRsp _o = (LikeTopicRsp) other;
        if (JceUtil.equals(this.message, _o.message)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LikeTopicRsp";
    }

    public String getMessage() {
        return this.message;
    }

    public int hashCode() {
        // The hash is built from message alone, matching equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.message)});
    }

    /**
     * Tag 0 must match writeTo, and the false flag makes it optional.
     */
    public void readFrom(JceInputStream _is) {
        setMessage(_is.readString(0, false));
    }

    public void setMessage(String _message) {
        this.message = _message;
    }

    /**
     * A null message writes no entry at all, while an empty string still writes tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        String message = this.message;
        if (message != null) {
            _os.write(message, 0);
        }
    }

    public static final Creator<LikeTopicRsp> CREATOR = new Creator<LikeTopicRsp>() {
        // Reads the one byte array produced by writeToParcel and decodes it through readFrom.
        public LikeTopicRsp createFromParcel(Parcel _source) {
            Parcel parcel = _source;
            byte[] _data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(_data);
            LikeTopicRsp _r = new LikeTopicRsp();
            _r.readFrom(jceInputStream);
            return _r;
        }

        public LikeTopicRsp[] newArray(int size) {
            return new LikeTopicRsp[size];
        }
    };

    /**
     * Encodes to JCE bytes and stores them as a single byte array; _flags is ignored.
     */
    public void writeToParcel(Parcel _parcel, int _flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] _data = jceOutputStream.toByteArray();
        _parcel.writeByteArray(_data);
    }

    public LikeTopicRsp(String _message) {
        setMessage(_message);
    }

    public int describeContents() {
        return 0;
    }
}
