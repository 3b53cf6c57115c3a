/*
 * Carries a nested BaseParam, an anchorId and a languageId, encoded in the JCE tagged form under
 * tags 0, 1 and 2. Both constructors and every read go through the setters, so anything added to a
 * setter also runs during decoding. Android parceling reuses the same encoding: writeToParcel puts
 * the whole struct into the parcel as one byte array, and CREATOR rebuilds a fresh instance from
 * that array through readFrom. The static BaseParam prototype is built on the first read and
 * shared by all instances.
 */
package com.duowan.NimoBuss;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FollowBadgeParam extends JceStruct implements Parcelable, Cloneable {

    public BaseParam baseParam = null;
    public long anchorId = 0;
    public int languageId = 0;

    /**
     * Passes the field initializer values back through the setters, so a new instance has a null
     * baseParam and zero anchorId and languageId.
     */
    public FollowBadgeParam() {
        setBaseParam(this.baseParam);
        setAnchorId(this.anchorId);
        setLanguageId(this.languageId);
    }

    public FollowBadgeParam(BaseParam baseParam_, long anchorId_, int languageId_) {
        setBaseParam(baseParam_);
        setAnchorId(anchorId_);
        setLanguageId(languageId_);
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Created only on the first read and reused by every later read of any instance; it is
        // declared at the end of the class, which is legal for a static field.
        if (null == cache_baseParam) {
            cache_baseParam = new BaseParam();
        }
        // Tags 0, 1 and 2 here must stay matched with the tags used in writeTo.
        this.setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        this.setAnchorId(_is.a(this.anchorId, 1, false));
        this.setLanguageId(_is.a(this.languageId, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null baseParam leaves tag 0 out of the output, while the two numbers are written every
        // time.
        if (null != this.baseParam) {
            _os.a(this.baseParam, 0);
        }
        _os.a(this.anchorId, 1);
        _os.a(this.languageId, 2);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.baseParam, "baseParam");
        _ds.a(this.anchorId, "anchorId");
        _ds.a(this.languageId, "languageId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Requires the exact same class, so subclasses never compare equal; after that, all three
        // fields must match through JceUtil.
        if (getClass() != o.getClass())
            return false;
        FollowBadgeParam t = (FollowBadgeParam) o;
        return (JceUtil.a(this.baseParam, t.baseParam) && JceUtil.a(this.anchorId, t.anchorId) && JceUtil.a(
                this.languageId, t.languageId));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares and combines them with
        // Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.anchorId),
                JceUtil.a(this.languageId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If CloneNotSupportedException is thrown, it is dropped and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.FollowBadgeParam";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is not used; the struct goes into the parcel as exactly one byte
        // array, which parseParcel reads back with createByteArray.
        final JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public String className() {
        return "NimoBuss.FollowBadgeParam";
    }

    /**
     * Android finds this field by the name CREATOR, so it must stay public, static and final.
     */
    public static final Creator<FollowBadgeParam> CREATOR = new Creator<FollowBadgeParam>() {
        @Override
        public FollowBadgeParam createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        @Override
        public FollowBadgeParam[] newArray(int i) {
            return createArray(i);
        }

        // Builds a new instance with the no-argument constructor and lets readFrom fill it from
        // the parcel's byte array.
        public FollowBadgeParam parseParcel(Parcel parcel) {
            byte[] temp = parcel.createByteArray();
            final JceInputStream jis = new JceInputStream();
            jis.a(temp);
            FollowBadgeParam ret = new FollowBadgeParam();
            ret.readFrom(jis);
            return ret;
        }

        public FollowBadgeParam[] createArray(int i) {
            return new FollowBadgeParam[i];
        }
    };
    // Prototype instance handed to the stream reader for the nested type.
    static BaseParam cache_baseParam;

}
