/*
 * Holds a batch invitation request made of the caller's BizUserId, an app id, a client context
 * map, a session id, a list of LinkMicInvitedUserInfo entries and a language string. writeTo
 * passes each non-null field to the output stream with a fixed number from 0 to 5. readFrom asks
 * the input stream for the same numbers in the same order, so the two methods must change
 * together. Android Parcel transport reuses this path: writeToParcel stores the writeTo bytes as
 * one byte array, and CREATOR rebuilds an instance from them through readFrom. equals, hashCode
 * and display all walk the six fields in declared order.
 */
package com.dallevex.live.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 批量邀请接口
 */
public class LinkMicInviteUserBatchReq extends JceStruct implements Parcelable, Cloneable {

    public BizUserId tId = null;
    public String sAppId = "";
    public Map<String, String> mpClientData = null;
    public String sSessionId = "";
    public ArrayList<LinkMicInvitedUserInfo> vUserInfo = null;
    public String sLang = "";

    /**
     * Re-applies each field's initializer through its setter, so a new instance starts with tId,
     * mpClientData and vUserInfo null and the three strings empty.
     */
    public LinkMicInviteUserBatchReq() {
        setTId(tId);
        setSAppId(sAppId);
        setMpClientData(mpClientData);
        setSSessionId(sSessionId);
        setVUserInfo(vUserInfo);
        setSLang(sLang);
    }

    /**
     * The setters store the given references as they are, so the map and list are shared with the
     * caller rather than copied.
     */
    public LinkMicInviteUserBatchReq(BizUserId tId, String sAppId, Map<String, String> mpClientData, String sSessionId, ArrayList<LinkMicInvitedUserInfo> vUserInfo, String sLang) {
        setTId(tId);
        setSAppId(sAppId);
        setMpClientData(mpClientData);
        setSSessionId(sSessionId);
        setVUserInfo(vUserInfo);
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

    public String getSSessionId() {
        return sSessionId;
    }

    public void setSSessionId(String sSessionId) {
        this.sSessionId = sSessionId;
    }

    public ArrayList<LinkMicInvitedUserInfo> getVUserInfo() {
        return vUserInfo;
    }

    public void setVUserInfo(ArrayList<LinkMicInvitedUserInfo> vUserInfo) {
        this.vUserInfo = vUserInfo;
    }

    public String getSLang() {
        return sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }


    /**
     * All six fields must match pairwise through JceUtil, and the getClass comparison means an
     * instance of a subclass never equals an instance of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        LinkMicInviteUserBatchReq that = (LinkMicInviteUserBatchReq) o;

        return JceUtil.a(tId, that.tId) &&
                JceUtil.a(sAppId, that.sAppId) &&
                JceUtil.a(mpClientData, that.mpClientData) &&
                JceUtil.a(sSessionId, that.sSessionId) &&
                JceUtil.a(vUserInfo, that.vUserInfo) &&
                JceUtil.a(sLang, that.sLang);
    }

    /**
     * Builds one int per field, in the same order equals compares them, then hashes that array; a
     * field added to equals needs an entry here as well.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(tId),
                JceUtil.a(sAppId),
                JceUtil.a(mpClientData),
                JceUtil.a(sSessionId),
                JceUtil.a(vUserInfo),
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
     * A null field is not passed to the stream at all, while every non-null field goes out with
     * its own number.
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
        if (null != this.sSessionId) {
            _os.c(this.sSessionId, 3);
        }
        if (null != this.vUserInfo) {
            _os.a(this.vUserInfo, 4);
        }
        if (null != this.sLang) {
            _os.c(this.sLang, 5);
        }

    }

    /**
     * Static sample objects shared by every instance and every call; readFrom creates each one on
     * first use and then reuses it.
     */
    static BizUserId cache_tId;

    static ArrayList<LinkMicInvitedUserInfo> cache_vUserInfo;

    static Map<String, String> cache_mpClientData;

    @Override
    public void readFrom(JceInputStream _is) {
        // The sample is handed to the stream call together with field number 0, the same number
        // writeTo uses for tId.
        if (null == cache_tId) {
            cache_tId = new BizUserId();
        }
        setTId((BizUserId) _is.b(cache_tId, 0, false));
        setSAppId(_is.a(1, false));
        // The sample map is created once, with a single entry whose key and value are both empty
        // strings.
        if (null == cache_mpClientData) {
            cache_mpClientData = new HashMap<>();
            cache_mpClientData.put("", "");
        }
        setMpClientData((Map<String, String>) _is.a((Object) cache_mpClientData, 2, false));
        setSSessionId(_is.a(3, false));
        // The sample list is created once, holding one default-constructed LinkMicInvitedUserInfo.
        if (null == cache_vUserInfo) {
            cache_vUserInfo = new ArrayList<>();
            LinkMicInvitedUserInfo _var_vUserInfo = new LinkMicInvitedUserInfo();
            cache_vUserInfo.add(_var_vUserInfo);
        }
        setVUserInfo((ArrayList<LinkMicInvitedUserInfo>) _is.a((Object) cache_vUserInfo, 4, false));
        setSLang(_is.a(5, false));

    }

    /**
     * Appends each field with its name to the builder at nesting level _level, in declared order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.sAppId, "sAppId");
        _ds.a(this.mpClientData, "mpClientData");
        _ds.a(this.sSessionId, "sSessionId");
        _ds.a(this.vUserInfo, "vUserInfo");
        _ds.a(this.sLang, "sLang");
    }

    /**
     * Serializes through writeTo into a new JceOutputStream and writes the whole result as one
     * byte array, which CREATOR.readFromParcel reads back.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.b());
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HYCOMM.LinkMicInviteUserBatchReq";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicInviteUserBatchReq";
    }

    /**
     * Rebuilds instances from parcels written by writeToParcel.
     */
    public static final Creator<LinkMicInviteUserBatchReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newArrayOf(i);
        }

        // Reads the byte array, loads it into a new JceInputStream and fills a default-constructed
        // instance through readFrom.
        public LinkMicInviteUserBatchReq readFromParcel(Parcel in) {
            byte[] _b = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(_b);
            LinkMicInviteUserBatchReq _t = new LinkMicInviteUserBatchReq();
            _t.readFrom(is);
            return _t;
        }

        public LinkMicInviteUserBatchReq[] newArrayOf(int i) {
            return new LinkMicInviteUserBatchReq[i];
        }
    };
}
