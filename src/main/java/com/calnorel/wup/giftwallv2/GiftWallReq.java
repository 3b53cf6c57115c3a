package com.calnorel.wup.giftwallv2;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GiftWallReq extends JceStruct implements Cloneable {

    public long anchorId = 0;
    public long subUid = 0;
    public UserId user = null;
    static UserId cache_user;

    public GiftWallReq() {
        setAnchorId(this.anchorId);
        setSubUid(this.subUid);
    }

    public GiftWallReq(long anchorId, long subUid) {
        setAnchorId(anchorId);
        setSubUid(subUid);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GiftWallReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftwallv2.GiftWallReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.subUid, "subUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GiftWallReq that = (GiftWallReq) o;
        return JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.subUid, that.subUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.subUid)});
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getSubUid() {
        return this.subUid;
    }

    public void setSubUid(long subUid) {
        this.subUid = subUid;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.anchorId, 0);
        _os.write(this.subUid, 1);
        if (this.user != null) {
            _os.write(this.user, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setAnchorId(_is.read(this.anchorId, 0, false));
        setSubUid(_is.read(this.subUid, 1, false));
        if (cache_user == null) {
            cache_user = new UserId();
        }
        this.user = (UserId) _is.read(cache_user, 2, false);
    }
}
