/*
 * Holds the reply to a batch invitation, made of a session id, a client context map and
 * mpFailedMsg, which maps long keys to message strings. Serialization follows the same scheme as
 * the request. writeTo passes each non-null field with a number from 0 to 2, and readFrom reads
 * those numbers back using lazily built static sample maps. The Parcelable path wraps the writeTo
 * bytes in a single byte array. equals, hashCode and display cover the three fields in order.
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
 * 批量邀请回包，异常信息在mpFailedMsg
 */
public class LinkMicInviteUserBatchRsp extends JceStruct implements Parcelable, Cloneable {
/**
 *应答session ID
 */
    public String sSessionId = "";
/**
 *客户端上下文数据
 */
    public Map<String, String> mpClientData = null;
/**
 * 错误消息
 */
    public Map<Long, String> mpFailedMsg = null;

    /**
     * Re-applies the initializers, leaving both maps null and sSessionId empty.
     */
    public LinkMicInviteUserBatchRsp() {
		setSSessionId(sSessionId);
		setMpClientData(mpClientData);
		setMpFailedMsg(mpFailedMsg);
    }

    /**
     * Keeps the caller's map references, and nothing is copied.
     */
    public LinkMicInviteUserBatchRsp(String sSessionId, Map<String, String> mpClientData, Map<Long, String> mpFailedMsg) {
		setSSessionId(sSessionId);
		setMpClientData(mpClientData);
		setMpFailedMsg(mpFailedMsg);
    }

    public String getSSessionId() {
        return sSessionId;
    }

    public void setSSessionId(String sSessionId) {
        this.sSessionId = sSessionId;
    }

    public Map<String, String> getMpClientData() {
        return mpClientData;
    }

    public void setMpClientData(Map<String, String> mpClientData) {
        this.mpClientData = mpClientData;
    }

    public Map<Long, String> getMpFailedMsg() {
        return mpFailedMsg;
    }

    public void setMpFailedMsg(Map<Long, String> mpFailedMsg) {
        this.mpFailedMsg = mpFailedMsg;
    }


    /**
     * All three fields must match through JceUtil, and the runtime classes must be identical.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        LinkMicInviteUserBatchRsp that = (LinkMicInviteUserBatchRsp) o;

        return JceUtil.a(sSessionId, that.sSessionId) &&
                JceUtil.a(mpClientData, that.mpClientData) &&
                JceUtil.a(mpFailedMsg, that.mpFailedMsg);
    }

    /**
     * Uses the same three fields in the same order as equals, so equal instances hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(sSessionId),
                JceUtil.a(mpClientData),
                JceUtil.a(mpFailedMsg)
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
     * Numbering here starts at 0 with sSessionId, whereas in the request 0 is tId. Each type has
     * its own numbering, matched only by its own readFrom.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.sSessionId) {
            _os.c(this.sSessionId, 0);
        }
        if (null != this.mpClientData) {
            _os.a(this.mpClientData, 1);
        }
        if (null != this.mpFailedMsg) {
            _os.a(this.mpFailedMsg, 2);
        }

    }

    /**
     * Shared by all instances and calls; each map is created on the first readFrom and reused
     * afterwards.
     */
    static Map<String, String> cache_mpClientData;

    static Map<Long, String> cache_mpFailedMsg;

    @Override
    public void readFrom(JceInputStream _is) {
        setSSessionId(_is.a(0, false));
        if (null == cache_mpClientData) {
            cache_mpClientData = new HashMap<>();
            cache_mpClientData.put("", "");
        }
        setMpClientData((Map<String, String>) _is.a((Object) cache_mpClientData, 1, false));
        // The failed-message sample uses the Long key 0L with an empty string, matching the
        // Map<Long, String> type of the field.
        if (null == cache_mpFailedMsg) {
            cache_mpFailedMsg = new HashMap<>();
            cache_mpFailedMsg.put(0L, "");
        }
        // The result is cast to Map<Long, String> without a runtime element check, so its entries
        // are typed only by this cast.
        setMpFailedMsg((Map<Long, String>) _is.a((Object) cache_mpFailedMsg, 2, false));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sSessionId, "sSessionId");
        _ds.a(this.mpClientData, "mpClientData");
        _ds.a(this.mpFailedMsg, "mpFailedMsg");
    }

    /**
     * Applies the same byte-array wrapping as the other structs, and CREATOR.readFromParcel
     * reverses it.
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
        return "HYCOMM.LinkMicInviteUserBatchRsp";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicInviteUserBatchRsp";
    }

    /**
     * Creates a default response and fills it through readFrom from the bytes written by
     * writeToParcel.
     */
    public static final Creator<LinkMicInviteUserBatchRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newArrayOf(i);

        }

        public LinkMicInviteUserBatchRsp readFromParcel(Parcel in) {
            byte[] _b = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(_b);
            LinkMicInviteUserBatchRsp _t = new LinkMicInviteUserBatchRsp();
            _t.readFrom(is);
            return _t;
        }

        public LinkMicInviteUserBatchRsp[] newArrayOf(int i) {
            return new LinkMicInviteUserBatchRsp[i];
        }
    };
}
