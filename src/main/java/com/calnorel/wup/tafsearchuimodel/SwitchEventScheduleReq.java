/*
 * Builds a request that wraps a nested EventScheduleReq together with a country code, two language
 * strings and a long lUid, and serializes it with JCE. writeTo emits the five fields under tags 0
 * to 4, and readFrom reads them back in the same tag order. The Parcelable path carries that same
 * JCE encoding as a byte array. The static cache_eventScheduleReq is shared by all instances and
 * serves only as the decoding template for tag 0.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Unlike the response wrappers, the nested struct sits at tag 0 and the numeric field lUid comes
 * last, at tag 4.
 */
public class SwitchEventScheduleReq extends JceStruct implements Cloneable, Parcelable {
    public EventScheduleReq eventScheduleReq = null;
    public String countryCode = "";
    public String appLang = "";
    public String contentLang = "";
    public long lUid = 0L;

    /**
     * The setters re-store the initializer values: a null nested request, three empty strings and
     * an lUid of 0. A default instance therefore writes tags 1 to 4 and omits tag 0.
     */
    public SwitchEventScheduleReq() {
        this.setEventScheduleReq(this.eventScheduleReq);
        this.setCountryCode(this.countryCode);
        this.setAppLang(this.appLang);
        this.setContentLang(this.contentLang);
        this.setLUid(this.lUid);
    }

    public SwitchEventScheduleReq(EventScheduleReq eventScheduleReq, String countryCode, String appLang, String contentLang, long lUid) {
        this.setEventScheduleReq(eventScheduleReq);
        this.setCountryCode(countryCode);
        this.setAppLang(appLang);
        this.setContentLang(contentLang);
        this.setLUid(lUid);
    }

    public EventScheduleReq getEventScheduleReq() {
        return this.eventScheduleReq;
    }

    public void setEventScheduleReq(EventScheduleReq eventScheduleReq) {
        this.eventScheduleReq = eventScheduleReq;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getAppLang() {
        return this.appLang;
    }

    public void setAppLang(String appLang) {
        this.appLang = appLang;
    }

    public String getContentLang() {
        return this.contentLang;
    }

    public void setContentLang(String contentLang) {
        this.contentLang = contentLang;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    /**
     * Tags 0 to 3 are written only for non-null fields, so a null nested request or string is
     * absent from the output rather than encoded as empty.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.eventScheduleReq != null) {
            _os.write(this.eventScheduleReq, 0);
        }

        if (this.countryCode != null) {
            _os.write(this.countryCode, 1);
        }

        if (this.appLang != null) {
            _os.write(this.appLang, 2);
        }

        if (this.contentLang != null) {
            _os.write(this.contentLang, 3);
        }

        // lUid is a primitive long, so tag 4 is always present in the output, even when it is 0.
        _os.write(this.lUid, 4);
    }

    /**
     * Holds no request data. It tells the stream which struct type to decode at tag 0, is created
     * on the first readFrom, and is then reused by all instances.
     */
    static EventScheduleReq cache_eventScheduleReq = null;

    /**
     * The template must exist before tag 0 is read, which is why the lazy initialization comes
     * first in this method.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_eventScheduleReq == null) {
            cache_eventScheduleReq = new EventScheduleReq();
        }

        this.setEventScheduleReq((EventScheduleReq) _is.read(cache_eventScheduleReq, 0, false));
        this.setCountryCode(_is.readString(1, false));
        this.setAppLang(_is.readString(2, false));
        this.setContentLang(_is.readString(3, false));
        // With required set to false, a missing tag 4 returns the current lUid unchanged, so it
        // keeps 0 on a default instance.
        this.setLUid(_is.read(this.lUid, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eventScheduleReq, "eventScheduleReq");
        _ds.display(this.countryCode, "countryCode");
        _ds.display(this.appLang, "appLang");
        _ds.display(this.contentLang, "contentLang");
        _ds.display(this.lUid, "lUid");
    }

    /**
     * Any other runtime class, subclasses included, is unequal. The five fields are compared in
     * tag order, and the chained ternaries stop at the first field that differs.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            SwitchEventScheduleReq other = (SwitchEventScheduleReq) o;
            return !JceUtil.equals(this.eventScheduleReq, other.eventScheduleReq) ? false : (!JceUtil.equals(this.countryCode, other.countryCode) ? false : (!JceUtil.equals(this.appLang, other.appLang) ? false : (!JceUtil.equals(this.contentLang, other.contentLang) ? false : JceUtil.equals(this.lUid, other.lUid))));
        }
    }

    /**
     * When super.clone throws CloneNotSupportedException, it is caught and ignored, and the method
     * returns null.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Hashes all five fields that equals compares. Arrays.hashCode starts at 1 and repeats h = 31
     * * h + value, so five zero field hashes give 31^5 = 28629151.
     */
    public int hashCode() {
        int[] _values = new int[]{JceUtil.hashCode(this.eventScheduleReq), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.appLang), JceUtil.hashCode(this.contentLang), JceUtil.hashCode(this.lUid)};
        return Arrays.hashCode(_values);
    }

    /**
     * Decodes the byte array written by writeToParcel into a default instance. Any tag missing
     * from the bytes leaves lUid at 0 and the nested request at the template-driven read result.
     */
    public static final Creator<SwitchEventScheduleReq> CREATOR = new Creator() {
        public SwitchEventScheduleReq createFromParcel(Parcel in) {
            byte[] mRatingData = in.createByteArray();
            JceInputStream mInputStream = new JceInputStream();
            mInputStream.warp(mRatingData);
            SwitchEventScheduleReq mContent = new SwitchEventScheduleReq();
            mContent.readFrom(mInputStream);
            return mContent;
        }

        public SwitchEventScheduleReq[] newArray(int size) {
            return new SwitchEventScheduleReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Only the JCE bytes from writeTo are placed in the parcel, so the parcel format follows the
     * tag layout above; flags are ignored.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream mOutputStream = new JceOutputStream();
        this.writeTo(mOutputStream);
        out.writeByteArray(mOutputStream.toByteArray());
    }

    /**
     * Returns the struct name registered with the JCE layer; fullClassName returns the
     * Java-qualified name.
     */
    public String className() {
        return "NimoAnalysis.SwitchEventScheduleReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.SwitchEventScheduleReq";
    }
}
