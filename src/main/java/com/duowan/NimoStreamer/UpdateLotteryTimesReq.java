/*
 * Carries a request to change a user's lottery count: the user, a count (the field comment says
 * add or deduct), an order batch id, a lottery type, an origin and a detail string. writeTo sends
 * these under tags 0 to 5, and readFrom reads the same tags back. display and equals go over the
 * same six fields. Reading the nested UserId goes through a static template object, cache_tUser,
 * which every instance of this class shares.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class UpdateLotteryTimesReq extends JceStruct implements Cloneable{

    /**
     * tUser starts as null here, unlike the two strings, which start empty; the setter calls leave
     * every default unchanged.
     */
    public UpdateLotteryTimesReq() {
        setTUser(this.tUser);
        setITimes(this.iTimes);
        setSOrderBatchId(this.sOrderBatchId);
        setILotteryType(this.iLotteryType);
        setIOrigin(this.iOrigin);
        setSDetail(this.sDetail);
    }

    public UpdateLotteryTimesReq(UserId tUser, int iTimes, String sOrderBatchId, int iLotteryType, int iOrigin, String sDetail) {
        setTUser(tUser);
        setITimes(iTimes);
        setSOrderBatchId(sOrderBatchId);
        setILotteryType(iLotteryType);
        setIOrigin(iOrigin);
        setSDetail(sDetail);
    }

    public String className() {
        return "Nimo.UpdateLotteryTimesReq";
    }

    /**
     * 用户
     */
    public UserId tUser = null;

    /**
     * 增加次数 或 扣次数
     */
    public int iTimes = 0;
    /**
     * 订单批次ID
     */
    public String sOrderBatchId = "";
    /**
     *  类型
     */
    public int iLotteryType = 0;
    /**
     * 操作来源
     */
    public int iOrigin = 0;
    /**
     * 详情
     */
    public String sDetail = "";

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    /**
     * 用户         <br>
     */
    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }


    public UserId getTUser() {
        return this.tUser;
    }

    /**
     * 增加次数 或 扣次数           <br>
     */
    public void setITimes(int iTimes) {
        this.iTimes = iTimes;
    }


    public int getITimes() {
        return this.iTimes;
    }

    /**
     * 订单批次ID            <br>
     */
    public void setSOrderBatchId(String sOrderBatchId) {
        this.sOrderBatchId = sOrderBatchId;
    }


    public String getSOrderBatchId() {
        return this.sOrderBatchId;
    }

    /**
     *  类型           <br>
     */
    public void setILotteryType(int iLotteryType) {
        this.iLotteryType = iLotteryType;
    }


    public int getILotteryType() {
        return this.iLotteryType;
    }

    /**
     * 操作来源           <br>
     */
    public void setIOrigin(int iOrigin) {
        this.iOrigin = iOrigin;
    }


    public int getIOrigin() {
        return this.iOrigin;
    }

    /**
     * 详情           <br>
     */
    public void setSDetail(String sDetail) {
        this.sDetail = sDetail;
    }


    public String getSDetail() {
        return this.sDetail;
    }

    public void writeTo(JceOutputStream _os) {
        // tUser, sOrderBatchId and sDetail are each skipped when null, so tags 0, 2 and 5 may be
        // missing from the output; iTimes, iLotteryType and iOrigin are always handed over.
        if (null != this.tUser) {
            _os.a(this.tUser, 0);
        }
        _os.a(this.iTimes, 1);
        if (null != this.sOrderBatchId) {
            _os.c(this.sOrderBatchId, 2);
        }
        _os.a(this.iLotteryType, 3);
        _os.a(this.iOrigin, 4);
        if (null != this.sDetail) {
            _os.c(this.sDetail, 5);
        }
    }

    public String fullClassName() {
        return "com.duowan.Nimo.UpdateLotteryTimesReq";
    }

    /**
     * Template for reading tag 0; it is created on the first readFrom call of any instance and
     * then kept and shared by the whole class.
     */
    static UserId cache_tUser;

    public void readFrom(JceInputStream _is) {
        // Lazily creates the template so the first read has a UserId to pass in; every later read
        // reuses that same object.
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        // The stream call returns an Object, which is cast back to UserId before being stored
        // through the setter.
        this.setTUser((UserId) _is.b(cache_tUser, 0, false));
        this.setITimes(_is.a(this.iTimes, 1, false));
        // Unlike the numeric fields, the string reads pass no current value, only the tag and the
        // flag.
        this.setSOrderBatchId(_is.a(2, false));
        this.setILotteryType(_is.a(this.iLotteryType, 3, false));
        this.setIOrigin(_is.a(this.iOrigin, 4, false));
        this.setSDetail(_is.a(5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.iTimes, "iTimes");
        _ds.a(this.sOrderBatchId, "sOrderBatchId");
        _ds.a(this.iLotteryType, "iLotteryType");
        _ds.a(this.iOrigin, "iOrigin");
        _ds.a(this.sDetail, "sDetail");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        UpdateLotteryTimesReq t = (UpdateLotteryTimesReq) o;
        // tUser goes through the same JceUtil.a helper as the other fields, and the strings are
        // cast to Object to select that form; one mismatch ends the chain early.
        return (JceUtil.a(this.tUser, t.tUser) && JceUtil.a(this.iTimes, t.iTimes) && JceUtil.a((Object) this.sOrderBatchId, (Object) t.sOrderBatchId) && JceUtil.a(this.iLotteryType, t.iLotteryType) && JceUtil.a(this.iOrigin, t.iOrigin) && JceUtil.a((Object) this.sDetail, (Object) t.sDetail));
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
}
