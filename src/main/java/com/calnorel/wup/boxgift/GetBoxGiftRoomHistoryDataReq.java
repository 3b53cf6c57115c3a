/*
 * A request struct carrying a nested UserId at JCE tag 0, lRoomId at tag 1 and iReqSourceType at
 * tag 2. readFrom decodes the UserId through a lazily built static prototype shared by all
 * instances. writeTo leaves out tag 0 when tUserId is null and always writes the two primitives.
 */
package com.calnorel.wup.boxgift;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 * 盲盒礼物历史请求包
 */
public class GetBoxGiftRoomHistoryDataReq extends JceStruct implements Cloneable
{
    /**
     * tUserId starts null, so a default request written out carries only tags 1 and 2.
     */
    public GetBoxGiftRoomHistoryDataReq()
    {
        tUserId = null;
        lRoomId = 0L;
        iReqSourceType = 0;
    }

    public GetBoxGiftRoomHistoryDataReq(UserId tUserId, long lRoomId, int iReqSourceType) {
        this.tUserId = tUserId;
        this.lRoomId = lRoomId;
        this.iReqSourceType = iReqSourceType;
    }

    public String className() {
        return "Nimo.GetBoxGiftRoomHistoryDataReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetBoxGiftRoomHistoryDataReq";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The shared prototype tells the reader which struct type tag 0 holds; it is created on
        // the first read only.
        if (null == GetBoxGiftRoomHistoryDataReq.cache_tUserId) {
            GetBoxGiftRoomHistoryDataReq.cache_tUserId = new UserId();
        }
        this.tUserId = (UserId) _is.read(GetBoxGiftRoomHistoryDataReq.cache_tUserId, 0, false);
        // Current values serve as defaults, so a missing tag 1 or 2 leaves lRoomId or
        // iReqSourceType unchanged.
        this.lRoomId = _is.read(lRoomId, 1, false);
        this.iReqSourceType = _is.read(iReqSourceType, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iReqSourceType, "iReqSourceType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GetBoxGiftRoomHistoryDataReq t = (GetBoxGiftRoomHistoryDataReq) o;
        return JceUtil.equals(this.tUserId, t.tUserId) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.iReqSourceType, t.iReqSourceType);
    }

    @Override
    public int hashCode() {
        // Per-field hashes a, b, c fold to ((31 + a) * 31 + b) * 31 + c, so the slot order
        // matters.
        int[] _array = new int[3];
        _array[0] = JceUtil.hashCode(tUserId);
        _array[1] = JceUtil.hashCode(lRoomId);
        _array[2] = JceUtil.hashCode(iReqSourceType);
        return Arrays.hashCode(_array);
    }

    /**
     * Shallow copy: the clone and the original share one UserId object, so changing its fields
     * affects both.
     */
    @Override
    public Object clone() {
        Object o = null;
        try{
            o = super.clone();
        }catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lRoomId, 1);
        _os.write(this.iReqSourceType, 2);
    }

    public UserId tUserId;
    public long lRoomId;
    public int iReqSourceType;
    static UserId cache_tUserId;
}
