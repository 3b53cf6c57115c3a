/*
 * Holds a response describing a room's co-streaming state: room and user ids, a status, auto-join
 * and visibility flags, a timeout, a member cap, a list of McUser entries, queue figures and a
 * PresenterLinkInfo. Instances are filled either through the constructors and setters or by
 * readFrom, and writeTo emits them by numbering the fifteen fields with tags 0 to 14 in
 * declaration order. The two static cache fields are shared by every instance and are used only
 * inside readFrom. display prints the same fields, in the same order, under their field names.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import com.calnorel.wup.nimobase.McUser;

/**
 * /rsp结构体 连麦房间状态
 */
public final class GetRoomMcInfoRsp extends JceStruct implements Cloneable {

    /**
     * 当前房间id
     */
    public long lRoomId = 0;

    /**
     * 用户UID
     */
    public long lUid = 0;

    /**
     * 当前用户直播流名id
     */
    public long sStreamKey = 0;

    /**
     * 连麦状态
     */
    public int iStatus = 0;

    /**
     * 是否自动连麦
     */
    public boolean isAutoMc = true;

    /**
     * 连麦用户是否可见
     */
    public boolean isVisableMc = true;

    /**
     * 连麦超时设置
     */
    public int iTimeOut1 = 0;

    /**
     * 当前艺人直播间最大连麦数
     */
    public int iMaxMembers = 0;

    /**
     * 连麦用户列表
     */
    public ArrayList<McUser> vUserList = null;

    /**
     * 类型
     */
    public int iType = 0;

    /**
     * 其他信息
     */
    public String sJson = "";

    /**
     * 用户是否在等待连麦中 true:连麦等待中
     */
    public boolean bIsWait = true;

    /**
     * 当前连麦排队人数
     */
    public int iWaitsNum = 0;

    /**
     * 连麦展示状态
     */
    public int iShowState = 0;

    /**
     * 主播连麦信息
     */
    public PresenterLinkInfo tInfo = null;

    /**
     * Each setter is a plain store, so passing every field its own initializer keeps the declared
     * defaults: isAutoMc, isVisableMc and bIsWait start true, sJson starts as an empty string, and
     * vUserList and tInfo start null.
     */
    public GetRoomMcInfoRsp() {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setSStreamKey(this.sStreamKey);
        setIStatus(this.iStatus);
        setIsAutoMc(this.isAutoMc);
        setIsVisableMc(this.isVisableMc);
        setITimeOut1(this.iTimeOut1);
        setIMaxMembers(this.iMaxMembers);
        setVUserList(this.vUserList);
        setIType(this.iType);
        setSJson(this.sJson);
        setBIsWait(this.bIsWait);
        setIWaitsNum(this.iWaitsNum);
        setIShowState(this.iShowState);
        setTInfo(this.tInfo);
    }

