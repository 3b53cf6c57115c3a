/*
 * Holds a report reason as an int type code plus free text, encoded as JCE tags 0 and 1. It
 * travels through Android parcels as the resulting byte array, which CREATOR decodes back through
 * readFrom.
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

/**
 * 举报理由
 */
public class VideoReportReason extends JceStruct implements Cloneable, Parcelable {

    public int type = 0;

    /**
     * 自填原因
     */
    public String reasonText = "";

    /**
     * Re-applies the initial values, leaving type 0 and reasonText empty rather than null.
     */
    public VideoReportReason() {
        setType(type);
        setReasonText(reasonText);
    }

    /**
     * Stores both values unchecked; a null reasonText is kept and makes writeTo omit tag 1.
     */
    public VideoReportReason(int type, String reasonText) {
        setType(type);
        setReasonText(reasonText);
    }

    public String className() {
        return "NimoBuss.VideoReportReason";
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
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(type, "type");
        _ds.display(reasonText, "reasonText");
    }


    /**
     * Requires an exact class match, then both type and reasonText must agree.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null || getClass() != _o.getClass()) return false;
        VideoReportReason other = (VideoReportReason) _o;
        return JceUtil.equals(type, other.type) &&
                JceUtil.equals(reasonText, other.reasonText);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.VideoReportReason";
    }

    public String getReasonText() {
        return reasonText;
    }

    public int getType() {
        return type;
    }

    /**
     * Built from the same two fields as equals.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(type), JceUtil.hashCode(reasonText)});
    }

    /**
     * Tag 0 is the type and tag 1 the text, matching writeTo. type is read with its current value
     * and the false required flag.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setType(_is.read(type, 0, false));
        setReasonText(_is.readString(1, false));

    }

    public void setReasonText(String reasonText) {
        this.reasonText = reasonText;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * type is always written, reasonText only when non-null. So new VideoReportReason(3, null)
     * encodes just tag 0.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(type, 0);
        if (reasonText != null) {
            _os.write(reasonText, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel _out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    /**
     * Decodes the byte array from writeToParcel into a default-constructed reason through
     * readFrom.
     */
    public static final Creator<VideoReportReason> CREATOR = new Creator<VideoReportReason>() {
        @Override
        public VideoReportReason createFromParcel(Parcel _in) {
            byte[] _b = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            VideoReportReason _o = new VideoReportReason();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public VideoReportReason[] newArray(int i) {
            return new VideoReportReason[i];
        }
    };

    /**
     * Returns 0 as the parcel holds only bytes.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
