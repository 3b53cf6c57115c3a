/*
 * Holds a room id kept as an int, an anchor uid, an anchor stream key kept as an int, the anchor's
 * name and image url, a user uid and the anchor's sex. writeTo and readFrom pass the seven fields
 * to JCE streams as numbers 0 to 6, in declaration order. Only the two strings can be left out,
 * and only when null. equals compares all seven fields. hashCode uses none of them, and display
 * lists them by name.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeWaitUserLeave extends JceStruct implements Cloneable {

    /**
     * 房间ID
     */
    public int lRoomId;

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
     * 性别
     */
    public int iAnchorSex;

    /**
     * Numbers start at 0 and both strings start empty rather than null, so writeTo sends all seven
     * fields for a default instance.
     */
    public NoticeWaitUserLeave() {
        this.lRoomId = 0;
        this.lAnchorUid = 0;
        this.sAnchorStreamKey = 0;
        this.sAnchorName = "";
        this.sAnchorImageUrl = "";
        this.lUid = 0;
        this.iAnchorSex = 0;
    }

    /**
     * The room id is an int in this class, so a caller holding a long value must narrow it before
     * passing it. The stream key is also an int.
     */
    public NoticeWaitUserLeave(int lRoomId, long lAnchorUid, int sAnchorStreamKey, String sAnchorName, String sAnchorImageUrl, long lUid, int iAnchorSex) {
        this.lRoomId = lRoomId;
        this.lAnchorUid = lAnchorUid;
        this.sAnchorStreamKey = sAnchorStreamKey;
        this.sAnchorName = sAnchorName;
        this.sAnchorImageUrl = sAnchorImageUrl;
        this.lUid = lUid;
        this.iAnchorSex = iAnchorSex;
    }

    public int getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(int lRoomId) {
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

    public int getIAnchorSex() {
        return iAnchorSex;
    }

    public void setIAnchorSex(int iAnchorSex) {
        this.iAnchorSex = iAnchorSex;
    }

    /**
     * Two objects match only when they are of the exact same class, because the check compares
     * getClass results, and then all seven fields in declaration order.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NoticeWaitUserLeave other = (NoticeWaitUserLeave) o;
        return (JceUtil.a(lRoomId, other.lRoomId))
                && (JceUtil.a(lAnchorUid, other.lAnchorUid))
                && (JceUtil.a(sAnchorStreamKey, other.sAnchorStreamKey))
                && (JceUtil.a(sAnchorName, other.sAnchorName))
                && (JceUtil.a(sAnchorImageUrl, other.sAnchorImageUrl))
                && (JceUtil.a(lUid, other.lUid))
                && (JceUtil.a(iAnchorSex, other.iAnchorSex));
    }

    /**
     * Returns 0 for every instance, no matter what the fields hold. A stack trace is printed on
     * each call from an exception that is thrown and caught locally.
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

    public void writeTo(JceOutputStream _os) {
        _os.a(lRoomId, 0);
        _os.a(lAnchorUid, 1);
        _os.a(sAnchorStreamKey, 2);
        // Each string is left out when it is null, so field 3, field 4 or both can be missing
        // while fields 5 and 6 still follow.
        if (null != sAnchorName) {
            _os.c(sAnchorName, 3);
        }
        if (null != sAnchorImageUrl) {
            _os.c(sAnchorImageUrl, 4);
        }
        _os.a(lUid, 5);
        _os.a(iAnchorSex, 6);
    }

    public void readFrom(JceInputStream _is) {
        // Reads use the same numbers and order as writeTo. Changing a number on only one side
        // breaks the pairing between written and read fields.
        setLRoomId(_is.a(lRoomId, 0, false));
        setLAnchorUid(_is.a(lAnchorUid, 1, false));
        setSAnchorStreamKey(_is.a(sAnchorStreamKey, 2, false));
        // The string reads are given only the field number and the flag, with no current value
        // passed in.
        setSAnchorName(_is.a(3, false));
        setSAnchorImageUrl(_is.a(4, false));
        setLUid(_is.a(lUid, 5, false));
        setIAnchorSex(_is.a(iAnchorSex, 6, false));
    }

    /**
     * One JceDisplayer writes into _os at the given level. Each field goes to it together with its
     * own name, in declaration order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lAnchorUid, "lAnchorUid");
        _ds.a(sAnchorStreamKey, "sAnchorStreamKey");
        _ds.a(sAnchorName, "sAnchorName");
        _ds.a(sAnchorImageUrl, "sAnchorImageUrl");
        _ds.a(lUid, "lUid");
        _ds.a(iAnchorSex, "iAnchorSex");
    }

    public String fullClassName() {
        return "com.duowan.Nimo.NoticeWaitUserLeave";
    }

    public String className() {
        return "Nimo.NoticeWaitUserLeave";
    }
}
