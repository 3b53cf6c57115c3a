/*
 * A request naming a user, a room id and a favor count, serialized as JCE tags 0, 1 and 2 in that
 * order. The UserId at tag 0 is written only when it is non-null and is read back through a static
 * UserId prototype built on first use; the two numbers are always written. equals compares all
 * three fields, while hashCode returns 0 for every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class FavorLiveReq extends JceStruct implements Cloneable {
    /**
     * A UserId prototype handed to the read of tag 0, built by the first readFrom and shared
     * across all instances.
     */
    static UserId cache_tUser;
    public long lRoomId = 0;
    public int iFavorNum = 0;
    public UserId tUser = null;

    /**
     * After construction the user is null and the room id and favor count are 0.
     */
    public FavorLiveReq() {
        setTUser(this.tUser);
        setLRoomId(this.lRoomId);
        setIFavorNum(this.iFavorNum);
    }

    public FavorLiveReq(UserId tUser2, long lRoomId2, int iFavorNum2) {
        setTUser(tUser2);
        setLRoomId(lRoomId2);
        setIFavorNum(iFavorNum2);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser2) {
        this.tUser = tUser2;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId2) {
        this.lRoomId = lRoomId2;
    }

    public int getIFavorNum() {
        return this.iFavorNum;
    }

    public void setIFavorNum(int iFavorNum2) {
        this.iFavorNum = iFavorNum2;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FavorLiveReq jceStruct = (FavorLiveReq) o;
        // All three fields must match, checked in tag order.
        if (!JceUtil.a(this.tUser, jceStruct.tUser) || !JceUtil.a(this.lRoomId, jceStruct.lRoomId) || !JceUtil.a(this.iFavorNum, jceStruct.iFavorNum)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Prints a stack trace on each call and returns the constant 0.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // A null user leaves tag 0 out; tags 1 and 2 are always written.
        if (this.tUser != null) {
            _os.a((JceStruct) this.tUser, 0);
        }
        _os.a(this.lRoomId, 1);
        _os.a(this.iFavorNum, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Tag 0 is read before the numeric tags, matching the order in writeTo.
        setTUser((UserId) _is.b((JceStruct) cache_tUser, 0, false));
        setLRoomId(_is.a(this.lRoomId, 1, false));
        setIFavorNum(_is.a(this.iFavorNum, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a((JceStruct) this.tUser, "tUser");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iFavorNum, "iFavorNum");
    }

    public String className() {
        return "Nimo.FavorLiveReq";
    }

    public String fullClassName() {
        // Gives com.duowan.Nimo.FavorLiveReq.
        return "com.duowan." + className();
    }
}
