package com.calnorel.wup.wealthseatservant;


import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetWealthSeatDetailInfoReq extends JceStruct implements Cloneable {

    static UserId cache_tUserId;

    public long lAnchorUid = 0;
    public long lRoomId = 0;
    public UserId tUserId = null;

    public GetWealthSeatDetailInfoReq() {
        setLAnchorUid(this.lAnchorUid);
        setLRoomId(this.lRoomId);
        setTUserId(this.tUserId);
    }

    public GetWealthSeatDetailInfoReq(long lAnchorUid, long lRoomId, UserId tUserId) {
        setLAnchorUid(lAnchorUid);
        setLRoomId(lRoomId);
        setTUserId(tUserId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetWealthSeatDetailInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthseatservant.GetWealthSeatDetailInfoReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lAnchorUid, "lAnchorUid");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.tUserId, "tUserId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetWealthSeatDetailInfoReq that = (GetWealthSeatDetailInfoReq) o;
        return JceUtil.equals(this.lAnchorUid, that.lAnchorUid) && JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.tUserId, that.tUserId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lAnchorUid), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.tUserId)});
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lAnchorUid, 0);
        _os.write(this.lRoomId, 1);
        if (this.tUserId != null) {
            _os.write(this.tUserId, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLAnchorUid(_is.read(this.lAnchorUid, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) _is.read(cache_tUserId, 2, false));
    }
}
