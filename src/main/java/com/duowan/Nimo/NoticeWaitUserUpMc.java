/*
 * Holds a room id, an anchor uid, an anchor stream key kept as an int, the anchor's name and image
 * url, a user uid, a second stream key kept as a long, an index, the anchor's sex and a guid.
 * writeTo and readFrom pass all ten fields to JCE streams under numbers 0 to 9, in declaration
 * order. The three strings, numbered 3, 4 and 9, are the only fields skipped, and only when null.
 * equals compares all ten fields, while hashCode returns 0 without reading them.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeWaitUserUpMc extends JceStruct implements Cloneable {

    /**
     * 房间ID
     */
    public long lRoomId;

    /**
     * 主播UID
     */
    public long lAnchorUid;

    /**
     * 流key
     */
    public int sAnchorStreamKey;

    /**
     * 主播名称
     */
    public String sAnchorName;

    /**
     * 图片地址
     */
    public String sAnchorImageUrl;

    /**
     * UID
     */
    public long lUid;

    /**
     * 流key
     */
    public long sStreamKey;

    /**
     * Sent as field 7, between sStreamKey and iAnchorSex.
     */
    public int iIndex;

    /**
     * 性别
     */
    public int iAnchorSex;

    /**
     * Last field, number 9. It starts as an empty string and is skipped by writeTo only when null.
     */
    public String sGuid;

    /**
     * Every number starts at 0 and every string starts empty, so a default instance writes all ten
     * fields.
     */
    public NoticeWaitUserUpMc() {
        this.lRoomId = 0;
        this.lAnchorUid = 0;
        this.sAnchorStreamKey = 0;
        this.sAnchorName = "";
        this.sAnchorImageUrl = "";
        this.lUid = 0;
        this.sStreamKey = 0;
        this.iIndex = 0;
        this.iAnchorSex = 0;
        this.sGuid = "";
    }

    /**
     * Arguments follow field order. The two stream keys have different types, an int for
     * sAnchorStreamKey and a long for sStreamKey, so a long cannot be passed in the third position
     * without a cast.
     */
    public NoticeWaitUserUpMc(long lRoomId, long lAnchorUid, int sAnchorStreamKey, String sAnchorName, String sAnchorImageUrl, long lUid, long sStreamKey, int iIndex, int iAnchorSex, String sGuid) {
        this.lRoomId = lRoomId;
        this.lAnchorUid = lAnchorUid;
        this.sAnchorStreamKey = sAnchorStreamKey;
        this.sAnchorName = sAnchorName;
        this.sAnchorImageUrl = sAnchorImageUrl;
        this.lUid = lUid;
        this.sStreamKey = sStreamKey;
        this.iIndex = iIndex;
        this.iAnchorSex = iAnchorSex;
        this.sGuid = sGuid;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLAnchorUid() {
        return lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public int getSAnchorStreamKey() {
        return sAnchorStreamKey;
    }

    public void setSAnchorStreamKey(int sAnchorStreamKey) {
        this.sAnchorStreamKey = sAnchorStreamKey;
    }

    public String getSAnchorName() {
        return sAnchorName;
    }

    public void setSAnchorName(String sAnchorName) {
        this.sAnchorName = sAnchorName;
    }

    public String getSAnchorImageUrl() {
        return sAnchorImageUrl;
    }

    public void setSAnchorImageUrl(String sAnchorImageUrl) {
        this.sAnchorImageUrl = sAnchorImageUrl;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getSStreamKey() {
        return sStreamKey;
    }

    public void setSStreamKey(long sStreamKey) {
        this.sStreamKey = sStreamKey;
    }

    public int getIIndex() {
        return iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public int getIAnchorSex() {
        return iAnchorSex;
    }

    public void setIAnchorSex(int iAnchorSex) {
        this.iAnchorSex = iAnchorSex;
    }

    public String getSGuid() {
        return sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    /**
     * Requires the exact same class and then checks all ten fields in declaration order. It stops
     * at the first one that differs.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NoticeWaitUserUpMc other = (NoticeWaitUserUpMc) o;
        return (JceUtil.a(lRoomId, other.lRoomId))
                && (JceUtil.a(lAnchorUid, other.lAnchorUid))
                && (JceUtil.a(sAnchorStreamKey, other.sAnchorStreamKey))
                && (JceUtil.a(sAnchorName, other.sAnchorName))
                && (JceUtil.a(sAnchorImageUrl, other.sAnchorImageUrl))
                && (JceUtil.a(lUid, other.lUid))
                && (JceUtil.a(sStreamKey, other.sStreamKey))
                && (JceUtil.a(iIndex, other.iIndex))
                && (JceUtil.a(iAnchorSex, other.iAnchorSex))
                && (JceUtil.a(sGuid, other.sGuid));
    }

    /**
     * Returns 0 for every instance and prints a stack trace on each call. The exception is thrown
     * and caught inside the method, so no field takes part in the result.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy through Object.clone. Returns null if super.clone throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Numbers 0 to 9 must stay in step with readFrom. Each numeric field is always written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(lRoomId, 0);
        _os.a(lAnchorUid, 1);
        _os.a(sAnchorStreamKey, 2);
        if (null != sAnchorName) {
            _os.c(sAnchorName, 3);
        }
        if (null != sAnchorImageUrl) {
            _os.c(sAnchorImageUrl, 4);
        }
        _os.a(lUid, 5);
        _os.a(sStreamKey, 6);
        _os.a(iIndex, 7);
        _os.a(iAnchorSex, 8);
        // A null sGuid is left out, so the output ends at field 8.
        if (null != sGuid) {
            _os.c(sGuid, 9);
        }
    }

    /**
     * Reads all ten fields with the same numbers and in the same order as writeTo, storing each
     * through its setter.
     */
    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.a(lRoomId, 0, false));
        setLAnchorUid(_is.a(lAnchorUid, 1, false));
        setSAnchorStreamKey(_is.a(sAnchorStreamKey, 2, false));
        setSAnchorName(_is.a(3, false));
        setSAnchorImageUrl(_is.a(4, false));
        setLUid(_is.a(lUid, 5, false));
        setSStreamKey(_is.a(sStreamKey, 6, false));
        setIIndex(_is.a(iIndex, 7, false));
        setIAnchorSex(_is.a(iAnchorSex, 8, false));
        // Like the other string reads, it gets only the field number and the flag, with no current
        // value.
        setSGuid(_is.a(9, false));
    }

    /**
     * Hands all ten fields with their names to one JceDisplayer over _os at the given level, in
     * declaration order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lAnchorUid, "lAnchorUid");
        _ds.a(sAnchorStreamKey, "sAnchorStreamKey");
        _ds.a(sAnchorName, "sAnchorName");
        _ds.a(sAnchorImageUrl, "sAnchorImageUrl");
        _ds.a(lUid, "lUid");
        _ds.a(sStreamKey, "sStreamKey");
        _ds.a(iIndex, "iIndex");
        _ds.a(iAnchorSex, "iAnchorSex");
        _ds.a(sGuid, "sGuid");
    }

    public String fullClassName() {
        return "com.duowan.Nimo.NoticeWaitUserUpMc";
    }

    public String className() {
        return "Nimo.NoticeWaitUserUpMc";
    }
}
