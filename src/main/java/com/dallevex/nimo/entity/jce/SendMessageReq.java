/*
 * Holds one chat-send request as a JceStruct: the sender, the room, the text and its formatting,
 * the users marked with @, sender details, a version number and a String-to-String map. writeTo
 * puts these thirteen fields on a JceOutputStream, and readFrom asks for the same tags 0 to 12 in
 * the same order, filling most fields through their setters. The struct, list and map fields are
 * read with the help of static template objects. readFrom builds each template on its first call
 * and shares it with every later call on any instance.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import com.calnorel.wup.nimobase.ContentFormat;
import com.calnorel.wup.nimobase.UidNickName;
import com.calnorel.wup.nimobase.UserId;
import com.duowan.NimoStreamer.BulletFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 发送消息请求
 */
public final class SendMessageReq extends JceStruct
        implements Cloneable {
    /**
     * Templates for readFrom, shared by every instance. Each starts null, is built the first time
     * readFrom reaches it, and is then reused unchanged.
     */
    static UserId cache_user;
    static ArrayList<UidNickName> cache_vAtSomeone;
    static ContentFormat cache_tFormat;
    static BulletFormat cache_tBulletFormat;

    /**
     * 消息类别
     */
    public int iMsgCategory;

    /**
     * 用户标识
     */
    public UserId user = null;

    /**
     * 房间ID
     */
    public long lRoomId = 0L;

    /**
     * 发送的消息内容
     */
    public String sContent = "";

    /**
     * 消息展示形式
     */
    public int iShowMode = 0;

    /**
     * 内容格式
     */
    public ContentFormat tFormat = null;

    /**
     * 弹幕格式
     */
    public BulletFormat tBulletFormat = null;

    /**
     * 被@的用户昵称
     */
    public ArrayList<UidNickName> vAtSomeone = null;

    public long lPid = 0L;

    public String sNickName = "";

    public int iGender = 0;
    /**
     * iVersion and mExtraData have no getters or setters, and neither constructor touches them.
     * They get values only by direct assignment or from readFrom, and they travel as tags 11 and
     * 12.
     */
    public int iVersion = 0;
    public Map<String, String> mExtraData = null;
    /**
     * Template for tag 12. It is declared apart from the other caches but is built the same lazy
     * way, inside readFrom.
     */
    static Map<String, String> cache_mExtraData;

    /**
     * Each setter gets the field's own initial value, so the object keeps the declared defaults:
     * null for user, both formats, the list and the map, empty strings, and 0 for the numbers.
     * iMsgCategory has no initializer, so it holds the Java default of 0.
     */
    public SendMessageReq() {
        setUser(this.user);
        setLRoomId(this.lRoomId);
        setSContent(this.sContent);
        setIShowMode(this.iShowMode);
        setTFormat(this.tFormat);
        setTBulletFormat(this.tBulletFormat);
        setVAtSomeone(this.vAtSomeone);
        setLPid(this.lPid);
        setSNickName(this.sNickName);
        setIGender(this.iGender);
        setIMsgCategory(this.iMsgCategory);
    }

    /**
     * Sets eleven fields in the same order as the no-argument constructor. iVersion stays 0 and
     * mExtraData stays null. The argument order is not the tag order: iMsgCategory is the last
     * argument here and is written as tag 10.
     */
    public SendMessageReq(UserId user, long lRoomId, String sContent, int iShowMode, ContentFormat tFormat, BulletFormat tBulletFormat, ArrayList<UidNickName> vAtSomeone, long lPid, String sNickName, int iGender, int iMsgCategory) {
        setUser(user);
        setLRoomId(lRoomId);
        setSContent(sContent);
        setIShowMode(iShowMode);
        setTFormat(tFormat);
        setTBulletFormat(tBulletFormat);
        setVAtSomeone(vAtSomeone);
        setLPid(lPid);
        setSNickName(sNickName);
        setIGender(iGender);
        setIMsgCategory(iMsgCategory);
    }

    public int getIMsgCategory() {
        return this.iMsgCategory;
    }

    public void setIMsgCategory(int iMsgCategory) {
        this.iMsgCategory = iMsgCategory;
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSContent() {
        return this.sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public int getIShowMode() {
        return this.iShowMode;
    }

    public void setIShowMode(int iShowMode) {
        this.iShowMode = iShowMode;
    }

    public ContentFormat getTFormat() {
        return this.tFormat;
    }

    public void setTFormat(ContentFormat tFormat) {
        this.tFormat = tFormat;
    }

    public BulletFormat getTBulletFormat() {
        return this.tBulletFormat;
    }

    public void setTBulletFormat(BulletFormat tBulletFormat) {
        this.tBulletFormat = tBulletFormat;
    }

    public ArrayList<UidNickName> getVAtSomeone() {
        return this.vAtSomeone;
    }

    public void setVAtSomeone(ArrayList<UidNickName> vAtSomeone) {
        this.vAtSomeone = vAtSomeone;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public int getIGender() {
        return this.iGender;
    }

    public void setIGender(int iGender) {
        this.iGender = iGender;
    }

    /**
     * Compares all thirteen fields, treating two nulls as equal. The classes must match exactly.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass instead of instanceof, so the argument's runtime class must be exactly
        // SendMessageReq. Because the class is final, any SendMessageReq reference passes this
        // test.
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        SendMessageReq other = (SendMessageReq) o;

        return (JceUtil.a(this.user, other.user)) && (JceUtil.a(this.lRoomId, other.lRoomId)) && (JceUtil.a((Object) this.sContent, (Object) other.sContent)) && (JceUtil.a(this.iShowMode, other.iShowMode)) && (JceUtil.a(this.tFormat, other.tFormat)) && (JceUtil.a(this.tBulletFormat, other.tBulletFormat)) && (JceUtil.a((Object) this.vAtSomeone, (Object) other.vAtSomeone)) && (JceUtil.a(this.lPid, other.lPid)) && (JceUtil.a((Object) this.sNickName, (Object) other.sNickName)) && (JceUtil.a(this.iGender, other.iGender)) && (JceUtil.a(this.iMsgCategory, other.iMsgCategory) && JceUtil.a(this.iVersion, other.iVersion) && JceUtil.a(this.mExtraData, other.mExtraData));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    /**
     * Tags 0 to 12 must match the ones in readFrom. iMsgCategory is declared first but is written
     * last, as tag 10. Null reference fields are left out of the stream entirely. The numeric
     * fields are always written, even when zero.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.user) {
            _os.a(this.user, 0);
        }
        _os.a(this.lRoomId, 1);
        if (null != this.sContent) {
            _os.c(this.sContent, 2);
        }
        _os.a(this.iShowMode, 3);
        if (null != this.tFormat) {
            _os.a(this.tFormat, 4);
        }
        if (null != this.tBulletFormat) {
            _os.a(this.tBulletFormat, 5);
        }
        if (null != this.vAtSomeone) {
            _os.a(this.vAtSomeone, 6);
        }
        _os.a(this.lPid, 7);
        if (null != this.sNickName) {
            _os.c(this.sNickName, 8);
        }
        _os.a(this.iGender, 9);
        _os.a(this.iMsgCategory, 10);
        _os.a(this.iVersion, 11);
        if (this.mExtraData != null) {
            _os.a(this.mExtraData, 12);
        }
    }

    /**
     * Asks for tags 0 through 12 in the same order that writeTo writes them. Every read call
     * passes false as its last argument.
     */
    public void readFrom(JceInputStream _is) {
        // Only the first call on any instance builds this UserId. Later calls reuse the same
        // object.
        if (null == cache_user) {
            cache_user = new UserId();
        }
        setUser((UserId) _is.b(cache_user, 0, false));

        // Each primitive read passes the field's current value along with its tag. On a freshly
        // constructed object that value is the declared default, 0 for lRoomId.
        setLRoomId(_is.a(this.lRoomId, 1, false));

        // String reads pass only the tag and the flag, with no current value.
        setSContent(_is.a(2, false));

        setIShowMode(_is.a(this.iShowMode, 3, false));

        if (null == cache_tFormat) {
            cache_tFormat = new ContentFormat();
        }
        setTFormat((ContentFormat) _is.b(cache_tFormat, 4, false));

        if (null == cache_tBulletFormat) {
            cache_tBulletFormat = new BulletFormat();
        }
        setTBulletFormat((BulletFormat) _is.b(cache_tBulletFormat, 5, false));

        // The list template is not empty. It holds one fresh UidNickName, which is created once
        // together with the list.
        if (null == cache_vAtSomeone) {
            cache_vAtSomeone = new ArrayList();
            UidNickName _tmp_cache_vAtSomeone = new UidNickName();
            cache_vAtSomeone.add(_tmp_cache_vAtSomeone);
        }
        // This is a raw ArrayList cast, so the element type is not checked here, and setVAtSomeone
        // stores whatever list the call returns.
        setVAtSomeone((ArrayList) _is.a((Object) cache_vAtSomeone, 6, false));

        setLPid(_is.a(this.lPid, 7, false));

        setSNickName(_is.a(8, false));

        setIGender(_is.a(this.iGender, 9, false));

        setIMsgCategory(_is.a(this.iMsgCategory, 10, false));
        // Assigned directly because iVersion has no setter. The effect matches the setter-based
        // lines above, since those setters do nothing but assign.
        this.iVersion = _is.a(this.iVersion, 11, false);
        // Built lazily like the other templates, as a HashMap holding one String key and one
        // String value.
        if (cache_mExtraData == null) {
            cache_mExtraData = new HashMap<>();
            cache_mExtraData.put("", "");
        }
        // An unchecked cast to Map<String, String>, so entry types are not verified at this point.
        this.mExtraData = (Map<String, String>) _is.a((Object) cache_mExtraData, 12, false);
    }

    /**
     * Labels all thirteen fields with their Java names, in tag order 0 to 12, and passes _level
     * unchanged to the JceDisplayer.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.user, "user");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.sContent, "sContent");
        _ds.a(this.iShowMode, "iShowMode");
        _ds.a(this.tFormat, "tFormat");
        _ds.a(this.tBulletFormat, "tBulletFormat");
        _ds.a(this.vAtSomeone, "vAtSomeone");
        _ds.a(this.lPid, "lPid");
        _ds.a(this.sNickName, "sNickName");
        _ds.a(this.iGender, "iGender");
        _ds.a(this.iMsgCategory, "iMsgCategory");
        _ds.a(this.iVersion, "iVersion");
        _ds.a(this.mExtraData, "mExtraData");
    }

    /**
     * className returns a short name. fullClassName returns the same name with a com.duowan
     * prefix. Neither matches this class's own Java package.
     */
    public String className() {
        return "Nimo.SendMessageReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SendMessageReq";
    }

}
