/*
 * Holds one presenter's identity (presenter and room ids, a name, an int sex code, an image URL, a
 * country and a long stream key) and moves it to a JceOutputStream and back from a JceInputStream.
 * writeTo and readFrom use the same numbers, 0 through 6 in field order, so adding or reordering
 * fields means changing both methods together. PresenterLinkInfo embeds two of these records.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PresenterInfo extends JceStruct implements Cloneable {

    /**
     * @zh 主播ID
     */
    public long lPresenterId = 0;

    /**
     * @zh 房间ID
     */
    public long lRoomId = 0;

    /**
     * @zh 主播昵称
     */
    public String sName = "";

    /**
     * @zh 主播性别
     */
    public int iSex = 0;

    /**
     * @zh 主播头像
     */
    public String sImageUrl = "";

    /**
     * @zh 国家
     */
    public String sCountry = "";

    /**
     * @zh 流名
     */
    public long sStreamKey = 0;

    /**
     * Re-applies each initial value through its setter, leaving zero numbers and empty strings.
     */
    public PresenterInfo() {
        setLPresenterId(this.lPresenterId);
        setLRoomId(this.lRoomId);
        setSName(this.sName);
        setISex(this.iSex);
        setSImageUrl(this.sImageUrl);
        setSCountry(this.sCountry);
        setSStreamKey(this.sStreamKey);
    }
    /**
     * Takes every value as given; null strings are accepted, and writeTo then skips them.
     */
    public PresenterInfo(long lPresenterId, long lRoomId, String sName, int iSex, String sImageUrl, String sCountry, long sStreamKey) {
        setLPresenterId(lPresenterId);
        setLRoomId(lRoomId);
        setSName(sName);
        setISex(iSex);
        setSImageUrl(sImageUrl);
        setSCountry(sCountry);
        setSStreamKey(sStreamKey);
    }

    public long getLPresenterId() {
        return this.lPresenterId;
    }

    public void setLPresenterId(long lPresenterId) {
        this.lPresenterId = lPresenterId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public String getSCountry() {
        return this.sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public long getSStreamKey() {
        return this.sStreamKey;
    }

    public void setSStreamKey(long sStreamKey) {
        this.sStreamKey = sStreamKey;
    }


    /**
     * Checks that the classes match exactly, then compares all seven fields in declaration order;
     * the trailing true only closes the chain.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        PresenterInfo other = (PresenterInfo)obj;

        return (
                   JceUtil.a(lPresenterId, other.lPresenterId) &&
                   JceUtil.a(lRoomId, other.lRoomId) &&
                   JceUtil.a(sName, other.sName) &&
                   JceUtil.a(iSex, other.iSex) &&
                   JceUtil.a(sImageUrl, other.sImageUrl) &&
                   JceUtil.a(sCountry, other.sCountry) &&
                   JceUtil.a(sStreamKey, other.sStreamKey) &&
            true );
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone copies the fields shallowly, but every field is a primitive or an immutable
     * String, so the copy can be changed without affecting the original.
     */
    @Override
    public Object clone() {
        Object o = null ;
        try { 
            o = super.clone();
        } catch (CloneNotSupportedException e) {}

        return o;
    }

    /**
     * The three strings are handed over only when non-null. The two ids, iSex and sStreamKey go
     * out unconditionally under 0, 1, 3 and 6, so even with all strings null, four values reach
     * the stream.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(lPresenterId, 0);
        _os.a(lRoomId, 1);
        
        if (null != sName) {
            _os.c(sName, 2);
        }
        
        _os.a(iSex, 3);
        
        if (null != sImageUrl) {
            _os.c(sImageUrl, 4);
        }
        
        if (null != sCountry) {
            _os.c(sCountry, 5);
        }
        
        _os.a(sStreamKey, 6);
    }
    

    /**
     * Reads the same seven numbers back in order. The numeric reads pass the current value in
     * along with the number, while the three string reads pass only the number.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setLPresenterId(_is.a(lPresenterId, 0, false));
        setLRoomId(_is.a(lRoomId, 1, false));
        setSName(_is.a(2, false));
        setISex(_is.a(iSex, 3, false));
        setSImageUrl(_is.a(4, false));
        setSCountry(_is.a(5, false));
        setSStreamKey(_is.a(sStreamKey, 6, false));
    }

    /**
     * Appends all seven fields by name to the builder at the given nesting level, in the same
     * order as their numbers.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lPresenterId, "lPresenterId");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(sName, "sName");
        _ds.a(iSex, "iSex");
        _ds.a(sImageUrl, "sImageUrl");
        _ds.a(sCountry, "sCountry");
        _ds.a(sStreamKey, "sStreamKey");
    }

    public String className() {
        return "Nimo.PresenterInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PresenterInfo";
    }
}
