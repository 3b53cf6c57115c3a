/*
 * Holds the five fields of a paged request (a UserId object, lRoomId, lPid, iPageSize and iPage),
 * bound to tags 0 to 4 that writeTo and readFrom share. writeTo leaves tUserId out when it is null
 * but always passes the four numbers. readFrom reads tag 0 against a static UserId, cache_tUserId,
 * made on first use. equals and hashCode compare all five fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

/**
 * VIP bar list request.
 */
public class VipBarListReq extends JceStruct implements Cloneable {

    /**
     * Creates a new instance of VipBarListReq.
     */
    public VipBarListReq() {
        // Field initializers have already run, so each setter receives its own field's value:
        // tUserId stays null and every number stays 0. Until tUserId is set, writeTo passes
        // nothing under tag 0.
        this.setTUserId(this.tUserId);
        this.setLRoomId(this.lRoomId);
        this.setLPid(this.lPid);
        this.setIPageSize(this.iPageSize);
        this.setIPage(this.iPage);
    }

    /**
     * Creates a new instance of VipBarListReq.
     */
    public VipBarListReq(UserId tUserId, long lRoomId, long lPid, int iPageSize, int iPage) {
        // The UserId is stored by reference, so later changes to that object show up in this
        // request, including in equals and hashCode.
        this.setTUserId(tUserId);
        this.setLRoomId(lRoomId);
        this.setLPid(lPid);
        this.setIPageSize(iPageSize);
        this.setIPage(iPage);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getIPage() {
        return this.iPage;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;

        VipBarListReq that = (VipBarListReq) o;

        return (JceUtil.a(this.tUserId, that.tUserId)) &&
                (JceUtil.a(this.lRoomId, that.lRoomId)) &&
                (JceUtil.a(this.lPid, that.lPid)) &&
                (JceUtil.a(this.iPageSize, that.iPageSize)) &&
                (JceUtil.a(this.iPage, that.iPage));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(tUserId),
                JceUtil.a(lRoomId),
                JceUtil.a(lPid),
                JceUtil.a(iPageSize),
                JceUtil.a(iPage)
        });
    }

    @Override
    public Object clone() {
        try {
            // Returns null if super.clone() throws CloneNotSupportedException, so callers must
            // check the result before casting it.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tUserId) {
            _os.a(this.tUserId, 0);
        }
        // Numbers are passed even when 0; for example, iPage 0 is still passed under tag 4.
        _os.a(this.lRoomId, 1);
        _os.a(this.lPid, 2);
        _os.a(this.iPageSize, 3);
        _os.a(this.iPage, 4);
    }

    /**
     * Shared by every instance of this class and created only once, on the first readFrom. Each
     * read passes this same object for tag 0 and casts the result to UserId.
     */
    static UserId cache_tUserId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.setTUserId((UserId) _is.b(cache_tUserId, 0, false));
        this.setLRoomId(_is.a(this.lRoomId, 1, false));
        this.setLPid(_is.a(this.lPid, 2, false));
        this.setIPageSize(_is.a(this.iPageSize, 3, false));
        this.setIPage(_is.a(this.iPage, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Lists all five fields in tag order, each labelled with its field name.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUserId, "tUserId");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lPid, "lPid");
        _ds.a(this.iPageSize, "iPageSize");
        _ds.a(this.iPage, "iPage");
    }

    public String className() {
        return "Nimo.VipBarListReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.VipBarListReq";
    }


    /**
     * user ID
     */
    public UserId tUserId = null;

    /**
     * room ID
     */
    public long lRoomId = 0;

    /**
     * Tag 2, passed by writeTo whatever its value.
     */
    public long lPid = 0;

    /**
     * page size
     */
    public int iPageSize = 0;

    /**
     * page number
     */
    public int iPage = 0;
}
