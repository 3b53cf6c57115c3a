/*
 * Models a like request as a UserId plus two longs, anchorId and curTime, encoded at JCE tags 0, 1
 * and 2. writeTo and readFrom must keep these tags in step. Parcel support wraps the same
 * encoding: writeToParcel calls writeTo and stores the bytes, and CREATOR passes them to readFrom
 * on a fresh instance. equals and hashCode cover all three fields in the same order.
 */
package com.calnorel.wup.showlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 *点赞请求
 */
public class LikeShowCardReq extends JceStruct
                             implements Cloneable, Parcelable {
    public UserId userId = null;

    public long anchorId = 0L;

    public long curTime = 0L;

    /**
     * Passes each field's own initial value to its setter, so userId stays null and both longs
     * stay 0.
     */
    public LikeShowCardReq() {
        setUserId(userId);
        setAnchorId(anchorId);
        setCurTime(curTime);
    }

    /**
     * The argument order matches the tag order 0, 1, 2.
     */
    public LikeShowCardReq(UserId userId, long anchorId, long curTime) {
        setUserId(userId);
        setAnchorId(anchorId);
        setCurTime(curTime);
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public long getCurTime() {
        return curTime;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {}

        return o;
    }

    public String className() {
        return "NimoSailTaf.LikeShowCardReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.showlevelservant.LikeShowCardReq";
    }


        /**
         * flags is ignored; the Parcel receives one byte array holding the JCE encoding from
         * writeTo.
         */
        public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }


    public int describeContents() {
        return 0;
    }

    public static final Creator<LikeShowCardReq> CREATOR =
            new Creator<LikeShowCardReq>()
            {
                // Reverses writeToParcel by reading the byte array, wrapping it in a
                // JceInputStream and filling a default instance with readFrom.
                public LikeShowCardReq createFromParcel(Parcel source) {
                    byte[] ss = source.createByteArray();
                    JceInputStream jis = new JceInputStream();
                    jis.warp(ss);
                    LikeShowCardReq gss = new LikeShowCardReq();
                    gss.readFrom(jis);
                    return gss;
                }

                @Override
                public LikeShowCardReq[] newArray(int i)
                {
                    return new LikeShowCardReq[i];
                }
            };



    /**
     * userId is skipped when null. anchorId and curTime are written on every call, even when they
     * are 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != userId) {
            _os.write(userId, 0);
        }
        _os.write(anchorId, 1);
        _os.write(curTime, 2);
    }

    /**
     * Created lazily and shared by all instances; it serves only as the template that tells the
     * stream which struct to decode at tag 0.
     */
    static UserId cache_userId = null;

    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        setUserId((UserId)_is.read(cache_userId, 0, false));
        // For the optional long tags, the current field value is passed as the fallback. On a
        // fresh instance, a missing tag 1 or 2 therefore leaves the field at 0.
        setAnchorId(_is.read(anchorId, 1, false));
        setCurTime(_is.read(curTime, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(anchorId, "anchorId");
        _ds.display(curTime, "curTime");
    }

    /**
     * Combines the JceUtil hash of each field that equals checks, so equal requests hash alike.
     */
    public int hashCode() {
        int[] elems = { JceUtil.hashCode(userId), JceUtil.hashCode(anchorId), JceUtil.hashCode(curTime) };
        return Arrays.hashCode(elems);
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;

        // Because the class check uses getClass, a subclass instance never equals a
        // LikeShowCardReq.
        if ((null == o) || (getClass() != o.getClass())) return false;

        LikeShowCardReq bean = (LikeShowCardReq)o;
        return (((JceUtil.equals(userId, bean.userId)) && (JceUtil.equals(anchorId, bean.anchorId))) && (JceUtil.equals(curTime, bean.curTime)));
    }
}
