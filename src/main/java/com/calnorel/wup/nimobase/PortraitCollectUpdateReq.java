/*
 * Pairs a long user id with a new image address and serializes them to JCE tags 0 and 1. The
 * Parcel support is layered on the same encoding: writeToParcel stores the writeTo output as one
 * byte array, and CREATOR decodes it via readFrom into a default instance. equals and hashCode
 * cover both fields, so two requests match only when both the id and the address match.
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

public class PortraitCollectUpdateReq extends JceStruct implements Cloneable, android.os.Parcelable {
    public PortraitCollectUpdateReq() {
        // imgUrl already holds its initializer value here, so this call reassigns the empty
        // string.
        setUdbUserId(0);
        setImgUrl(imgUrl);
    }

    public PortraitCollectUpdateReq(long udbUserId, String imgUrl) {
        setUdbUserId(udbUserId);
        setImgUrl(imgUrl);
    }

    public String className() {
        return "NimoPortrait.PortraitCollectUpdateReq";
    }

    public String fullClassName() {
        return "com.duowan.NimoPortrait.PortraitCollectUpdateReq";
    }

    @Override
    public Object clone() {
        // Yields null when super.clone throws CloneNotSupportedException.
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    /**
     * UDB用户Id
     */
    public long udbUserId = 0;

    /**
     * 新头像地址
     */
    public String imgUrl = "";

    /**
     * UDB用户Id
     */
    public long getUdbUserId() {
        return udbUserId;
    }

    /**
     * UDB用户Id
     */
    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    /**
     * 新头像地址
     */
    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * 新头像地址
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(udbUserId, "udbUserId");
        _ds.display(imgUrl, "imgUrl");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        PortraitCollectUpdateReq t = (PortraitCollectUpdateReq) o;
        // The id is compared first, and the address comparison runs only if the ids match.
        return JceUtil.equals(udbUserId, t.udbUserId) && JceUtil.equals(imgUrl, t.imgUrl);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives 961 + 31 * idHash + urlHash; for example, field hashes 1 and 2
        // give 961 + 31 + 2 = 994.
        int[] _hs = new int[] { JceUtil.hashCode(udbUserId), JceUtil.hashCode(imgUrl) };
        return Arrays.hashCode(_hs);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // These tag numbers must stay equal to those in writeTo, or a round trip through the
        // Parcel loses or swaps fields.
        setUdbUserId(_is.read(udbUserId, 0, false));
        setImgUrl(_is.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(udbUserId, 0);
        // A null imgUrl leaves tag 1 out entirely rather than writing an empty string.
        if (null != imgUrl)
            _os.write(imgUrl, 1);
    }


    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PortraitCollectUpdateReq> CREATOR = new Parcelable.Creator<PortraitCollectUpdateReq>() {
        public PortraitCollectUpdateReq createFromParcel(Parcel source) {
            byte dstByte[] = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(dstByte);
            PortraitCollectUpdateReq res = new PortraitCollectUpdateReq();
            res.readFrom(jis);
            return res;
        }

        public PortraitCollectUpdateReq[] newArray(int size) {
            return new PortraitCollectUpdateReq[size];
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
        // The parcel gets the full JCE encoding as one byte array, which CREATOR reads back with
        // createByteArray.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
