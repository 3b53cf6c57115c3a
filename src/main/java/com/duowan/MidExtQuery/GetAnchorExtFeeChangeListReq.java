/*
 * Request record holding a UserId, a numeric uid, a list of strings and an ExtCommonRequest, moved
 * through the JCE stream classes and the Android Parcel. writeTo and readFrom use tags 0 to 3 in
 * field order and must stay matched. writeToParcel stores the bytes from writeTo, and CREATOR
 * rebuilds an instance from them through readFrom. equals, hashCode and display cover the same
 * four fields.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 查询主播扩展费用变更列表请求
 */
public class GetAnchorExtFeeChangeListReq extends JceStruct implements Parcelable,Cloneable{


    /**
     * Only re-stores the declared defaults, so tId, extUuids and request stay null and uid stays
     * 0.
     */
    public GetAnchorExtFeeChangeListReq() {
        setTId(tId);
        setUid(uid);
        setExtUuids(extUuids);
        setRequest(request);
    }

    /**
     * Keeps the caller's UserId, list and request objects as given, with no copying, so later
     * changes by the caller show up here.
     */
    public GetAnchorExtFeeChangeListReq(
          com.duowan.MidExtComm.UserId tId, 
          long uid, 
          ArrayList<String> extUuids, 
          com.duowan.MidExtComm.ExtCommonRequest request
    ) {
        setTId(tId);
        setUid(uid);
        setExtUuids(extUuids);
        setRequest(request);
    }

    /**
     * 用户标识
     */
    public com.duowan.MidExtComm.UserId getTId() {
        return tId;
    }
    public void setTId(com.duowan.MidExtComm.UserId tId) {
        this.tId = tId;
    }

    /**
     * 用户ID
     */
    public long getUid() {
        return uid;
    }
    public void setUid(long uid) {
        this.uid = uid;
    }

    public ArrayList<String> getExtUuids() {
        return extUuids;
    }
    public void setExtUuids(ArrayList<String> extUuids) {
        this.extUuids = extUuids;
    }

    /**
     * 请求
     */
    public com.duowan.MidExtComm.ExtCommonRequest getRequest() {
        return request;
    }
    public void setRequest(com.duowan.MidExtComm.ExtCommonRequest request) {
        this.request = request;
    }

    /**
     * Equal only for the exact same runtime class with all four fields matching through JceUtil;
     * the constant true just opens the && chain.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (getClass() != other.getClass())
            return false;
    	GetAnchorExtFeeChangeListReq o = (GetAnchorExtFeeChangeListReq) other;

        return (1 == 1)
                && JceUtil.a(tId, o.tId)
                && JceUtil.a(uid, o.uid)
                && JceUtil.a((Object) extUuids, (Object) o.extUuids)
                && JceUtil.a(request, o.request)
        ;
    }

    /**
     * Uses four slots in the same order as equals; the array size must grow with any new field, or
     * the extra store throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public int hashCode() {
        int[] hc = new int[4];
        int idx = 0;

        hc[idx++] = JceUtil.a(tId);
        hc[idx++] = JceUtil.a(uid);
        hc[idx++] = JceUtil.a(extUuids);
        hc[idx++] = JceUtil.a(request);
        return Arrays.hashCode(hc);
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    @Override
    public Object clone()  {
        Object o = null;
        try {
            o = (GetAnchorExtFeeChangeListReq) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Only uid is passed on every call. tId, extUuids and request are left out when null, so a
     * no-arg instance produces only tag 1.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.a(this.tId, 0);
        }
        _os.a(uid, 1);
        if (null != this.extUuids) {
            _os.a(this.extUuids, 2);
        }
        if (null != this.request) {
            _os.a(this.request, 3);
        }
    }

    /**
     * Shared samples for tags 0, 2 and 3: a UserId, a one-element String list and an
     * ExtCommonRequest. Each is made on the first readFrom and reused by every instance
     * afterwards.
     */
    @SuppressWarnings("unchecked")
    static com.duowan.MidExtComm.UserId cache_tId;
    static java.util.ArrayList<String> cache_extUuids;
    static com.duowan.MidExtComm.ExtCommonRequest cache_request;
    /**
     * The two struct fields go through a different stream call than uid and the list. Each is
     * given its cached sample and its result is cast back, and uid passes its current value along
     * with tag 1.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new com.duowan.MidExtComm.UserId();
        }
        this.setTId((com.duowan.MidExtComm.UserId) _is.b(cache_tId, 0, false));
        this.setUid(_is.a(this.uid, 1, false));
        if (null == cache_extUuids) {
            cache_extUuids = new java.util.ArrayList<String>();
            String tmp_extUuids = "";
            cache_extUuids.add(tmp_extUuids);
        }
        this.setExtUuids( (ArrayList<String>) _is.a((Object) cache_extUuids, 2, false));
        if (null == cache_request) {
            cache_request = new com.duowan.MidExtComm.ExtCommonRequest();
        }
        this.setRequest((com.duowan.MidExtComm.ExtCommonRequest) _is.b(cache_request, 3, false));
    }

    /**
     * Appends the four fields with their names to the builder at the given level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tId, "tId");
        _ds.a(uid, "uid");
        _ds.a(extUuids, "extUuids");
        _ds.a(request, "request");
    }


    /**
     * 用户标识
     */
    public com.duowan.MidExtComm.UserId tId = null;
    public long uid = 0L;
    public ArrayList<String> extUuids = null;
    public com.duowan.MidExtComm.ExtCommonRequest request = null;

    /**
     * Writes the struct as one byte array built by writeTo, which createFromParcel expects to be
     * the only content; flags is not used.
     */
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] byteArray = jos.b();
        _os.writeByteArray(byteArray);
    }
    public String className() {
        return "MidExtQuery.GetAnchorExtFeeChangeListReq";
    }
    /**
     * Reads the single byte array back, loads it into a new JceInputStream and fills a new no-arg
     * instance through readFrom.
     */
    public static final Parcelable.Creator<GetAnchorExtFeeChangeListReq> CREATOR = new Parcelable.Creator()
    {
        public Object createFromParcel(Parcel _is) {
            byte[] byteArray = _is.createByteArray();
            com.duowan.taf.jce.JceInputStream jis = new com.duowan.taf.jce.JceInputStream();
            jis.a(byteArray);
            GetAnchorExtFeeChangeListReq o = new GetAnchorExtFeeChangeListReq();
            o.readFrom(jis);
            return o;
        }
        public Object[] newArray(int size) {
            return new GetAnchorExtFeeChangeListReq[size];
        }
    };
    /**
     * Returns 0 because only a byte array is stored, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetAnchorExtFeeChangeListReq";
    }
}
