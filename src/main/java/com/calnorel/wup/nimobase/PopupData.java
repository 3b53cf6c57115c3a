/*
 * Carries the fields of one popup (id, image, title, text, link, source code and style code) and
 * maps them to JCE tags 0 to 4, 6 and 7, leaving tag 5 unused. writeTo and readFrom must keep the
 * same tag for each field. The Parcel path writes the writeTo bytes as one byte array, and CREATOR
 * rebuilds a default instance from them through readFrom. equals and hashCode compare and hash all
 * seven fields, and display prints them in tag order.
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

public class PopupData extends JceStruct implements Cloneable, android.os.Parcelable {
    public PopupData() {
        // Field initializers have already set the defaults, so these calls reassign 0, empty
        // strings and 0 through the setters.
        setLPopupId(0);
        setSUrl(sUrl);
        setSTitle(sTitle);
        setSContent(sContent);
        setSLinkUrl(sLinkUrl);
        setISourceType(iSourceType);
        setIPopupStyleType(iPopupStyleType);
    }

    /**
     * Arguments are stored as given; null strings are kept here and later left out by writeTo.
     */
    public PopupData(long lPopupId, String sUrl, String sTitle, String sContent, String sLinkUrl, int iSourceType, int iPopupStyleType) {
        setLPopupId(lPopupId);
        setSUrl(sUrl);
        setSTitle(sTitle);
        setSContent(sContent);
        setSLinkUrl(sLinkUrl);
        setISourceType(iSourceType);
        setIPopupStyleType(iPopupStyleType);
    }

    public String className() {
        return "Nimo.PopupData";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PopupData";
    }

    @Override
    public Object clone() {
        // Returns null if super.clone throws CloneNotSupportedException.
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    /**
     * 弹层id
     */
    public long lPopupId = 0;

    /**
     * 图片url
     */
    public String sUrl = "";

    /**
     * 标题
     */
    public String sTitle = "";

    /**
     * 内容
     */
    public String sContent = "";

    /**
     * 跳转链接
     */
    public String sLinkUrl = "";

    /**
     * 数据来源
     */
    public int iSourceType = 0;

    /**
     * 弹窗类型
     */
    public int iPopupStyleType = 0;

    /**
     * 弹层id
     */
    public long getLPopupId() {
        return lPopupId;
    }

    /**
     * 弹层id
     */
    public void setLPopupId(long lPopupId) {
        this.lPopupId = lPopupId;
    }

    /**
     * 图片url
     */
    public String getSUrl() {
        return sUrl;
    }

    /**
     * 图片url
     */
    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    /**
     * 标题
     */
    public String getSTitle() {
        return sTitle;
    }

    /**
     * 标题
     */
    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    /**
     * 内容
     */
    public String getSContent() {
        return sContent;
    }

    /**
     * 内容
     */
    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    /**
     * 跳转链接
     */
    public String getSLinkUrl() {
        return sLinkUrl;
    }

    /**
     * 跳转链接
     */
    public void setSLinkUrl(String sLinkUrl) {
        this.sLinkUrl = sLinkUrl;
    }

    /**
     * 数据来源
     */
    public int getISourceType() {
        return iSourceType;
    }

    /**
     * 数据来源
     */
    public void setISourceType(int iSourceType) {
        this.iSourceType = iSourceType;
    }

    /**
     * 弹窗类型
     */
    public int getIPopupStyleType() {
        return iPopupStyleType;
    }

    /**
     * 弹窗类型
     */
    public void setIPopupStyleType(int iPopupStyleType) {
        this.iPopupStyleType = iPopupStyleType;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(lPopupId, "lPopupId");
        _ds.display(sUrl, "sUrl");
        _ds.display(sTitle, "sTitle");
        _ds.display(sContent, "sContent");
        _ds.display(sLinkUrl, "sLinkUrl");
        _ds.display(iSourceType, "iSourceType");
        _ds.display(iPopupStyleType, "iPopupStyleType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        PopupData t = (PopupData) o;
        // Fields are compared in declaration order and the chain stops at the first mismatch.
        // Because the classes must match exactly, a subclass instance never equals a PopupData.
        return JceUtil.equals(lPopupId, t.lPopupId) && JceUtil.equals(sUrl, t.sUrl) && JceUtil.equals(sTitle, t.sTitle) && JceUtil.equals(sContent, t.sContent) && JceUtil.equals(sLinkUrl, t.sLinkUrl) && JceUtil.equals(iSourceType, t.iSourceType) && JceUtil.equals(iPopupStyleType, t.iPopupStyleType);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the seven per-field hashes, starting from 1 and taking 31 times
        // the running value plus each hash. Objects that are equal under equals therefore get
        // equal results.
        int[] _hs = new int[] { JceUtil.hashCode(lPopupId), JceUtil.hashCode(sUrl), JceUtil.hashCode(sTitle), JceUtil.hashCode(sContent), JceUtil.hashCode(sLinkUrl), JceUtil.hashCode(iSourceType), JceUtil.hashCode(iPopupStyleType) };
        return Arrays.hashCode(_hs);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the current field value, which the stream returns when the
        // optional tag is absent; after the default constructor that value is 0.
        setLPopupId(_is.read(lPopupId, 0, false));
        setSUrl(_is.readString(1, false));
        setSTitle(_is.readString(2, false));
        setSContent(_is.readString(3, false));
        setSLinkUrl(_is.readString(4, false));
        // Tags jump from 4 to 6 here, matching writeTo.
        setISourceType(_is.read(iSourceType, 6, false));
        setIPopupStyleType(_is.read(iPopupStyleType, 7, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numbers are always written, but each string is written only when it is non-null. A null
        // string therefore produces no tag, and a reader sees that field as missing.
        _os.write(lPopupId, 0);
        if (null != sUrl)
            _os.write(sUrl, 1);
        if (null != sTitle)
            _os.write(sTitle, 2);
        if (null != sContent)
            _os.write(sContent, 3);
        if (null != sLinkUrl)
            _os.write(sLinkUrl, 4);
        _os.write(iSourceType, 6);
        _os.write(iPopupStyleType, 7);
    }


    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PopupData> CREATOR = new Parcelable.Creator<PopupData>() {
        public PopupData createFromParcel(Parcel source) {
            // Reads back the byte array that writeToParcel wrote and decodes it into a fresh
            // default instance, so numeric fields missing from the bytes keep the constructor
            // defaults.
            byte dstByte[] = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(dstByte);
            PopupData res = new PopupData();
            res.readFrom(jis);
            return res;
        }

        // Returns an array of the given size with every slot null, as Parcelable.Creator requires.
        public PopupData[] newArray(int size) {
            return new PopupData[size];
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
