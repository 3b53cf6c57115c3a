/*
 * Carries one session action request made of the caller's BizUserId, app id and client context, an
 * iAction code, the session id, the target's iPos and lOpUid, and a language string. writeTo
 * passes the eight fields with numbers 0 to 7. It skips null object fields, but the three
 * primitives are always passed. readFrom reads the same numbers in the same order. The iPos and
 * lOpUid pair matches the two fields of LinkMicInvitedUserInfo, here for a single target rather
 * than a list. Parcel transport, equals, hashCode and display follow the same pattern as the batch
 * request.
 */
package com.dallevex.live.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 互动连麦请求参数
 */
public class LinkMicSessionActionReq extends JceStruct implements Parcelable, Cloneable {
/**
 *业务用户标识
 */
    public BizUserId tId = null;
/**
 *业务AppId
 */
    public String sAppId = "";
/**
 *客户端为每次请求携带的上下文数据
 */
    public Map<String, String> mpClientData = null;
/**
 *行为
 */
    public int iAction = 0;
/**
 *会话sessionId
 */
    public String sSessionId = "";
/**
 *上麦邀请的位置
 */
    public int iPos = 0;
/**
 *被邀请的uid
 */
    public long lOpUid = 0L;
/**
 *访问语言
 */
    public String sLang = "";

    /**
     * Starts with tId and mpClientData null, the strings empty and all three numbers 0.
     */
    public LinkMicSessionActionReq() {
		setTId(tId);
		setSAppId(sAppId);
		setMpClientData(mpClientData);
		setIAction(iAction);
		setSSessionId(sSessionId);
		setIPos(iPos);
		setLOpUid(lOpUid);
		setSLang(sLang);
    }

    /**
     * Takes eight arguments in declared field order, and the setters store references without
     * copying.
     */
    public LinkMicSessionActionReq(BizUserId tId, String sAppId, Map<String, String> mpClientData, int iAction, String sSessionId, int iPos, long lOpUid, String sLang) {
		setTId(tId);
		setSAppId(sAppId);
		setMpClientData(mpClientData);
		setIAction(iAction);
		setSSessionId(sSessionId);
		setIPos(iPos);
		setLOpUid(lOpUid);
		setSLang(sLang);
    }

    public BizUserId getTId() {
        return tId;
    }

    public void setTId(BizUserId tId) {
        this.tId = tId;
    }

    public String getSAppId() {
        return sAppId;
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
    }

    public Map<String, String> getMpClientData() {
        return mpClientData;
    }

    public void setMpClientData(Map<String, String> mpClientData) {
        this.mpClientData = mpClientData;
    }

    public int getIAction() {
        return iAction;
    }

    public void setIAction(int iAction) {
        this.iAction = iAction;
    }

    public String getSSessionId() {
        return sSessionId;
    }

    public void setSSessionId(String sSessionId) {
        this.sSessionId = sSessionId;
    }

    public int getIPos() {
        return iPos;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    public long getLOpUid() {
        return lOpUid;
    }

    public void setLOpUid(long lOpUid) {
        this.lOpUid = lOpUid;
    }

    public String getSLang() {
        return sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }


    /**
     * Compares all eight fields, primitives included, after an exact class check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        LinkMicSessionActionReq that = (LinkMicSessionActionReq) o;

        return JceUtil.a(tId, that.tId) &&
                JceUtil.a(sAppId, that.sAppId) &&
                JceUtil.a(mpClientData, that.mpClientData) &&
                JceUtil.a(iAction, that.iAction) &&
                JceUtil.a(sSessionId, that.sSessionId) &&
                JceUtil.a(iPos, that.iPos) &&
                JceUtil.a(lOpUid, that.lOpUid) &&
                JceUtil.a(sLang, that.sLang);
    }

    /**
     * Uses one int per field, in the same order as equals.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(tId),
                JceUtil.a(sAppId),
                JceUtil.a(mpClientData),
                JceUtil.a(iAction),
                JceUtil.a(sSessionId),
                JceUtil.a(iPos),
                JceUtil.a(lOpUid),
                JceUtil.a(sLang)
        });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * After number 2 the numbering differs from the batch request: here 3 is iAction and 4 is the
     * session id, whereas the batch request puts the session id at 3. Bytes written by one type
     * therefore do not line up with the other type's readFrom.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        if (null != this.sAppId) {
            _os.c(this.sAppId, 1);
        }
        if (null != this.mpClientData) {
            _os.a(this.mpClientData, 2);
        }
        // iAction, iPos and lOpUid are primitives, so they are passed on every call, even when
        // they are 0.
        _os.a(this.iAction, 3);
        if (null != this.sSessionId) {
            _os.c(this.sSessionId, 4);
        }
        _os.a(this.iPos, 5);
        _os.a(this.lOpUid, 6);
        if (null != this.sLang) {
            _os.c(this.sLang, 7);
        }

    }

    /**
     * Static samples shared by all instances, built lazily on the first readFrom.
     */
    static BizUserId cache_tId;

    static Map<String, String> cache_mpClientData;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new BizUserId();
        }
        setTId((BizUserId) _is.b(cache_tId, 0, false));
        setSAppId(_is.a(1, false));
        // The sample map holds one entry with empty-string key and value and is created only once.
        if (null == cache_mpClientData) {
            cache_mpClientData = new HashMap<>();
            cache_mpClientData.put("", "");
        }
        setMpClientData((Map<String, String>) _is.a((Object) cache_mpClientData, 2, false));
        // As in LinkMicInvitedUserInfo, each primitive read passes the field's current value along
        // with its number.
        setIAction(_is.a(iAction, 3, false));
        setSSessionId(_is.a(4, false));
        setIPos(_is.a(iPos, 5, false));
        setLOpUid(_is.a(lOpUid, 6, false));
        setSLang(_is.a(7, false));

    }

    /**
     * Appends all eight fields with their names at nesting level _level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.sAppId, "sAppId");
        _ds.a(this.mpClientData, "mpClientData");
        _ds.a(this.iAction, "iAction");
        _ds.a(this.sSessionId, "sSessionId");
        _ds.a(this.iPos, "iPos");
        _ds.a(this.lOpUid, "lOpUid");
        _ds.a(this.sLang, "sLang");
    }

    /**
     * Serializes through writeTo and stores the result in the parcel as one byte array.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.b());
    }

    /**
     * Returns 0 because only a byte array is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HYCOMM.LinkMicSessionActionReq";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicSessionActionReq";
    }

    public static final Creator<LinkMicSessionActionReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newArrayOf(i);
        }

        // Loads the parcel's byte array into a new JceInputStream and fills a default-constructed
        // request through readFrom.
        public LinkMicSessionActionReq readFromParcel(Parcel in) {
            byte[] _b = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(_b);
            LinkMicSessionActionReq _t = new LinkMicSessionActionReq();
            _t.readFrom(is);
            return _t;
        }

        public LinkMicSessionActionReq[] newArrayOf(int i) {
            return new LinkMicSessionActionReq[i];
        }
    };
}