    /**
     * Stores all fifteen arguments unchanged through the setters; null is accepted for vUserList,
     * sJson and tInfo, and writeTo then leaves those tags out.
     */
    public GetRoomMcInfoRsp(long lRoomId, long lUid, long sStreamKey, int iStatus, boolean isAutoMc, boolean isVisableMc, int iTimeOut1, int iMaxMembers, ArrayList<McUser> vUserList, int iType, String sJson, boolean bIsWait, int iWaitsNum, int iShowState, PresenterLinkInfo tInfo) {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSStreamKey(sStreamKey);
        setIStatus(iStatus);
        setIsAutoMc(isAutoMc);
        setIsVisableMc(isVisableMc);
        setITimeOut1(iTimeOut1);
        setIMaxMembers(iMaxMembers);
        setVUserList(vUserList);
        setIType(iType);
        setSJson(sJson);
        setBIsWait(bIsWait);
        setIWaitsNum(iWaitsNum);
        setIShowState(iShowState);
        setTInfo(tInfo);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getSStreamKey() {
        return this.sStreamKey;
    }

    public void setSStreamKey(long sStreamKey) {
        this.sStreamKey = sStreamKey;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public boolean getIsAutoMc() {
        return this.isAutoMc;
    }

    public void setIsAutoMc(boolean isAutoMc) {
        this.isAutoMc = isAutoMc;
    }

    public boolean getIsVisableMc() {
        return this.isVisableMc;
    }

    public void setIsVisableMc(boolean isVisableMc) {
        this.isVisableMc = isVisableMc;
    }

    public int getITimeOut1() {
        return this.iTimeOut1;
    }

    public void setITimeOut1(int iTimeOut1) {
        this.iTimeOut1 = iTimeOut1;
    }

    public int getIMaxMembers() {
        return this.iMaxMembers;
    }

    public void setIMaxMembers(int iMaxMembers) {
        this.iMaxMembers = iMaxMembers;
    }

    public ArrayList<McUser> getVUserList() {
        return this.vUserList;
    }

    public void setVUserList(ArrayList<McUser> vUserList) {
        this.vUserList = vUserList;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getSJson() {
        return this.sJson;
    }

    public void setSJson(String sJson) {
        this.sJson = sJson;
    }

    public boolean getBIsWait() {
        return this.bIsWait;
    }

    public void setBIsWait(boolean bIsWait) {
        this.bIsWait = bIsWait;
    }

    public int getIWaitsNum() {
        return this.iWaitsNum;
    }

    public void setIWaitsNum(int iWaitsNum) {
        this.iWaitsNum = iWaitsNum;
    }

    public int getIShowState() {
        return this.iShowState;
    }

    public void setIShowState(int iShowState) {
        this.iShowState = iShowState;
    }

    public PresenterLinkInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(PresenterLinkInfo tInfo) {
        this.tInfo = tInfo;
    }

    /**
     * Two objects are equal only when they have the same runtime class and all fifteen fields
     * match pairwise through JceUtil.a; the list and the string are passed cast to Object.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GetRoomMcInfoRsp t = (GetRoomMcInfoRsp) o;
        return (JceUtil.a(this.lRoomId, t.lRoomId) && JceUtil.a(this.lUid, t.lUid) && JceUtil.a(this.sStreamKey, t.sStreamKey) && JceUtil.a(this.iStatus, t.iStatus) && JceUtil.a(this.isAutoMc, t.isAutoMc) && JceUtil.a(this.isVisableMc, t.isVisableMc) && JceUtil.a(this.iTimeOut1, t.iTimeOut1) && JceUtil.a(this.iMaxMembers, t.iMaxMembers) && JceUtil.a((Object) this.vUserList, (Object) t.vUserList) && JceUtil.a(this.iType, t.iType) && JceUtil.a((Object) this.sJson, (Object) t.sJson) && JceUtil.a(this.bIsWait, t.bIsWait) && JceUtil.a(this.iWaitsNum, t.iWaitsNum) && JceUtil.a(this.iShowState, t.iShowState) && JceUtil.a(this.tInfo, t.tInfo));
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash value; this
     * still agrees with equals, since equal objects get the same hash.
     */
    public int hashCode() {
        try {
            throw new java.lang.Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The catch block is empty, so if super.clone throws CloneNotSupportedException this returns
     * null instead of propagating the exception.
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
     * Static and created lazily in readFrom, so one PresenterLinkInfo object is shared by all
     * instances and every later read.
     */
    static PresenterLinkInfo cache_tInfo;

    /**
     * Static like cache_tInfo; readFrom fills it once with a single McUser element and then reuses
     * it for every instance.
     */
    static ArrayList<McUser> cache_vUserList;

    /**
     * Tags here must match those in readFrom, field for field. Primitive fields are always
     * written, while vUserList (tag 8), sJson (tag 10) and tInfo (tag 14) are skipped when null.
     * For example, a default-constructed instance passes tags 0 to 7 and 9 to 13. It skips 8 and
     * 14 because vUserList and tInfo are null, while sJson is the non-null empty string.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lRoomId, 0);
        _os.a(this.lUid, 1);
        _os.a(this.sStreamKey, 2);
        _os.a(this.iStatus, 3);
        _os.a(this.isAutoMc, 4);
        _os.a(this.isVisableMc, 5);
        _os.a(this.iTimeOut1, 6);
        _os.a(this.iMaxMembers, 7);
        if (null != this.vUserList) {
            _os.a(this.vUserList, 8);
        }
        _os.a(this.iType, 9);
        if (null != this.sJson) {
            _os.c(this.sJson, 10);
        }
        _os.a(this.bIsWait, 11);
        _os.a(this.iWaitsNum, 12);
        _os.a(this.iShowState, 13);
        if (null != this.tInfo) {
            _os.a(this.tInfo, 14);
        }
    }

    /**
     * Reads the fields in tag order 0 to 14, each call taking false as its last argument, and
     * routes every result through its setter; for primitive fields the current field value is
     * passed in alongside the tag.
     */
    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.a(this.lRoomId, 0, false));
        setLUid(_is.a(this.lUid, 1, false));
        setSStreamKey(_is.a(this.sStreamKey, 2, false));
        setIStatus(_is.a(this.iStatus, 3, false));
        setIsAutoMc(_is.a(this.isAutoMc, 4, false));
        setIsVisableMc(_is.a(this.isVisableMc, 5, false));
        setITimeOut1(_is.a(this.iTimeOut1, 6, false));
        setIMaxMembers(_is.a(this.iMaxMembers, 7, false));
        // The list cache is created only on the first call across all instances, seeded with one
        // new McUser, and then passed at tag 8 on every read.
        if (null == cache_vUserList) {
            cache_vUserList = new ArrayList<McUser>();
            cache_vUserList.add(new McUser());
        }
        setVUserList((ArrayList<McUser>) _is.a((Object) cache_vUserList, 8, false));
        setIType(_is.a(this.iType, 9, false));
        // Unlike the other reads, the string at tag 10 is requested without passing the current
        // sJson value.
        setSJson(_is.a(10, false));
        setBIsWait(_is.a(this.bIsWait, 11, false));
        setIWaitsNum(_is.a(this.iWaitsNum, 12, false));
        setIShowState(_is.a(this.iShowState, 13, false));
        // Same once-only creation as the list cache; the shared PresenterLinkInfo is passed at tag
        // 14 and the result is cast back before being stored.
        if (null == cache_tInfo) {
            cache_tInfo = new PresenterLinkInfo();
        }
        setTInfo((PresenterLinkInfo) _is.b(cache_tInfo, 14, false));
    }

    /**
     * Writes the fifteen fields into the given builder through a JceDisplayer built from the
     * builder and level, labelling each with its field name in declaration order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lUid, "lUid");
        _ds.a(this.sStreamKey, "sStreamKey");
        _ds.a(this.iStatus, "iStatus");
        _ds.a(this.isAutoMc, "isAutoMc");
        _ds.a(this.isVisableMc, "isVisableMc");
        _ds.a(this.iTimeOut1, "iTimeOut1");
        _ds.a(this.iMaxMembers, "iMaxMembers");
        _ds.a(this.vUserList, "vUserList");
        _ds.a(this.iType, "iType");
        _ds.a(this.sJson, "sJson");
        _ds.a(this.bIsWait, "bIsWait");
        _ds.a(this.iWaitsNum, "iWaitsNum");
        _ds.a(this.iShowState, "iShowState");
        _ds.a(this.tInfo, "tInfo");
    }

    /**
     * Returns a fixed name whose Nimo prefix is not taken from the Java package
     * com.duowan.NimoStreamer; fullClassName below likewise returns the fixed com.duowan.Nimo
     * form.
     */
    public String className() {
        return "Nimo.GetRoomMcInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetRoomMcInfoRsp";
    }
}
